/*
 * Receives a fragment result and passes the MyProfile stored under RESULT_MY_PROFILE to
 * updateProfile.
 */
package app.profile

import android.os.Bundle
import app.model.MyProfile

class ProfileResultListener2(private val fragment: MyProfileFragment) :
  Function2<String, Bundle, Unit> {
  override fun invoke(requestKey: String, bundle: Bundle) {
    fragment.updateProfile((bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile))
  }
}
