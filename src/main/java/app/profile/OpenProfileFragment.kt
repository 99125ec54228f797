/*
 * Shows eight profile-visibility entries, each built from a display string and the view model's
 * disabled flag for its setting key, and lets the user replace one entry through a selection
 * fragment. Tapping a row adds OpenProfileSelectFragment with the shared request key and the
 * tapped item. When that fragment posts a result under the key, the entry with the same type is
 * swapped and the adapter refreshed. A "KEY_MODIFY_RESULT" result pops the back stack through the
 * entry named "or". View-model state events go to ObserverDispatcher with 12 once the view exists.
 */
package app.profile

import app.ui.list.ProfileStatusAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageRecyclerBinding2
import app.model.OpenProfile
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import androidx.fragment.app.setFragmentResultListener
import app.viewmodel.UserProfileViewModel

class OpenProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: ImageRecyclerBinding2
    private lateinit var openProfileListAdapter: ProfileStatusAdapter
    /**
     * Exposed as a plain Java field. It is rebuilt in onCreateView and replaced by a new list
     * whenever a selection result arrives.
     */
    @JvmField
    var openProfiles: MutableList<OpenProfile> = mutableListOf()
    val viewModel by viewModels<UserProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_open_profile_custom, container, false)
        binding.model = this
        // Used both as the listener key and as "ARG_REQUEST_KEY" for the select fragment, so its
        // result comes back to this listener.
        val requestKey = "KEY_SELECT"

        // Registered before the adapter is assigned below. Fragment results are delivered only
        // once this fragment is at least STARTED, so by then openProfileListAdapter is
        // initialized.
        setFragmentResultListener(requestKey) { _, result ->
            val selectedItem = result.getSerializable("RESULT_OPEN_PROFILE") as OpenProfile
            // Matches on type only. For example, a selected item with type 2 replaces just the age
            // entry. If no entry has that type, the contents stay the same but still go into a new
            // list.
            openProfiles = openProfiles.map { profile ->
                if (profile.type == selectedItem.type) selectedItem else profile
            }.toMutableList()
            openProfileListAdapter.setItems(openProfiles)
            openProfileListAdapter.notifyDataSetChanged()
        }

        setFragmentResultListener("KEY_MODIFY_RESULT") { _, _ ->
            if (parentFragmentManager.backStackEntryCount > 0) {
                // POP_BACK_STACK_INCLUSIVE removes the entry named "or" together with everything
                // above it.
                parentFragmentManager.popBackStack("or", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        (activity as MainActivity).hideProgressView()
        // The click handler lives in an anonymous subclass so that it can reach
        // parentFragmentManager and requestKey.
        openProfileListAdapter = object : ProfileStatusAdapter() {
            override fun onItemClick(item: OpenProfile) {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                // With a null back-stack name, Back removes only the select fragment and returns
                // to this list.
                transaction.addToBackStack(null)
                val dialog = OpenProfileSelectFragment()
                dialog.arguments = bundleOf(
                    "ARG_REQUEST_KEY" to requestKey,
                    "ARG_OPEN_PROFILE" to item
                )
                // Uses add rather than replace, so this fragment stays underneath and keeps its
                // listeners.
                transaction.add(R.id.container, dialog)
                transaction.commit()
            }
        }

        binding.list.adapter = openProfileListAdapter
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        binding.list.setHasFixedSize(true)
        // The fragment instance outlives its view, so clearing first stops a recreated view from
        // duplicating the entries.
        openProfiles.clear()

        // Display order differs from the type numbers (6, 8, 0, 2, 1, 3, 4, 5). Each type must
        // stay unique because the result listener matches on it.
        openProfiles.add(OpenProfile(6, getString(R.string.text_profile_image), viewModel.isSettingDisabled("OPEN_PROFILE_IMAGE")))
        openProfiles.add(OpenProfile(8, getString(R.string.text_profile_video), viewModel.isSettingDisabled("OPEN_PROFILE_VIDEO")))
        openProfiles.add(OpenProfile(0, getString(R.string.text_nick_name), viewModel.isSettingDisabled("OPEN_PROFILE_NICK_NAME")))
        openProfiles.add(OpenProfile(2, getString(R.string.text_age), viewModel.isSettingDisabled("OPEN_PROFILE_AGE")))
        openProfiles.add(OpenProfile(1, getString(R.string.text_address), viewModel.isSettingDisabled("OPEN_PROFILE_ADDRESS")))
        openProfiles.add(OpenProfile(3, getString(R.string.text_profile_param1), viewModel.isSettingDisabled("OPEN_PROFILE_PROF1")))
        openProfiles.add(OpenProfile(4, getString(R.string.text_profile_param2), viewModel.isSettingDisabled("OPEN_PROFILE_PROF2")))
        openProfiles.add(OpenProfile(5, getString(R.string.text_profile_param3), viewModel.isSettingDisabled("OPEN_PROFILE_PROF3")))
        openProfileListAdapter.setItems(openProfiles)
        openProfileListAdapter.notifyDataSetChanged()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed.
        viewModel.stateEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
    }
}
