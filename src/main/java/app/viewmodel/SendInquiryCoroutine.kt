/*
 * Sends a free-text inquiry together with the stored one-time key on an IO coroutine, then turns
 * the reply into a state event. The body is split on tabs, and "||" inside each field becomes a
 * newline. The first field picks the outcome: "SUCCESS" posts a success, "FAILED" posts the second
 * field as the error text, and anything else posts the common error string. A call that throws
 * posts the network error string instead.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import net.mivalix.R
import app.model.ErrorInfo
import app.model.InquiryResult
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun UserProfileViewModel.sendInquiry(inquiry: String) {
    // Runs off the main thread, so results go out through postValue rather than being set
    // directly.
    GlobalScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                val key = sharedPrefs.getString(application, "ONETIME_KEY")
                profileRepository.service.sendInquiry(key, inquiry)
            }.apply {
                onSuccess {
                    val content: String? = it.body()
                    val resultSet =
                        if (!TextUtils.isEmpty(content) && content != null) content.split("\t") else emptyList()
                    val result = mutableListOf<String>()
                    resultSet.forEach {
                        result += it.replace("||", "\n")
                    }

                    // For a body "FAILED\tBad||input", result is ["FAILED", "Bad\ninput"], and the
                    // failure carries "Bad\ninput" as its message.
                    if (result.isNotEmpty() && result[0] == "SUCCESS") {
                        stateEvent.postValue(Result.Success(InquiryResult()))
                    } else if (result.isNullOrEmpty() || result[0] != "FAILED") {
                        val errorString = application.getString(R.string.error_common)
                        stateEvent.postValue(
                            Result.Failure(ErrorInfo(errorString, false))
                        )
                    } else {
                        val errorString = result[1]
                        stateEvent.postValue(
                            Result.Failure(ErrorInfo(errorString, false))
                        )
                    }
                }
                onFailure {
                    Log.d("${UserProfileViewModel::class.java.simpleName} sendInquiry", "onFailure ${it.message}")


                    // Default network error
                    val errorString = application.getString(R.string.error_network)
                    stateEvent.postValue(
                        Result.Failure(ErrorInfo(errorString, false))
                    )
                }
            }
        }
    }
}
