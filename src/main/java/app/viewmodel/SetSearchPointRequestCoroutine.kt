package app.viewmodel

import android.util.Log
import app.text.AppUtils
import retrofit2.Response

class SetSearchPointRequestCoroutine(private val viewModel: PointViewModel) {
    suspend operator fun invoke() {

        runCatching {
            val onetimeKey = viewModel.prefs
                .getString(viewModel.application, "ONETIME_KEY")
            viewModel.api.service.getActionPoint(onetimeKey, 1)
        }.onSuccess { responseModel: Response<String> ->
            val texts = AppUtils.Helpers.splitTabs(responseModel.body())

            // actionPoint changes only on SUCCESS with an all-digit second field. Any other
            // reply, or an exception, leaves it unchanged and is only logged.
            if (texts.isNotEmpty() && texts[0] == "SUCCESS"
                && AppUtils.Helpers.isAllDigits(texts[1])
            ) {
                viewModel.actionPoint = texts[1].toInt()
            }
        }.onFailure { throwable: Throwable ->
            Log.e("PointViewModel setSearchPoint", "onFailure: ${throwable.message}")
        }
    }
}
