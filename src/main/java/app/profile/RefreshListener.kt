/*
 * Each pull-down calls search with 0 on the list view model, so the results start over.
 */
package app.profile

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on the search list: searches again from the first page. */
class RefreshListener(private val fragment: SearchListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.listViewModel.search(0)
    }
}
