/*
 * Fetches the current user's visit log as plain text and turns it into a Users result. The request
 * and the parsing run on the IO dispatcher. The body is split into rows and fields, each row is
 * mapped by column position into a User, and the outcome is posted to state. If the call throws, a
 * localized network error is posted instead.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import net.mivalix.R
import app.model.ErrorInfo
import app.model.Result
import app.model.User
import app.model.Users
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 自分の足あとを取得する
internal suspend fun UserViewModel.loadFootprints() {
    withContext(Dispatchers.IO) {
        // Only exceptions thrown by the call itself reach the onFailure branch at the end.
        val response = kotlin.runCatching {
            repository.service.getVisitLogs(prefs.getString(application, "ONETIME_KEY"))
        }
        if (response.isSuccess) {
            // The body may be null; the guard below treats null the same as empty and leaves
            // stringArray empty.
            val body = response.getOrThrow().body()
            // 行は\n、項目は\tで区切られ、項目内の改行は||で表される
            val stringArray: MutableList<List<String>> = ArrayList()
            if (!TextUtils.isEmpty(body) && body != null) {
                // Example: "1\ta||b\n2\tc" gives the rows ["1","a\nb"] and ["2","c"].
                val lineStrings = body.split("\n")
                for (lineString in lineStrings) {
                    // Blank lines, such as the one after a trailing newline, add no row.
                    if (TextUtils.isEmpty(lineString)) continue
                    val tabStrings: MutableList<String> = ArrayList()
                    if (!TextUtils.isEmpty(lineString) && lineString != null) {
                        for (tabString in lineString.split("\t")) {
                            tabStrings.add(tabString.replace("||", "\n"))
                        }
                    }
                    stringArray.add(tabStrings)
                }
            }
            // If the first row starts with FAILED, the whole reply becomes a Failure whose message
            // is that row's second field. Otherwise every row becomes a User, so an empty body
            // yields Success with an empty list.
            state.postValue(
                if (stringArray.isNotEmpty() && stringArray[0][0]
                        == "FAILED"
                ) Result.Failure(ErrorInfo(stringArray[0][1])) else {
                    val userList = arrayListOf<User>()
                    // Columns are read by fixed position. Fields 0 and 7 are parsed as integers,
                    // fields 6, 3, 4, 8 and 5 are trimmed, and fields 9 and 10 are handled as
                    // shown.
                    stringArray.forEach {
                        userList.add(
                            User(
                                it[0].toInt(),
                                it[7].toInt(),
                                it[6].trim().toString(),
                                it[9].run {
                                    // Column 9 becomes 0 unless it is non-empty and all digits:
                                    // "12" gives 12, while "" or "-3" gives 0.
                                    if (this.isNotEmpty() && all { item -> Character.isDigit(item) })
                                        it[9].toInt() else 0
                                },
                                it[3].trim().toString(),
                                it[4].trim().toString(),
                                it[8].trim().toString(),
                                it[5].trim().toString(),
                                if (it.size > 10) it[10] else "",
                                0x3EA0
                            )
                        )
                    }
                    Result.Success(Users(userList))
                }
            )
        }
        // A thrown request posts the localized network error, never any text from the server.
        response.onFailure {
            Log.d("${UserViewModel::class.java.simpleName} getFootprints", "onFailure: ${it.message}")
            state.postValue(
                Result.Failure(
                    ErrorInfo(
                        application.getString(R.string.error_network)
                    )
                )
            )
        }
    }
}
