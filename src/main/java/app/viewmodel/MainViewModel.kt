package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.util.AppHelper

class MainViewModel(application: Application) : AndroidViewModel(application) {

    val apiClient = ApiClient.getInstance()
    val appHelper = AppHelper()

    /**
     * Campaign banner URL, or an empty string when the reply has none.
     */
    var statusMessage = MutableLiveData<String>()
}
