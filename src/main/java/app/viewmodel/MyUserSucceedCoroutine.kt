/*
 * Sends a user id and password to the profile service's succeedUser call, together with the
 * ONETIME_KEY preference. The tab-separated reply becomes a ModifyUserResult or an error on
 * stateLiveData. succeed runs on the IO dispatcher, and a SUCCESS reply writes the UID and
 * USER_REGIST_CD preferences before Success is posted. Failures of the call itself post the
 * network error string.
 */
package app.viewmodel

import android.util.Log
import app.model.ErrorInfo
import app.model.ModifyUserResult
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.mivalix.BuildConfig
import net.mivalix.R

internal class MyUserSucceedCoroutine(
    private val viewModel: UserProfileViewModel,
    private val userId: String,
    private val password: String
) {
    suspend fun succeed() {
        withContext(Dispatchers.IO) {
            runCatching {
                viewModel.profileRepository.service.succeedUser(
                    viewModel.sharedPrefs.getString(
                        viewModel.application,
                        "ONETIME_KEY"
                    ),
                    userId,
                    password
                )
            }.onSuccess { response ->
                val body = response.body()
                // Tab-separated fields; "||" inside a field stands for a line break
                val elementsList = ArrayList<String>()
                if (!body.isNullOrEmpty()) {
                    for (element in body.split("\t")) {
                        elementsList.add(element.replace("||", "\n"))
                    }
                }
                // A SUCCESS reply with fewer than four fields falls through to the common error
                // branch, because indices 1 and 3 are read below.
                if (elementsList.isNotEmpty() && elementsList[0] == "SUCCESS" && elementsList.size >= 4) {
                    viewModel.sharedPrefs.putString(viewModel.application, "UID", elementsList[1])
                    // The fourth field maps to the registration code: "1" stores 2 and anything
                    // else stores 1. For example, ["SUCCESS","u1","x","1"] saves UID u1 and code
                    // 2.
                    viewModel.sharedPrefs.putInt(
                        viewModel.application,
                        "USER_REGIST_CD",
                        if(elementsList[3] == "1") 2 else 1
                    )
                    viewModel.stateLiveData.postValue(Result.Success(ModifyUserResult()))
                } else if (elementsList.isNotEmpty() && elementsList[0] == "FAILED") {
                    // getOrElse handles a bare FAILED reply with no message field by showing the
                    // common error text.
                    viewModel.stateLiveData.postValue(
                        Result.Failure(ErrorInfo(elementsList.getOrElse(1) { viewModel.application.getString(R.string.error_common) }, false))
                    )
                } else {
                    viewModel.stateLiveData.postValue(
                        Result.Failure(
                            ErrorInfo(
                                viewModel.application.getString(R.string.error_common),
                                false
                            )
                        )
                    )
                }
            }.exceptionOrNull()?.let {
                // Only failures of the service call reach this branch. The exception is logged in
                // debug builds, and the user sees the network error text.
                val tag = "UserProfileViewModel succeed"
                if (BuildConfig.DEBUG) Log.d(tag, "onFailure $it")
                viewModel.stateLiveData.postValue(
                    Result.Failure(
                        ErrorInfo(
                            viewModel.application.getString(R.string.error_network),
                            false
                        )
                    )
                )
            }
        }
    }
}
