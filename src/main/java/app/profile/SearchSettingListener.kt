/*
 * Passes the result's RESULT_SEARCH_POINT to the list view model; a bundle without that key passes
 * 0.
 */
package app.profile

import android.os.Bundle

/** New search settings on the search list: searches again with the point they cost. */
class SearchSettingListener(private val fragment: SearchListFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.listViewModel.setSearchPoint(bundle.getInt("RESULT_SEARCH_POINT", 0))
    }
}
