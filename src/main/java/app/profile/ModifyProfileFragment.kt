/*
 * Edits the logged-in user's profile as a list of rows, one per profileType. The activity-shared
 * login user is observed and turned into rows; a row click adds the matching editor on top of this
 * screen with a back-stack entry. Editors report back through fragment results on
 * parentFragmentManager, and each listener swaps in the returned row with the same profileType and
 * redraws that row only. A REQUEST_KEY_UPDATE result, or a successful save seen on
 * profileViewModel, reloads the login user, whose observer rebuilds every row. goBack pops the top
 * entry or, with an empty stack, replaces the container with MyPageFragment.
 */
package app.profile

import android.os.Bundle
import app.dialog.AlertDialogFragment
import app.model.ModifyUserResult
import app.model.Result
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRecyclerBinding
import app.model.MyProfile
import app.model.LoginUser
import app.model.User
import app.ui.list.MyProfileAdapter
import app.viewmodel.LoginUserViewModel
import app.viewmodel.UserProfileViewModel
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class ModifyProfileFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = ModifyProfileFragment::class.java.simpleName
        /**
         * Request keys for fragment results on parentFragmentManager; REQUEST_KEY,
         * REQUEST_KEY_BIRTHDAY and REQUEST_KEY_ATTACHMENT are handed to their editors as
         * ARG_REQUEST_KEY, and REQUEST_KEY serves types 3, 7, 8 and 9 alike.
         */
        private const val REQUEST_KEY = "KEY_PARAM_LIST"
        private const val REQUEST_KEY_NAME = "KEY_NICK_NAME"
        private const val REQUEST_KEY_SELF = "KEY_SELF_INTRODUCTION"
        private const val REQUEST_KEY_BIRTHDAY = "KEY_BIRTHDAY"
        private const val REQUEST_KEY_ADDRESS = "KEY_ADDRESS"
        private const val REQUEST_KEY_ATTACHMENT = "KEY_ATTACHMENT"
        private const val REQUEST_KEY_UPDATE = "KEY_MODIFIED"
        private const val PROFILE_ATTACHMENT = 10
        /**
         * Bundle key read from the REQUEST_KEY_UPDATE result.
         */
        private const val RESULT_USER = "RESULT_USER"
    }

    private lateinit var binding: ImageRecyclerBinding
    private val viewModel: LoginUserViewModel by activityViewModels()
    val profileViewModel: UserProfileViewModel by viewModels()

    @JvmField
    var myProfiles: ArrayList<MyProfile> = arrayListOf()

    lateinit var myProfileListAdapter: MyProfileAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_modify_profile, container, false)
        binding.fragment = this

        // Registered with this fragment as lifecycle owner: since editors are added over it rather
        // than replacing it, it stays started and receives the result at once; registering again
        // for a key on view recreation replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_NAME, this) { requestKey, bundle ->
            val info = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
            // Example: with rows of types 1, 2, 3, 5 and onward and a returned type-5 row, only
            // the fourth element changes and the size stays the same. The cast holds because
            // toMutableList builds an ArrayList on the JVM.
            myProfiles = myProfiles.map {
                if (it.profileType == info.profileType) info else it
            }.toMutableList() as ArrayList<MyProfile>
            showEdited(info)
        }

        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_SELF, this) { requestKey, bundle ->
            val info = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
            myProfiles = myProfiles.map {
                if (it.profileType == info.profileType) info else it
            }.toMutableList() as ArrayList<MyProfile>
            showEdited(info)
        }

        // Same replace-and-redraw as the other editor keys; showEdited must run after myProfiles
        // is replaced, since it hands that list to the adapter.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY, this) { requestKey, bundle ->
            val info = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
            myProfiles = myProfiles.map {
                if (it.profileType == info.profileType) info else it
            }.toMutableList() as ArrayList<MyProfile>
            showEdited(info)
        }

        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_BIRTHDAY, this) { requestKey, bundle ->
            val info = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
            myProfiles = myProfiles.map {
                if (it.profileType == info.profileType) info else it
            }.toMutableList() as ArrayList<MyProfile>
            showEdited(info)
        }

        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_ADDRESS, this) { requestKey, bundle ->
            val info = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
            myProfiles = myProfiles.map {
                if (it.profileType == info.profileType) info else it
            }.toMutableList() as ArrayList<MyProfile>
            showEdited(info)
        }

        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_ATTACHMENT, this) { requestKey, bundle ->
            val info = bundle.getSerializable("RESULT_MY_PROFILE") as MyProfile
            myProfiles = myProfiles.map {
                if (it.profileType == info.profileType) info else it
            }.toMutableList() as ArrayList<MyProfile>
            showEdited(info)
        }

        // Only triggers a reload; rows are rebuilt when loginUser changes and the observer in
        // onViewCreated calls onUserChange.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_UPDATE, this) { requestKey, bundle ->
            val info = bundle.getSerializable(RESULT_USER) as User?
            viewModel.getLoginUserData()
        }

        (activity as MainActivity).hideProgressView()

        // A click on a profile item opens the matching editor on top of this screen.
        myProfileListAdapter = object : MyProfileAdapter() {
            override fun onProfileItemClick(myProfile: MyProfile) {

                // Maps the row's profileType to its editor; no branch exists for 4, which
                // onUserChange never builds, so an unmatched type does nothing on click.
                when (myProfile.profileType) {
                    1 -> {
                        // add keeps this fragment and its listeners alive under the editor, and
                        // addToBackStack lets a back press or goBack remove the editor again.
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.container, RegisterNickNameFragment.newInstance(myProfile))
                            .addToBackStack(null)
                            .commit()
                    }

                    2 -> {
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.container, RegisterSelfIntroductionFragment.newInstance(myProfile))
                            .addToBackStack(null)
                            .commit()
                    }

                    3, 7, 8, 9 -> {
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.container, RegisterParamListFragment().apply {
                                // The editor gets its request key as an argument; editors built by
                                // newInstance for types 1, 2 and 6 get only the profile.
                                arguments = bundleOf(
                                    "ARG_REQUEST_KEY" to REQUEST_KEY,
                                    "ARG_MY_PROFILE" to myProfile
                                )
                            })
                            .addToBackStack(null)
                            .commit()
                    }

                    5 -> {
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.container, BirthdaySelectFragment().apply {
                                arguments = bundleOf(
                                    "ARG_REQUEST_KEY" to REQUEST_KEY_BIRTHDAY,
                                    "ARG_MY_PROFILE" to myProfile
                                )
                            })
                            .addToBackStack(null)
                            .commit()
                    }

                    6 -> {
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.container, AddressFragment.newInstance(myProfile))
                            .addToBackStack(null)
                            .commit()
                    }

                    10, 11 -> {
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.container, ProfileAttachmentFragment().apply {
                                arguments = bundleOf(
                                    "ARG_REQUEST_KEY" to REQUEST_KEY_ATTACHMENT,
                                    "ARG_MY_PROFILE" to myProfile
                                )
                            })
                            .addToBackStack(null)
                            .commit()
                    }
                }
            }
        }

        binding.recyclerView.adapter = myProfileListAdapter

        // on below line we are adding divider item decoration to our recycler view.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity-scoped login user redelivers its current value to a new view, and
        // onUserChange then rebuilds myProfiles, dropping edited rows not yet saved.
        viewModel.loginUser.observe(viewLifecycleOwner) { onUserChange(it) }

        profileViewModel.stateEvent.observe(viewLifecycleOwner) {
            // Saved: the notice is shown and the user's data reloaded; an error shows its message.
            val mainActivity = activity as MainActivity
            // Uses the loading view, separate from the progress view hidden in onCreateView; every
            // non-loading state hides it.
            if (it is Result.Loading) mainActivity.showLoadingView() else mainActivity.hideLoadingView()
            if (it is Result.Success && it.model is ModifyUserResult) {
                AlertDialogFragment.newInstanceWithTitle("", getString(R.string.dialog_modify_profile_result), "").show(parentFragmentManager, "")
                // Reload after a save so the rows show the stored values.
                viewModel.getLoginUserData()
            } else if (it is Result.Failure) {
                AlertDialogFragment.newInstance(it.error.message).show(parentFragmentManager, "")
            }
        }
    }

    /** Shows the logged-in user's values in the editor's rows. */
    private fun onUserChange(user: LoginUser) {
        // Ten rows in type order 1, 2, 3, 5, 6, 7, 8, 9, 10, 11: types 3 and 7 to 9 carry a code
        // from the user with null texts and 12 as last argument, the others 0 as code, their text
        // twice and 2; the type-5 row's second text has each '-' turned into '/'.
        myProfiles = arrayListOf(MyProfile(1, 0, user.nickname, user.nickname, 2),
            MyProfile(2, 0, user.selfIntroduction, user.selfIntroduction, 2), MyProfile(3, user.sexCd, null, null, 12),
            MyProfile(5, 0, user.birthday, user.birthday.replace("-", "/"), 2), MyProfile(6, 0, user.address, user.address, 2),
            MyProfile(7, user.profileParam1, null, null, 12), MyProfile(8, user.profileParam2, null, null, 12),
            MyProfile(9, user.profileParam3, null, null, 12), MyProfile(10, 0, user.imageUrl, user.imageUrl, 2),
            MyProfile(11, 0, user.videoUrl, user.videoUrl, 2))
        myProfileListAdapter.setItems(myProfiles)
        // The whole list was replaced, so every row is redrawn.
        myProfileListAdapter.notifyDataSetChanged()
    }

    /** Takes an edited row back from its editor. */
    fun updateProfile(info: MyProfile) {
        // Only myProfiles changes here; the adapter keeps its previous list until setItems runs
        // again, as in showEdited.
        myProfiles = myProfiles.map { if (it.profileType == info.profileType) info else it }.toMutableList() as ArrayList<MyProfile>
    }

    /** Hands the edited list to the adapter and redraws the edited row. */
    private fun showEdited(info: MyProfile) {
        myProfileListAdapter.setItems(myProfiles)
        // The index comes from the list just given to the adapter, so it matches the displayed
        // position; it is -1 when no row has info's type.
        myProfileListAdapter.notifyItemChanged(myProfiles.indexOfFirst { it.profileType == info.profileType })
    }

    fun goBack() {
        // Pops the top entry of parentFragmentManager, such as an open editor; with none,
        // MyPageFragment replaces the container without a back-stack entry.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack();
        } else {
            parentFragmentManager
                .beginTransaction()
                .replace(R.id.container, MyPageFragment())
                .commit()
        }
    }
}
