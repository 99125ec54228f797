/*
 * A two-argument fragment result callback that ignores its key and bundle and asks the host's
 * MainActivity to handle back navigation.
 */
package app.profile

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import net.mivalix.view.ui.MainActivity

class ResultCallbackLambda(private val host: MessageFragment) :
    Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        (host.activity as MainActivity).handleBackNavigation()
    }
}
