/*
 * Runs user searches for a screen and publishes their outcome through LiveData. `search` reads the
 * stored filter values from `prefs` into the public filter fields, then asks `apiClient` for one
 * page of users on an IO coroutine. `provisionalSearch` runs a smaller request that yields only
 * thumbnails and ids. Both methods share `searchState`: each sets it to Loading on the caller's
 * thread before launching, returns early while it is Loading, and posts Idle or Failure when done.
 * Both parse the tab-separated text body into rows. Full results go to `searchResults`,
 * provisional ones to `provisionalResults`.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.mivalix.R
import app.api.ApiClient
import app.model.ErrorInfo
import app.model.Result
import app.model.User
import app.text.AppUtils
import app.util.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps `application` public as a JVM field so that the same context can be handed to every
 * `prefs` read and to string lookups.
 */
class SearchViewModel(@JvmField val application: Application) : AndroidViewModel(application) {

    private val apiClient = ApiClient.holder.getInstance()
    /**
     * Every stored value the searches use is read through this helper, always with `application`
     * as the context.
     */
    @JvmField
    val prefs = AppHelper()

    /** The points the search with the new settings costs; the search runs with them. */
    private var searchPoint = 0

    /**
     * Stores the value, then passes it to `search` as its page argument; the call does nothing if
     * a search is already loading.
     */
    fun setSearchPoint(point: Int) {
        searchPoint = point
        search(point)
    }

    /**
     * Holds Loading while a request runs, then Idle on success or Failure with an `ErrorInfo`; the
     * early returns in both search methods depend on this value.
     */
    val searchState = MutableLiveData<Result>()
    val searchResults = MutableLiveData<List<User>>()

    val provisionalResults = MutableLiveData<List<User>>()

    /**
     * These filter fields are overwritten from `prefs` at the start of every `search` call, so
     * values assigned from outside are lost before the request is built.
     */
    var order: Int = 0
    var sex: String? = null
    var minAge: String? = null
    var maxAge: String? = null
    var area: String? = null
    var minHeight: String? = null
    var maxHeight: String? = null
    var prof1: String? = null
    var prof2: String? = null
    var prof3: String? = null
    var prof4: String? = null
    var attachment: String? = null

