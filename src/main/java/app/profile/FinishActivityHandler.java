package app.profile;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import p6.j_2;
import y6.p;
import z6.f_2;

public final class FinishActivityHandler extends f_2 implements p {
    public final SecessionFragment owner;

    public FinishActivityHandler(SecessionFragment secessionFragment) {
        super(2);
        this.owner = secessionFragment;
    }

    @Override // y6.p
    public final Object l(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // When k() yields no activity, nothing is finished and the handler still returns normally.
        // Neither the request key nor the bundle's contents matter.
        Activity activity = this.owner.k();
        if (activity != null) {
            activity.finish();
        }
        return j_2.a;
    }
}
