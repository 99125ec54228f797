/*
 * Downloads the list of secession reasons with the stored one-time key in the caller's coroutine
 * context. It posts either a SecessionOptionList or an ErrorInfo to uiState. The body is split
 * into non-blank lines and then into tab fields. A first line starting with FAILED reports the
 * server's message; otherwise each line with a numeric code and a text becomes a SecessionOption.
 */
package app.viewmodel

import android.text.TextUtils
import app.model.ErrorInfo
import app.model.Result
import app.model.SecessionOption
import app.model.SecessionOptionList
import net.mivalix.R
import java.util.ArrayList

class SecessionOptionsFetcher(private val viewModel: SecessionViewModel) {
    suspend fun fetch() {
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

            // Only the first row is checked for FAILED, and its second field, when present, is the
            // message.
            if (!factors.isEmpty() && factors[0][0] == "FAILED") {
                viewModel.uiState.postValue(Result.Failure(ErrorInfo(factors[0].getOrElse(1) { viewModel.application.getString(R.string.error_common) }, false)))
            } else {
                val options = ArrayList<SecessionOption>()
                for (factorFields in factors) {
                    if (factorFields.size >= 2) {
                        val codeValue = factorFields[0]
                        var isNumber = true
                        // Every character must be a digit. Returning from the lambda only ends
                        // that character's call, so any non-digit leaves isNumber false.
                        codeValue.forEachIndexed { idx, ch ->
                            if (!ch.isDigit()) {
                                isNumber = false
                                return@forEachIndexed
                            }
                        }
                        // Example: rows "1", " Too costly " and "2x", "Other" give only option 1
                        // with the text Too costly. A row with a single field is skipped by the
                        // size check.
                        if (isNumber && codeValue.isNotEmpty()) {
                            val cd = Integer.parseInt(factorFields[0])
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
