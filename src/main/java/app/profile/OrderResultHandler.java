/*
 * A Kotlin two-argument function called with a fragment result's request key and bundle; it
 * forwards the selected value to the search settings screen as item 10.
 */
package app.profile;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OrderResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final SearchSettingFragment owner;

    public OrderResultHandler(SearchSettingFragment searchSettingFragment) {
        // Arity 2 matches the key-and-bundle pair it is invoked with.
        super(2);
        this.owner = searchSettingFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        // If either argument is null this throws here, before updateItem runs.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Item 10 receives the picked value. A bundle without RESULT_SELECTED_KEY reports 0, which
        // looks the same as a real 0 selection.
        this.owner.updateItem(10, bundle.getInt("RESULT_SELECTED_KEY", 0), -1);
        // Unit is the result a Kotlin function with no value returns.
        return Unit.INSTANCE;
    }
}
