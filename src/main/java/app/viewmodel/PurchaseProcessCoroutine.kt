/*
 * Sends a completed Google Play purchase's original JSON and signature to the server with the
 * stored one-time key, parses the tab-separated reply and posts a success or failure Result to
 * purchaseResult. The reply handler and the exception handler both end by clearing isPurchasing,
 * so the purchasing flag is reset on whichever of those two paths finishes.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import net.mivalix.R
import app.model.ErrorInfo
import app.model.PurchaseResult
import app.model.Result
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SessionViewModel.purchaseProcess(purchase: Purchase) {
    return withContext(Dispatchers.IO) {
        runCatching {
            val oneTimeKey = prefs.getString(myApplication, "ONETIME_KEY")
            val original_json = purchase.originalJson
            val signature = purchase.signature
            apiClient.service.consumeAndroidPurchase(oneTimeKey, original_json, signature)
        }.onSuccess { response ->
            val strRet = response.body()
            val arrRet = ArrayList<String>()
            if (!TextUtils.isEmpty(strRet) && strRet != null) {
                // Every tab-separated field goes into the same list, so
                // the indexes below count entries across the whole reply.
                val record = strRet.split("\t")
                for (i in record.indices) {
                    arrRet.add(record[i].replace("||", "\n"))
                }
            }
            // Success needs at least five fields. For example, "SUCCESS\t3\t10\t5\t1" gives the
            // integers 3, 10 and 5, and true, because only "1" counts as true in the last field.
            if (arrRet.isNotEmpty() && arrRet[0] == "SUCCESS" && arrRet.size > 4) {
                val result = PurchaseResult(
                    purchase,
                    arrRet[1].toInt(),
                    arrRet[2].toInt(),
                    arrRet[3].toInt(),
                    arrRet[4] == "1"
                )
                purchaseResult.postValue(
                    Result.Success(result)
                )
            } else if (arrRet.isNotEmpty() && arrRet[0] == "FAILED") {
                // On FAILED, the second field is passed through as the error message shown to the
                // user.
                purchaseResult.postValue(
                    Result.Failure(
                        ErrorInfo(arrRet[1], false)
                    )
                )
            } else {
                // Any other reply shape, including an empty body, falls back to the generic error
                // text.
                purchaseResult.postValue(
                    Result.Failure(
                        ErrorInfo(myApplication.getString(R.string.error_common), false)
                    )
                )
            }
            isPurchasing = false
        }.onFailure { ex ->
            Log.e("SessionViewModel purchaseProcess", "onFailure ${ex.message}")
            // A thrown call error also posts the generic error, so observers learn that the
            // purchase attempt ended.
            purchaseResult.postValue(
                Result.Failure(
                    ErrorInfo(myApplication.getString(R.string.error_common), false)
                )
            )
            isPurchasing = false
        }
    }
}
