/*
 * Shows the email registration form. Its account field is filled from the login user's mail
 * address. State changes of this fragment's own UserProfileViewModel go to ObserverDispatcher. The
 * layout's viewModel variable is this fragment, so layout expressions call into it.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.EditPairBaseBinding
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import app.viewmodel.LoginUserViewModel
import app.viewmodel.UserProfileViewModel

class RegisterEmailFragment : Fragment() {
    //region Field

    lateinit var binding: EditPairBaseBinding

    /**
     * Activity-scoped, unlike profileViewModel, which is fragment-scoped and created anew for each
     * instance of this fragment.
     */
    val viewModel: LoginUserViewModel by activityViewModels()

    val profileViewModel: UserProfileViewModel by viewModels()

    //endregion

    //region UI Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_email, container, false)
        binding.lifecycleOwner = this
        binding.activity = activity as MainActivity
        binding.setViewModel(this)

        (activity as MainActivity).hideProgressView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emission overwrites whatever the user has typed into the account field.
        viewModel.loginUser.observe(viewLifecycleOwner) { binding.edtAccount.setText(it.mailAddress) }

        profileViewModel.stateLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 16))
    }

    //endregion

    companion object
}
