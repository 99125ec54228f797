/*
 * Loads one user's profile and sends favorite, unlimited-message, block and report requests to the
 * server, publishing each outcome through the single `state` event. Each action checks that
 * `state` is not already Loading, sets Loading before launching, then runs the request on
 * Dispatchers.IO inside `viewModelScope`, passing the one-time key read from `prefs`. The reply
 * body is a tab-separated text whose first field is SUCCESS or FAILED. That field chooses between
 * Success and Failure; any other reply gives the common error, and a thrown exception gives the
 * network error. Because every action shares `state`, a second action started while one is still
 * loading is dropped, and observers must tell the outcomes apart by the Success payload type.
 */
package app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.model.BlockedResult
import app.model.ErrorInfo
import app.model.FavoriteResult
import app.model.MessageUnlimitedResult
import app.model.ReportResult
import app.model.Result
import app.model.User
import app.text.AppUtils
import app.util.LiveDataEvent
import app.util.AppHelper
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.mivalix.R

/**
 * Java callers constructing this class must handle the four checked security exceptions declared
 * here.
 */
class UserViewModel @Throws(
    KeyManagementException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class
) constructor(@JvmField val application: Application) : AndroidViewModel(application) {

    /**
     * Every request in this class goes through `repository.service`.
     */
    val repository = ApiClient.holder.getInstance()
    /**
     * Each request reads the "ONETIME_KEY" value through this helper when it starts, so a key
     * stored between calls is used by the next request.
     */
    val prefs: AppHelper = AppHelper()


    /**
     * Holds the current outcome: Loading while a request runs, then a Success or a Failure posted
     * from the IO thread.
     */
    var state = LiveDataEvent<Result>()


    /**
     * Entry point for showing a profile. When the user id is unknown but a message id is given,
     * the user is resolved from the message. For example, refresh(0, 57) takes the message path,
     * while refresh(12, 57) and refresh(0, 0) both load the profile directly through getUserData.
     */
    fun refresh(userId: Int, messageId: Int) {
        // Ignores the call while any request is in flight, so repeated refreshes do not stack up
        // requests.
        if (state.value is Result.Loading) return
        state.value = Result.Loading.instance

        // DEFAULT_CODE is 0, so a zero user id together with a positive message id selects the
        // lookup by message.
        if (userId == DEFAULT_CODE && messageId > 0) {
            viewModelScope.launch { GetMessageUserIdCoroutine(this@UserViewModel, messageId)() }
        } else {
            getUserData(userId)
        }
    }

    /**
     * Neither checks nor sets Loading itself, so a direct caller bypasses the guard that refresh
     * applies. The reply fields are read by position, up to index 17.
     */
    fun getUserData(userId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.service.getUserData(
                        prefs.getString(application, "ONETIME_KEY"),
                        userId,
                        1
                    )
                }
                    .onSuccess { response ->
                        val splitResult = AppUtils.Helpers.splitTabs(response.body())
                        // On SUCCESS, field 1 is the nickname, 3 the address, 4 the value handed
                        // to calculateAge, 5 the self introduction, 11 to 13 the image, thumbnail
                        // and video URLs, and 14 to 16 flags that are true only when the field is
                        // exactly "1". Field 10 is not read.
                        if (splitResult.isNotEmpty() && splitResult[0] == "SUCCESS") {
                            val user = User()
                            user.userId = userId
                            user.nickname = splitResult[1]
                            // Numeric fields are converted only when isAllDigits accepts them;
                            // otherwise the User keeps its default value for that property.
                            if (AppUtils.Helpers.isAllDigits(splitResult[2])) user.sexCd =
                                splitResult[2].toInt()
                            user.address = splitResult[3]
                            user.age = AppUtils.Helpers.calculateAge(splitResult[4])
                            user.selfIntroduction = splitResult[5]
                            if (AppUtils.Helpers.isAllDigits(splitResult[6])) user.height =
                                splitResult[6].toInt()
                            if (AppUtils.Helpers.isAllDigits(splitResult[7])) user.profileParam1 =
                                splitResult[7].toInt()
                            if (AppUtils.Helpers.isAllDigits(splitResult[8])) user.profileParam2 =
                                splitResult[8].toInt()
                            if (AppUtils.Helpers.isAllDigits(splitResult[9])) user.profileParam3 =
                                splitResult[9].toInt()
                            user.imageUrl = splitResult[11]
                            user.setThumbnailUrl(splitResult[12])
                            user.videoUrl = splitResult[13]
                            user.isFavorite = splitResult[14] == "1"
                            user.isUnlimited = splitResult[15] == "1"
                            user.isReport = splitResult[16] == "1"
                            // A distance that parses as a number is stored numerically; any other
                            // text is kept as display text instead. For example, "3.5" sets
                            // distance to 3.5, while "near" sets distanceText to "near".
                            val distance = splitResult[17].toDoubleOrNull()
                            if (distance != null) {
                                user.distance = splitResult[17].toDouble()
                            } else {
                                user.distanceText = splitResult[17]
                            }
                            state.postValue(Result.Success(user))
                        } else if (splitResult.isNotEmpty() && splitResult[0] == "FAILED") {
                            // On FAILED, field 1 is the server's message, and "GERROR" in field 2
                            // marks the failure as an account error so observers can treat it
                            // differently.
                            val isGError = splitResult[2] == "GERROR"
                            state.postValue(Result.Failure(ErrorInfo(splitResult[1], isAccountError = isGError)))
                        } else {
                            state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), isAccountError = false)))
                        }
                    }.onFailure { e ->
                        Log.d("${UserViewModel::class.java.simpleName} getUserData", "onFailure: ${e.message}")
                        // Any exception thrown by the request itself lands here and is reported
                        // with the generic network message, not with the exception text.
                        state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), isAccountError = false)))
                    }
            }
        }
    }

    /**
     * Sends the message id and the user id in that order to sendFreeUser. On success it posts an
     * empty MessageUnlimitedResult as the only signal, and it keeps the same GERROR handling as
     * getUserData.
     */
    fun messageUnlimited(userId: Int, messageId: Int) {
        if (state.value is Result.Loading) return
        state.value = Result.Loading.instance

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.service.sendFreeUser(
                        prefs.getString(application, "ONETIME_KEY"),
                        messageId,
                        userId
                    )
                }
                    .onSuccess { response ->
                        val splitResult = AppUtils.Helpers.splitTabs(response.body())
                        if (splitResult.isNotEmpty() && splitResult[0] == "SUCCESS") {
                            state.postValue(Result.Success(MessageUnlimitedResult()))
                        } else if (splitResult.isNotEmpty() && splitResult[0] == "FAILED") {
                            val isGError = splitResult[2] == "GERROR"
                            state.postValue(Result.Failure(ErrorInfo(splitResult[1], isAccountError = isGError)))
                        } else {
                            state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), isAccountError = false)))
                        }
                    }.onFailure { e ->
                        Log.d("${UserViewModel::class.java.simpleName} removeFavorite", "onFailure: ${e.message}")
                        state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), isAccountError = false)))
                    }
            }
        }
    }

    /**
     * Parses the reply inline rather than through splitTabs. Unlike the profile and message calls,
     * a FAILED reply here is never flagged as an account error.
     */
    fun addFavorite(userId: Int) {
        if (state.value is Result.Loading) return

        state.value = Result.Loading.instance

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.service.registFavorite(
                        prefs.getString(application, "ONETIME_KEY"),
                        userId
                    )
                }
                    .onSuccess { response ->
                        val body = response.body()
                        // A null or empty body produces an empty list, which falls through to the
                        // common error below.
                        val responseBody = if (!body.isNullOrEmpty()) {
                            val lines = mutableListOf<String>()
                            // Splits on tabs and turns each "||" into a newline. For example,
                            // "FAILED\tLine one||Line two" becomes ["FAILED", "Line one\nLine
                            // two"], so the message shows on two lines.
                            body.split(*arrayOf("\t")).forEach {
                                lines.add(it.replace("||", "\n"))
                            }
                            lines
                        } else arrayListOf()

                        if (responseBody.isNotEmpty() && responseBody[0] == "SUCCESS") {
                            // addedFavorite = true lets an observer of the shared state tell this
                            // result apart from a removal.
                            state.postValue(Result.Success(FavoriteResult(addedFavorite = true)))

                        } else if (responseBody.isNotEmpty() && responseBody[0] == "FAILED") {
                            state.postValue(Result.Failure(ErrorInfo(responseBody[1], isAccountError = false)))
                        } else {
                            state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), isAccountError = false)))
                        }
                    }.onFailure { e ->
                        Log.d("${UserViewModel::class.java.simpleName} addFavorite", "onFailure: ${e.message}")
                        state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), isAccountError = false)))
                    }
            }
        }
    }

    /**
     * Mirrors addFavorite against the removeFavorite endpoint, with the same tab and "||" parsing
     * and the same error mapping.
     */
    fun removeFavorite(userId: Int) {
        if (state.value is Result.Loading) return

        state.value = Result.Loading.instance

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.service.removeFavorite(
                        prefs.getString(application, "ONETIME_KEY"),
                        userId
                    )
                }
                    .onSuccess { response ->
                        val body = response.body()
                        val responseBody = if (!body.isNullOrEmpty()) {
                            val lines = mutableListOf<String>()
                            body.split(*arrayOf("\t")).forEach {
                                lines.add(it.replace("||", "\n"))
                            }
                            lines
                        } else arrayListOf()

                        if (responseBody.isNotEmpty() && responseBody[0] == "SUCCESS") {
                            // Sets removedFavorite instead of addedFavorite, so the observer can
                            // update the favorite toggle in the opposite direction.
                            state.postValue(Result.Success(FavoriteResult(removedFavorite = true)))
                        } else if (responseBody.isNotEmpty() && responseBody[0] == "FAILED") {
                            state.postValue(Result.Failure(ErrorInfo(responseBody[1], isAccountError = false)))
                        } else {
                            state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), isAccountError = false)))
                        }
                    }.onFailure { e ->
                        Log.d("${UserViewModel::class.java.simpleName} removeFavorite", "onFailure: ${e.message}")
                        state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), isAccountError = false)))
                    }
            }
        }
    }

    /**
     * Sends the block request and posts a BlockedResult on SUCCESS. It uses the same Loading
     * guard, parsing and error mapping as the favorite calls.
     */
    fun block(userId: Int) {
        if (state.value is Result.Loading) return
        state.value = Result.Loading.instance
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.service.blockUser(
                        prefs.getString(application, "ONETIME_KEY"),
                        userId
                    )
                }
                    .onSuccess { response ->
                        val body = response.body()
                        val responseBody = if (!body.isNullOrEmpty()) {
                            val lines = mutableListOf<String>()
                            body.split(*arrayOf("\t")).forEach {
                                lines.add(it.replace("||", "\n"))
                            }
                            lines
                        } else arrayListOf()

                        if (responseBody.isNotEmpty() && responseBody[0] == "SUCCESS") {
                            state.postValue(Result.Success(BlockedResult()))
                        } else if (responseBody.isNotEmpty() && responseBody[0] == "FAILED") {
                            state.postValue(Result.Failure(ErrorInfo(responseBody[1], isAccountError = false)))
                        } else {
                            state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), isAccountError = false)))
                        }
                    }.onFailure { e ->
                        Log.d("${UserViewModel::class.java.simpleName} block", "onFailure: ${e.message}")
                        state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), isAccountError = false)))
                    }
            }
        }
    }

    /**
     * Sends the report through sendWarning and posts a ReportResult on SUCCESS. A FAILED reply
     * shows the server's field 1 as the message.
     */
    fun report(userId: Int) {
        if (state.value is Result.Loading) return
        state.value = Result.Loading.instance
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.service.sendWarning(
                        prefs.getString(application, "ONETIME_KEY"),
                        userId
                    )
                }
                    .onSuccess { response ->
                        val body = response.body()
                        val responseBody = if (!body.isNullOrEmpty()) {
                            val lines = mutableListOf<String>()
                            body.split(*arrayOf("\t")).forEach {
                                lines.add(it.replace("||", "\n"))
                            }
                            lines
                        } else arrayListOf()

                        if (responseBody.isNotEmpty() && responseBody[0] == "SUCCESS") {
                            state.postValue(Result.Success(ReportResult()))
                        } else if (responseBody.isNotEmpty() && responseBody[0] == "FAILED") {
                            state.postValue(Result.Failure(ErrorInfo(responseBody[1], isAccountError = false)))
                        } else {
                            state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), isAccountError = false)))
                        }
                    }.onFailure { e ->
                        Log.d("${UserViewModel::class.java.simpleName} report", "onFailure: ${e.message}")
                        state.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), isAccountError = false)))
                    }
            }
        }
    }

    companion object {
        /**
         * Value of the user id that refresh treats as "not yet known".
         */
        const val DEFAULT_CODE = 0
    }
}
