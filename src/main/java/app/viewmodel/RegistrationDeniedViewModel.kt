/*
 * Keeps the API client and two LiveData holders for the registration-denied screen: the dummy
 * users and the inspection Result.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.model.Result
import app.model.User

/**
 * The registration-denied screen: the dummy users behind it, and the inspection reply (the error
 * text, or the apps to introduce) that decides what it shows.
 */
class RegistrationDeniedViewModel(@JvmField val application: Application) : AndroidViewModel(application) {

    val apiClient: ApiClient = ApiClient.holder.getInstance()
    @JvmField
    val dummyUsersResult = MutableLiveData<List<User>>()
    /**
     * InspectionObserver takes this kind of Result and shows a dialog for an Inspection, an
     * IntroduceApplications or a Failure.
     */
    @JvmField
    val inspectResult = MutableLiveData<Result>()
}
