/*
 * Serves two LiveData streams of SearchListFragment, selected by type: 0 expects a user list for
 * the adapter, and every other type expects Result states. Loading and Failure drive the
 * activity's progress view and an alert. A Success whose model is FavoriteResult toggles
 * owner.selectedItemId in loginViewModel.favoriteIds, so the fragment has to set selectedItemId
 * before the favorite request finishes.
 */
package app.profile

import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.FavoriteResult
import app.model.Result
import app.model.User
import net.mivalix.view.ui.MainActivity

class SearchObserver(private val owner: SearchListFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<User>
                // If the adapter is null the list is dropped, and it is not replayed later.
                owner.adapter?.items = items
                owner.adapter?.notifyDataSetChanged()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = value as Result
                when (state) {
                    is Result.Loading -> (owner.activity as MainActivity).showProgressView()
                    is Result.Success -> {
                        (owner.activity as MainActivity).hideProgressView()
                        // A Success carrying any other model only hides the progress view.
                        if (state.model is FavoriteResult) {
                            // Toggle the selected item in the favorite id list
                            val searchViewModel = owner.loginViewModel
                            val selectedItemId = owner.selectedItemId
                            // The ids are copied so that a new list is posted, and a null value
                            // counts as empty. For example, [3, 7] with selected 7 becomes [3],
                            // while with 5 it becomes [3, 7, 5].
                            val favoriteIds = ArrayList(searchViewModel.favoriteIds.value ?: emptyList())
                            if (favoriteIds.contains(selectedItemId)) {
                                favoriteIds.remove(selectedItemId)
                            } else {
                                favoriteIds.add(selectedItemId)
                            }
                            searchViewModel.favoriteIds.value = favoriteIds
                        }
                    }
                    is Result.Failure -> {
                        (owner.activity as MainActivity).hideProgressView()
                        // The message is shown in an alert under an empty tag.
                        AlertDialogFragment.FACTORY.newInstance(state.error.message).show(owner.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
        }
    }

}
