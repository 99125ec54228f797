/*
 * Lets the user pick an option from a spinner, then shows SecessionViewModel.uiState. A loading
 * view shows while the state is Loading. A SecessionOptionList success fills the spinner. A
 * SecessionResult success shows a notice. A Failure shows an error dialog. optionValues and the
 * spinner labels are filled in the same order, so a spinner position maps to an option code. The
 * KEY_SECESSION result listener passes the notice's result to FinishActivityHandler.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.SpinnerBarBinding
import kotlinx.coroutines.launch
import net.mivalix.R
import app.model.Result
import net.mivalix.view.ui.MainActivity
import app.viewmodel.SecessionOptionsLoader
import android.widget.ArrayAdapter
import app.dialog.AlertDialogFragment
import app.model.SecessionOptionList
import app.model.SecessionResult
import app.viewmodel.SecessionViewModel

class SecessionFragment : Fragment() {
    //region Field

    lateinit var binding: SpinnerBarBinding

    val viewModel: SecessionViewModel by viewModels()

    /**
     * Option codes in spinner order. Example: options (cd 7, "A"), (cd 9, "B") give [7, 9], and
     * choosing position 1 sets selectedIndex to 9.
     */
    private val optionValues = ArrayList<Int>()

    //endregion

    //region UI Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_secession, container, false)
        binding.lifecycleOwner = this
        binding.activity = activity as MainActivity
        binding.setViewModel(this)
        // Registered in onCreateView, before any notice can be shown, so its result is not missed.
        setFragmentResultListener("KEY_SECESSION") { key, bundle -> FinishActivityHandler(this).invoke(key, bundle) }
        (activity as MainActivity).hideProgressView()
        setUpSpinner()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val mainActivity = activity as MainActivity
            // Every state other than Loading hides the loading view, Failure included.
            if (state is Result.Loading) mainActivity.showLoadingView() else mainActivity.hideLoadingView()
            // as? yields null for states that are not Success, so model is null for Loading and
            // Failure.
            val model = (state as? Result.Success)?.model
            if (model is SecessionOptionList) {
                optionValues.clear()
                optionValues.addAll(model.options.map { it.cd })
                binding.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, model.options.map { it.text })
            } else if (model is SecessionResult) {
                // Closing this notice ends the app (KEY_SECESSION); the next start registers anew.
                AlertDialogFragment.newInstanceWithTitle("KEY_SECESSION", "", getString(R.string.dialog_secession_result)).show(parentFragmentManager, "")
            } else if (state is Result.Failure) {
                AlertDialogFragment.newInstance(state.error.message).show(parentFragmentManager, "")
            }
        }
        viewModel.run {
            // Load the options only when no load is already running
            if (uiState.value != Result.Loading.instance) {
                uiState.value = Result.Loading.instance
                // this@run is the view model, which the loader receives to publish its result.
                viewModelScope.launch { SecessionOptionsLoader(this@run).load() }
            }
        }
    }

    //endregion

    //region UIComponent
    @JvmField
    var selectedIndex: Int = 0

    /**
     * Installs the selection listener; the adapter is set later, once options arrive.
     */
    private fun setUpSpinner() = binding.spinner.apply {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the option code at that position, not the position itself.
                selectedIndex = optionValues[position]
            }

            // Leaves selectedIndex unchanged, so it keeps the last code or its initial 0.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    //endregion

    companion object {
    }
}
