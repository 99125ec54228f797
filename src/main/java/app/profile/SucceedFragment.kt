/*
 * Shows the account takeover result screen: its own UserProfileViewModel's stateLiveData decides
 * which dialog appears. Success shows a titled alert whose request key is KEY_SUCCEED, and
 * StartupActivityListener handles the result that dialog sends. Failure shows the error message in
 * a plain alert. The activity's progress view is hidden as soon as the view is created.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.model.Result
import app.dialog.AlertDialogFragment
import app.binding.EditTextPairBinding
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import app.viewmodel.UserProfileViewModel

class SucceedFragment : Fragment() {
    lateinit var binding: EditTextPairBinding
    val viewModel by viewModels<UserProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_succeed,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.activity = activity as MainActivity
        binding.setViewModel(this)
        // Registered in onCreateView, before the dialog can be shown, on the parent manager that
        // the dialog is also shown on.
        setFragmentResultListener("KEY_SUCCEED") { key, bundle -> StartupActivityListener(this).invoke(key, bundle)
        }
        (activity as MainActivity).hideProgressView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results other than Success or Failure show nothing, and observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { result ->
            // The account is taken over: closing the notice restarts the app as that user (KEY_SUCCEED).
            when (result) {
                is Result.Success -> AlertDialogFragment.newInstanceWithTitle("KEY_SUCCEED", getString(R.string.dialog_succeed_result), "")
                    .show(parentFragmentManager, "")
                is Result.Failure -> AlertDialogFragment.newInstance(result.error.message).show(parentFragmentManager, "")
                else -> {}
            }
        })
    }

    companion object
}
