/*
 * Runs the secession steps on the view model's scope and reports every outcome through uiState,
 * where the type of the Success model tells them apart.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.model.Result
import app.util.AppHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Leaving the service: the reasons offered (Success(SecessionOptionList)) and the secession
 * itself (Success(SecessionResult)), both through one state.
 */
class SecessionViewModel(@JvmField val application: Application) : AndroidViewModel(application) {
    val prefs = AppHelper()
    val repository: ApiClient = ApiClient.holder.getInstance()

    @JvmField
    val uiState = MutableLiveData<Result>()

    /** Leaves the service, giving the reason chosen. */
    fun execute(optionIndex: Int) {
        // this@SecessionViewModel is needed because inside launch, this means the coroutine scope;
        // the loader gets the view model and the chosen index.
        viewModelScope.launch { SecessionExecuteLoader(this@SecessionViewModel, optionIndex).load() }
    }
}
