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
import app.viewmodel.GetFavoriteIdsCoroutine
import app.viewmodel.LoginUserViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserProfileViewModel
import kotlinx.coroutines.launch
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class LoginFragment : Fragment() {
    lateinit var binding: SimpleBinding

    /**
     * Shared with every fragment of the hosting activity; the two view models below are new for
     * each instance of this fragment.
     */
    private val loginViewModel : LoginUserViewModel by activityViewModels()
    private val profileViewModel : UserProfileViewModel by viewModels()
    private val settingsViewModel : SearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_login,container,false)
        binding.onBind()
        (activity as MainActivity).hideProgressView()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginViewModel.loginState.observe(viewLifecycleOwner,EventObserver { viewType ->
            requireActivity().runOnUiThread {
                // Both the SockTalk login and my-profile states lead to my page; any other state
                // falls back to SockTalkLoginUserFragment.
                when(viewType) {
                    SockTalkLoginViewModel.ViewType.VIEW_TYPE_SOCK_TALK_LOGIN -> {
                        (requireActivity() as MainActivity).goToMyPage()
                    }
                    SockTalkLoginViewModel.ViewType.VIEW_TYPE_MY_PROFILE -> {
                        (requireActivity() as MainActivity).goToMyPage()
                    }
                    SockTalkLoginViewModel.ViewType.VIEW_TYPE_MY_PROOF -> {
                        (requireActivity() as MainActivity).loginDummyToMyProof()
                    }
                    SockTalkLoginViewModel.ViewType.VIEW_TYPE_MIVALIX_FEED -> {
                        (requireActivity() as MainActivity).replaceFragment(FeedFragment(),R.id.container)
                    }
                    SockTalkLoginViewModel.ViewType.VIEW_TYPE_USER_PROFILE -> {
                        (requireActivity() as MainActivity).goToUserProfile(loginViewModel.id)
                    }
                    else -> (requireActivity() as MainActivity)
                        .replaceFragment(SockTalkLoginUserFragment(),R.id.container)
                }
            }
        })
        loginViewModel.loginUser.observe(viewLifecycleOwner, ObserverDispatcher { model ->
        })
        loginViewModel.getLoginUserData()
        // Runs in the view model's scope, so it is cancelled only when the activity-scoped view
        // model is cleared, not when this view is destroyed.
        loginViewModel.viewModelScope.launch(block = GetFavoriteIdsCoroutine(loginViewModel))
    }
}
