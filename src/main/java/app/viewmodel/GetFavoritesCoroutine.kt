/*
 * Loads the current user's favorites from the repository service and publishes them as a Users
 * result on the view model's state. getFavorites runs on the IO dispatcher and sends the
 * ONETIME_KEY preference. It splits the reply body into records and fields, then either posts the
 * server's FAILED message or maps each record to a User. If the call itself throws, the network
 * error string is posted instead.
 */
package app.viewmodel

import android.util.Log
import app.model.ErrorInfo
import app.model.Result
import app.model.User
import app.model.Users
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.mivalix.BuildConfig
import net.mivalix.R

internal class GetFavoritesCoroutine(private val viewModel: UserViewModel) {
    suspend fun getFavorites() {
        withContext(Dispatchers.IO) {
            runCatching {
                viewModel.repository.service.getFavorites(
                    viewModel.prefs.getString(
                        viewModel.application,
                        "ONETIME_KEY"
                    )
                )
            }.onSuccess { response ->
                val body = response.body()
                // One record per line, tab-separated fields; "||" inside a field stands for a line break
                val result = ArrayList<List<String>>()
                // A null or empty body leaves result empty, so Success is posted with an empty
                // Users list rather than a failure.
                if (!body.isNullOrEmpty()) {
                    for (line in body.split("\n")) {
                        if (line.isEmpty()) continue
                        val record = ArrayList<String>()
                        if (!line.isNullOrEmpty()) {
                            for (field in line.split("\t")) {
                                record.add(field.replace("||", "\n"))
                            }
                        }
                        result.add(record)
                    }
                }
                // Only the first field of the first record marks a failure, and the second field
                // of that record becomes the message.
                if (result.isNotEmpty() && result[0][0] == "FAILED") viewModel.state.postValue(
                    Result.Failure(ErrorInfo(result[0][1], false))
                )
                else viewModel.state.postValue(Result.Success(Users(result.map {
                    // Fields are read by position: 0 id, 1 nickname, 2 self-introduction, 3
                    // address, 4 thumbnail URL, 5 image URL, 6 sexCd, 7 video URL, 8 age. Each
                    // record therefore needs at least nine fields.
                    val userId = Integer.parseInt(it[0])
                    val videoUrl = it[7]
                    val address = it[3]
                    val thumbnailUrl = it[4]
                    val imageUrl = it[5]
                    val sexCd = Integer.parseInt(it[6])
                    // Age falls back to 0 when the field is empty or holds a non-digit. For
                    // example, "25" gives 25, but "" or "2x" gives 0.
                    val age = if (it[8].isNotEmpty() && it[8].all(Char::isDigit)) Integer.parseInt(
                        it[8]
                    ) else 0
                    val favorites = if (it.size > 9) it[9] else ""
                    User().also { user ->
                        user.userId = userId
                        user.nickname = it[1]
                        user.selfIntroduction = it[2]
                        user.sexCd = sexCd
                        user.videoUrl = videoUrl
                        user.age = age
                        user.address = address
                        user.imageUrl = imageUrl
                        user.setThumbnailUrl(thumbnailUrl)
                    }

                })))
            }.exceptionOrNull()?.let {
                val tag = "UserViewModel getFavorites"
                if (BuildConfig.DEBUG) Log.d(tag, "onFailure: $it")
                viewModel.state.postValue(
                    Result.Failure(ErrorInfo(viewModel.application.getString(R.string.error_network), false))
                )
            }
        }
    }
}
