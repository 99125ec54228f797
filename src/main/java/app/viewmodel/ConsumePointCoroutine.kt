/*
 * Asks the server to consume points for an amount and type, then reports the outcome through the
 * view model's resultData. consumePoint switches to the IO dispatcher and sends the ONETIME_KEY
 * preference with the amount and type. The reply is split into tab elements, and the first element
 * is checked for SUCCESS or FAILED. A SUCCESS with a nonzero point value hands off to
 * UsePointCoroutine; every other outcome posts a Result directly.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.model.ErrorInfo
import app.model.Result
import app.model.UsePointResult
import app.text.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.mivalix.BuildConfig
import net.mivalix.R

class ConsumePointCoroutine(
    private val viewModel: PointViewModel,
    private val amount: Int,
    private val type: Int
) {
    suspend fun consumePoint() {
        withContext(Dispatchers.IO) {
            runCatching {
                viewModel.api.fetchActionPoint(
                    viewModel.prefs.getString(viewModel.application, "ONETIME_KEY"),
                    amount, type
                )
            }.onSuccess { response ->
                val elementsList = AppUtils.Helpers.splitTabs(response.body())
                // The size check and the digit check both guard parseInt. For example, elements
                // ["SUCCESS","30"] pass. ["SUCCESS"] fails the guard, and so does a second element
                // that isAllDigits rejects; both fall to the FAILED test and then the common error
                // branch.
                if (elementsList.size > 1 && elementsList[0] == "SUCCESS" && AppUtils.Helpers.isAllDigits(
                        elementsList[1]
                    )
                ) {
                    val point = Integer.parseInt(elementsList[1])
                    if (point!=0) {
                        // This is launched on viewModelScope rather than awaited, so consumePoint
                        // returns before UsePointCoroutine finishes.
                        viewModel.viewModelScope.launch {
                            UsePointCoroutine(viewModel, amount, point, type).invoke()
                        }
                    } else viewModel.resultData.postValue(Result.Success(UsePointResult(amount)))
                } else if (elementsList.isNotEmpty() && elementsList[0] == "FAILED") viewModel.resultData.postValue(
                    Result.Failure(ErrorInfo(elementsList[1], false))
                )
                else viewModel.resultData.postValue(
                    Result.Failure(
                        ErrorInfo(viewModel.application.getString(R.string.error_common), false)
                    )
                )
            }.exceptionOrNull()?.let {
                val tag = "PointViewModel consumePoint"
                if (BuildConfig.DEBUG) Log.d(tag, "onFailure: $it")
                viewModel.resultData.postValue(
                    Result.Failure(
                        ErrorInfo(viewModel.application.getString(R.string.error_network), false)
                    )
                )
            }
        }
    }
}
