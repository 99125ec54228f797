/*
 * Registers the user with the server on the IO dispatcher, sending the stored UID, the device
 * ANDROID_ID, the OS release and the form values, then posts the outcome to registerState. A
 * SUCCESS reply also records USER_REGIST_CD as 2 in prefs. Other replies map to the common error
 * text, and exceptions map to the network error text.
 */
package app.viewmodel

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.util.Log
import net.mivalix.R
import app.model.ErrorInfo
import app.model.RegistrationResult
import app.model.Result
import app.text.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RegisterViewModel.registration(
    groupCd: Int,
    nickname: String,
    mainConcernsCd: Int,
    birth: String
) {
    return withContext(Dispatchers.IO) {
        runCatching {
            val uid = prefs.getString(myApplication, "UID")
            @SuppressLint("HardwareIds")
            var androidId =
                Settings.Secure.getString(myApplication.contentResolver, Settings.Secure.ANDROID_ID)
            // ANDROID_ID can be null, so it is replaced with an empty string before the call.
            if (androidId == null) {
                androidId = ""
            }
            val os_ver = Build.VERSION.RELEASE
            // The arguments are positional, and the fixed literals after birth fill the remaining
            // parameters of registAll.
            apiClient.service.registAll(
                uid, groupCd, androidId, nickname, mainConcernsCd, birth,
                "JP", "0.0", "0.0", "", os_ver
            )
        }.onSuccess { response ->
            val registrationState = AppUtils.Helpers.splitTabs(response.body())
            if (registrationState.isNotEmpty() && registrationState[0] == "SUCCESS") {
                // The registration code is written before the result is posted, so code reacting
                // to the success can read the updated value.
                prefs.putInt(myApplication, "USER_REGIST_CD", 2)
                registerState.postValue(
                    Result.Success(RegistrationResult())
                )
            } else {
                registerState.postValue(
                    Result.Failure(
                        ErrorInfo(myApplication.getString(R.string.error_common), false)
                    )
                )
            }
        }.onFailure { ex ->
            Log.e("RegisterViewModel registration", "onFailure ${ex.message}")
            // Thrown errors, such as a failed connection, get the network message, unlike the
            // common message used for an unrecognised reply.
            registerState.postValue(
                Result.Failure(
                    ErrorInfo(myApplication.getString(R.string.error_network), false)
                )
            )
        }
    }
}
