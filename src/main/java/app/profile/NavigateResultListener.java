package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.viewmodel.UserViewModel;

/**
 * Reloads unlimited messages in MessageFragment whenever its result arrives. The bundle is
 * ignored.
 */
public final class NavigateResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MessageFragment fragment;

    public NavigateResultListener(MessageFragment messageFragment) {
        super(2);
        this.fragment = messageFragment;
    }

    @Override // Function2
    public final Object l(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        MessageFragment.Companion companion = MessageFragment.companion2;
        UserViewModel messageViewModel = this.fragment.getMessageViewModel();
        // The filter and block mode are read when the result arrives, so the reload uses their
        // current values.
        String filterValue = this.fragment.filter.value;
        messageViewModel.messageUnlimited(filterValue, this.fragment.getBlockViewModel().mode);
        return kotlin.Unit.INSTANCE;
    }
}
