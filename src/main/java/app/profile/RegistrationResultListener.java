/*
 * Handles the result of a profile-customisation choice. It sets customResultReceived, stores
 * whether custom mode was chosen and, in that case, which of nickname, age, address and image were
 * picked. It then updates the shown profile and sends the choice with updateDetailedProfile.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.model.MyProfile;

public final class RegistrationResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MyProfileFragment fragment;

    public RegistrationResultListener(MyProfileFragment myProfileFragment) {
        super(2);
        this.fragment = myProfileFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.fragment.customResultReceived = true;
        MyProfileFragment myProfileFragment = this.fragment;
        // A missing key reads as false, which takes the non-custom branch.
        myProfileFragment.isCustom = bundle.getBoolean("RESULT_IS_CUSTOM", false);
        if (this.fragment.isCustom) {
            MyProfileFragment.updateProfile(this.fragment, new MyProfile(13, 2, null, null, 12));
            // In the non-custom branch these four flags keep their earlier values, and those
            // values are still sent below.
            this.fragment.customNickName = bundle.getBoolean("RESULT_NICK_NAME", false);
            this.fragment.customAge = bundle.getBoolean("RESULT_AGE", false);
            this.fragment.customAddress = bundle.getBoolean("RESULT_ADDRESS", false);
            this.fragment.customImage = bundle.getBoolean("RESULT_IMAGE", false);
        } else {
            MyProfileFragment.updateProfile(this.fragment, new MyProfile(13, 0, null, null, 12));
        }
        // The choice is sent at once; the items this screen does not offer stay shown.
        MyProfileFragment chosen = this.fragment;
        chosen.getViewModel().updateDetailedProfile(false, chosen.customNickName, chosen.customAddress, chosen.customAge,
                true, true, true, chosen.customImage, true, true, chosen.isCustom ? 1 : 0);
        return kotlin.Unit.INSTANCE;
    }
}
