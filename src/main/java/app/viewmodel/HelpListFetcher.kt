/*
 * Downloads help contents with the stored one-time key and turns the reply into rows of fields:
 * newlines separate rows and tabs separate fields. The rows are posted to the view model's
 * messageRows. It runs in the caller's coroutine context, and a request that throws leaves
 * messageRows untouched.
 */
package app.viewmodel

import android.text.TextUtils
import java.util.ArrayList

class HelpListFetcher(private val viewModel: MainViewModel) {
    suspend fun fetch() {
        val response = runCatching {
            val key = viewModel.appHelper.getString(viewModel.application, "ONETIME_KEY")
            viewModel.apiClient.service.getHelpContents(key)
        }

        response.onSuccess {
            val body = it.body()
            val helps = ArrayList<ArrayList<String>>()
            // Blank lines still add an empty list, so row positions match the lines of the body.
            if (!TextUtils.isEmpty(body) && body != null) {
                body.split("\n").forEach { row ->
                    val fields = ArrayList<String>()
                    if (!TextUtils.isEmpty(row)) {
                        row.split("\t").forEach { textItem ->
                            fields.add(textItem.replace("||", "\n"))
                        }
                    }
                    helps.add(fields)
                }
            }
            if (helps.isEmpty() || helps[0][0] == "FAILED") {
                // Fail to get help list
            } else {
                viewModel.messageRows.postValue(helps)
            }
        }
    }
}
