/*
 * Checks with the server, using the stored one-time key, whether an information window should be
 * shown. It posts a NewsWindow flag to uiState in the caller's coroutine context.
 */
package app.viewmodel

import app.model.NewsWindow
import app.model.Result
import app.text.AppUtils

class NewsWindowUpdater(private val viewModel: MainViewModel) {
    suspend fun fetch() {
        val response = runCatching {
            val key = viewModel.appHelper.getString(viewModel.application, "ONETIME_KEY")
            viewModel.apiClient.service.checkInformations(key)
        }

        response.onSuccess {
            val body = it.body()
            val factors = AppUtils.Helpers.splitTabs(body)
            // Fields come from AppUtils.Helpers.splitTabs. True needs SUCCESS first and 1 second.
            if (!factors.isEmpty() && factors[0] == "SUCCESS" && (factors[1] == "1")) {
                viewModel.uiState.postValue(Result.Success(
                    NewsWindow(
                        true
                    )
                ))
            } else {
                viewModel.uiState.postValue(Result.Success(
                    NewsWindow(
                        false
                    )
                ))
            }
        }
        // A request that throws still posts false, so observers get an answer either way.
        response.onFailure {
            viewModel.uiState.postValue(Result.Success(NewsWindow(false)))
        }
    }
}
