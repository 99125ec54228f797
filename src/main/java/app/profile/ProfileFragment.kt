/*
 * Shows another user's profile and reacts to the outcomes of actions taken on it. It starts from
 * the User in its arguments, then asks the user view model for fresh data and the point view model
 * for the unlimited-message point. One observer of the user view model's state toggles the loading
 * view. On success it updates the cached user and redraws it, or shows a result dialog, depending
 * on the model type. Dialog results come back through fragment result listeners keyed by fixed
 * strings, and each hands this fragment to a handler class.
 */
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
import app.dialog.AlertDialogFragment
import app.model.BlockedResult
import app.model.FavoriteResult
import app.model.MessageUnlimitedResult
import app.model.ReportResult
import app.model.Result
import app.model.User
import com.bumptech.glide.Glide
import app.viewmodel.PointViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class ProfileFragment : Fragment() {
    lateinit var binding: ProfileDetailBaseBinding
    lateinit var user: User

    /**
     * The user view model is scoped to this fragment, while the point and search view models are
     * shared with other fragments of the same activity.
     */
    val profileViewModel: UserViewModel by viewModels()
    val pointViewModel: PointViewModel by activityViewModels()
    val searchViewModel: SearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding.setViewModel(this)
        binding.setActivity(activity as MainActivity)

        // These are registered on every view creation; a later registration for the same key
        // replaces the earlier one. KEY_BLOCK_RESULT is the request key given to the block notice
        // dialog in onViewCreated.
        setFragmentResultListener(
            "KEY_MESSAGE_UNLIMITED") { key, bundle -> UserInfoHandler(this).invoke(key, bundle) }

        setFragmentResultListener(
            "KEY_REPORT") { key, bundle -> UserRemoveHandler(this).invoke(key, bundle) }

        setFragmentResultListener(
            "KEY_BLOCK") { key, bundle -> UserSubmitHandler(this).invoke(key, bundle) }

        setFragmentResultListener(
            "KEY_BLOCK_RESULT", ResultIgnoringProfileListener(this)
        )

        (activity as MainActivity).hideProgressView()
        // This is only the starting value; it is replaced when fresh User data arrives in the
        // state observer.
        user = requireArguments().getSerializable("ARG_USER") as User
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profileViewModel.state.observe(viewLifecycleOwner) { state ->
            val mainActivity = activity as MainActivity
            // Only the Loading state shows the loading view; every other state hides it.
            if (state is Result.Loading) mainActivity.showLoadingView() else mainActivity.hideLoadingView()
            if (state is Result.Success) {
                when (val model = state.model) {
                    is User -> {
                        user = model
                        showUser()
                    }
                    is FavoriteResult -> {
                        // The favourite flag mirrors the server's answer, and the redraw switches
                        // the favourite icon.
                        user.isFavorite = model.addedFavorite
                        showUser()
                    }
                    is MessageUnlimitedResult -> {
                        // No redraw is needed here, since showUser does not display isUnlimited.
                        user.isUnlimited = true
                        AlertDialogFragment.newInstance(getString(R.string.dialog_message_unlimited_result)).show(parentFragmentManager, "")
                    }
                    is ReportResult -> {
                        user.isReport = true
                        AlertDialogFragment.newInstanceWithTitle("", getString(R.string.dialog_title_report_result), getString(R.string.dialog_report_result)).show(parentFragmentManager, "")
                    }
                    // Closing the block notice leaves the profile (KEY_BLOCK_RESULT).
                    is BlockedResult -> AlertDialogFragment.newInstanceWithTitle("KEY_BLOCK_RESULT", "", getString(R.string.dialog_block_result)).show(parentFragmentManager, "")
                }
            } else if (state is Result.Failure) {
                // Account errors go to the activity's point error dialog; any other failure shows
                // its message in a plain alert.
                if (state.error.isAccountError) mainActivity.showPointErrorDialog()
                else AlertDialogFragment.newInstance(state.error.message).show(parentFragmentManager, "")
            }
        }
        pointViewModel.resultData.observe(viewLifecycleOwner, ObserverDispatcher(this, 13))
        // Both requests are made after the observers above are attached, so their results reach
        // them. Each uses the userId from the argument user.
        profileViewModel.getUserData(user.userId)
        pointViewModel.setMessageUnlimitedPoint(user.userId)
    }

    /** Shows the user: name, age, area, introduction, picture and favourite mark. */
    private fun showUser() {
        binding.nameText.text = user.nickname
        binding.ageText.text = getString(R.string.text_age_value, user.age)
        binding.locationText.text = user.address
        binding.statusText.text = user.selfIntroduction
        binding.secondaryIcon.setImageResource(if (user.isFavorite) R.drawable.btn_favorite_on else R.drawable.btn_favorite)
        // A blank URL falls back to a placeholder: sexCd 1 picks no_image_f and any other value
        // picks no_image_m.
        if (user.thumbnailUrl.isNotBlank()) Glide.with(this).load(user.thumbnailUrl).into(binding.primaryIcon)
        else binding.primaryIcon.setImageResource(if (user.sexCd == 1) R.drawable.no_image_f else R.drawable.no_image_m)
    }

    companion object {
        /**
         * The user is stored under "ARG_USER", the same key onCreateView reads back with
         * getSerializable.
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
