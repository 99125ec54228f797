/*
 * Fetches a text list from the service on the IO dispatcher and splits it into rows and fields.
 * Each row's first field becomes the thumbnail URL of a new User, and the list is posted to
 * dummyUsersResult. A thrown call is only logged, and nothing is posted then.
 * GetDummyUsersContinuation wraps the load as a suspend lambda taking a CoroutineScope, so it can
 * be passed to launch.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.text.TextUtils
import android.util.Log
import app.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RegistrationDeniedViewModel.getDummyUsers() =
    withContext(Dispatchers.IO) {
        kotlin.runCatching {
            // runCatching captures only exceptions from this call; an exception thrown inside the
            // onSuccess block reaches the caller.
            apiClient.service.inspectImageList() }
            .onSuccess { responseString ->
                // Rows are separated by newlines; fields by tabs, "||" and newlines.
                val data: ArrayList<ArrayList<String>> = arrayListOf()
                // Empty lines add no row. The null check lets strings be used as
                // non-null.
                responseString.body().let { strings ->
                    if(!TextUtils.isEmpty(strings) && strings != null) {
                        for (i in strings.split("\n")) {
                            if (TextUtils.isEmpty(i)) continue
                            val ss: ArrayList<String> = arrayListOf()
                            if(!TextUtils.isEmpty(i)) {
                                for (j in i.split("\t")) {
                                    // Example: the line "a.png||x\tb" splits on the tab into
                                    // "a.png||x" and "b", giving the fields [a.png, x, b].
                                    ss.addAll(j.split("||", "\n"))
                                }
                            }
                            data.add(ss)
                        }
                    }
                }

                val userList: ArrayList<User> = arrayListOf()
                // "FAILED" as the first field of the first row marks an error reply. In that case,
                // or with an empty body, an empty list is posted.
                if(data.isNotEmpty() && data[0][0] != "FAILED") {
                    for (ss in data) {
                        val user = User()
                        // Only the first field of each row is used, trimmed of surrounding
                        // whitespace.
                        user.setThumbnailUrl(ss[0].trim())
                        userList.add(user)
                    }
                }
                // postValue is used because this runs on an IO thread.
                dummyUsersResult.postValue(userList)

            }
            .onFailure {
                Log.e("${RegistrationDeniedViewModel::class.java.simpleName} getDummyUsers", "onFailure ${it.message}")
            }
    }

/** The dummy-user load as a launch block, the form the registration-denied screen starts it in. */
class GetDummyUsersContinuation(private val viewModel: RegistrationDeniedViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, and the call suspends until the load finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getDummyUsers()
    }
}
