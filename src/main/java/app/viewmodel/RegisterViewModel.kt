package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.model.Result
import app.util.AppHelper

/** The registration of a new user: Success(RegistrationResult) once the server has it. */
class RegisterViewModel(val myApplication: Application) : AndroidViewModel(myApplication) {

    val prefs = AppHelper()
    val apiClient: ApiClient = ApiClient.holder.getInstance()

    @JvmField

    val registerState = MutableLiveData<Result>()
    val registrationResult: MutableLiveData<Result> get() = registerState
}
