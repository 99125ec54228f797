/*
 * Fragment result callback for the age-range dialog. It reads the chosen from and to values, puts
 * them in ascending order, raises each positive value by 17 and stores the pair in the search
 * setting of type 2.
 */
package app.profile;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AgeResultHandler extends Lambda implements Function2
{

    public final SearchSettingFragment fragment;

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        invoke((String) arg1, (Bundle) arg2);
        return Unit.INSTANCE;
    }

    private void invoke(String str, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        int fromAge = bundle.getInt("RESULT_SELECTED_FROM_AGE", 0);
        int toAge   = bundle.getInt("RESULT_SELECTED_TO_AGE", 0);
        // a range given in reverse order is swapped
        if (1 <= toAge && toAge < fromAge) {
            toAge = bundle.getInt("RESULT_SELECTED_FROM_AGE", 0);
            fromAge = bundle.getInt("RESULT_SELECTED_TO_AGE", 0);
        }

        SearchSettingFragment searchSettingFragment = this.fragment;
        // Each positive value gets 17 added back, undoing the 17 that SearchSettingFragment
        // subtracts before it opens the dialog, so 3 becomes 20; zero or a negative value becomes
        // 0.
        if (fromAge > 0) {
            fromAge += 17;
        } else {
            fromAge = 0;
        }

        int to;
        if (toAge > 0) {
            to = toAge + 17;
        } else {
            to = 0;
        }

        SearchSettingFragment.Companion companion = SearchSettingFragment.Companion;
        searchSettingFragment.updateItem(2, fromAge, to);
    }

    public AgeResultHandler(SearchSettingFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

}
