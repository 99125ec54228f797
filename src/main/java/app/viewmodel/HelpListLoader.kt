/*
 * Requests help contents with the stored one-time key on Dispatchers.IO and parses the text into
 * rows of tab-separated fields. The rows are then posted to messageRows. A request that throws
 * posts nothing.
 */
package app.viewmodel

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class HelpListLoader(private val viewModel: MainViewModel) {
    suspend fun load() = withContext(Dispatchers.IO) {
        val response = runCatching {
            val key = viewModel.appHelper.getString(viewModel.application, "ONETIME_KEY")
            viewModel.apiClient.service.getHelpContents(key)
        }

        response.onSuccess {
            val body = it.body()
            val helps = ArrayList<ArrayList<String>>()
            if (!TextUtils.isEmpty(body) && body != null) {
                // Example: "A\tB||C\n\nD" gives [A, B newline C], [], [D]. Each double bar becomes
                // a line break inside its field.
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
