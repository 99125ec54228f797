/*
 * Sends a point-spend request for amount, usuage_id and store_id with the stored one-time key, and
 * posts the outcome to PointViewModel.resultData. A SUCCESS reply becomes a UsePointResult built
 * from the requested amount, not from any value in the reply. A FAILED reply carries the reply's
 * message and a flag. Anything else, including an empty body, gets the common error text, and a
 * thrown exception gets the network error text.
 */
package app.viewmodel

import android.util.Log
import app.model.ErrorInfo
import app.model.Result
import app.model.UsePointResult
import app.text.AppUtils
import net.mivalix.R
import retrofit2.Response

class UsePointRequestCoroutine(
    private val viewModel: PointViewModel,
    private val amount: Int,
    private val usuage_id: Int,
    private val store_id: Int
) {
    suspend operator fun invoke() {

        runCatching {
            val onetimeKey = viewModel.prefs
                .getString(viewModel.application, "ONETIME_KEY")
            viewModel.api.service.usePoint(
                onetimeKey,
                amount,
                usuage_id,
                store_id
            )
        }.onSuccess { responseModel: Response<String> ->
            val texts = AppUtils.Helpers.splitTabs(responseModel.body())

            if (texts.isNotEmpty() && texts[0] == "SUCCESS") {
                val rst = UsePointResult(
                    amount
                )

                viewModel.resultData.postValue(Result.Success(rst))

            } else if (texts.isNotEmpty() && texts[0] == "FAILED") {
                // The ErrorInfo flag is true only when the third field is exactly GERROR. For
                // example, [FAILED, Not enough points, GERROR] gives true, and any other third
                // value gives false.
                viewModel.resultData.postValue(
                    Result.Failure(
                        ErrorInfo(
                            texts[1],
                            (texts[2] == "GERROR")
                        )
                    )
                )
            } else {
                val message = viewModel.application.getString(R.string.error_common)
                viewModel.resultData.postValue(
                    Result.Failure(ErrorInfo(message, false))
                )
            }
        }.onFailure { throwable: Throwable ->
            Log.e("PointViewModel usePoint", "onFailure: ${throwable.message}")
            // ネットワークエラー時の処理
            val message = viewModel.application.getString(R.string.error_network)
            viewModel.resultData.postValue(
                Result.Failure(ErrorInfo(message, false))
            )
        }
    }
}
