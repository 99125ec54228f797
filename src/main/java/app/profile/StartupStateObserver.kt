/*
 * Reacts to Result updates for a RegisterFragment hosted in StartupActivity. Both kinds handle
 * Loading by showing the activity's progress, and Failure by hiding it and showing an alert with
 * the error message. On Success, kind 0 expects a CityMap and fills the second spinner with its
 * cities. The other kind expects a Startup and, by its inspectCd, either shows a denial screen or
 * starts MainActivity as a fresh task.
 */
package app.profile

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.CityMap
import app.model.Result
import app.model.Startup
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity

// kind 0 fills the city spinner, any other kind handles the startup check result
class StartupStateObserver(private val fragment: RegisterFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the observed data emits anything other
                // than a Result.
                val result: Result = value as Result
                when (result) {
                    is Result.Loading -> (fragment.activity as StartupActivity).showProgress()
                    is Result.Success -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        // A Success carrying another model type leaves the spinner and icon as
                        // they were, with progress already hidden.
                        if (result.model is CityMap) {
                            fragment.binding.secondSpinner.visibility = View.VISIBLE
                            fragment.binding.icon.visibility = View.VISIBLE
                            // Only the map's values become spinner entries, in the map's iteration
                            // order, so the keys are dropped.
                            val cityMap: CityMap? = result.model as CityMap?
                            val adapter = ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                cityMap!!.cities.values.toList()
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            fragment.binding.secondSpinner.setAdapter(adapter)
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        AlertDialogFragment.FACTORY.newInstance(result.error.message)
                            .show(fragment.parentFragmentManager, "")
                    }
                }
            }

            else -> {
                val result: Result = value as Result
                // Here the Startup check comes before hideProgress, so a Success with any other
                // model leaves the progress shown by Loading on screen.
                when (result) {
                    is Result.Loading -> (fragment.activity as StartupActivity).showProgress()
                    is Result.Success -> if (result.model is Startup) {
                        (fragment.activity as StartupActivity).hideProgress()
                        val startup: Startup? = result.model as Startup?
                        if (startup!!.inspectCd != 0) {
                            // Any non-zero inspectCd is passed to the denial screen. This replace
                            // is not added to the back stack, so back does not return to the
                            // registration form.
                            val fragmentManager: FragmentManager = fragment.parentFragmentManager
                            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                            val fragof: RegistrationDeniedFragment =
                                RegistrationDeniedFragment.factory.newInstance(startup.inspectCd)
                            transaction.replace(R.id.container, fragof)
                            transaction.commit()
                        } else {
                            val intent: Intent = Intent(fragment.activity, MainActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK removes StartupActivity and its
                            // fragments from the task, so MainActivity becomes the root and back
                            // cannot return to registration.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            fragment.startActivity(intent)
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        AlertDialogFragment.FACTORY.newInstance(result.error.message)
                            .show(fragment.parentFragmentManager, "")
                    }
                }
            }
        }
    }
}
