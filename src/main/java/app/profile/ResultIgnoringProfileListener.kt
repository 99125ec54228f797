/*
 * Result callback ignoring key and bundle; it makes the fragment's MainActivity handle back
 * navigation.
 */
package app.profile

import android.os.Bundle
import net.mivalix.view.ui.MainActivity

class ResultIgnoringProfileListener(private val fragment: ProfileFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        (fragment.activity as MainActivity).handleBackNavigation()
    }
}
