/*
 * Fragment-result callback that passes the MyProfile under RESULT_MY_PROFILE to the owner's
 * updateProfile and ignores the key.
 */
package app.profile

import android.os.Bundle
import app.model.MyProfile

class ProfileResultHandler(private val owner : MyProfileFragment) : (String,Bundle)->Unit {

    override fun invoke(key : String, bundle: Bundle) {
        owner.updateProfile(bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile)
    }
}
