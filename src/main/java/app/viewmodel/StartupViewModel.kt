/*
 * Runs the app's startup exchange with the server as a series of suspend checks, each of which
 * returns true only when its step passed. Every check sends one request through the shared API
 * service, splits the plain-text body into a list and looks for "SUCCESS" in the first element
 * before reading the others. Results go into the shared userState object and into preferences
 * (UID, ONETIME_KEY and others), so later checks see what earlier ones stored; authenticate, for
 * example, builds its token from the UID that activate saved. Every false return comes after a
 * value is posted to resultLiveData. That value is a Failure with the network message when the
 * request threw, a Failure with the common message for an unexpected body, or a Success carrying
 * userState when the server returns a status the observer must act on.
 */
package app.viewmodel

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.model.ErrorInfo
import app.model.Result
import app.model.Result.Failure
import app.model.Result.Success
import app.model.Startup
import retrofit2.Response
import app.text.AppUtils
import app.util.AppHelper
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import net.mivalix.R

/**
 * As an AndroidViewModel it holds the Application, so preference reads and string lookups work
 * without an Activity.
 */
class StartupViewModel @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class) constructor(internal val application: Application) : AndroidViewModel(application) {

    private val apiService = ApiClient.holder.getInstance()
    val preferences = AppHelper()
    @JvmField
    var resultLiveData = MutableLiveData<Result>()
    /**
     * Mutable and shared by all checks: each one fills in its own fields, and the whole object is
     * posted on Success.
     */
    val userState = Startup()

    /**
     * Read once at construction from the stored UID. activate overwrites both this field and the
     * stored value.
     */
    var uid: String = preferences.getString(application, "UID")

    // Splits a response body at tabs; "||" inside a field becomes a line break.
    private fun String?.splitTabs(): ArrayList<String> {
        // A null or empty body gives an empty list, so callers can test the size instead of null.
        // For "SUCCESS\tA||B" the result is ["SUCCESS", "A\nB"]. A trailing tab keeps an empty
        // last element, so "SUCCESS\t" gives two elements.
        val list = ArrayList<String>()
        if (!TextUtils.isEmpty(this) && this != null) {
            for (field in this.split("\t")) {
                list.add(field.replace("||", "\n"))
            }
        }
        return list
    }

