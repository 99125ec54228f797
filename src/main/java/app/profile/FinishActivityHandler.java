package app.profile;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityHandler extends kotlin.jvm.internal.Lambda implements Function2 {
    public final SecessionFragment owner;

    public FinishActivityHandler(SecessionFragment secessionFragment) {
        super(2);
        this.owner = secessionFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // When getActivity() yields no activity, nothing is finished and the handler still returns normally.
        // Neither the request key nor the bundle's contents matter.
        Activity activity = this.owner.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
