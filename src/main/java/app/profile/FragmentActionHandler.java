package app.profile;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import p6.j_2;
import y6.p;
import z6.f_2;

public final class FragmentActionHandler extends f_2 implements p {
    public final MyProfileFragment owner;

    public FragmentActionHandler(MyProfileFragment myProfileFragment) {
        super(2);
        this.owner = myProfileFragment;
    }

    @Override // y6.p
    public final Object l(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Any result delivered here sends the owner back. The request key and bundle contents are
        // never inspected.
        this.owner.goBack();
        return j_2.a;
    }
}
