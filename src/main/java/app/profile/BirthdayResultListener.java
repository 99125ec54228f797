/*
 * Reads a year, month and day from a fragment result bundle and, when all three are positive,
 * zero-pads them into a date and passes a new MyProfile to MyProfileFragment.updateProfile. The
 * fragment given at construction is the only state this listener keeps.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.model.MyProfile;

public final class BirthdayResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MyProfileFragment fragment;

    public BirthdayResultListener(MyProfileFragment myProfileFragment) {
        super(2);
        this.fragment = myProfileFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing key reads as 0, which the guard below treats as no date chosen.
        int yearNumber = bundle.getInt("RESULT_YEAR", 0);
        int monthNumber = bundle.getInt("RESULT_MONTH", 0);
        int dayNumber = bundle.getInt("RESULT_DAY", 0);
        StringBuilder sb = new StringBuilder();
        MyProfileFragment.Companion companion = MyProfileFragment.Companion;
        String tag = sb.append(MyProfileFragment.TAG).append(" KEY_BIRTHDAY").toString();
        String message = yearNumber + "-" + monthNumber + "-" + dayNumber;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        if (yearNumber > 0 && monthNumber > 0 && dayNumber > 0) {
            // Example: year 987, month 3, day 5 gives "0987-03-05" and "0987/03/05".
            String year = kotlin.text.StringsKt.padStart(String.valueOf(yearNumber), 4, '0');
            String month = kotlin.text.StringsKt.padStart(String.valueOf(monthNumber), 2, '0');
            String day = kotlin.text.StringsKt.padStart(String.valueOf(dayNumber), 2, '0');
            MyProfileFragment.updateProfile(this.fragment, new MyProfile(5, 0, year + "-" + month + "-" + day, year + "/" + month + "/" + day, 2));
        }
        return kotlin.Unit.INSTANCE;
    }
}