    suspend fun activate(): Boolean {
        // runCatching turns any error thrown by the request into a failed Result. Whether that
        // Result holds an exception decides between the network message and the common message.
        val resultActivate : kotlin.Result<Response<String>> = runCatching { apiService.service.activateUser(AppUtils.Helpers.getLanguageTag(), "JP", 1, Build.VERSION.RELEASE, application.packageName, AppUtils.Helpers.getAndroidId(application), System.getProperty("http.agent") ?: "", preferences.getString(application, "ADVERTISING_ID")) }
        if (resultActivate.isSuccess) {
            AppUtils.Helpers.splitTabs(resultActivate.getOrNull()?.body()).apply {
                // Only lists of exactly two or four elements are examined. Any other size falls
                // through to the common error.
                when (this.size) {
                    2 -> {
                        // A new registration: the second element must be all digits. It becomes
                        // the UID, and the registration code is stored as 0.
                        if (this[0] == "SUCCESS" && AppUtils.Helpers.isAllDigits((this[1])) == true) {
                            uid = this[1]
                            preferences.putString(application, "UID", uid)
                            preferences.putInt(application, "USER_REGIST_CD", 0)
                            return true
                        }
                    }
                    4 -> {
                        // A device that was seen before: the third element becomes the UID. The
                        // fourth element selects registration code 2 when it is "1" and 1
                        // otherwise, and IS_FORCE_LOCATION is set as well.
                        if (this[1] == "PREVIOUS_ID" && AppUtils.Helpers.isAllDigits(this[2]) == true && AppUtils.Helpers.isAllDigits(this[3]) == true) {
                            uid = this[2]
                            preferences.putString(application, "UID",uid)
                            if (this[3] == "1") {
                                preferences.putInt(application, "USER_REGIST_CD", 2)
                            } else {
                                preferences.putInt(application, "USER_REGIST_CD", 1)
                            }
                            preferences.putBoolean(application, "IS_FORCE_LOCATION",true)
                            return true
                        }
                    }
                }
            }
        }
        // Reached when the request threw or when the body matched neither layout. With no
        // exception present, the common message is posted.
        resultActivate.exceptionOrNull()?.let {
            Log.d("StartupViewModel activate", "onFailure ${it.message}")
            resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_network), false)))
        } ?: kotlin.run {
            resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
        }
        return false
    }

    suspend fun authenticate(): Boolean {
        // The token is built from the stored UID, so activate must have saved one first. The
        // stored latitude and longitude are sent as they are.
        val resultAuthentication : kotlin.Result<Response<String>> = runCatching { apiService.service.initUser(AppUtils.Helpers.generateToken(preferences.getString(application, "UID")), preferences.getString(application, "USER_LATITUDE"), preferences.getString(application, "USER_LONGITUDE"), AppUtils.Helpers.getLanguageTag(), AppUtils.Helpers.getAndroidId(application), "1.0.1.0", System.getProperty("http.agent") ?: "", Build.VERSION.RELEASE, application.packageName, preferences.getString(application, "ADVERTISING_ID")) }
        if (resultAuthentication.isSuccess) {
            resultAuthentication.getOrNull()?.body().splitTabs().apply {
                // At least two elements are needed, and the second is saved as ONETIME_KEY. The
                // third element is not read.
                if ((this.isNotEmpty()) && (this[0] == "SUCCESS") && (this.getOrNull(1) != null)) {
                    preferences.putString(application,"ONETIME_KEY", this[1])
                    // The fourth element is optional. When it is absent, loginBonus keeps whatever
                    // value it held before.
                    this.getOrNull(3)?.apply {
                        userState.loginBonus = this
                    }
                    return true
                } else {
                    resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                }
            }
        } else {
            resultAuthentication.exceptionOrNull()?.let {
                Log.d("StartupViewModel authentication", "onFailure ${it.message}")
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_network), false)))
            } ?: kotlin.run {
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
            }
        }
        return false
    }

    suspend fun checkVersion(): Boolean {
        val resultCheckVersion : kotlin.Result<Response<String>> = runCatching { apiService.service.checkVersion() }
        if (resultCheckVersion.isSuccess) {
            resultCheckVersion.getOrNull()?.body().splitTabs().apply {
                // A non-empty second element means an update is required. The text is kept, and
                // the URL is kept only when there are exactly three elements and the third is
                // non-empty. The Success post stops startup at this point, so the method returns
                // false.
                if (this.size >= 2 && this[0] == "SUCCESS" && this[1].isNotEmpty()) {
                    userState.isVersionUp = true
                    userState.versionUpText = this[1]
                    if (this.size == 3 && this[2].isNotEmpty()) {
                        userState.destinationUrl = this[2]
                    }
                    resultLiveData.postValue(Success(userState))
                    return false
                }
                // "SUCCESS" alone, or followed by an empty second element, means no update is
                // required, and startup continues.
                if (this.isNotEmpty() && this[0] == "SUCCESS") {
                    return true
                }
            }
        }
        // Both successful layouts return above. Any other body arrives here with no exception and
        // receives the common error.
        resultCheckVersion.exceptionOrNull()?.let {
            Log.d("StartupViewModel checkVersion", "onFailure ${it.message}")
            resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_network), false)))
        } ?: kotlin.run {
            resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
        }
        return false
    }

    suspend fun getIsReject(): Boolean {
        val resultGetIsReject : kotlin.Result<Response<String>> = runCatching { apiService.service.isReject() }
        if (resultGetIsReject.isSuccess) {
            resultGetIsReject.getOrNull()?.body().splitTabs().apply {
                // Exactly two elements are required. Only "1" sets isReject; any other value still
                // returns true and leaves the flag unchanged.
                if (this.size == 2 && this[0] == "SUCCESS") {
                    when (this[1]) {
                        "1" -> {
                            userState.isReject = true
                        }
                    }
                    return true
                } else {
                    resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                }
            }
        } else {
            resultGetIsReject.exceptionOrNull()?.let {
                Log.d("StartupViewModel getIsReject", "onFailure ${it.message}")
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_network), false)))
            } ?: kotlin.run {
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
            }
        }
        return false
    }

    suspend fun getIsReview(): Boolean {
        val resultGetIsReview : kotlin.Result<Response<String>> = runCatching { apiService.service.getAndroidHome("1.0.1.0", application.packageName) }
        if (resultGetIsReview.isSuccess) {
            resultGetIsReview.getOrNull()?.body().splitTabs().apply {
                // Same shape as getIsReject, except that here a second element of "0" sets
                // isReview.
                if (this.size == 2 && this[0] == "SUCCESS") {
                    when (this[1]) {
                        "0" -> {
                            userState.isReview = true
                        }
                    }
                    return true
                } else {
                    resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                }
            }
        } else {
            resultGetIsReview.exceptionOrNull()?.let {
                Log.d("StartupViewModel getIsReview", "onFailure ${it.message}")
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_network), false)))
            } ?: kotlin.run {
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
            }
        }
        return false
    }

    suspend fun checkAccountStatus(): Boolean {
        // Unlike inspectStartUp, this sends the current uid. When the Android ID setting is null,
        // an empty string is sent in its place.
        val resultCheckAccountStatus : kotlin.Result<Response<String>> = runCatching { apiService.service.inspectInit(uid, Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: "", 1, application.packageName, System.getProperty("http.agent") ?: "", preferences.getString(application,"ADVERTISING_ID")) }
        if (resultCheckAccountStatus.isSuccess) {
            resultCheckAccountStatus.getOrNull()?.body().splitTabs().apply {
                if (this.size >= 2 && this[0] == "SUCCESS") {
                    // Code 0 lets startup continue and posts nothing. Codes 1 to 3 are stored and
                    // posted as Success so the observer can react, and the method returns false.
                    // Any other code is a common error.
                    when (this[1]) {
                        "0" -> {
                            userState.inspectCd = 0
                            return true
                        }
                        "1" -> {
                            userState.inspectCd = 1
                            resultLiveData.postValue(Success(userState))
                        }
                        "2" -> {
                            userState.inspectCd = 2
                            resultLiveData.postValue(Success(userState))
                        }
                        "3" -> {
                            userState.inspectCd = 3
                            resultLiveData.postValue(Success(userState))
                        }
                        else -> {
                            resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                        }
                    }
                } else {
                    resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                }
            }
        } else {
            resultCheckAccountStatus.exceptionOrNull()?.let {
                Log.d("StartupViewModel", "onFailure ${it.message}")
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_network), false)))
            } ?: kotlin.run {
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
            }
        }
        return false
    }

    suspend fun inspectStartUp(): Boolean {
        // Sends the same device details as checkAccountStatus but no uid, so it does not depend on
        // a UID having been stored. The codes are handled the same way.
        val resultInspectStartUp : kotlin.Result<Response<String>> = runCatching { apiService.service.inspectStartUp(Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: "", 1, application.packageName, System.getProperty("http.agent") ?: "", preferences.getString(application,"ADVERTISING_ID")) }
        if (resultInspectStartUp.isSuccess) {
            resultInspectStartUp.getOrNull()?.body().splitTabs().apply {
                if (this.size >= 2 && this[0] == "SUCCESS") {
                    // For a body of "SUCCESS\t2", inspectCd becomes 2, userState is posted, and
                    // the method returns false.
                    when (this[1]) {
                        "0" -> {
                            userState.inspectCd = 0
                            return true
                        }
                        "1" -> {
                            userState.inspectCd = 1
                            resultLiveData.postValue(Success(userState))
                        }
                        "2" -> {
                            userState.inspectCd = 2
                            resultLiveData.postValue(Success(userState))
                        }
                        "3" -> {
                            userState.inspectCd = 3
                            resultLiveData.postValue(Success(userState))
                        }
                        else -> {
                            resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                        }
                    }
                } else {
                    resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                }
            }
        } else {
            resultInspectStartUp.exceptionOrNull()?.let {
                Log.d("StartupViewModel inspectStartUp", "onFailure ${it.message}")
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_network), false)))
            } ?: kotlin.run {
                resultLiveData.postValue(Failure(ErrorInfo(application.getString(R.string.error_common), false)))
            }
        }
        return false
    }

    companion object {
        const val REQUEST_NONE = 0

    }
}
