/*
 * Runs the start-up sequence on an IO coroutine and posts the user state only when every step
 * passes. It first saves the advertising ID if tracking isn't limited. With an empty uid, it seeds
 * default coordinates and runs inspectStartUp and then activate. A nonzero registration code marks
 * the user registered and runs the account check and then authentication. Any false result ends
 * the block without posting anything. StartupCoroutine wraps startup as a suspend function that
 * takes a scope.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.provider.Settings
import app.model.Result
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun StartupViewModel.startup() {
    GlobalScope.launch {
        withContext(Dispatchers.IO) {
            try {
                // It is not allowed to execute on the main thread
                val advertisingIdInfo: AdvertisingIdClient.Info =
                    AdvertisingIdClient.getAdvertisingIdInfo(application)
                // The ID is stored only when it is non-null. An exception while fetching it is
                // logged and start-up carries on.
                if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
                    val id: String? = advertisingIdInfo.id
                    if (id != null) {
                        preferences.putString(application, "ADVERTISING_ID", id)
                    }
                }
            } catch (e: Exception) {
                "AdId Exception: ${e.message}".let { Log.d("StartupCoroutine", it) }

            }

            "Android ID: ${
                Settings.Secure.getString(
                    application.contentResolver,
                    Settings.Secure.ANDROID_ID
                ) ?: ""
            }".let { Log.d("StartupCoroutine", it) }

            "Agent: ${System.getProperty("http.agent")}".let { Log.d("StartupCoroutine", it) }


            if (uid.isEmpty()) {
                // Seeds "0.0" only when no latitude is stored, so a saved location is never
                // overwritten.
                if (!preferences.contains(application, "USER_LATITUDE")) {
                    preferences.putString(application, "USER_LATITUDE", "0.0")
                    preferences.putString(application, "USER_LONGITUDE", "0.0")
                }
                if (!inspectStartUp()) return@withContext
                if (!activate()) return@withContext
            }

            if (preferences.getInt(application, "USER_REGIST_CD") != 0) {
                userState.isRegistered = true
                val accountResult = checkAccountStatus()
                if (!accountResult) return@withContext
                if (!authenticate()) return@withContext
            }

            // The three checks run concurrently; each must pass, in this order
            val isReview = async { getIsReview() }
            val isReject = async { getIsReject() }
            val isUpToDate = async { checkVersion() }

            // An early return skips reading the later results, but withContext still waits for the
            // started async jobs to finish.
            if (!isReview.await()) return@withContext
            if (!isReject.await()) return@withContext
            // If checkVersion returns false, nothing is posted.
            if (isUpToDate.await()) {
                resultLiveData.postValue(Result.Success(userState))
            }
        }
    }
}

/** The start-up checks as a launch block, the form the start screen starts them in. */
class StartupCoroutine(private val viewModel: StartupViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as startup has launched its GlobalScope job, not when the checks finish.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startup()
    }
}
