/*
 * Fragment result callback for the sex choice dialog. It reads the selected key, which defaults to
 * 0 when the bundle lacks it, and stores it as the value of the type-1 search setting.
 */
package app.profile;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SexResultHandler extends Lambda implements Function2
{

    public final SearchSettingFragment fragment;

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        invoke((String) arg1, (Bundle) arg2);
        return Unit.INSTANCE;
    }

    private void invoke(String requestKey, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        SearchSettingFragment searchSettingFragment = this.fragment;
        int selected = bundle.getInt("RESULT_SELECTED_KEY", 0);
        SearchSettingFragment.Companion companion = SearchSettingFragment.Companion;
        // Passing -1 tells updateItem to leave the row's second value as it is, because only
        // values of 0 or more are written there.
        searchSettingFragment.updateItem(1, selected, -1);
    }

    public SexResultHandler(SearchSettingFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

}
