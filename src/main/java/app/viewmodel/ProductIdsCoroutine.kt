/*
 * Loads the product id list from the API with the stored one-time key, parses the text reply into
 * rows of fields, and posts them to productIds as ProductId pairs.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import app.model.ProductId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SessionViewModel.getProductIds() {
    return withContext(Dispatchers.IO) {
        runCatching {
            val oneTimeKey = prefs.getString(myApplication, "ONETIME_KEY")
            apiClient.service.getProductIds(oneTimeKey)
        }.onSuccess { response ->
            val strRet = response.body()
            // Reply rows are split on newlines and fields on tabs, and a "||" inside a field
            // becomes a newline.
            val arrRet = ArrayList<ArrayList<String>>()
            if (!TextUtils.isEmpty(strRet) && strRet != null) {
                val record = strRet.split("\n")
                for (i in record.indices) {
                    val arrRec = ArrayList<String>()
                    if (!TextUtils.isEmpty(record[i])) {
                        val field = record[i].split("\t")
                        for (j in field.indices) {
                            arrRec.add(field[j].replace("||", "\n"))
                        }
                    }
                    // A blank row is still added as an empty list, so row positions match the
                    // lines of the reply.
                    arrRet.add(arrRec)
                }
            }
            // A first field of "FAILED" means no list is posted. For example, "a\tb\nc\td" yields
            // ProductId(a, b) and ProductId(c, d), each value trimmed.
            if (arrRet.isNotEmpty() && arrRet[0][0] != "FAILED") {
                val productIdsData = arrRet.map {
                    ProductId(
                        it[0].trim(),
                        it[1].trim(),

                    )
                }

                productIds.postValue(productIdsData)
            }
        }.onFailure { ex ->
            Log.e("SessionViewModel getProductIds", "onFailure: ${ex.message}")
        }
    }
}
