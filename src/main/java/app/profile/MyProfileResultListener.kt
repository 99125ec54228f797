/*
 * Handles a fragment result by reading the MyProfile stored under RESULT_MY_PROFILE, passing it to
 * the target fragment, then refreshing adapter item 3.
 */
package app.profile

import android.os.Bundle
import app.model.MyProfile

class MyProfileResultListener(private val fragment: ModifyProfileFragment) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        fragment.updateProfile(bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile)
        fragment.myProfileListAdapter.notifyItemChanged(3)
    }
}
