/*
 * Fragment result callback for the denied-registration screen that opens its url in whatever app
 * handles ACTION_VIEW; InspectionObserver stores that url before showing the dialog that produces
 * this result.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the fragment's url with an ACTION_VIEW intent when the application-URL result arrives. The
 * bundle is ignored.
 */
public final class OpenUrlResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RegistrationDeniedFragment fragment;

    public OpenUrlResultListener(RegistrationDeniedFragment registrationDeniedFragment) {
        // Arity 2: the request key and the result bundle.
        super(2);
        this.fragment = registrationDeniedFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        // The bundle must be non-null even though it is never read.
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        RegistrationDeniedFragment.Factory factory = RegistrationDeniedFragment.factory;
        Intrinsics.checkNotNullParameter(RegistrationDeniedFragment.TAG + " setFragmentResultListener", "tag");
        // url is read when the result arrives, not when the listener is created.
        this.fragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(this.fragment.url)));
        // Unit is the result a Kotlin function with no value returns.
        return kotlin.Unit.INSTANCE;
    }
}
