/*
 * Shows search results as a list for registered users and hands unregistered users a provisional
 * search screen instead. onCreateView inflates the binding and listens for search-setting results.
 * On the registered path it also wires the adapter, pull-to-refresh and the grid button.
 * onViewCreated attaches observers to the shared and fragment-scoped view models, starts a
 * favorite-id fetch, and searches only when no results are held yet. The nested adapter sends row
 * taps to MainActivity and toggles favorites against the login view model's current ids.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WebRefreshBinding
import app.model.User
import app.viewmodel.GetFavoriteIdsCoroutine
import app.viewmodel.LoginUserViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class SearchListFragment : Fragment() {

    companion object {

    }

    lateinit var binding: WebRefreshBinding
    var adapter: SearchResultAdapter? = null
    /**
     * Holds the user id from the latest profile tap and stays 0 until onProfileClick sets it.
     */
    var selectedItemId: Int = 0

    val loginViewModel by activityViewModels<LoginUserViewModel>()
    val listViewModel by activityViewModels<SearchViewModel>()
    /**
     * Scoped to this fragment, unlike the other three, which the activity's fragments share.
     */
    val userViewModel by viewModels<UserViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search_list, container, false
        )

        binding.model = this
        // The host must be MainActivity, or this cast and the ones below throw ClassCastException.
        binding.activity = activity as MainActivity

        setFragmentResultListener(
            "KEY_SEARCH_SETTING",
            SearchSettingListener(this)
        )

        (activity as MainActivity).updateTabHighlight(1)

        (activity as MainActivity).showProgressView()

        // Unregistered users get the provisional search screen instead of the result list
        if (! loginViewModel.isUserRegistered()) {

            parentFragmentManager
                .beginTransaction()
                .replace(R.id.container, ProvisionalSearchFragment())
                .commit()

        }else{

            // Only this branch creates the adapter, so adapter stays null for unregistered users.
            adapter = SearchResultAdapter(binding, this)

            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setHasFixedSize(true)

            binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
            // The grid of the same results; its list icon comes back here.
            binding.root.findViewById<View>(R.id.thumbnailButton)?.setOnClickListener {
                parentFragmentManager.beginTransaction().replace(R.id.container, SearchThumbnailFragment()).commit()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed, so
        // returning to this fragment does not stack duplicates.
        listViewModel.searchState.observe(viewLifecycleOwner, SearchStateObserver(this, 0))
        listViewModel.searchResults.observe(viewLifecycleOwner,SearchObserver(this, 0))
        loginViewModel.favoriteIds.observe(viewLifecycleOwner, SearchStateObserver(this, 1))
        userViewModel.state.observe(viewLifecycleOwner, SearchObserver(this, 1))
        mainViewModel.statusMessage.observe(viewLifecycleOwner, SearchStateObserver(this, 2))

        // The fetch runs in the login view model's scope, so it is not cancelled when this
        // fragment's view goes away.
        loginViewModel.viewModelScope.launch { GetFavoriteIdsCoroutine(loginViewModel).run() }

        // Coming back from the grid with results still held in the shared SearchViewModel skips
        // the search, while a null or empty list calls search(0).
        if( listViewModel.searchResults.value.isNullOrEmpty() ) {
            listViewModel.search(0)
        }
    }

    class SearchResultAdapter(private val binding : WebRefreshBinding,
                              private val fragment: SearchListFragment) : app.ui.list.SearchResultAdapter() {

        override fun onUserSelected(user: User) {
            (binding.activity as MainActivity).showPageFragment(0, user.userId)
        }

        override fun onProfileClick(user: User) {
            fragment.selectedItemId = user.userId
            // Comparing to true treats a null id set as not containing the user, so the tap adds a
            // favorite.
            if(fragment.loginViewModel.favoriteIds.value?.contains(fragment.selectedItemId) == true) {
                fragment.userViewModel.removeFavorite(fragment.selectedItemId)
            }else {
                fragment.userViewModel.addFavorite(fragment.selectedItemId)
            }
        }

        override fun onMessageClick(user: User) {
            (binding.activity as MainActivity).openMessage(user)
        }

    }
    
}
