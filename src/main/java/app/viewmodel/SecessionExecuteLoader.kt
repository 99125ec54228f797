/*
 * Submits a secession request with the chosen option index and the stored one-time key on
 * Dispatchers.IO, then maps the tab-separated reply to uiState. SUCCESS sets USER_REGIST_CD to 1
 * and posts a SecessionResult. FAILED replies, unknown replies and requests that throw post a
 * failure ErrorInfo.
 */
package app.viewmodel

import android.text.TextUtils
import app.model.ErrorInfo
import app.model.Result
import app.model.SecessionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.mivalix.R
import java.util.ArrayList

class SecessionExecuteLoader(private val viewModel: SecessionViewModel,
    private val optionIndex: Int
) {
    suspend fun load() = withContext(Dispatchers.IO) {
        val response = runCatching {
            val key = viewModel.prefs.getString(viewModel.application, "ONETIME_KEY")
            viewModel.repository.service.executeSecession(key, optionIndex)
        }

        response.onSuccess {
            val body = it.body()
            val factors = ArrayList<String>()
            if (!TextUtils.isEmpty(body) && body != null) {
                // Only tabs split the reply, so a newline in the body stays inside its field. Each
                // double bar becomes a line break.
                body.split("\t").forEach { row ->
                    factors.add(row.replace("||", "\n"))
                }
            }

            if (!factors.isEmpty() && factors[0] == "SUCCESS") {
                viewModel.prefs.putInt(viewModel.application, "USER_REGIST_CD", 1)
                viewModel.uiState.postValue(Result.Success(SecessionResult()))
            } else if (!factors.isEmpty() && factors[0] == "FAILED") {
                // The server's second field is the message when present. A bare FAILED falls back
                // to the common error text.
                viewModel.uiState.postValue(Result.Failure(ErrorInfo(factors.getOrElse(1) { viewModel.application.getString(R.string.error_common) }, false)))
            } else {
                viewModel.uiState.postValue(Result.Failure(ErrorInfo(viewModel.application.getString(R.string.error_common), false)))
            }
        }
        response.onFailure {
            viewModel.uiState.postValue(Result.Failure(ErrorInfo(viewModel.application.getString(R.string.error_network), false)))
        }
    }
}
