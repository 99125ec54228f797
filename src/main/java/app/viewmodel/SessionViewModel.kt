/*
 * Holds the point-buying state that MainActivity and the billing screen share: the offered
 * products, the purchase result and its in-progress flag, the payment page and the token.
 * loadInAppSkus fetches the products on the view model's scope.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.model.ProductId
import app.model.Result
import app.util.AppHelper
import kotlinx.coroutines.launch

/**
 * Buying points: the products the server offers, the purchase being processed and its result,
 * and the web payment page. MainActivity and the billing screen share one instance.
 */
class SessionViewModel(val myApplication: Application) : AndroidViewModel(myApplication) {

    val prefs = AppHelper()
    /**
     * Taken once, when the view model is made.
     */
    val apiClient: ApiClient = ApiClient.holder.getInstance()

    /** The server's products (id and banner), in its order. */
    val productIds = MutableLiveData<List<ProductId>>()

    /** Success(PurchaseResult) once the server has credited a purchase. */
    val purchaseResult = MutableLiveData<Result>()

    /** Set while a purchase is with the server, so it is sent once. */
    var isPurchasing = false

    val informalPaymentUrl = MutableLiveData<Result>()

    /** Success(AccessToken) when the app's access token changes. */
    val pointState: LiveData<Result> = MutableLiveData()

    fun loadInAppSkus() {
        // The fetch is cancelled if the view model is cleared before it ends.
        viewModelScope.launch { getProductIds() }
    }
}
