/*
 * Sends the secession request for optionIndex in the caller's coroutine context and reports the
 * outcome through uiState. A SUCCESS reply records USER_REGIST_CD as 1 before the success is
 * posted. FAILED replies, unrecognised replies and requests that throw become ErrorInfo failures,
 * with the network text used only for requests that throw.
 */
package app.viewmodel

import android.text.TextUtils
import app.model.ErrorInfo
import app.model.Result
import app.model.SecessionResult
import net.mivalix.R
import java.util.ArrayList

class SecessionExecuteUpdater(private val viewModel: SecessionViewModel,
    private val optionIndex: Int
) {
    suspend fun fetch() {
        val response = runCatching {
            val key = viewModel.prefs.getString(viewModel.application, "ONETIME_KEY")
            viewModel.repository.service.executeSecession(key, optionIndex)
        }

        response.onSuccess {
            val body = it.body()
            val factors = ArrayList<String>()
            if (!TextUtils.isEmpty(body) && body != null) {
                body.split("\t").forEach { row ->
                    factors.add(row.replace("||", "\n"))
                }
            }

            if (!factors.isEmpty() && factors[0] == "SUCCESS") {
                viewModel.prefs.putInt(viewModel.application, "USER_REGIST_CD", 1)
                viewModel.uiState.postValue(Result.Success(SecessionResult()))
            } else if (!factors.isEmpty() && factors[0] == "FAILED") {
                // Example: FAILED\tNot||allowed shows Not, a line break, then allowed. A plain
                // FAILED shows error_common.
                viewModel.uiState.postValue(Result.Failure(ErrorInfo(factors.getOrElse(1) { viewModel.application.getString(R.string.error_common) }, false)))
            } else {
                viewModel.uiState.postValue(Result.Failure(ErrorInfo(viewModel.application.getString(R.string.error_common), false)))
            }
        }
        // Any exception from reading the key or calling the service lands here.
        response.onFailure {
            viewModel.uiState.postValue(Result.Failure(ErrorInfo(viewModel.application.getString(R.string.error_network), false)))
        }
    }
}
