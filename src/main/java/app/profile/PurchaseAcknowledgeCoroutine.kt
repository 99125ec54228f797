/*
 * Asks the activity's billingClientLifecycle to consume the given purchase; it can only be called
 * from a coroutine.
 */
package app.profile

import com.android.billingclient.api.Purchase
import net.mivalix.view.ui.MainActivity

suspend fun MainActivity.purchaseAcknowledgeCoroutine(purchase: Purchase) {
  billingClientLifecycle.consumePurchase(purchase)
}
