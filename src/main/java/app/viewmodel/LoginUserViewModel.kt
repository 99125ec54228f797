package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.mivalix.R
import app.api.ApiClient
import app.model.ErrorInfo
import app.model.LoginUser
import app.model.Result
import app.text.AppUtils
import app.util.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class  LoginUserViewModel(@JvmField val application: Application) : AndroidViewModel(application) {

    val apiClient = ApiClient.holder.getInstance()
    val appHelper = AppHelper()

    var loginState = MutableLiveData<Result>()

    var loginUser = MutableLiveData<LoginUser>()

    var favoriteIds = MutableLiveData<List<Int>>()


    /**
     * Loads the login user on each call; loginState moves to Loading, then to Success or Error.
     */
    fun getLoginUserData() {
        // A call made while the state is still Loading is ignored.
        if (loginState.value == Result.Loading.instance) {
            return
        } else {
            loginState.postValue(Result.Loading.instance)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    apiClient.service.getLoginUserData(appHelper.getString(application, "ONETIME_KEY"), 1)
                }.onSuccess {
                    val data = AppUtils.Helpers.splitTabs(it.body())
                    // Field 0 is the status; on SUCCESS the other fields are read by position.
                    if (data.isNotEmpty() && data[0] == "SUCCESS") {
                        val user = LoginUser()
                        user.nickname = data[1]
                        // Registration code: 1 when the user id is blank, else 2
                        user.registCd = if (user.nickname.isBlank()) {
                            // Only the blank-id code is stored here; isUserRegistered reads this
                            // key.
                            appHelper.putInt(application, "USER_REGIST_CD", 1)
                            1
                        } else {
                            2
                        }
                        // A non-numeric field keeps the LoginUser default instead of throwing.
                        if (AppUtils.Helpers.isAllDigits(data[2])) {
                            user.sexCd = data[2].toInt()
                        }
                        user.address = data[3]
                        user.birthday = data[6]
                        user.mailAddress = data[7]
                        user.password = data[8]
                        user.selfIntroduction = data[9]
                        if (AppUtils.Helpers.isAllDigits(data[10])) {
                            user.height = data[10].toInt()
                        }
                        if (AppUtils.Helpers.isAllDigits(data[11])) {
                            user.profileParam1 = data[11].toInt()
                        }
                        if (AppUtils.Helpers.isAllDigits(data[12])) {
                            user.profileParam2 = data[12].toInt()
                        }
                        if (AppUtils.Helpers.isAllDigits(data[13])) {
                            user.profileParam3 = data[13].toInt()
                        }
                        user.imageUrl = data[14]
                        user.videoUrl = data[15]
                        if (AppUtils.Helpers.isAllDigits(data[16])) {
                            user.point = data[16].toInt()
                        }
                        // Posted before Success so the user is already set when state observers
                        // run.
                        loginUser.postValue(user)
                        loginState.postValue(Result.Success(user))
                    } else {
                        // For any other status, field 1 is used as the error message.
                        loginState.postValue(Result.Failure(ErrorInfo(data[1], false)))
                    }
                }.onFailure {
                    // Only the request call is wrapped; exceptions thrown inside onSuccess are not
                    // caught here.
                    loginState.postValue(
                        Result.Failure(ErrorInfo(application.getString(R.string.error_network), false))
                    )
                }
            }
        }
    }

    fun isUserRegistered(): Boolean {
        return appHelper.getInt(application, "USER_REGIST_CD") == 2
    }
}
