/*
 * Fragment result listener for ProfileFragment that, on any result, asks the profile view model to
 * block the user the fragment currently holds, identified by userId.
 */
package app.profile;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import app.model.User;
import kotlin.Unit;
import app.viewmodel.UserViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UserSubmitHandler extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ProfileFragment owner;

    public UserSubmitHandler(ProfileFragment profileFragment) {
        super(2);
        this.owner = profileFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        ProfileFragment profileFragment = this.owner;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        // The view model is fetched before the user check, so this runs even when the call then
        // fails.
        UserViewModel profileViewModel = profileFragment.getProfileViewModel();
        // The user is read from the owner at call time; if it was never set, an
        // uninitialized-property exception naming "user" is thrown and nothing is blocked.
        User user = this.owner.user;
        if (user != null) {
            profileViewModel.block(user.userId);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        throw null;
    }
}
