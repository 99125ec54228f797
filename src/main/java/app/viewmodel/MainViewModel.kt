package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.util.AppHelper
import androidx.lifecycle.viewModelScope
import app.model.Result
import app.text.AppUtils
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {

    val apiClient = ApiClient.holder.getInstance()
    val appHelper = AppHelper()

    /**
     * Campaign banner URL, or an empty string when the reply has none.
     */
    var statusMessage = MutableLiveData<String>()
    @JvmField
    val application: Application = getApplication()

    /** The help list rows (title, content). */
    val messageRows = MutableLiveData<ArrayList<ArrayList<String>>>()

    /** Success(NewsWindow): whether the news window opens. */
    val uiState = MutableLiveData<Result>()

    /** Whether any message or notice is unread. */
    val hasUnreadMessages = MutableLiveData<Boolean>()

    fun getCampaignBanner() {
        viewModelScope.launch { CampaignBannerCoroutine(this@MainViewModel).invoke() }
    }

    fun refreshState() {
        viewModelScope.launch { NewsWindowLoader(this@MainViewModel).load() }
    }

    /** Unread counts, one per kind after the status: any count above zero shows the badge. */
    fun getUnreadCount() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { apiClient.service.getUnreadCount(appHelper.getString(application, "ONETIME_KEY")) }.onSuccess {
                val data = AppUtils.Helpers.splitTabs(it.body())
                if (data.isNotEmpty() && data[0] == "SUCCESS") {
                    hasUnreadMessages.postValue(data.drop(1).any { count -> AppUtils.Helpers.isAllDigits(count) && count.toInt() > 0 })
                }
            }
        }
    }

    /** Registers the push token for this user. */
    fun setUserToken(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { apiClient.service.registNotification(appHelper.getString(application, "ONETIME_KEY"), token) }
        }
    }
}

