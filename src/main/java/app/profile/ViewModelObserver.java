/*
 * Observes MainActivity LiveData in one of three ways chosen by kind. Kind 0 takes a list of
 * product ids and asks the billing client for SKU details. Kind 1 handles purchase Result states:
 * it shows a loading view, adds points, records revenue with Adjust, consumes the purchase or
 * shows an error dialog. Any other kind opens a WebViewFragment2 for a news window that should be
 * shown. Kinds 0 and 1 read the activity's billingClientLifecycle, which must be assigned before
 * product data arrives or UninitializedPropertyAccessException is thrown.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.SkuDetails;

import app.dialog.AlertDialogFragment;
import app.model.NewsWindow;
import app.model.ProductId;
import app.model.PurchaseResult;
import app.model.Result;
import app.viewmodel.LoginUserViewModel;
import app.viewmodel.SessionViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.mivalix.R;
import net.mivalix.billing.BillingClientLifecycle;
import net.mivalix.view.ui.MainActivity;

import org.json.JSONArray;

public final class ViewModelObserver implements androidx.lifecycle.Observer {
    /**
     * 0 and 1 select the billing branches; any other value selects the news-window branch.
     */
    public final int kind;
    public final MainActivity activity;

    public ViewModelObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            MainActivity mainActivity = this.activity;
            List<ProductId> list = (List) obj;
            int defaultId = MainActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            ArrayList arrayList = new ArrayList();
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Iterator<ProductId> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().productId);
            }
            BillingClientLifecycle billingClientLifecycle = mainActivity.billingClientLifecycle;
            if (billingClientLifecycle != null) {
                // An empty product list skips the SKU query.
                if (!arrayList.isEmpty()) {
                    billingClientLifecycle.querySkuDetails(new ArrayList<String>(arrayList));
                    return;
                }
                return;
            }
            // A null field means the lateinit billingClientLifecycle was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
            throw null;
        } else if (i == 1) {
            MainActivity mainActivity = this.activity;
            Result result = (Result) obj;
            int defaultId = MainActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (result instanceof Result.Loading) {
                // The loading view is hidden again in the PurchaseResult success branch and in the
                // failure branch.
                mainActivity.showLoadingView();
            } else if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                if (success.model instanceof PurchaseResult) {
                    // With addPoint at 0 or less, no points, dialog or tracking happen; the
                    // purchase is still consumed below.
                    if (((PurchaseResult) success.model).addPoint > 0) {
                        mainActivity.getLoginViewModel().getLoginUserData();
                        // The dialog text is formatted with the added point count.
                        AlertDialogFragment.FACTORY.newInstanceWithTitle("", mainActivity.getString(R.string.dialog_billing_result, Integer.valueOf(((PurchaseResult) success.model).addPoint)), "").show(mainActivity.getSupportFragmentManager(), "");
                        Intrinsics.checkNotNullExpressionValue(((PurchaseResult) success.model).purchase.toString(), "it.model.purchase.toString()");
                        boolean isFirstPurchase = ((PurchaseResult) success.model).isFirstPurchase;
                        String orderId = ((PurchaseResult) success.model).purchase.getOrderId();
                        Intrinsics.checkNotNullExpressionValue(orderId, "it.model.purchase.orderId");
                        Objects.requireNonNull(((PurchaseResult) success.model).purchase);
                        ArrayList productIds = new ArrayList();
                        // A purchase can list several products; each one is looked up and tracked
                        // separately.
                        productIds.addAll(((PurchaseResult) success.model).purchase.getProducts());
                        Iterator productIterator = ((ArrayList) productIds).iterator();
                        while (productIterator.hasNext()) {
                            String productId = (String) productIterator.next();
                            if (productId != null) {
                                BillingClientLifecycle billingClientLifecycle = mainActivity.billingClientLifecycle;
                                if (billingClientLifecycle != null) {
                                    Map<String, SkuDetails> skuDetailsMap = billingClientLifecycle.skuDetails.getValue();
                                    // Details come from the map filled by querySkuDetails; a
                                    // product with no entry is skipped without tracking.
                                    SkuDetails skuDetails = skuDetailsMap != null ? skuDetailsMap.get(productId) : null;
                                    if (skuDetails != null) {
                                        String sku = skuDetails.getSku();
                                        String eventToken;
                                        // Known SKUs map to an event token; any other SKU gives an
                                        // empty token, so no revenue event is sent.
                                        switch (sku) {
                                            case "mivalix12000":
                                                eventToken = "EVENT_TOKEN_12000";
                                                break;
                                            case "mivalix1220":
                                                eventToken = "EVENT_TOKEN_1220";
                                                break;
                                            case "mivalix2440":
                                                eventToken = "EVENT_TOKEN_2440";
                                                break;
                                            case "mivalix5900":
                                                eventToken = "EVENT_TOKEN_5900";
                                                break;
                                            case "mivalix550":
                                                eventToken = "EVENT_TOKEN_550";
                                                break;
                                            default:
                                                eventToken = "";
                                                break;
                                        }
                                        if (!kotlin.text.StringsKt.isBlank(eventToken)) {
                                            AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                                            // Micros are divided as a long before conversion, so
                                            // cents are dropped: 1,220,000,000 micros gives 1220.0
                                            // and 1,499,999 gives 1.0.
                                            adjustEvent.setRevenue((double) (skuDetails.getPriceAmountMicros() / 1000000L), skuDetails.getPriceCurrencyCode());
                                            adjustEvent.setOrderId(orderId);
                                            Adjust.trackEvent(adjustEvent);
                                        }
                                        // Sent inside the product loop, so a first purchase with
                                        // two tracked products sends two first-purchase events.
                                        if (isFirstPurchase) {
                                            AdjustEvent firstPurchaseEvent = new AdjustEvent("EVENT_TOKEN_FIRST_PURCHASE");
                                            firstPurchaseEvent.setRevenue((double) (skuDetails.getPriceAmountMicros() / 1000000L), skuDetails.getPriceCurrencyCode());
                                            firstPurchaseEvent.setOrderId(orderId);
                                            Adjust.trackEvent(firstPurchaseEvent);
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                                    throw null;
                                }
                            }
                        }
                        SessionViewModel sessionViewModel = mainActivity.getSessionViewModel();
                        // Reloads the in-app SKUs after tracking.
                        sessionViewModel.loadInAppSkus();
                    }
                    // Runs for every PurchaseResult success, whether or not points were added.
                    mainActivity.consumePurchase(result);
                    mainActivity.hideLoadingView();
                }
            } else if (result instanceof Result.Failure) {
                mainActivity.hideLoadingView();
                // The failure's error message is shown in a plain dialog.
                AlertDialogFragment.FACTORY.newInstance(((Result.Failure) result).error.message).show(mainActivity.getSupportFragmentManager(), "");
            }
        } else {
            androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
            Result result = (Result) obj;
            int defaultId = MainActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
            if (result instanceof Result.Success) {
                Object content = ((Result.Success) result).model;
                // Only a NewsWindow with isShow true opens the web view; other successes are
                // ignored.
                if (content instanceof NewsWindow && ((NewsWindow) content).isShow) {
                    FragmentManager manager = fragmentActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    WebViewFragment2.Companion companion = WebViewFragment2.Companion;
                    androidx.fragment.app.Fragment webViewFragment = new WebViewFragment2();
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    Boolean isNewsWindow = Boolean.TRUE;
                    pairs[0] = new kotlin.Pair<>("ARG_IS_NEWS_WINDOW", isNewsWindow);
                    // The news-window flag is set and the URL is left empty.
                    pairs[1] = new kotlin.Pair<>("ARG_URL", "");
                    webViewFragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
                    // The web view is added on top of frontContainer rather than replacing what it
                    // holds.
                    transaction.add(R.id.frontContainer, webViewFragment);
                    transaction.commit();
                }
            }
        }
    }
}
