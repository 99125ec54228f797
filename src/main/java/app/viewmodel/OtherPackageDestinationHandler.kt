/*
 * Asks the service which other apps to introduce and posts the outcome to the view model's
 * inspectResult. handle() calls inspectOtherTransition(1) and parses the tab-separated body into
 * rows of cells. Each usable row becomes an IntroduceApplication made of a package name, a
 * destination URL and an optional image URL. A completed call always posts Result.Success, even
 * with an empty list. A thrown call posts Result.Failure with the network error text.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import app.model.ErrorInfo
import app.model.IntroduceApplication
import app.model.IntroduceApplications
import app.model.Result
import net.mivalix.R

class OtherPackageDestinationHandler(private val viewModel: RegistrationDeniedViewModel) {

    internal suspend fun handle() {
        runCatching { viewModel.apiClient.service.inspectOtherTransition(1) }
            .onSuccess {
                val body = it.body()
                // Rows are separated by newlines, cells by tabs; "||" marks a line break inside a cell
                val result = ArrayList<ArrayList<String>>()
                if (!TextUtils.isEmpty(body) && body != null) {
                    for (row in body.split("\n")) {
                        if (TextUtils.isEmpty(row)) continue
                        val cells = ArrayList<String>()
                        if (!TextUtils.isEmpty(row)) {
                            for (cell in row.split("\t")) {
                                cells.add(cell.replace("||", "\n"))
                            }
                        }
                        result.add(cells)
                    }
                }
                val others = ArrayList<IntroduceApplication>()
                if (result.isNotEmpty() && result[0][0] != "FAILED") {
                    result.forEach { lines ->
                        if (lines.size < 2) return@forEach
                        val packageName = lines[0].trim()
                        val destinationUrl = lines[1].trim()
                        var imageUrl = ""
                        // The image URL is optional: a row "pkg\turl" gives an imageUrl of "",
                        // while a third cell, if present, is trimmed and used.
                        if (lines.size > 2) {
                            imageUrl = lines[2].trim()
                        }

                        others.add(IntroduceApplication(packageName, destinationUrl, imageUrl))
                    }
                }
                viewModel.inspectResult.postValue(Result.Success(IntroduceApplications(others)))
            }
            .onFailure {
                Log.e("RegistrationDeniedViewModel getOtherPackageDestination", "onFailure $it")

                val msg = viewModel.application.getString(R.string.error_network)
                viewModel.inspectResult.postValue(Result.Failure(ErrorInfo(msg, false)))
            }
    }
}
