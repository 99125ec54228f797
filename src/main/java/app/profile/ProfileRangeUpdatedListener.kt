/*
 * Fragment-result callback: reads the MyProfile under RESULT_MY_PROFILE, passes it to
 * updateProfile, then redraws list rows 0 and 1.
 */
package app.profile

import android.os.Bundle
import app.model.MyProfile

class ProfileRangeUpdatedListener(val fragment: ModifyProfileFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val myProfile = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
        fragment.updateProfile(myProfile)
        fragment.myProfileListAdapter.notifyItemRangeChanged(0, 2)
    }
}
