/*
 * Shows help entries in a vertical, divided list; tapping one stacks a HelpDetailFragment over the
 * front container. Rows come from messageRows of the activity-shared MainViewModel, observed
 * through ObserverDispatcher. When messageRows is null or empty, a HelpListLoader load is started.
 * The adapter is built in onCreateView, so settingListAdapter must not be read before then.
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
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRecyclerBinding
import kotlinx.coroutines.launch
import app.ui.list.SettingAdapter
import net.mivalix.R
import app.model.HelpItem
import net.mivalix.view.ui.MainActivity
import app.viewmodel.HelpListLoader
import app.viewmodel.MainViewModel

class HelpListFragment : Fragment() {
    //region Field

    private lateinit var binding: LinearRecyclerBinding

    /**
     * Activity-scoped, so messageRows outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val viewModel: MainViewModel by activityViewModels()

    private var adapter: SettingAdapter? = null
    /**
     * Non-null assertion: reading this before onCreateView throws NullPointerException.
     */
    val settingListAdapter: SettingAdapter get() = adapter!!

    //endregion

    //region UI Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_list, container, false)
        binding.lifecycleOwner = this
        // Throws ClassCastException if the host activity is not MainActivity.
        binding.activity = (activity as MainActivity)
        (activity as MainActivity).hideProgressView()
        binding.recyclerView.adapter = object : SettingAdapter() {
            override fun onSettingClick(item: HelpItem) {
                parentFragmentManager.commit {
                    val fragment = HelpDetailFragment()
                    // Fragment arguments are restored after recreation, so the detail screen keeps
                    // its title and content.
                    fragment.arguments = bundleOf("ARG_TITLE" to item.title, "ARG_CONTENT" to item.content)
                    // add rather than replace keeps this list underneath, and Back pops the
                    // detail.
                    add(R.id.frontContainer, fragment)
                    addToBackStack(TAG)
                }
            }
        }.also { adapter = it }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and is not doubled
        // when the view is rebuilt.
        viewModel.messageRows.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        // Load the help list when nothing has been loaded yet
        if ((viewModel.messageRows.value?.size ?: 0) == 0) {
            // Runs in viewModelScope, so the load is not cancelled when this view goes away.
            // Example: a null value gives size 0 and a load starts; four rows skip it.
            viewModel.viewModelScope.launch { HelpListLoader(viewModel).load() }
        }
    }

    //endregion

    companion object {

        val TAG: String = HelpListFragment::class.java.simpleName
    }
}
