/*
 * Shows an edit field prefilled with the nickname from the MyProfile in its arguments. It must be
 * built through newInstance, because onCreateView reads ARG_MY_PROFILE with requireArguments and
 * casts it, throwing if the arguments or profile are missing. The arguments also carry
 * KEY_NICK_NAME under ARG_REQUEST_KEY.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.SingleEditBaseBinding
import app.model.MyProfile
import net.mivalix.R

class RegisterNickNameFragment : Fragment() {

    lateinit var binding: SingleEditBaseBinding
    lateinit var myProfile: MyProfile

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_nick_name, container, false)
        binding.viewModel = this
        binding.setViewModel(this)

        myProfile = requireArguments().getSerializable(ARG_MY_PROFILE) as MyProfile
        // The profile's stringValue is the starting text.
        binding.editText.setText(myProfile.stringValue)

        return binding.root
    }

    companion object {

        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARG_MY_PROFILE = "ARG_MY_PROFILE"
        const val KEY_NICK_NAME = "KEY_NICK_NAME"

        fun newInstance(myProfile: MyProfile) : RegisterNickNameFragment {
            val fragment = RegisterNickNameFragment()
            // The profile goes into the bundle as a Serializable, matching the getSerializable
            // read in onCreateView.
            fragment.arguments = bundleOf(
                ARG_REQUEST_KEY to KEY_NICK_NAME,
                ARG_MY_PROFILE to myProfile
            )
            return fragment
        }

    }

}
