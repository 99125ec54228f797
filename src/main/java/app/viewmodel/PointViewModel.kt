/*
 * Holds the point values used for messaging and searching, along with the LiveData holders for
 * results. The message setters launch in viewModelScope and call fetchActionPoint on the IO
 * dispatcher with the stored one-time key, each passing its own numeric code. A returned number is
 * stored only when the split reply starts with SUCCESS followed by an all-digit value. Failures
 * are only logged and leave the field unchanged.
 */
package app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Result
import app.util.LiveDataEvent
import app.util.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.text.AppUtils
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

class PointViewModel @Throws(
    KeyManagementException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class
) constructor(@JvmField val application: Application) : AndroidViewModel(application) {

    /**
     * These are internal so that extension runners such as setMessagePointRunner can reach the API
     * client and preferences.
     */
    internal val api = ApiClient.holder.getInstance()
    internal val prefs = AppHelper()
    val pointLiveData = MutableLiveData<Result>()
    val resultData = LiveDataEvent<Result>()

    //メッセージポイント
    var messagePoint: Int = 0
        /**
         * The internal setter lets setMessagePointRunner write the value, while callers outside
         * the module can only read it.
         */
        internal set
    /** The point a search costs; -1 until it has been fetched. */
    var actionPoint: Int = -1
    /**
     * Stays -1 until a successful fetch. Once a value of zero or more is stored,
     * setMessageUnlimitedPoint returns at once.
     */
    var unlimitedPoint: Int = -1

    /** Fetches what a search costs. */
    fun fetchSearchPoint() {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { SetSearchPointCoroutine(this@PointViewModel)() }
    }

    fun setMessagePoint(messagePoint: Int) {

        // Unlike the unlimited variant, there is no guard here, so each call fetches again.
        viewModelScope.launch {
            setMessagePointRunner(messagePoint)
        }
    }

    fun setMessageUnlimitedPoint(messagePoint: Int) {
        if (unlimitedPoint >= 0)
            return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = kotlin.runCatching {
                    api.fetchActionPoint(
                        prefs.getString(application, "ONETIME_KEY"),
                        14, messagePoint
                    )
                }
                if (response.isSuccess) {
                    // If splitTabs yields ["SUCCESS","30"], unlimitedPoint becomes 30. Any other
                    // reply leaves it at -1, so a later call tries again.
                    AppUtils.Helpers.splitTabs(response.getOrThrow().body()).let {
                        if (it.isNotEmpty() && it[0] == "SUCCESS" && AppUtils.Helpers.isAllDigits(it[1]))
                            unlimitedPoint = it[1].toInt()
                    }
                }
                response.onFailure { throwable ->
                    Log.d("$TAG setMessageUnlimitedPoint", "onFailure: ${throwable.message}")
                }
            }
        }
    }

    companion object {
        val TAG: String = PointViewModel::class.java.simpleName
    }
}
