/*
 * Handles three kinds of LiveData updates for MainActivity, with kind picking the branch. Kind 0
 * takes a purchase list and kind 1 an access-token result. Any other kind takes a Boolean that
 * shows or hides the icon view. Purchases share the session view model's isPurchasing flag, which
 * lets only one purchaseProcess run at a time.
 */
package app.profile

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.model.AccessToken
import app.model.Result
import app.viewmodel.purchaseProcess
import kotlinx.coroutines.Dispatchers
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.mivalix.MyApplication
import net.mivalix.view.ui.MainActivity

class MainActivityObserver(private val activity : MainActivity, private val kind : Int) : Observer<Any?>{
    override fun onChanged(it: Any?) {
        // The emitted value's type depends on kind: List<Purchase> for 0, a Result for 1, and a
        // Boolean for the rest.
        when(kind) {
            0 -> {
                // acknowledged purchases are handed on; the first unacknowledged one is processed
                for (i in it as List<Purchase>) {
                    // Pending or unspecified purchases are skipped, and only completed ones are
                    // handled.
                    if (i.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        continue
                    }
                    if (i.isAcknowledged) {
                        // Runs in a fresh IO scope not tied to any lifecycle, so the work
                        // continues even if the activity goes away.
                        CoroutineScope(Dispatchers.IO).launch { activity.purchaseAcknowledgeCoroutine(i) }
                        continue
                    }
                    activity.sessionViewModel.apply {
                        val tag ="e"+" purchaseProcess"
                        if (isPurchasing) {
                            // a purchase is already being processed
                        }
                        else {
                            // The flag is set before launching, so a new list emitted mid-process
                            // lands in the empty branch instead of starting a second run.
                            isPurchasing = true
                            purchaseResult.value = Result.Loading.instance
                            viewModelScope.launch { purchaseProcess(i) }
                        }
                    }
                    // Only the first purchased, unacknowledged item is considered per emission,
                    // even when it was skipped because another purchase was in progress.
                    break
                }
            }
            1 -> {// アクセストークン取得
                if (it is Result.Success) {
                    (it.model as? AccessToken)?.let {
                        // A blank token leaves the previously stored token unchanged.
                        if(!it.token.isBlank()) {
                            (activity.application as MyApplication).accessToken = it.token
                        }
                    }
                }
            }
            else -> {
                activity.binding.iconView.apply {
                    // true gives VISIBLE and false gives GONE, which also removes the icon from
                    // layout.
                    this.visibility = if(it as Boolean) {
                        View.VISIBLE
                    }
                    else {
                        View.GONE
                    }
                }
            }
        }
    }
}
