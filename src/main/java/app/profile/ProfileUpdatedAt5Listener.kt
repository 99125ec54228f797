/*
 * Fragment-result callback: reads the MyProfile under RESULT_MY_PROFILE, passes it to
 * updateProfile, then redraws only list row 5.
 */
package app.profile

import android.os.Bundle
import app.model.MyProfile

class ProfileUpdatedAt5Listener(val fragment: ModifyProfileFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val myProfile = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
        fragment.updateProfile(myProfile)
        fragment.myProfileListAdapter.notifyItemChanged(5)
    }
}
