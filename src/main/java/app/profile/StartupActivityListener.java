/*
 * Fragment-result callback for SucceedFragment that restarts the app flow at StartupActivity: it
 * ignores the request key and bundle, launches StartupActivity, then finishes the host activity.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.mivalix.view.ui.StartupActivity;

public final class StartupActivityListener extends Lambda implements Function2 {

    public final SucceedFragment fragment;

    public StartupActivityListener(final SucceedFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        SucceedFragment succeedFragment = fragment;
        Intent intent = new Intent(fragment.getActivity(), StartupActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task so StartupActivity becomes
        // its only activity and Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        succeedFragment.startActivity(intent);
        Activity activity = fragment.getActivity();
        // finish is skipped when the fragment has no host activity.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
