/*
 * Consumes the purchase inside a successful PurchaseResult; any other Result or model makes the
 * casts throw.
 */
package app.profile

import app.model.PurchaseResult
import app.model.Result
import net.mivalix.view.ui.MainActivity

suspend fun MainActivity.purchaseResultCoroutine(result: Result) {
  billingClientLifecycle.consumePurchase(((result as Result.Success).model as PurchaseResult).purchase)
}
