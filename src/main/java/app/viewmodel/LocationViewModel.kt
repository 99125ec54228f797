package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.text.TextUtils
import android.util.Log
import net.mivalix.R
import app.model.CityMap
import app.model.ErrorInfo
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.util.AppHelper

class LocationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Kept as a field so that getString and the preference writes can use it.
     */
    private val application: Application = application

    private val preferences: AppHelper = AppHelper()
    private val repository: ApiClient = ApiClient.holder.getInstance()
    /**
     * Exposed as a plain field to Java callers. It holds Result.Loading.instance, a Success with a
     * CityMap, or a Failure.
     */
    @JvmField
    var citiesState: MutableLiveData<Result> = MutableLiveData()

    /**
     * Both coordinates are stored as given, as strings under fixed keys, with no format check.
     */
    fun saveLocation(latitude: String, longitude: String) {
        preferences.putString(application, "USER_LATITUDE", latitude)
        preferences.putString(application, "USER_LONGITUDE", longitude)
    }


    fun getCities(isRegistrationError: Int) {

        // While a request is in flight the state is Loading, so repeated calls return here instead
        // of starting a second request.
        if(citiesState.value == Result.Loading.instance) return

        // Assigning value rather than posting requires the main thread, and it makes the guard
        // above take effect before the coroutine starts.
        citiesState.value = Result.Loading.instance
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    // The Int argument is passed through unchanged.
                    repository.service.getCities(isRegistrationError) }
                    .onSuccess { responseString ->
                        // Rows are separated by newlines; fields by tabs, "||" and newlines.
                        val data: ArrayList<ArrayList<String>> = arrayListOf()
                        responseString.body().let { strings ->
                            if(!TextUtils.isEmpty(strings) && strings != null) {
                                for (i in strings.split("\n")) {
                                    if (TextUtils.isEmpty(i)) continue
                                    val ss: ArrayList<String> = arrayListOf()
                                    if(!TextUtils.isEmpty(i)) {
                                        for (j in i.split("\t")) {
                                            ss.addAll(j.split("||", "\n"))
                                        }
                                    }
                                    data.add(ss)
                                }
                            }
                        }

                        if(data.isNotEmpty() && data[0][0] != "FAILED") {
                            // LinkedHashMap keeps insertion order, so iterating the map follows
                            // the order of the rows in the reply.
                            val cityMap: MutableMap<Int, String> = LinkedHashMap()
                            for (i in data.indices) {
                                // Keys are row positions, not values from the reply. For example,
                                // the rows "A\t1" and "B\t2" give {0=A, 1=B}.
                                cityMap[i] = data[i][0]
                            }
                            citiesState.postValue(Result.Success(CityMap(
                                cities = cityMap
                            )))
                        } else {
                            // A "FAILED" first field and an empty reply both end here with the
                            // same generic message.
                            citiesState.postValue(Result.Failure(ErrorInfo(
                                message = application.getString(R.string.error_common)
                            )))
                        }
                    }
                    .onFailure {
                        Log.e("${LocationViewModel::class.java.simpleName} getCities", "onFailure ${it.message}")
                        // Posting a Failure replaces Loading, so the guard at the top does not
                        // block later retries.
                        citiesState.postValue(Result.Failure(ErrorInfo(
                            message = application.getString(R.string.error_common)
                        )))

                    }
            }
        }
    }

}