    fun search(page: Int) {
        // ローディング中は多重実行させない
        if (searchState.value == Result.Loading.instance) return

        // Set with `value` rather than `postValue` so the guard above sees Loading at once; a
        // second call made right away then returns early.
        searchState.value = Result.Loading.instance

        // Unlike the other filters, the order is passed on as the raw stored int, and 0 is sent as
        // is.
        order =
            prefs.getInt(application, "SEARCH_PARAM_ORDER")

        // 保存値が 0 のときは未指定として null にする
        sex = if (prefs.getInt(
                application,
                "SEARCH_PARAM_SEX"
            ) > 0
        ) (prefs.getInt(application, "SEARCH_PARAM_SEX") - 1).toString() else null
        // Ages and heights keep the stored number without the minus-one shift: a stored 25 is sent
        // as "25".
        minAge = if (prefs.getInt(
                application,
                "SEARCH_PARAM_MIN_AGE"
            ) > 0
        ) prefs.getInt(
            application,
            "SEARCH_PARAM_MIN_AGE"
        ).toString() else null
        maxAge = if (prefs.getInt(
                application,
                "SEARCH_PARAM_MAX_AGE"
            ) > 0
        ) prefs.getInt(
            application,
            "SEARCH_PARAM_MAX_AGE"
        ).toString() else null
        area = if (prefs.getInt(
                application,
                "SEARCH_PARAM_AREA"
            ) > 0
        ) (prefs.getInt(application, "SEARCH_PARAM_AREA") - 1).toString() else null
        minHeight = if (prefs.getInt(
                application,
                "SEARCH_PARAM_MIN_HEIGHT"
            ) > 0
        ) (prefs.getInt(
            application,
            "SEARCH_PARAM_MIN_HEIGHT"
        )).toString() else null
        maxHeight = if (prefs.getInt(
                application,
                "SEARCH_PARAM_MAX_HEIGHT"
            ) > 0
        ) (prefs.getInt(
            application,
            "SEARCH_PARAM_MAX_HEIGHT"
        )).toString() else null
        prof1 = if (prefs.getInt(
                application,
                "SEARCH_PARAM_PROF1"
            ) > 0
        ) (prefs.getInt(application, "SEARCH_PARAM_PROF1") - 1).toString() else null
        prof2 = if (prefs.getInt(
                application,
                "SEARCH_PARAM_PROF2"
            ) > 0
        ) (prefs.getInt(application, "SEARCH_PARAM_PROF2") - 1).toString() else null
        prof3 = if (prefs.getInt(
                application,
                "SEARCH_PARAM_PROF3"
            ) > 0
        ) (prefs.getInt(application, "SEARCH_PARAM_PROF3") - 1).toString() else null
        prof4 = if (prefs.getInt(
                application,
                "SEARCH_PARAM_PROF4"
            ) > 0
        ) (prefs.getInt(application, "SEARCH_PARAM_PROF4") - 1).toString() else null
        attachment = if (prefs.getInt(
                application,
                "SEARCH_PARAM_ATTACHMENT"
            ) > 0
        ) (prefs.getInt(application, "SEARCH_PARAM_ATTACHMENT") - 1).toString() else null

        viewModelScope.launch {
            // The network call and the parsing both run on the IO dispatcher, which is why every
            // LiveData update below uses `postValue`.
            withContext(Dispatchers.IO) {
                runCatching {
                    val onetimeKey =
                        prefs.getString(application, "ONETIME_KEY")
                    val userLatitude =
                        prefs.getString(application, "USER_LATITUDE")
                    val userLongitude =
                        prefs.getString(application, "USER_LONGITUDE")

                    // The call passes three filter slots as null and adds the saved key and
                    // coordinates; a thrown exception lands in `onFailure`.
                    apiClient.service.searchUsers(
                        onetimeKey,
                        page,
                        order,
                        sex,
                        minAge,
                        maxAge,
                        area,
                        minHeight,
                        maxHeight,
                        prof1,
                        prof2,
                        prof3,
                        prof4,
                        attachment,
                        null,
                        userLatitude,
                        userLongitude,
                        null,
                        null
                    )
                }.onSuccess { response ->

                    val body = response.body()

                    // Each body line becomes one row, and each tab field, with "||" turned into a
                    // line break, goes into that row. Blank lines add no row, so each row stands for one of the body's
                    // lines.
                    val lines = ArrayList<ArrayList<String>>()
                    // A null or empty body leaves `lines` empty, so the else branch posts an empty
                    // result list and Idle. Example: the line "7||x\t3" becomes the row ["7\nx",
                    // "3"].
                    if (!TextUtils.isEmpty(body) && body != null) {
                        for (line in body.split("\n")) {
                            if (TextUtils.isEmpty(line)) continue
                            val items = ArrayList<String>()
                            if (!TextUtils.isEmpty(line)) {
                                for (item: String in line.split("\t")) {
                                    items.add(item.replace("||", "\n"))
                                }
                            }
                            lines.add(items)
                        }
                    }

                    // API通信はできたがエラーが返された場合
                    if (!lines.isEmpty() && lines[0][0] == "FAILED") {
                        searchState.postValue(
                            Result.Failure(
                                ErrorInfo(
                                    lines[0][1],
                                    lines[0][2] == "GERROR" // グローバルエラーか否か
                                )
                            )
                        )
                    } else {// API通信成功時
                        val searchResultUsers = ArrayList<User>()
                        for (items in lines) {
                            val user = User()
                            // A non-numeric id leaves `userId` at the `User` default instead of
                            // failing `parseInt`.
                            if (AppUtils.Helpers.isAllDigits(items[0])) {
                                user.userId = Integer.parseInt(items[0])
                            }
                            // The row is read by fixed positions: 0 id, 2 sex code, 4
                            // introduction, 5 age, 6 and 7 coordinates, 8 distance, 9 location
                            // flag, 10 address, 12 thumbnail and 13 nickname.
                            user.nickname = items[13]
                            if (AppUtils.Helpers.isAllDigits(items[2])) {
                                user.sexCd = Integer.parseInt(items[2])
                            }
                            user.setThumbnailUrl(items[12])
                            user.selfIntroduction = items[4]
                            if (AppUtils.Helpers.isAllDigits(items[5])) {
                                user.age = Integer.parseInt(items[5])
                            }
                            user.latitude = items[6].toDouble()
                            user.longitude = items[7].toDouble()
                            // The distance is set only when field 8 parses as a double; otherwise
                            // it keeps its default.
                            items[8].toDoubleOrNull()?.let {
                                user.distance = items[8].toDouble()
                            }
                            // Only the exact text "1" marks the location as open; "0", "" or
                            // anything else counts as closed.
                            user.isOpenLocation = items[9] == "1"
                            user.address = items[10]

                            searchResultUsers.add(user)
                        }

                        // The list is posted before Idle, so an observer that sees Idle can read
                        // the new results.
                        searchResults.postValue(searchResultUsers)
                        searchState.postValue(Result.Idle.instance)
                    }
                }.onFailure {
                    // Exceptions from the request are reported with a generic localized message,
                    // never as a global error.
                    searchState.postValue(
                        Result.Failure(
                            ErrorInfo(
                                application.getString(R.string.error_common),
                                false
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Shares the Loading guard with `search`, so while one request runs, both methods return at
     * once.
     */
    fun provisionalSearch() {
        if (searchState.value == Result.Loading.instance) return

        searchState.value = Result.Loading.instance

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val onetimeKey =
                        prefs.getString(application, "ONETIME_KEY")
                    val userLatitude =
                        prefs.getString(application, "USER_LATITUDE")
                    val userLongitude =
                        prefs.getString(application, "USER_LONGITUDE")

                    // Sends a fixed 1 and 0 with the saved key and coordinates; no stored filter
                    // is read.
                    apiClient.service.provisionalSearch(
                        onetimeKey,
                        1,
                        userLatitude,
                        userLongitude,
                        0
                    )
                }.onSuccess { response ->

                    val body = response.body()

                    val lines = ArrayList<ArrayList<String>>()
                    if (!TextUtils.isEmpty(body) && body != null) {
                        for (line in body.split("\n")) {
                            if (TextUtils.isEmpty(line)) continue
                            val items = ArrayList<String>()
                            if (!TextUtils.isEmpty(line)) {
                                for (item: String in line.split("\t")) {
                                    items.add(item.replace("||", "\n"))
                                }
                            }
                            lines.add(items)
                        }
                    }

                    // API通信はできたがエラーが返された場合
                    if (!lines.isEmpty() && lines[0][0] == "FAILED") {
                        // The global-error flag is always false here, even when the row carries a
                        // third field.
                        searchState.postValue(
                            Result.Failure(
                                ErrorInfo(
                                    lines[0][1],
                                    false // グローバルエラーか否か
                                )
                            )
                        )
                    } else {// API通信成功時
                        // With no rows, `provisionalResults` is not posted, so observers keep the
                        // previous list while the state still goes back to Idle.
                        if (lines.isNotEmpty()) {
                            val users = ArrayList<User>()
                            for (items in lines) {
                                val user = User()
                                user.setThumbnailUrl(items[0])
                                // An empty field passes this digit loop without a single check, so
                                // the `isNotEmpty` test below is what stops `parseInt("")`.
                                var onlyDigits = true
                                for (i in items[2].indices) {
                                    if (!Character.isDigit(items[2][i])) {
                                        onlyDigits = false
                                        break
                                    }
                                }
                                if (onlyDigits) {
                                    if (items[2].isNotEmpty()) {
                                        user.userId = Integer.parseInt(items[2])
                                    }
                                }

                                // Only the thumbnail and id are filled from the row, read from
                                // fields 0 and 2; every other `User` property keeps its default.
                                users.add(user)
                            }
                            provisionalResults.postValue(users)
                        }

                        searchState.postValue(Result.Idle.instance)
                    }
                }.onFailure {
                    searchState.postValue(
                        Result.Failure(
                            ErrorInfo(
                                application.getString(R.string.error_common),
                                false
                            )
                        )
                    )
                }
            }
        }
    }
}
