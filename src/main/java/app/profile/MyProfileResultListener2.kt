/*
 * Takes the fragment result carrying an edited MyProfile, passes it to
 * ModifyProfileFragment.updateProfile, and refreshes a fixed range of that fragment's list rows.
 */
package app.profile

import android.os.Bundle
import app.model.MyProfile

class MyProfileResultListener2(
    private val profileFragment: ModifyProfileFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The bundle must hold a MyProfile under RESULT_MY_PROFILE, otherwise this cast throws.
        val myProfile = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
        profileFragment.updateProfile(myProfile)
        // The arguments are a start position and a count: 10 rows starting at 7, so positions 7
        // through 16.
        profileFragment.myProfileListAdapter.notifyItemRangeChanged(7, 10)
    }
}
