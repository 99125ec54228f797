/*
 * Wraps the Play Billing client so that lifecycle events drive the connection: create() on
 * ON_CREATE builds a fresh client and connects, and destroy() on ON_DESTROY disconnects it. Once
 * setup reports OK, queryPurchases runs. Its results and the purchase-flow results from the client
 * listener both go through processPurchases into the purchaseUpdates event. querySkuDetails
 * remembers the requested ids and publishes the returned details into skuDetails, keyed by SKU.
 * consumePurchase suspends until the consume callback fires. Every method that touches
 * billingClient needs create() to have run first.
 */
package net.mivalix.billing

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.SkuDetailsParams

import kotlinx.coroutines.CompletableDeferred
import app.util.LiveDataEvent
import org.json.JSONObject

/**
 * Lifecycle-aware wrapper around the Play Billing client.
 */
class BillingClientLifecycle(private val application: Application) :
    LifecycleObserver,
    BillingClientStateListener,
    PurchasesResponseListener,
    SkuDetailsResponseListener,
    PurchasesUpdatedListener {

    companion object {
        @Volatile
        var instance: BillingClientLifecycle? = null
    }

    /**
     * The purchase event is observable.
     */
    val purchaseUpdates = LiveDataEvent<List<Purchase>>()
    @JvmField
    val skuDetails = MutableLiveData<Map<String, SkuDetails>>()


    /**
     * Assigned only in create(), so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /** The product ids whose details were asked for last. */
    private var skus: List<String> = emptyList()

    /** Asks Play for the details of these in-app products; they arrive in [skuDetails]. */
    @JvmOverloads
    fun querySkuDetails(skuList: List<String> = skus) {
        // The list is stored even when it is empty, so a no-argument call repeats the last
        // request: querySkuDetails(listOf("a")) followed by querySkuDetails() asks for "a" again.
        skus = skuList
        // An empty list sends no request and leaves skuDetails holding its previous value.
        if (skuList.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()
        // Passing this as the listener routes the answer to onSkuDetailsResponse.
        billingClient.querySkuDetailsAsync(params, this)
    }

    /**
     * Create BillingClient, connect to Play Billing, and query purchases as soon as
     * ON_CREATE is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // The isInitialized check lets the first create() skip this step, and a later create()
        // closes a connected client before replacing it.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }
        // Registering this as the listener sends purchase-flow results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(application.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Without a Play Store the client finishes setup as unavailable.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    /**
     * Receives SKU details and posts them, keyed by SKU, in [skuDetails].
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        // Only OK is handled, so any other code leaves skuDetails unchanged.
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (skuDetailsList == null) {
                    // A null list with OK still publishes an empty map, so observers see an
                    // update.
                    skuDetails.setValue(emptyMap())
                    return
                }
                // If the list repeats a SKU, the later entry overwrites the earlier one.
                val newMap = HashMap<String, SkuDetails>()
                for (skuDetails in skuDetailsList) {
                    newMap[skuDetails.sku] = skuDetails
                }
                skuDetails.setValue(newMap)
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode

        // Purchases are queried only after a successful setup, and other results post nothing.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
        }
    }

    // Nothing to do when the billing service disconnects
    override fun onBillingServiceDisconnected() {}

    /**
     * The result code is not checked here, and the list that arrives is posted as it is.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        processPurchases(purchasesList)
    }

    suspend fun consumePurchase(purchase: Purchase) {
        // First confirm we have a valid purchase to consume.
        val jo = JSONObject(purchase.originalJson)
        // The token is read from "token" when that key is present, and otherwise from
        // "purchaseToken".
        val purchaseToken = jo.optString("token", jo.optString("purchaseToken"))
        require(purchaseToken != null) { "Purchase token must be set" }

        val consumeParams: ConsumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // The deferred turns the consume callback into a suspension: the listener completes it and
        // await() resumes the caller, whose result is not returned.
        val deferred = CompletableDeferred<ConsumeResult>()
        val listener = ConsumeResponseListener { billingResult, outToken ->
            deferred.complete(ConsumeResult(billingResult, outToken))
        }
        billingClient.consumeAsync(consumeParams, listener)
        deferred.await()
    }

    /**
     * The response to the purchase event is posted here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val s = billingResult.responseCode
        when (s) {
            BillingClient.BillingResponseCode.OK -> {
                // With OK, a null list becomes an empty list before posting, and any other code,
                // such as a cancelled purchase, posts nothing.
                if (list == null) processPurchases(emptyList())
                else {
                    processPurchases(list)
                }
            }
        }
    }

    private fun processPurchases(purchasesList: List<Purchase>?) {
        // Query results and purchase-flow results both arrive here and share a single observable.
        purchaseUpdates.setValue(purchasesList)
    }

    /**
     * Query Google Play Billing for existing in-app purchases.
     */
    fun queryPurchases() {
        // Returns without querying while the client is not connected, for example before setup has
        // finished.
        if (!billingClient.isReady) return

        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Only a connected client is ended, and the next ON_CREATE builds a new one.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

}
