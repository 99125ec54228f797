/*
 * Fragment-result callback for InformationThreadFragment: it ignores the request key and bundle
 * and asks the fragment's info view model to delete the message in pendingDeletion, returning Unit
 * as Function2 requires.
 */
package app.profile;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultListener extends Lambda implements Function2 {

    public final InformationThreadFragment fragment;

    public ResultListener(final InformationThreadFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        InformationThreadFragment.Companion companion = InformationThreadFragment.Companion;
        // pendingDeletion is read when the callback runs, not at construction, so it must be set
        // before the result arrives.
        fragment.getInfoViewModel().deleteMessage(fragment.pendingDeletion);
        return Unit.INSTANCE;
    }
}
