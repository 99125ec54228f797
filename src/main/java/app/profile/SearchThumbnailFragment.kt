/*
 * Shows search results as a two-column staggered grid of thumbnails, or swaps in
 * ProvisionalSearchFragment when the user isn't registered. Both view models are activity-scoped,
 * so loaded results outlive this fragment and are shared with others in the same activity.
 * onViewCreated observes searchState and searchResults to hide the progress view and fill the
 * adapter, and runs search(0) only when no results are loaded yet. A result under
 * "KEY_SEARCH_SETTING" is handed to SearchPointHandler, and tapping a thumbnail opens
 * ProfileFragment on the back stack.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ImageListBinding
import app.model.Result
import app.model.User
import net.mivalix.view.ui.MainActivity
import app.ui.list.SearchThumbnailAdapter
import app.viewmodel.LoginUserViewModel
import app.viewmodel.SearchViewModel
import net.mivalix.R

class SearchThumbnailFragment : Fragment() {

    private var thumbnailAdapter: SearchThumbnailAdapter? = null
    /**
     * The non-null accessor throws if it is read before onCreateView, or on the unregistered path,
     * where no adapter is ever created.
     */
    val searchThumbnailAdapter: SearchThumbnailAdapter get() = thumbnailAdapter!!
    val thumbnailViewModel: SearchViewModel by activityViewModels()
    private val loginViewModel: LoginUserViewModel by activityViewModels()

    private lateinit var binding: ImageListBinding
    companion object {
        @JvmField
        val TAG = SearchThumbnailFragment::class.java.simpleName
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_thumbnail, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(this)
        // The listener is registered on every onCreateView, and each delivered result gets a new
        // SearchPointHandler for this fragment.
        setFragmentResultListener("KEY_SEARCH_SETTING") { key, bundle -> SearchPointHandler(this@SearchThumbnailFragment).invoke(key, bundle) }
        (this.activity as MainActivity).updateTabHighlight(1)
        (this.activity as MainActivity).showProgressView()
        // For an unregistered user, this fragment is replaced without a back stack entry.
        // thumbnailAdapter stays null, so the ?. calls in onViewCreated do nothing.
        if (loginViewModel.isUserRegistered().not()) {
            parentFragmentManager.commit {
                replace(R.id.container, ProvisionalSearchFragment())
            }
        } else {
            thumbnailAdapter = object: SearchThumbnailAdapter() {
                override fun onThumbnailClick(user: User) {
                    val target = ProfileFragment.newInstance(user)
                    parentFragmentManager.commit {
                        replace(R.id.container, target)
                        addToBackStack(TAG)
                    }
                }
            }
            binding.list.adapter = thumbnailAdapter
            // Two columns in a vertical grid, so thumbnails of different heights pack into
            // staggered rows.
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.list.layoutManager = layoutManager
            binding.list.setHasFixedSize(true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        thumbnailViewModel.searchState.observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                (this.requireActivity() as MainActivity).hideProgressView()
            }
        }
        thumbnailViewModel.searchResults.observe(viewLifecycleOwner) {
            thumbnailAdapter?.submitList(it)
            // Each new result list scrolls back to the top, so a fresh search never opens partway
            // down.
            binding.list.scrollToPosition(0)
            (this.requireActivity() as MainActivity).hideProgressView()
        }
        val loadedResults = thumbnailViewModel.searchResults.value
        // Because results live in the activity-scoped view model, returning from a profile finds
        // them already loaded and skips the search. Only a null or empty list triggers search(0).
        if (loadedResults.isNullOrEmpty()) {
            thumbnailViewModel.search(0)
        }
    }
}
