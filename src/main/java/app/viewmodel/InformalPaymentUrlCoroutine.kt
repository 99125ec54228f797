/*
 * Fetches a payment URL from the API on the IO dispatcher using the stored one-time key, and posts
 * it to informalPaymentUrl when the tab-separated reply reports success.
 */
package app.viewmodel

import android.util.Log
import app.model.InformalPaymentUrl
import app.model.Result
import app.text.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SessionViewModel.getInformalPaymentUrl() {
    return withContext(Dispatchers.IO) {
        runCatching {
            val oneTimeKey = prefs.getString(myApplication, "ONETIME_KEY")
            apiClient.service.getInformalPaymentUrl(oneTimeKey)
        }.onSuccess { response ->
            val urlInfo = AppUtils.Helpers.splitTabs(response.body())
            // The reply needs a status field and a non-blank URL field, so "SUCCESS<tab>x" posts
            // the URL x. Any other reply, and any thrown exception, posts nothing, and exceptions
            // are only logged.
            if (urlInfo.size >= 2) {
                if (urlInfo[0] == "SUCCESS" && urlInfo[1].isNotBlank()) {
                    informalPaymentUrl.postValue(
                        Result.Success(
                            InformalPaymentUrl(url = urlInfo[1])

                        )
                    )
                }
            }
        }.onFailure { ex ->
            Log.e("SessionViewModel getInformalPaymentUrl", "onFailure: ${ex.message}")
        }
    }
}
