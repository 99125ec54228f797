/*
 * Screen for editing a profile's self-introduction text. newInstance stores the profile and a
 * request key in the arguments. onCreateView reads the profile back and pre-fills the edit text
 * with its stringValue.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.EditTextBinding
import app.model.MyProfile
import net.mivalix.R

class RegisterSelfIntroductionFragment : Fragment() {
    lateinit var binding : EditTextBinding

    lateinit var profile : MyProfile


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_register_self_introduction,container,false)
        // The fragment itself is bound as the layout's viewModel variable.
        binding.setViewModel(this)
        // Read on every view creation, so a recreated view starts again from the argument's text;
        // creating the fragment without newInstance makes requireArguments throw.
        profile = requireArguments().getSerializable("ARG_MY_PROFILE") as MyProfile
        binding.editText.setText(profile.stringValue)
        return binding.root
    }

    companion object {
        fun newInstance(profile : MyProfile):RegisterSelfIntroductionFragment = RegisterSelfIntroductionFragment().apply {
            this.arguments = bundleOf(
                "ARG_REQUEST_KEY" to "KEY_SELF_INTRODUCTION",
                "ARG_MY_PROFILE" to profile
            )
        }
    }
}
