/*
 * Forwards LiveData values to a MyPageFragment, with one observer class serving two streams picked
 * by the constructor's type. Type 0 casts each value to Result, shows or hides the MainActivity
 * loading view, refreshes the unread count after a ModifyUserResult success and shows an alert on
 * failure. Any other type casts the value to Boolean to toggle the image view. A mismatched type
 * throws at the cast.
 */
package app.profile

import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.ModifyUserResult
import app.model.Result
import net.mivalix.view.ui.MainActivity
import android.view.View

internal class FragmentObserver(private val type: Int, private val fragment: MyPageFragment) : Observer<Any> {

    override fun onChanged(data: Any) {
        when (type) {
            0 -> {
                val state = data as Result
                when (state) {
                    is Result.Loading -> { (fragment.activity as MainActivity).showLoadingView() }
                    is Result.Idle -> { (fragment.activity as MainActivity).hideLoadingView() }
                    is Result.Success ->  {
                        (fragment.activity as MainActivity).hideLoadingView()
                        // Only a ModifyUserResult model triggers the unread-count reload; other
                        // success models just hide the loading view.
                        when (val model = state.model) {
                            is ModifyUserResult -> {
                                fragment.mainViewModel.getUnreadCount()
                            }
                            else -> { /* ignore */ }
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            else -> {
                val isVisible = data as Boolean
                // GONE rather than INVISIBLE, so the hidden image also gives up its layout space.
                fragment.binding.imageView.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

}
