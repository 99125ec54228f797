/*
 * Fragment result callback for ProfileFragment. It ignores the key and the bundle and asks the
 * profile's UserViewModel to call messageUnlimited for the profile's user. It passes the
 * unlimited-point amount currently held by the fragment's point view model.
 */
package app.profile;

import android.os.Bundle;

import app.model.User;
import app.viewmodel.UserViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UserInfoHandler extends Lambda implements Function2
{

    public final ProfileFragment fragment;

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
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        UserViewModel userViewModel = this.fragment.getProfileViewModel();
        User user = this.fragment.user;
        // The fragment's user must be assigned before a result arrives; otherwise this throws
        // UninitializedPropertyAccessException and no request is made.
        if (user != null) {
            userViewModel.messageUnlimited(user.userId,
                    this.fragment.getPointViewModel().getUnlimitedPoint());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
    }

    public UserInfoHandler(ProfileFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

}
