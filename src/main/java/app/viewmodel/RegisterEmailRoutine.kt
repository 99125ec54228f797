/*
 * Registers an email address and password through the profile service and posts the outcome to
 * stateLiveData. If the call throws, onFailure posts a network error. Otherwise the first tab
 * field of the reply chooses success, the server's failure message or a generic error.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import net.mivalix.R
import app.model.ErrorInfo
import app.model.ModifyUserResult
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun UserProfileViewModel.registerEmail(email: String, password: String) {
    viewModelScope.launch {
        withContext(Dispatchers.IO){
        runCatching {

            // The stored one-time key is sent with the address. It is read inside runCatching, so
            // a failure here is also reported as a network error.
            val oneTimeKey = sharedPrefs.getString(application, "ONETIME_KEY")

            profileRepository.service.registMailAddress(oneTimeKey, email, password)
        }.onSuccess { it ->
            val data = it.body()
            // The reply is tab-separated; "||" stands for a line break
            val words = ArrayList<String>()
            // A null or empty body leaves words empty, which falls through to the generic error
            // branch below.
            if (!TextUtils.isEmpty(data) && data != null) {
                data.split("\t").forEach { word -> words.add(word.replace("||", "\n")) }
            }

            words.run {
                    if( isNotEmpty() && get(0) == "SUCCESS"  ) {
                        stateLiveData.postValue(Result.Success(ModifyUserResult()))
                    }
                    else if( isNotEmpty() && get(0) == "FAILED"  ) {
                        // The second field is the server's message, e.g. "FAILED\tBad||mail" gives
                        // "Bad\nmail".
                        stateLiveData.postValue(Result.Failure(ErrorInfo( get(1), false )))
                    }
                    else {
                        stateLiveData.postValue(
                            Result.Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                    }
                }

        }.onFailure {
            Log.d("${UserProfileViewModel::class.java.simpleName} registerEmail", "onFailure ${it.message}")
            // Any exception thrown by the request block shows the same network error text,
            // whatever its cause.
            stateLiveData.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), false)))
        }
        }
    }
}
