package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Checks the account, then authenticates; the user state is published only when both succeed
fun StartupViewModel.registrationLogin() {
    viewModelScope.launch {
        withContext(Dispatchers.IO){

            // authenticate() runs only after the account check passes. If either returns false, no
            // result is posted.
            if( !checkAccountStatus() ) return@withContext

            if ( !authenticate() ) return@withContext

            resultLiveData.postValue(Result.Success(userState))
        }
    }
}
