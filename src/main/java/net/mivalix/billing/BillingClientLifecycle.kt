package net.mivalix.billing

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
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
import com.android.billingclient.api.e_2
import j1.k_2
import j1.m
import j1.n_2
import j1.p
import j1.s_2
import j1.u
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
            private set
    }

    /**
     * The purchase event is observable.
     */
    val purchaseUpdates = LiveDataEvent<List<Purchase>>()
    val skuDetails = MutableLiveData<Map<String, SkuDetails>>()


    private lateinit var billingClient: BillingClient

    /**
     * Create BillingClient, connect to Play Billing, and query purchases as soon as
     * ON_CREATE is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // If an earlier client is still connected when ON_CREATE runs again, end it before the
        // reference is replaced, so the old connection is not left open.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }
        billingClient = BillingClientImpl(
            true,
            application.applicationContext ?: throw IllegalArgumentException("Please provide a valid Context."),
            this
        )

        // Setup runs only for a client that is not ready yet. A freshly built instance goes
        // through the branches below in order.
        if (!billingClient.isReady) {
            val responseCode = when {
                (billingClient as BillingClientImpl).isReady -> {
                    z3.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
                    n_2.h
                }
                (billingClient as BillingClientImpl).a == 1 -> {
                    z3.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
                    n_2.c
                }
                (billingClient as BillingClientImpl).a == 3 -> {
                    z3.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                    n_2.i
                }
                else -> {
                    (billingClient as BillingClientImpl).a = 1
                    // Register the purchases-updated receiver once
                    val receiverHolder = (billingClient as BillingClientImpl).d
                    val receiver = receiverHolder.q as p
                    val receiverContext = receiverHolder.p as Context
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    // Registration happens only while this flag is false, and the flag is set
                    // right after. Repeated setup on the same holder therefore never registers the
                    // receiver twice.
                    if (!receiver.b) {
                        receiverContext.registerReceiver(receiver.c.q as p, filter)
                        receiver.b = true
                    }
                    z3.i_2.e("BillingClient", "Starting in-app billing setup.")
                    (billingClient as BillingClientImpl).g = m(billingClient as BillingClientImpl, this)
                    val billingIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    billingIntent.`package` = "com.android.vending"
                    // Only services in the com.android.vending package that answer the bind action
                    // are looked up. An empty or null result falls through to the unavailable path
                    // below.
                    val queryIntentServices = (billingClient as BillingClientImpl).e.packageManager.queryIntentServices(billingIntent, 0)
                    if (queryIntentServices != null && !queryIntentServices.none()) {
                        val serviceInfo = queryIntentServices[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val className = serviceInfo.name
                            // Binding is attempted only when the resolved service is in
                            // com.android.vending and has a class name. Otherwise the other
                            // message is logged and setup ends as unavailable.
                            val message = if ("com.android.vending" == packageName && className != null) {
                                val executeOnExecutor = ComponentName(packageName, className)
                                val executeOnExecutor2 = Intent(billingIntent)
                                executeOnExecutor2.component = executeOnExecutor
                                executeOnExecutor2.putExtra("playBillingLibraryVersion", (billingClient as BillingClientImpl).b)
                                // Flag 1 is Context.BIND_AUTO_CREATE.
                                val bindService = (billingClient as BillingClientImpl).e.bindService(executeOnExecutor2, (billingClient as BillingClientImpl).g, 1)
                                if (bindService) {
                                    z3.i_2.e("BillingClient", "Service was bonded successfully.")
                                    // A successful bind returns here, without calling
                                    // onBillingSetupFinished from create.
                                    return
                                }
                                "Connection to Billing service is blocked."
                            } else "The device doesn't have valid Play Store."
                            z3.i_2.f("BillingClient", message)
                        }
                    }
                    (billingClient as BillingClientImpl).a = 0
                    z3.i_2.e("BillingClient", "Billing service unavailable on device.")
                    n_2.b
                }
            }

            // Only the paths that did not bind reach this call. An OK code here leads straight to
            // queryPurchases.
            onBillingSetupFinished(responseCode)
        }
    }

    /**
     * Receives SKU details and posts them, keyed by SKU, in [skuDetails].
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        // Response codes other than OK post nothing, so observers keep the previous map.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list with OK still posts an empty map, so observers see the details
                // cleared.
                if (skuDetailsList == null) {
                    skuDetails.setValue(emptyMap())
                    return
                }
                val newMap = HashMap<String, SkuDetails>()
                // Entries are keyed by SKU. If the same SKU appears twice, the later entry
                // replaces the earlier one.
                for (skuDetails in skuDetailsList) {
                    newMap[skuDetails.sku] = skuDetails
                }
                skuDetails.setValue(newMap)
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
        }
    }

    // Nothing to do when the billing service disconnects
    override fun onBillingServiceDisconnected() {}

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        processPurchases(purchasesList)
    }

    suspend fun consumePurchase(purchase: Purchase) {
        // First confirm we have a valid purchase to consume.
        val jo = JSONObject(purchase.originalJson)
        // The "token" field is preferred, and "purchaseToken" is read only as its fallback.
        val purchaseToken = jo.optString("token", jo.optString("purchaseToken"))
        require(purchaseToken != null) { "Purchase token must be set" }

        val consumeParams: ConsumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // consumePurchase suspends until the listener completes this deferred. The not-ready
        // branch and the null-future branch below complete it by calling the listener directly.
        val deferred = CompletableDeferred<ConsumeResult>()
        val listener = ConsumeResponseListener { billingResult, outToken ->
            deferred.complete(ConsumeResult(billingResult, outToken))
        }
        val billingClient = billingClient as BillingClientImpl
        if (!billingClient.isReady) {
            listener.onConsumeResponse(n_2.i, consumeParams.purchaseToken)
        } else if (billingClient.f(s_2(billingClient, consumeParams, listener), 30000L, u(listener, consumeParams, 1), billingClient.c()) == null) {
            listener.onConsumeResponse(billingClient.e(), consumeParams.purchaseToken)
        }
        deferred.await()
    }

    /**
     * The response to the purchase event is posted here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val s = billingResult.responseCode
        // Only OK delivers purchases. Other codes, including a cancelled flow, post no event.
        when (s) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list with OK is forwarded as empty, so observers still receive an event.
                if (list == null) processPurchases(emptyList())
                else {
                    processPurchases(list)
                }
            }
        }
    }

    private fun processPurchases(purchasesList: List<Purchase>?) {
        purchaseUpdates.setValue(purchasesList)
    }

    /**
     * Query Google Play Billing for existing in-app purchases.
     */
    fun queryPurchases() {
        // Nothing is queried before the client is ready. After a successful setup,
        // onBillingSetupFinished calls this again.
        if (!billingClient.isReady) return

        val billingClient = billingClient as BillingClientImpl
        val purchasesResult = if (!billingClient.isReady) {
            n_2.i
        } else if (TextUtils.isEmpty("inapp")) {
            z3.i_2.f("BillingClient", "Please provide a valid product type.")
            n_2.e
        } else {
            val future = billingClient.f(e_2(billingClient, this), 30000L, k_2(this, 1), billingClient.c())
            // A non-null future means the query was scheduled, and its result comes back through
            // the listener passed to it. Only a failed schedule falls through.
            if (future != null) return
            billingClient.e()
        }

        // Failure paths report an empty list, which reaches purchaseUpdates the same way as a real
        // result.
        onQueryPurchasesResponse(purchasesResult, emptyList())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // The connection is ended only when it is ready. destroy leaves a client that is not ready
        // untouched.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

}
