/*
 * Runs the inquiry form: the layout is inflated through data binding, and the view model's
 * stateEvent drives the screen. It shows a spinner while loading and a dialog with the outcome
 * once it arrives. Each finished result is copied to stateLiveData so the form leaves its waiting
 * state.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.EditTextBaseBinding
import app.dialog.AlertDialogFragment
import app.model.Result
import app.viewmodel.UserProfileViewModel
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

/**
 * The inquiry form: the text typed here is sent to the operator (the binding's send button), and
 * the outcome is shown in a dialog.
 */
class InquiryFragment : Fragment() {

    lateinit var binding: EditTextBaseBinding
    /**
     * Holds the Lazy itself, so every use goes through .value; the view model is made on first
     * access in onViewCreated.
     */
    val viewModel = viewModels<UserProfileViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inquiry, container, false)
        binding.setActivity(activity as MainActivity)
        binding.setViewModel(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // is not added twice when the view is recreated.
        viewModel.value.stateEvent.observe(viewLifecycleOwner, Observer { result ->
            val activity = activity as MainActivity
            when (result) {
                is Result.Loading -> activity.showLoadingView()
                is Result.Success -> {
                    activity.hideLoadingView()
                    // The text is cleared only on success, so the user's text stays after a failed
                    // send.
                    binding.editText.text.clear()
                    AlertDialogFragment.newInstance(getString(R.string.dialog_inquiry_result)).show(parentFragmentManager, "")
                }
                is Result.Failure -> {
                    activity.hideLoadingView()
                    AlertDialogFragment.newInstance(result.error.message).show(parentFragmentManager, "")
                }
                else -> {}
            }
            // The send button waits while the request state is loading; the outcome ends that.
            if (result !is Result.Loading) viewModel.value.stateLiveData.value = result
        })
    }

    companion object
}
