/*
 * Closes the hosting activity when a fragment result arrives. RegistrationDeniedFragment registers
 * it for "KEY_ERROR_DIALOG". Only the key and bundle null checks run before the finish step; the
 * bundle's contents are never read.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;

public final class FinishResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RegistrationDeniedFragment fragment;

    public FinishResultListener(RegistrationDeniedFragment registrationDeniedFragment) {
        super(2);
        this.fragment = registrationDeniedFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        RegistrationDeniedFragment.Factory factory = RegistrationDeniedFragment.factory;
        // Only the log tag string is checked here; nothing is logged.
        Intrinsics.checkNotNullParameter(RegistrationDeniedFragment.TAG + " setFragmentResultListener", "tag");
        Activity activity = this.fragment.getActivity();
        // When getActivity() returns null, the result is dropped.
        if (activity != null) {
            // Finishing the activity also removes this fragment along with it.
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
