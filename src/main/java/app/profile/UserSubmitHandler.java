package app.profile;

import android.os.Bundle;

import g1.x_2;
import app.model.User;
import p6.j_2;
import app.viewmodel.UserViewModel;
import y6.p;
import z6.f_2;

public final class UserSubmitHandler extends f_2 implements p {
    public final ProfileFragment owner;

    public UserSubmitHandler(ProfileFragment profileFragment) {
        super(2);
        this.owner = profileFragment;
    }

    @Override // y6.p
    public final Object l(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        x_2.h(requestKey, "<anonymous parameter 0>");
        x_2.h(bundle, "<anonymous parameter 1>");
        ProfileFragment profileFragment = this.owner;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        UserViewModel profileViewModel = profileFragment.getProfileViewModel();
        User user = this.owner.user;
        // Only the owner's stored user decides who is blocked, and nothing from the request key or
        // bundle is used. If the user was never set, the method throws instead of blocking.
        if (user != null) {
            profileViewModel.block(user.userId);
            return j_2.a;
        }
        x_2.q("user");
        throw null;
    }
}
