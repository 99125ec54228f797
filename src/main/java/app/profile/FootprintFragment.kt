/*
 * Shows a vertical list of users loaded by the view model's loadFootprints, and opens a user's
 * profile when a row is tapped. onCreateView builds the adapter and shows the activity's progress
 * view. onViewCreated observes the view model's state: it toggles the progress view, submits the
 * Users list on success, and starts a load unless one is already running. Tapping a row replaces
 * the container with ProfileFragment and adds the transaction to the back stack, so Back returns
 * to this list.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.model.Result
import app.model.User
import app.model.Users
import net.mivalix.view.ui.MainActivity
import app.ui.list.UserHistoryAdapter
import app.viewmodel.UserViewModel
import app.viewmodel.loadFootprints
import kotlinx.coroutines.launch
import net.mivalix.R

class FootprintFragment: Fragment() {

    private lateinit var binding: RecyclerBinding
    private val viewModel: UserViewModel by viewModels()
    /**
     * The adapter is nullable and set in onCreateView; the observer reaches it through ?., so a
     * missing adapter just skips the submit.
     */
    private var footprintAdapter: UserHistoryAdapter? = null
    companion object {
        private val TAG = FootprintFragment::class.java.simpleName
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_footprints, container, false)
        binding.lifecycleOwner = this
        binding.setModel(this)
        (this.activity as MainActivity).showProgressView()
        footprintAdapter = object: UserHistoryAdapter() {
            override fun onUserClick(user: User) {
                parentFragmentManager.commit {
                    replace(
                        R.id.container,
                        ProfileFragment.newInstance(user)
                    )
                    // The back stack entry is named with TAG, so popping returns to this list.
                    addToBackStack(TAG)
                }
            }
        }
        binding.recyclerView.adapter = footprintAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // each new view registers a fresh observer here.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    (this.requireActivity() as MainActivity).showProgressView()
                }
                is Result.Success -> {
                    (this.requireActivity() as MainActivity).hideProgressView()
                    // A Success whose model isn't Users, or whose users are null, only hides the
                    // progress view and leaves the list unchanged.
                    val users = (it.model as? Users)?.users
                    if (users != null) {
                        footprintAdapter?.submitList(users)
                        // An empty list is still submitted, clearing any old rows, before the
                        // empty state is shown.
                        if (users.isEmpty()) {
                            (this.requireActivity() as MainActivity).displayEmptyState()
                        }
                    }
                }
                is Result.Failure -> {
                    (this.requireActivity() as MainActivity).hideProgressView()
                }
                else -> {
                }
            }
        }
        // Start loading only when a load is not already in progress
        val userViewModel = viewModel
        // State is set to Loading before launching, so the observer shows progress at once. Once a
        // load has ended in Success or Failure, recreating the view starts a fresh load.
        if (userViewModel.state.value != Result.Loading.instance) {
            userViewModel.state.value = Result.Loading.instance
            // The coroutine runs in the view model's scope, so the load continues while the view
            // is recreated and is cancelled when the view model is cleared.
            userViewModel.viewModelScope.launch {
                userViewModel.loadFootprints()
            }
        }
    }
}
