/*
 * Fragment result listener for MyProfileFragment that, whenever a result arrives, ignores both the
 * request key and the bundle and calls the owner's goBack, returning Unit.
 */
package app.profile;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FragmentActionHandler extends kotlin.jvm.internal.Lambda implements Function2 {
    public final MyProfileFragment owner;

    public FragmentActionHandler(MyProfileFragment myProfileFragment) {
        super(2);
        this.owner = myProfileFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        // Key and bundle are unused, but either being null still throws here.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        this.owner.goBack();
        return Unit.INSTANCE;
    }
}
