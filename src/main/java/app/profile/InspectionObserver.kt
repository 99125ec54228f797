/*
 * Turns each inspection reply into at most one dialog on the denied-registration screen; results
 * that map to no dialog show nothing.
 */
package app.profile

import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.Inspection
import app.model.IntroduceApplications
import app.model.Result

/**
 * The registration-denied screen's inspection reply: an error text is shown and closing it ends
 * the app (KEY_ERROR_DIALOG); an app to introduce is shown and closing it opens its page
 * (KEY_APPLICATION_URL).
 */
class InspectionObserver(private val fragment: RegistrationDeniedFragment) : Observer<Result> {
    override fun onChanged(value: Result) {
        val dialog = when (value) {
            is Result.Success -> when (val model = value.model) {
                is Inspection -> AlertDialogFragment.newInstanceWithTitle("KEY_ERROR_DIALOG", "", model.message)
                is IntroduceApplications -> model.introduceApplications.firstOrNull()?.let {
                    // Only the first app is offered, and an empty list yields no dialog; url is
                    // stored before the dialog shows so the dialog's result can later open it.
                    fragment.url = it.applicationUrl
                    AlertDialogFragment.newInstanceWithTitle("KEY_APPLICATION_URL", "", it.message)
                }
                else -> null
            }
            is Result.Failure -> AlertDialogFragment.newInstance(value.error.message)
            else -> null
        }
        // Loading and any other result leave dialog null, so nothing is shown.
        dialog?.show(fragment.parentFragmentManager, "")
    }
}
