package app.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alert
import app.binding.MainMenuBinding
import app.model.PurchaseResult
import app.model.Result
import app.logIn
import app.row
import app.settle
import app.shown
import app.startBackend
import app.startMyPage
import app.startedIntent
import app.ui.list.BannerAdapter
import app.util.AppHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private lateinit var backend: BackendServer
    private lateinit var me: BackendServer.Account
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        me = backend.addAccount("device", 2).apply { nickname = "Hana"; sex = 1 }
        logIn(me)
    }

    @After
    fun tearDown() = backend.stop()

    /** The store hands the app a purchase, as only a test may here. */
    private fun purchase(activity: MainActivity, order: String, product: String) {
        val json = """{"orderId":"$order","packageName":"net.mivalix","productId":"$product","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$order","acknowledged":false}"""
        activity.billingClientLifecycle.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(Purchase(json, "signature")))
    }

    /** My page's points entry opens the points screen. */
    private fun pointsScreen(activity: MainActivity): BillingFragment {
        (activity.shown<MyPageFragment>().binding as MainMenuBinding).initialLayout.performClick()
        return activity.shown()
    }

    private fun balance(billing: BillingFragment, text: String) =
        settle("the balance $text") { billing.binding.myPoint.text.toString().takeIf { it == text } }

    /** The points screen shows the balance and the server's products; without a store a banner tap ends in the error. */
    @Test
    fun productsAreShownAndWithoutAStoreNothingIsBought() {
        me.point = 340
        val activity = startMyPage()
        val billing = pointsScreen(activity)
        balance(billing, "340ポイント")
        val recycler = billing.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("the product") { recycler.adapter?.itemCount?.takeIf { it == 1 } }
        recycler.row<BannerAdapter.BannerViewHolder>(0).binding.image.performClick()

        assertEquals(activity.getString(net.mivalix.R.string.error_common), alert(activity).messageText.text.toString())
        assertEquals(340, me.point)
    }

    /** A purchase is credited, announced once and shown in the balance; the same order again adds nothing. */
    @Test
    fun purchaseIsCreditedOncePerOrder() {
        val activity = startMyPage()
        val billing = pointsScreen(activity)
        balance(billing, "0ポイント")
        // The screen's own load of the balance is done, so the refresh after the purchase is not skipped.
        settle("the balance loaded") { activity.loginViewModel.loginState.value?.takeIf { it != Result.Loading.instance } }
        purchase(activity, "GPA.1", "point_100")
        assertEquals(activity.getString(net.mivalix.R.string.dialog_billing_result, 100), alert(activity).titleText.text.toString())
        assertEquals(100, me.point)
        balance(billing, "100ポイント")

        alert(activity).okButton.performClick()
        purchase(activity, "GPA.1", "point_100")
        settle("the second answer") {
            ((activity.sessionViewModel.purchaseResult.value as? Result.Success)?.model as? PurchaseResult)?.takeIf { it.addPoint == 0 }
        }
        assertEquals(100, me.point)
    }

    @Test
    fun purchaseTheServerCannotConfirmIsRefused() {
        val activity = startMyPage()
        purchase(activity, "GPA.2", "unknown")
        assertEquals("この購入は確認できませんでした", alert(activity).messageText.text.toString())
        assertEquals(0, me.point)
    }
}
