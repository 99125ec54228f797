/*
 * Fetches secession reasons on Dispatchers.IO using the stored one-time key and posts the outcome
 * to uiState. Non-blank lines are split on tabs into fields, with double bars turned into line
 * breaks. A first row beginning with FAILED becomes an ErrorInfo. Every other row with a numeric
 * code and some text becomes a SecessionOption in a SecessionOptionList. Requests that throw post
 * the network error text.
 */
package app.viewmodel

import android.text.TextUtils
import app.model.ErrorInfo
import app.model.Result
import app.model.SecessionOption
import app.model.SecessionOptionList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.mivalix.R
import java.util.ArrayList

class SecessionOptionsLoader(private val viewModel: SecessionViewModel) {
    suspend fun load() = withContext(Dispatchers.IO) {
        val result = runCatching {
            val key = viewModel.prefs.getString(viewModel.application, "ONETIME_KEY")
            viewModel.repository.service.getSecessionOptions(key)
        }

        result.onSuccess {
            val body = it.body()
            val factors = ArrayList<ArrayList<String>>()
            if (!TextUtils.isEmpty(body) && body != null) {
                body.split("\n").forEach { row ->
                    if (TextUtils.isEmpty(row)) return@forEach
                    val factorFields = ArrayList<String>()
                    if (!TextUtils.isEmpty(row)) {
                        row.split("\t").forEach { textItem ->
                            factorFields.add(textItem.replace("||", "\n"))
                        }
                    }
                    factors.add(factorFields)
                }
            }

            if (!factors.isEmpty() && factors[0][0] == "FAILED") {
                viewModel.uiState.postValue(Result.Failure(ErrorInfo(factors[0].getOrElse(1) { viewModel.application.getString(R.string.error_common) }, false)))
            } else {
                val options = ArrayList<SecessionOption>()
                for (factorFields in factors) {
                    // Rows with fewer than two fields, such as a lone code, add no option.
                    if (factorFields.size >= 2) {
                        val codeValue = factorFields[0]
                        var isNumber = true
                        // Example: 12 passes and 1a fails. Returning from the lambda only moves on
                        // to the next character. An empty code passes this loop but is rejected by
                        // the isNotEmpty check.
                        codeValue.forEachIndexed { idx, ch ->
                            if (!ch.isDigit()) {
                                isNumber = false
                                return@forEachIndexed
                            }
                        }
                        if (isNumber && codeValue.isNotEmpty()) {
                            val cd = Integer.parseInt(factorFields[0])
                            // Trimming strips the spaces around the reason, so " Moving " shows as
                            // Moving.
                            val text = factorFields[1].trim()
                            options.add(
                                SecessionOption(cd, text)
                            )
                        }
                    }
                }
                viewModel.uiState.postValue(Result.Success(SecessionOptionList(options)))
            }
        }
        result.onFailure {
            viewModel.uiState.postValue(Result.Failure(ErrorInfo(viewModel.application.getString(R.string.error_network), false)))
        }
    }
}
