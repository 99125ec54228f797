/*
 * Sends a master setting and per-item open/closed choices to the profile service and posts the
 * outcome to stateEvent. Each boolean passes through openProfileFlag together with secretProfile
 * before the call. A SUCCESS reply caches the master value in shared preferences, and caches the
 * item choices too if secretProfile is true. A FAILED reply carries the server's message, any
 * other reply gives a generic error, and a thrown exception gives a network error.
 */
package app.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import net.mivalix.R
import app.model.ErrorInfo
import app.model.ModifyProfileResult
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun UserProfileViewModel.registerOpenProfile(
    masterProfile: Int, secretProfile: Boolean,
    nickName: Boolean, address: Boolean, age: Boolean, hobbies: Boolean,
    profession1: Boolean, profession2: Boolean, profession3: Boolean,
    profileImage: Boolean, profileVideo: Boolean
) {
    viewModelScope.launch {
    withContext(Dispatchers.IO){
    runCatching {

        val oneTimeKey = sharedPrefs.getString(application, "ONETIME_KEY")
        // The request gets whatever openProfileFlag returns for each item and secretProfile, not
        // the raw boolean.
        val intNickName = openProfileFlag(secretProfile, nickName)
        val intAddress = openProfileFlag(secretProfile, address)
        val intAge = openProfileFlag(secretProfile, age)
        val intHobbies = openProfileFlag(secretProfile, hobbies)
        val intProfession_1 = openProfileFlag(secretProfile, profession1)
        val intProfession_2 = openProfileFlag(secretProfile, profession2)
        val intProfession_3 = openProfileFlag(secretProfile, profession3)
        val intProfileImage = openProfileFlag(secretProfile, profileImage)
        val intProfileVideo = openProfileFlag(secretProfile, profileVideo)

        // Arguments are positional: the null sits between the third profession flag and the image
        // flag, so keep that order if parameters change.
        profileRepository.service.registProfileOpenCds(
            oneTimeKey, masterProfile,
            intNickName, intAddress, intAge, intHobbies,
            intProfession_1, intProfession_2, intProfession_3, null,
            intProfileImage, intProfileVideo
        )
    }.onSuccess { it ->
        val data = it.body()
        // The reply is tab-separated; "||" stands for a line break
        val words = ArrayList<String>()
        // A null or empty body gives an empty list, which ends in the generic error branch.
        if (!TextUtils.isEmpty(data) && data != null) {
            data.split("\t").forEach { word -> words.add(word.replace("||", "\n")) }
        }

        words.run {
                if( isNotEmpty() && get(0) == "SUCCESS"  ) {
                    stateEvent.postValue(Result.Success(ModifyProfileResult()))
                    // Preferences are written only after the server confirms, so a failed request
                    // leaves the cached values unchanged.
                    sharedPrefs.putInt(application,
                        "OPEN_PROFILE_MASTER", masterProfile )
                    // Item choices are cached with true stored as 0 and false as 1, e.g. age =
                    // true writes OPEN_PROFILE_AGE = 0. With secretProfile false, only the master
                    // value changes.
                    if (secretProfile) {
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_NICK_NAME", if (nickName) 0 else 1 )
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_ADDRESS", if (address) 0 else 1 )
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_AGE", if (age) 0 else 1 )
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_PROF1", if (profession1) 0 else 1 )
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_PROF2", if (profession2) 0 else 1 )
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_PROF3", if (profession3) 0 else 1 )
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_IMAGE", if (profileImage) 0 else 1 )
                        sharedPrefs.putInt(application,
                            "OPEN_PROFILE_VIDEO", if (profileVideo) 0 else 1 )
                    }
                }
                else if( isNotEmpty() && get(0) == "FAILED"  ) {
                    // The second field is the server's message, with "||" already turned into line
                    // breaks.
                    stateEvent.postValue(Result.Failure(ErrorInfo( get(1), false )))
                }
                else {
                    // Reached for replies whose first field is neither SUCCESS nor FAILED.
                    stateEvent.postValue(
                        Result.Failure(ErrorInfo(application.getString(R.string.error_common), false)))
                }
            }

    }.onFailure {
        Log.d("${UserProfileViewModel::class.java.simpleName} registerOpenProfile", "onFailure ${it.message}")
        // Exceptions from the request are reported with the network error string, not the server's
        // text.
        stateEvent.postValue(Result.Failure(ErrorInfo(application.getString(R.string.error_network), false)))
    }
    }
    }
}
