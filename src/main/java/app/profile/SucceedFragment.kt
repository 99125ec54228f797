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

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_succeed,
            container,
            false
        )
        binding.lifecycleOwner = this
        // The cast requires MainActivity as host; under any other activity it throws
        // ClassCastException.
        binding.activity = activity as MainActivity
        setFragmentResultListener("KEY_SUCCEED") { _, _ ->
        }
        (activity as MainActivity).hideProgressView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so a recreated view
        // does not stack a second observer.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
        })
    }

    companion object
}
