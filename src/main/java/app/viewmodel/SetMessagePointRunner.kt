/*
 * Fetches the message point with code 9 on the IO dispatcher using the one-time key. The value is
 * written to messagePoint only when the reply begins with SUCCESS and an all-digit second field.
 * Request errors are logged and keep the previous value.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.text.AppUtils

//メッセージポイントの設定
internal suspend fun PointViewModel.setMessagePointRunner(messagePoint: Int) {
    withContext(Dispatchers.IO) {
        val response = kotlin.runCatching {
            api.fetchActionPoint(
                prefs.getString(application, "ONETIME_KEY"), 9, messagePoint
            )
        }
        if (response.isSuccess) {
            AppUtils.Helpers.splitTabs(response.getOrThrow().body()).let {
                if (it.isNotEmpty() && it[0] == "SUCCESS" && AppUtils.Helpers.isAllDigits(it[1])) {
                    // The labeled this is needed because the parameter messagePoint shadows the
                    // property.
                    this@setMessagePointRunner.messagePoint = it[1].toInt()
                }
            }
        }
        response.onFailure { throwable ->
            Log.d("${PointViewModel.TAG} setMessagePoint", "onFailure: ${throwable.message}")
        }
    }
}
