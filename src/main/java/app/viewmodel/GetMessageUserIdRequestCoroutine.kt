/*
 * Asks the API for the user id tied to a message and, on success, hands that id to
 * UserViewModel.getUserData. Every other outcome becomes a Failure posted to the view model's
 * state. The one-time key is read from prefs inside runCatching, so an exception there is reported
 * with the network error text too.
 */
package app.viewmodel

import android.util.Log
import app.model.ErrorInfo
import app.model.Result
import app.text.AppUtils
import net.mivalix.R
import retrofit2.Response

class GetMessageUserIdRequestCoroutine(
    private val viewModel: UserViewModel,
    private val messageUserId: Int
) {
    suspend operator fun invoke() {

        runCatching {
            val onetimeKey = viewModel
                .prefs
                .getString(viewModel.application, "ONETIME_KEY")
            viewModel.repository.service
                .getMessageUserId(onetimeKey, messageUserId, 2)
        }.onSuccess { responseModel: Response<String> ->
            val texts = AppUtils.Helpers.splitTabs(responseModel.body())

            if (texts.isNotEmpty() && texts[0] == "FAILED") {
                viewModel.state.postValue(
                    Result.Failure(ErrorInfo(texts[1], false))
                )
            } else if (texts.isNotEmpty() && texts[0] == "SUCCESS"
                && AppUtils.Helpers.isAllDigits(texts[1])
            ) {
                // Only an all-digit second field reaches this line; for example, reply fields
                // [SUCCESS, 42] load user 42.
                viewModel.getUserData(texts[1].toInt())
            } else {
                // This branch also covers a null or empty body, and SUCCESS with a second field
                // that is not all digits.
                val message = viewModel.application.getString(R.string.error_common)
                viewModel.state.postValue(
                    Result.Failure(ErrorInfo(message, false))
                )
            }
        }.onFailure { throwable: Throwable ->
            Log.e("UserViewModel getMessageUserId", "onFailure ${throwable.message}")
            val message = viewModel.application.getString(R.string.error_network)
            viewModel.state.postValue(
                Result.Failure(
                    ErrorInfo(message, false)
                )
            )
        }
    }
}
