/*
 * Routes three SearchListFragment streams by type: 0 carries Result states that stop the refresh
 * indicator and show the progress view or errors, 1 carries favorite ids for the adapter, and any
 * other type carries a link for the web view.
 */
package app.profile

import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.Result
import net.mivalix.view.ui.MainActivity

class SearchStateObserver(private val owner: SearchListFragment, private val type: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = value as Result

                // Success has no branch here, so the progress view and refresh indicator stay as
                // they are for it.
                if (state is Result.Loading) {
                    (owner.activity as MainActivity).showProgressView()
                } else if (state is Result.Idle) {
                    owner.binding.refreshLayout.isRefreshing = false
                    (owner.activity as MainActivity).hideProgressView()
                } else if (state is Result.Failure) {
                    owner.binding.refreshLayout.isRefreshing = false
                    (owner.activity as MainActivity).hideProgressView()
                    // Account errors open the activity's own dialog instead of the generic alert.
                    if (state.error.isAccountError) {
                        (owner.activity as MainActivity).showPointErrorDialog()
                    } else {
                        AlertDialogFragment.FACTORY.newInstance(state.error.message).show(owner.parentFragmentManager, "")
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val favoriteIds = value as List<Int>
                owner.adapter?.favoriteIds = favoriteIds
                // Redraws every row so that each one reflects the new favorite set.
                owner.adapter?.notifyDataSetChanged()
            }
            else -> {
                // Any type other than 0 or 1 must deliver a String, or this cast throws.
                val link = value as String
                // A blank string or one that URLUtil rejects hides the web view instead of loading
                // it.
                if (link.isNotBlank() && URLUtil.isValidUrl(link)) {
                    owner.binding.webView.loadUrl(link)
                    owner.binding.webView.visibility = View.VISIBLE
                } else {
                    owner.binding.webView.visibility = View.GONE
                }
            }
        }
    }
}
