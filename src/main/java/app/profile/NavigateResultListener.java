/*
 * On any fragment result, asks the MessageFragment's user view model to run messageUnlimited for
 * the user id in the fragment's current filter. The point view model's unlimited point value is
 * passed with it. The bundle is null-checked but not read.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.viewmodel.UserViewModel;

public final class NavigateResultListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, Bundle, kotlin.Unit> {
    public final MessageFragment fragment;

    public NavigateResultListener(MessageFragment messageFragment) {
        super(2);
        this.fragment = messageFragment;
    }

    @Override // Function2
    public final kotlin.Unit invoke(String key, Bundle result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        MessageFragment.Companion companion = MessageFragment.Companion;
        UserViewModel messageViewModel = this.fragment.getUserViewModel();
        // The filter and point values are read when the result arrives, not when the listener is
        // built, so they match the fragment's state at that moment.
        int filterValue = this.fragment.getFilter().userId;
        messageViewModel.messageUnlimited(filterValue, this.fragment.getPointViewModel().getUnlimitedPoint());

        return kotlin.Unit.INSTANCE;
    }
}
