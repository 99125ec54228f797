/*
 * Starts the new-user registration as a coroutine and offers registerState as a Result stream for
 * the screen.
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

/** The registration of a new user: Success(RegistrationResult) once the server has it. */
class RegisterViewModel(val myApplication: Application) : AndroidViewModel(myApplication) {

    val prefs = AppHelper()
    val apiClient: ApiClient = ApiClient.holder.getInstance()
    @JvmField
    val registerState = MutableLiveData<Result>()

    /** Sends the new user's profile to the server. */
    fun register(gender: Int, nickname: String, age: Int, address: String) {
        // viewModelScope cancels the call when the view model is cleared, so a call still running
        // after the screen closes is stopped.
        viewModelScope.launch { registration(gender, nickname, age, address) }
    }
}
