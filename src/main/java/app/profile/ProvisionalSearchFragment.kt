/*
 * Lists provisional search results in a pull-to-refresh list and sends every tap on a result to a
 * registration error dialog. onCreateView builds the compact adapter and wires swipe-to-refresh to
 * provisionalSearch. onViewCreated observes SearchViewModel, where a Loading state turns the
 * refresh indicator on. Each delivered result list turns the indicator off and replaces the
 * adapter's items. The first search starts once both observers are registered.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwipeRecyclerBaseBinding
import app.ui.list.SearchResultAdapter
import app.model.User
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import app.viewmodel.SearchViewModel
import app.model.Result

class ProvisionalSearchFragment : Fragment() {

    private val viewModel: SearchViewModel by viewModels()

    private lateinit var binding: SwipeRecyclerBaseBinding

    lateinit var searchListAdapter: ProvisionalSearchAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SwipeRecyclerBaseBinding>(
            inflater, R.layout.fragment_provisional_search, container, false
        ).also {
            it.refreshList()
        }

        // binding.activity must be set here, before the adapter is built, because the adapter's
        // click handlers read it back and cast it to MainActivity.
        binding.activity = activity as MainActivity
        (activity as MainActivity).updateTabHighlight(1)
        (activity as MainActivity).showProgressView()

        searchListAdapter = ProvisionalSearchAdapter(binding).also {
            it.compact = true
        }

        binding.recyclerView.adapter = searchListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.provisionalSearch()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only Loading is acted on; any other state leaves the refresh indicator unchanged until
        // results arrive.
        viewModel.searchState.observe(viewLifecycleOwner) { state: Result? ->
            if (state is Result.Loading) {
                binding.swipeRefresh.isRefreshing = true
            }
        }

        viewModel.provisionalResults.observe(viewLifecycleOwner) { provisionalResults ->
            binding.swipeRefresh.isRefreshing = false
            // Each emission replaces the whole item list rather than appending to it.
            searchListAdapter.items = provisionalResults
        }

        // 検索開始
        viewModel.provisionalSearch()
    }

    companion object
}

/**
 * Every click on a result, whether a selection, a profile or a message, shows the registration
 * error dialog instead of opening anything.
 */
class ProvisionalSearchAdapter(private val binding: SwipeRecyclerBaseBinding) :
    SearchResultAdapter() {

    override fun onUserSelected(user: User) {
        (binding.activity as MainActivity).showRegisterErrorDialog()
    }

    override fun onProfileClick(user: User) {
        (binding.activity as MainActivity).showRegisterErrorDialog()
    }

    override fun onMessageClick(user: User) {
        (binding.activity as MainActivity).showRegisterErrorDialog()
    }
}
