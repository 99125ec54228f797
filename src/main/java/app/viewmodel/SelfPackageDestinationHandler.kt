/*
 * Looks up destinations for this app's own package and posts them to the view model's
 * inspectResult, using the same row format as the other-package lookup. handle() sends
 * inspectSelfTransition the value 1, the device's ANDROID_ID and the app's package name. It splits
 * the body into rows of cells and builds one IntroduceApplication for each row with at least two
 * cells. An empty or "FAILED" reply still posts Result.Success with an empty list, and only a
 * thrown call posts Result.Failure.
 */
package app.viewmodel

import android.annotation.SuppressLint
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.model.ErrorInfo
import app.model.IntroduceApplication
import app.model.IntroduceApplications
import app.model.Result
import net.mivalix.R

class SelfPackageDestinationHandler(private val viewModel: RegistrationDeniedViewModel) {

    /**
     * The HardwareIds lint warning is suppressed because the call reads
     * Settings.Secure.ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    internal suspend fun handle() {
        runCatching {
            // A null ANDROID_ID is sent as an empty string. Because it is read inside runCatching,
            // any exception here also ends in Result.Failure.
            val androidId = Settings.Secure.getString(viewModel.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            viewModel.apiClient.service.inspectSelfTransition(1, androidId, viewModel.application.packageName)
        }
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
                        // A missing third cell leaves imageUrl as the empty string.
                        if (lines.size > 2) {
                            imageUrl = lines[2].trim()
                        }

                        others.add(IntroduceApplication(packageName, destinationUrl, imageUrl))
                    }
                }
                viewModel.inspectResult.postValue(Result.Success(IntroduceApplications(others)))
            }
            .onFailure {
                Log.e("RegistrationDeniedViewModel getSelfPackageDestination", "onFailure $it")

                val msg = viewModel.application.getString(R.string.error_network)
                viewModel.inspectResult.postValue(Result.Failure(ErrorInfo(msg, false)))
            }
    }
}
