/*
 * Asks the server on Dispatchers.IO whether an information window should appear, and posts a
 * NewsWindow flag to uiState. The flag is true only for a SUCCESS reply whose second field is 1.
 * Any other reply, or a request that throws, posts false, so the UI state is set in every outcome.
 */
package app.viewmodel

import app.model.NewsWindow
import app.model.Result
import app.text.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsWindowLoader(private val viewModel: MainViewModel) {
    suspend fun load() = withContext(Dispatchers.IO) {
        val response = runCatching {
            val key = viewModel.appHelper.getString(viewModel.application, "ONETIME_KEY")
            viewModel.apiClient.service.checkInformations(key)
        }

        response.onSuccess {
            val body = it.body()
            val factors = AppUtils.Helpers.splitTabs(body)
            // Example: SUCCESS then 1 gives true, while SUCCESS then 0 gives false.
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
        response.onFailure {
            viewModel.uiState.postValue(Result.Success(NewsWindow(false)))
        }
    }
}
