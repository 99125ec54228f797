/*
 * Lists the user's favorite users. onCreateView inflates the layout, links the binding to the
 * hosting MainActivity, highlights tab 2, shows the progress view and attaches a vertical list
 * whose rows open the clicked user's profile. onViewCreated observes the fragment-scoped view
 * model: any non-loading state hides progress, a Users success fills the list and a failure shows
 * its message in a dialog. A fetch runs in the view model's scope only when the state is not
 * already the shared Loading instance.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WebBannerBinding
import app.model.Result
import app.dialog.AlertDialogFragment
import app.model.User
import app.model.Users
import app.viewmodel.GetFavoritesCoroutine
import app.ui.list.UserHistoryAdapter
import app.viewmodel.MainViewModel
import app.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class FavoriteFragment : Fragment() {

    companion object {}

    private lateinit var binding: WebBannerBinding

    /**
     * Click handling goes through binding.activity, so it relies on onCreateView having set that
     * field; the cast throws if the host is not a MainActivity.
     */
    class FavoriteAdapter(private val binding: WebBannerBinding) : UserHistoryAdapter() {
        override fun onUserClick(user: User) {
            (binding.activity as MainActivity).showProfile(user)
        }
    }

    private lateinit var adapter: FavoriteAdapter
    private val favoriteViewModel: UserViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false)
        binding.setup()
        binding.activity = activity as MainActivity
        (activity as MainActivity).updateTabHighlight(2)

        (activity as MainActivity).showProgressView()

        // the adapter opens the detail screen of a clicked user.
        adapter = FavoriteAdapter(binding)

        // we are setting an adapter to our recycler view and
        // passing our adapter to it.
        binding.recyclerView.adapter = adapter

        // on below line we are creating a new linear layout manager and setting it to our recycler view.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so after the view is recreated the last state is delivered
        // again and the list is refilled without a new request.
        favoriteViewModel.state.observe(viewLifecycleOwner) { state ->
            val mainActivity = activity as MainActivity
            if (state !is Result.Loading) mainActivity.hideProgressView()
            if (state is Result.Success && state.model is Users) {
                adapter.submitList((state.model as Users).users)
            } else if (state is Result.Failure) {
                AlertDialogFragment.newInstance(state.error.message).show(parentFragmentManager, "")
            }
        }

        // Start loading only when no load is already running.
        if (favoriteViewModel.state.value != Result.Loading.instance) {
            favoriteViewModel.state.value = Result.Loading.instance
            favoriteViewModel.viewModelScope.launch {
                GetFavoritesCoroutine(favoriteViewModel).getFavorites()
            }
        }
    }

}
