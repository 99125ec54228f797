/*
 * Applies a returned MyProfile to the profile editor and redraws only row 6 of its list.
 */
package app.profile

import android.os.Bundle
import app.model.MyProfile

class ProfileUpdatedAt6Listener(val fragment: ModifyProfileFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A missing or non-MyProfile result makes this cast throw.
        val myProfile = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
        // The profile is updated before the notify, so row 6 rebinds with the new values.
        fragment.updateProfile(myProfile)
        fragment.myProfileListAdapter.notifyItemChanged(6)
    }
}
