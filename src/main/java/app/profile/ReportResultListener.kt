/*
 * Ignores the result key and bundle and reports the user id held in the chat's filter.
 */
package app.profile

import android.os.Bundle

/** The report confirmation on the chat: reports the user the chat is with. */
class ReportResultListener(private val fragment: MessageFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.userViewModel.report(fragment.filter.userId)
    }
}
