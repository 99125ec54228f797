/*
 * Fetches the user's favorite ids and publishes them on the view model's favoriteIds LiveData.
 * handle() calls getFavorites with the stored ONETIME_KEY string, splits the text body into rows
 * of cells, and reads one integer id per row. A thrown call is only logged, so favoriteIds keeps
 * its previous value.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log

class FavoriteIdsHandler(private val viewModel: LoginUserViewModel) {
    internal suspend fun handle() {
        runCatching {
            viewModel.apiClient.service.getFavorites(viewModel.appHelper.getString(viewModel.application, "ONETIME_KEY"))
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
                val favorites = ArrayList<Int>()
                // An empty body or a first cell of "FAILED" leaves the list empty, and that empty
                // list is still posted.
                if (result.isNotEmpty() && result[0][0] != "FAILED") {
                    // Only the first cell of each row is read, so a row "12\tName" adds the id 12.
                    result.forEach { lines ->
                        val code = Integer.parseInt(lines[0])
                        favorites.add(code)
                    }
                }

                viewModel.favoriteIds.postValue(favorites)
            }
            .onFailure {
                Log.e("LoginUserViewModel getFavoriteIds", "onFailure: $it")
            }
    }
}
