/*
 * Shows one message. onCreateView inflates the two-text layout, links it to the host MainActivity,
 * hides the activity's progress view, routes back presses to the activity and makes links in the
 * text view clickable. onViewCreated then observes the view model's state and asks it to load the
 * message whose id newInstance stored in the arguments.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.TwoTextBinding
import app.text.ClickableLinkMovement
import app.viewmodel.MessageViewModel
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class InformationFragment : Fragment() {
    lateinit var binding: TwoTextBinding
    private val viewModel: MessageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information, container, false)
        binding.onReset()
        binding.activity = (activity as MainActivity)
        (activity as MainActivity).hideProgressView()
        // Passing the fragment as owner removes this callback when the fragment is destroyed, so
        // this back handling only applies while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as MainActivity).handleBackNavigationWith(1)
        }
        binding.textView.movementMethod = object : ClickableLinkMovement() {}
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        // requireArguments throws if the fragment was built without a bundle, and a bundle lacking
        // the key yields id 0.
        viewModel.getMessages(requireArguments().getInt("ARG_MESSAGE_ID", 0))
    }

    val transformFilter: UrlTransformFilter = UrlTransformFilter.INSTANCE

    companion object {
        val TAG = InformationFragment::class.java.getSimpleName()

        fun newInstance(messageId: Int): InformationFragment {
            val fragment = InformationFragment()
            val args = Bundle()
            args.putInt("ARG_MESSAGE_ID", messageId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
