/*
 * Asks the service for an inspection message, sending 1 or 0 depending on isRegistrationError. It
 * posts a Result to inspectResult for each outcome. The reply is read as one flat list of fields,
 * and its first field picks the result. A thrown call posts a network-error Failure instead.
 * GetErrorTextContinuation fixes the flag at construction and runs the load as a suspend lambda
 * for launch.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.text.TextUtils
import android.util.Log
import net.mivalix.R
import app.model.ErrorInfo
import app.model.Inspection
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RegistrationDeniedViewModel.getErrorText(isRegistrationError: Boolean) =
    withContext(Dispatchers.IO) {
        kotlin.runCatching {
            apiClient.service.inspectNothing(if(isRegistrationError) 1 else 0) }
            .onSuccess { responseString ->
                // Fields are separated by tabs, "||" and newlines.
                val data: ArrayList<String> = arrayListOf()
                responseString.body().let { strings ->
                    if(!TextUtils.isEmpty(strings) && strings != null) {
                        // Example: "SUCCESS\tText||x" gives [SUCCESS, Text, x], so data[1] is
                        // "Text".
                        for (j in strings.split("\t")) {
                            data.addAll(j.split("||", "\n"))
                        }
                    }
                }

                // "SUCCESS" yields a Success carrying the trimmed second field.
                if(data.isNotEmpty() && data[0] == "SUCCESS") {
                    inspectResult.postValue(Result.Success(Inspection(
                        data[1].trim()
                    )))
                } else if(data.isNotEmpty() && data[0] == "FAILED") {
                    // "FAILED" yields a Failure whose message is the second field, not trimmed.
                    inspectResult.postValue(Result.Failure(ErrorInfo(
                        message = data[1]
                    )))

                } else {
                    // This branch is also reached for a null or empty body, because data then
                    // stays empty.
                    inspectResult.postValue(Result.Failure(ErrorInfo(
                        message = application.getString(R.string.error_common)
                    )))

                }
            }
            .onFailure {
                Log.e("${RegistrationDeniedViewModel::class.java.simpleName} getErrorText", "onFailure ${it.message}")
                // A separate network-error string distinguishes a failed request from an
                // unreadable reply.
                inspectResult.postValue(Result.Failure(ErrorInfo(
                    message = application.getString(R.string.error_network)
                )))

            }
    }

/** The error-text load as a launch block, the form the registration-denied screen starts it in. */
class GetErrorTextContinuation(private val viewModel: RegistrationDeniedViewModel, private val isRegistrationError: Boolean,
    completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getErrorText(isRegistrationError)
    }
}
