/*
 * Loads, deletes and sends chat messages against a server whose replies are plain text, and
 * exposes the outcomes as LiveData for a screen. Each request reads a stored key from preferences,
 * runs the call on the IO dispatcher inside viewModelScope, then splits the body into lines and
 * tab-separated fields, where a first field of "FAILED" carries the server's error text in the
 * next field. deleteMessage, getMessages and getMessageThreads share uiState as both their result
 * and their busy flag, so while one of them is Loading the others return at once. getMessageId
 * reports through its own messageIdState and sendMessage through sendResult, neither of them gated
 * by uiState. Thread lists go to messageThreads while uiState drops back to Idle, and getMessages
 * is paged by page, with reachedEnd and loadingMore set as it runs.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.ErrorInfo
import app.model.Message
import app.model.MessageId
import app.model.MessageThread
import app.model.Messages
import app.model.MessageDeleted
import app.model.SendMessageResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.ApiClient
import app.util.AppHelper
import app.util.LiveDataEvent
import app.model.Result
import app.text.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.mivalix.R

class MessageViewModel(myApplication: Application) : AndroidViewModel(myApplication) {

    companion object {
        /**
         * Log tag; each failure handler appends its method name, giving tags such as
         * "MessageViewModel getMessages".
         */
        private const val TAG = "MessageViewModel"
    }

    private val apiClient = ApiClient.holder.getInstance()
    /**
     * Read on every request for the "ONETIME_KEY" value, which is sent as the first argument of
     * each API call.
     */
    private val prefs = AppHelper()
    /**
     * Sent as the page argument of getMessages; nothing here changes it, so the caller moves it
     * forward before asking for the next page.
     */
    var page = 0
    /**
     * Set by getMessages to true when a page yields no lines at all, including the case of an
     * empty body.
     */
    var reachedEnd = false
    /**
     * Set to true when getMessages starts and back to false only after a page has been posted as
     * Success.
     */
    var loadingMore = false
    /**
     * Shared by deleteMessage, getMessages and getMessageThreads; holding Result.Loading.instance
     * makes all three return without a request.
     */
    val uiState = MutableLiveData<Result>()
    val messageIdState = LiveDataEvent<Result>()
    val messageThreads = MutableLiveData<List<MessageThread>>()
    @JvmField
    val application = myApplication

    fun deleteMessage(messageThread: MessageThread) {
        // Returns while any uiState request is in flight, not only a deletion, because all three
        // methods share this one state.
        if (uiState.value == Result.Loading.instance) {
            return
        }
        uiState.postValue(Result.Loading.instance)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only the key read and the network call sit inside runCatching, so an exception
                // there, such as an IO error, goes to onFailure and posts error_network.
                val result = runCatching {
                    val uuid = prefs.getString(
                        application,
                        "ONETIME_KEY"
                    )
                    apiClient.service.deleteMessages(

                        uuid,
                        messageThread.messageId,
                        messageThread.messageType
                    )
                }
                result.onSuccess { response ->
                    val tokens = response.body()
                    val words = ArrayList<String>()
                    // Fields are tab separated; "||" inside a field stands for a line break
                    if (!TextUtils.isEmpty(tokens) && tokens != null) {
                        for (token in tokens.split("\t")) {
                            words.add(token.replace("||", "\n"))
                        }
                    }
                    // A null or empty body leaves words empty and is reported as the generic
                    // error_common.
                    if (words.isEmpty()) {
                        val errorInfo =
                            ErrorInfo(application.getString(R.string.error_common), false)
                        uiState.postValue(Result.Failure(errorInfo))
                    } else if (words.isNotEmpty() && words[0] == "FAILED") {
                        val errorInfo =
                            ErrorInfo(words[1], false)
                        uiState.postValue(Result.Failure(errorInfo))
                    } else {
                        uiState.postValue(Result.Success(MessageDeleted()))
                    }
                }
                result.onFailure {
                    Log.e(TAG + " deleteMessage", "onFailure " + it.message)
                    val errorInfo =
                        ErrorInfo(application.getString(R.string.error_network), false)
                    uiState.postValue(Result.Failure(errorInfo))
                }
            }
        }
    }

    fun getMessageId(messageId: Int) {
        // Guards on its own state, so an ID lookup can run while a uiState request is still
        // loading.
        if (messageIdState.value == Result.Loading.instance) {
            return
        }
        messageIdState.postValue(Result.Loading.instance)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    val uuid = prefs.getString(
                        application,
                        "ONETIME_KEY"
                    )
                    apiClient.service.getMessageId(uuid, messageId)
                }
                result.onSuccess { response ->
                    val tokens = AppUtils.Helpers.splitTabs(response.body())
                    // "FAILED" is checked before "SUCCESS", so a failure reply is reported with
                    // the server's own text in the second field.
                    if (tokens.isNotEmpty() && tokens[0] == "FAILED") {
                        val errorInfo =
                            ErrorInfo(tokens[1], false)
                        messageIdState.postValue(Result.Failure(errorInfo))
                    } else if (tokens.size > 1 && tokens[0] == "SUCCESS" && AppUtils.Helpers.isAllDigits(
                            tokens[1]
                        )
                    ) {
                        messageIdState.postValue(Result.Success(MessageId(tokens[1].toInt())))
                    } else {
                        val errorInfo =
                            ErrorInfo(application.getString(R.string.error_common), false)
                        messageIdState.postValue(Result.Failure(errorInfo))
                    }
                }
                result.onFailure {
                    Log.e(TAG + " getMessageId", "onFailure " + it.message)
                    val errorInfo =
                        ErrorInfo(application.getString(R.string.error_network), false)
                    messageIdState.postValue(Result.Failure(errorInfo))
                }
            }
        }
    }

    fun getMessages(messageId: Int) {
        if (uiState.value == Result.Loading.instance) {
            return
        }
        uiState.postValue(Result.Loading.instance)
        loadingMore = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    val uuid = prefs.getString(
                        application,
                        "ONETIME_KEY"
                    )
                    // The fixed 2 is passed unchanged along with the thread ID and the current
                    // page.
                    apiClient.service.getMessage(
                        uuid,
                        messageId,
                        2,
                        page
                    )
                }
                result.onSuccess { response ->
                    val lines = response.body()
                    val words = ArrayList<List<String>>()
                    // One message per line, fields separated by tabs
                    if (!TextUtils.isEmpty(lines) && lines != null) {
                        for (line in lines.split("\n")) {
                            // Skips blank lines, such as the one a trailing newline leaves after
                            // split, so they add no empty rows.
                            if (TextUtils.isEmpty(line)) continue
                            val tokens = ArrayList<String>()
                            if (!TextUtils.isEmpty(line) && line != null) {
                                for (token in line.split("\t")) {
                                    tokens.add(token.replace("||", "\n"))
                                }
                            }
                            words.add(tokens)
                        }
                    }
                    // Only the first row is checked for "FAILED"; split always returns at least
                    // one element, so words[0][0] exists once words is non-empty.
                    if (words.isNotEmpty() && words[0][0] == "FAILED") {
                        val errorInfo =
                            ErrorInfo(words[0][1], false)
                        uiState.postValue(Result.Failure(errorInfo))
                    } else {
                        reachedEnd = words.isEmpty()
                        val items = ArrayList<Message>()
                        for (tokens in words) {
                            // Rows with fewer than 9 fields are dropped without error, so a page
                            // can post fewer messages than it had lines.
                            if (tokens.size < 9) continue
                            // A first field that is empty or holds any non-digit becomes ID 0; for
                            // example, "12a" gives 0 and "12" gives 12.
                            val id = if (tokens[0].all { it.isDigit() } && tokens[0]
                                    .isNotEmpty()
                            ) {
                                tokens[0].toInt()
                            } else {
                                0
                            }
                            // Traced example: "12\tx\t1\ta\tb\tc\td\te\t0" has 9 fields and
                            // becomes Message(12, true, "a", "b", "c", "d", "", false), since
                            // field 9 is absent and field 8 is not "1".
                            items.add(
                                Message(
                                    id,
                                    tokens[2] == "1",
                                    tokens[3],
                                    tokens[4],
                                    tokens[5],
                                    tokens[6],
                                    if (tokens.size > 9) tokens[9] else "",
                                    tokens[8] == "1"
                                )
                            )
                        }
                        uiState.postValue(Result.Success(Messages(items)))
                        loadingMore = false
                    }
                }
                result.onFailure {
                    Log.e(TAG + " getMessages", "onFailure " + it.message)
                    val errorInfo =
                        ErrorInfo(application.getString(R.string.error_network), false)
                    uiState.postValue(Result.Failure(errorInfo))
                }
            }
        }
    }

    fun getMessageThreads() {
        if (uiState.value == Result.Loading.instance) {
            return
        }
        uiState.postValue(Result.Loading.instance)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    val uuid = prefs.getString(
                        application,
                        "ONETIME_KEY"
                    )
                    // Fetches every thread for the stored key with a fixed second argument of 0;
                    // no paging state is read here.
                    apiClient.service.getAllMessages(uuid, 0)
                }
                result.onSuccess { response ->
                    val lines = response.body()
                    val messageThreads = ArrayList<List<String>>()
                    // One thread per line, fields separated by tabs
                    if (!TextUtils.isEmpty(lines) && lines != null) {
                        for (line in lines.split("\n")) {
                            if (TextUtils.isEmpty(line)) continue
                            val tokens = ArrayList<String>()
                            if (!TextUtils.isEmpty(line) && line != null) {
                                for (token in line.split("\t")) {
                                    tokens.add(token.replace("||", "\n"))
                                }
                            }
                            messageThreads.add(tokens)
                        }
                    }
                    if (messageThreads.isNotEmpty() && messageThreads[0][0] == "FAILED") {
                        val errorInfo =
                            ErrorInfo(messageThreads[0][1], false)
                        uiState.postValue(Result.Failure(errorInfo))
                    } else {
                        val items = ArrayList<MessageThread>()
                        for (tokens in messageThreads) {
                            // A thread row needs at least 17 fields, because index 16 is read
                            // directly; rows that are shorter are skipped.
                            if (tokens.size < 17) continue
                            // Numeric fields become 0 unless isAllDigits accepts them, field 19 is
                            // read only when the row has more than 19 fields, and the last flag is
                            // true when field 10 is "0", the reverse of fields 9 and 11, which are
                            // true on "1".
                            items.add(
                                MessageThread(
                                    if (AppUtils.Helpers.isAllDigits(tokens[0])) tokens[0].toInt() else 0,
                                    if (AppUtils.Helpers.isAllDigits(tokens[1])) tokens[1].toInt() else 0,
                                    if (AppUtils.Helpers.isAllDigits(tokens[2])) tokens[2].toInt() else 0,
                                    if (AppUtils.Helpers.isAllDigits(tokens[12])) tokens[12].toInt() else 0,
                                    if (tokens.size > 19 && AppUtils.Helpers.isAllDigits(tokens[19]))
                                        tokens[19].toInt() else 0,
                                    tokens[16],
                                    tokens[4],
                                    tokens[5],
                                    tokens[8],
                                    tokens[7],
                                    tokens[6],
                                    tokens[9] == "1",
                                    tokens[11] == "1",
                                    tokens[10] == "0"
                                )
                            )
                        }
                        // The qualified name reaches the LiveData field, because the local list of
                        // parsed rows above shadows it.
                        this@MessageViewModel.messageThreads.postValue(items)
                        // On success, uiState goes to Idle rather than Success, since the thread
                        // list itself is delivered through messageThreads.
                        uiState.postValue(Result.Idle.instance)
                    }
                }
                result.onFailure {
                    Log.e(TAG + " getMessageThreads", "onFailure " + it.message)
                    val errorInfo =
                        ErrorInfo(application.getString(R.string.error_network), false)
                    uiState.postValue(Result.Failure(errorInfo))
                }
            }
        }
    }

    /** Success(SendMessageResult) once a message has gone out; a point error is flagged. */
    val sendResult = MutableLiveData<Result>()

    /** Sends a text, with at most one picture or movie part, to the user the chat is with. */
    suspend fun sendMessage(userId: Int, messagePoint: Int, text: String, imagePart: MultipartBody.Part?, moviePart: MultipartBody.Part?) {
        // Runs in the caller's coroutine with no busy guard, so overlapping calls each post their
        // own outcome to sendResult.
        withContext(Dispatchers.IO) {
            // Wraps each form value as a text/plain body for the multipart request; the image and
            // movie parts are passed through unchanged and may be null.
            fun part(value: String) = value.toRequestBody("text/plain".toMediaType())
            runCatching {
                val key = prefs.getString(application, "ONETIME_KEY")
                apiClient.service.sendMessage(part(key), part(userId.toString()), part("2"), part(messagePoint.toString()),
                    part(text), part("0"), imagePart, moviePart)
            }.onSuccess {
                val data = AppUtils.Helpers.splitTabs(it.body())
                // One "SUCCESS" field is enough for success, while a failure needs a second field
                // to carry its text.
                if (data.isNotEmpty() && data[0] == "SUCCESS") {
                    sendResult.postValue(Result.Success(SendMessageResult()))
                } else if (data.size > 1 && data[0] == "FAILED") {
                    // The third field decides the flag; for example, "FAILED\tmsg\tGERROR" gives
                    // ErrorInfo("msg", true) and "FAILED\tmsg" gives ErrorInfo("msg", false),
                    // while "FAILED" alone falls through to error_common.
                    sendResult.postValue(Result.Failure(ErrorInfo(data[1], data.getOrNull(2) == "GERROR")))
                } else {
                    sendResult.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                }
            }.onFailure {
                Log.e("$TAG sendMessage", "onFailure " + it.message)
                sendResult.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), false)))
            }
        }
    }

    /** Ends the loading state once a deletion has been shown. */
    fun hideMessage() {
        // Uses setValue, not postValue, so it takes effect at once and must be called on the main
        // thread.
        uiState.value = Result.Idle.instance
    }
}
