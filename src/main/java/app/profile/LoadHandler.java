/*
 * Fragment result callback for MessageThreadFragment. It ignores the request key and the bundle
 * contents and asks the list view model to delete messages, passing the fragment's current filter
 * value.
 */
package app.profile;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadHandler extends Lambda implements Function2
{

    public final MessageThreadFragment fragment;

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        invoke((String) arg1, (Bundle) arg2);
        return Unit.INSTANCE;
    }

    private void invoke(String str, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        MessageThreadFragment.Companion companion = MessageThreadFragment.Companion;
        // The filter is read when the result arrives, not when the handler was built, so a filter
        // changed in between is the one used.
        this.fragment.getListViewModel().deleteMessage(this.fragment.filter);
    }

    public LoadHandler(MessageThreadFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

}
