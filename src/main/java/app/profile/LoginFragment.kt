/*
 * Builds the login screen: it inflates the shared layout, hides the activity's progress view, then
 * wires the login view model once the view exists. Failures in loginState raise an alert dialog,
 * and each loginUser value goes to an ObserverDispatcher. After the observers are attached, it
 * starts loading the login user and fetching favorite IDs. The login model is shared with the
 * activity, while the profile and search models are scoped to this fragment.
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
import androidx.lifecycle.viewModelScope
import app.binding.SimpleBinding
import app.dialog.AlertDialogFragment
import app.model.Result
import app.viewmodel.GetFavoriteIdsCoroutine
import app.viewmodel.LoginUserViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserProfileViewModel
import kotlinx.coroutines.launch
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class LoginFragment : Fragment() {
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SimpleBinding

    /**
     * Activity-scoped, so the same instance and its LiveData outlive this fragment.
     */
    private val loginViewModel : LoginUserViewModel by activityViewModels()
    private val profileViewModel : UserProfileViewModel by viewModels()
    val searchViewModel : SearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_login,container,false)
        binding.onBind()
        (activity as MainActivity).hideProgressView()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A failed load is told to the user; a loaded user goes on through loginUser below.
        loginViewModel.loginState.observe(viewLifecycleOwner) { state ->
            if (state is Result.Failure) {
                AlertDialogFragment.newInstance(state.error.message).show(parentFragmentManager, "")
            }
        }
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not register twice.
        loginViewModel.loginUser.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        loginViewModel.getLoginUserData()
        // Runs in the view model's scope, so it is cancelled when that model is cleared rather
        // than when this view goes away.
        loginViewModel.viewModelScope.launch { GetFavoriteIdsCoroutine(loginViewModel).run() }
    }
}
