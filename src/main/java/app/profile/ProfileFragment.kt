package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.ProfileDetailBaseBinding
import app.model.User
import app.viewmodel.PointViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class ProfileFragment : Fragment() {
    lateinit var binding: ProfileDetailBaseBinding
    lateinit var user: User

    val profileViewModel: UserViewModel by viewModels()
    val reportViewModel: PointViewModel by activityViewModels()
    val settingsViewModel: SearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding.setViewModel(this)
        binding.setActivity(activity as MainActivity)

        // Each key must equal the request key the sending dialog uses to deliver its result.
        setFragmentResultListener(
            "KEY_MESSAGE_UNLIMITED", UserInfoHandler(this)
        )

        setFragmentResultListener(
            "KEY_REPORT", UserRemoveHandler(this)
        )

        setFragmentResultListener(
            "KEY_BLOCK", UserSubmitHandler(this)
        )

        setFragmentResultListener(
            "KEY_BLOCK_RESULT", ResultIgnoringProfileListener(this)
        )

        (activity as MainActivity).hideProgressView()
        // Set only by newInstance; creating the fragment any other way makes requireArguments or
        // the cast throw.
        user = requireArguments().getSerializable("ARG_USER") as User
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profileViewModel.state.e(
            viewLifecycleOwner, EventObserver(this) { state ->
                when (state) {
                    is ProfileState.UserDataLoaded -> {
                        (activity as? MainActivity)?.hideProgressView()
                        profileViewModel.userData = state.user
                        // A non-zero imageChoice publishes a result for the image picker, but only
                        // once settings are loaded; with null settings nothing happens. Zero shows
                        // the start dialog instead.
                        if (state.user.imageChoice != 0) {
                            val settings = settingsViewModel.userSettings
                            if (settings != null)
                                setFragmentResult(
                                    KEY_PROFILE_IMAGE,
                                    bundleOf(
                                        ARG_GROUP_ID to settings.galleryId,
                                        ARG_MODE to ImageAndroidPickerSelectGroupFragment.Mode.INSTAGRAM
                                    )
                                )
                        } else
                            (activity as? MainActivity)?.showProfileStartDialog()
                    }
                    is ProfileState.UserDataUpdated -> {
                        (activity as? MainActivity)?.hideProgressView()
                        // Both branches post a message; only a successful update publishes the
                        // settings-state result.
                        if (state.user.error)
                            (activity as? MainActivity)?.postMessage(getString(R.string.title_profile_update))
                        else {
                            (activity as? MainActivity)?.postMessage(getString(R.string.message_update_user))
                            setFragmentResult(
                                KEY_SETTINGS_STATE,
                                bundleOf(
                                    RESULT_SETTINGS_STATE to true
                                )
                            )
                        }
                    }
                    is ProfileState.ProfileImageUpdated -> {
                        (activity as? MainActivity)?.hideProgressView()
                        (activity as? MainActivity)?.postMessage(getString(R.string.message_update_image))
                        setFragmentResult(
                            KEY_SETTINGS_STATE,
                            bundleOf(
                                RESULT_SETTINGS_STATE to true
                            )
                        )
                    }
                    else -> Unit
                }
            })
        // The dialog shown here replies on "KEY_MESSAGE_UNLIMITED", which reaches the
        // UserInfoHandler registered in onCreateView.
        reportViewModel.resultData.e(
            viewLifecycleOwner, ObserverDispatcher(this){ message ->
                (activity as? MainActivity)?.hideProgressView()
                (activity as? MainActivity)?.showMessageDialog(
                    message = message,
                    requestKey = "KEY_MESSAGE_UNLIMITED"
                )
            }
        )
        // Loads are requested only after both observers above are registered.
        profileViewModel.getUserData(user.userId)
        reportViewModel.setMessageUnlimitedPoint(user.userId)
    }

    companion object {
        /**
         * The only path shown that supplies ARG_USER, which onCreateView requires.
         */
        fun newInstance(user: User): ProfileFragment {
            return ProfileFragment().apply {
                setArguments(
                    bundleOf(
                        "ARG_USER" to user
                    )
                )
            }
        }
    }
}
