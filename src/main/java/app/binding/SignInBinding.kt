/*
 * Binds a sign-in form to a SucceedFragment and a MainActivity. Two edit texts hide the keyboard
 * when they lose focus, touches on the background clear their focus, and three clicks go back,
 * open the account screen or start a sign-in. dirtyFlags uses 0x1 for the fragment, 0x2 for the
 * activity and 0x4 for the first bind, and executeBindings takes and clears them under the lock.
 * The activity is never written to a view; onClick reads it, like the fragment, at click time.
 */
package app.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.model.Result
import app.profile.SucceedFragment
import kotlinx.coroutines.launch
import net.mivalix.view.ui.MainActivity
import app.callback.ClickListener
import app.callback.ClickListener.ClickHandler

/**
 * mapBindings gathers eight views, with the header's id mapped to index 7 through viewIdMap; os[4]
 * and os[5] go to the base as its two edit texts.
 */
class SignInBinding @JvmOverloads constructor(view: View,
                    os: Array<Any?> = ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap)
) : EditTextPairBinding(view, os[4] as EditText, os[5] as EditText), ClickHandler {

    private val rootLayout: RelativeLayout
    private val signUpButton: ImageView
    private val signInButton: ImageView
    private val formLayout: LinearLayout
    private val titleText: TextView
    private var focusListener: SignInFocusListener? = null
    private var touchListener: SignInTouchListener? = null

    private var dirtyFlags = -1L

    /**
     * i is the number given to each ClickListener below; each branch does nothing while its
     * activity or fragment is unset.
     */
    override fun onClick(i: Int, view: View) {
        val fragment: SucceedFragment?
        val mainActivity: MainActivity?
        when (i) {
            1 -> {
                mainActivity = activity
                if (mainActivity != null) mainActivity.handleBackNavigation()
            }
            2 -> {
                mainActivity = activity
                if (mainActivity != null) mainActivity.showAccountFragment()
            }
            3 -> {
                fragment = viewModel
                if (fragment != null) {
                    val text = fragment.binding.firstEditText.text
                    // Both fields must hold text that is not blank, or the click is ignored
                    // without any message.
                    if (!text.isNullOrBlank()) {
                        val text = fragment.binding.secondEditText.text
                        if (!text.isNullOrBlank()) {
                            val userViewModel = fragment.viewModel
                            val email = fragment.binding.firstEditText.text.toString()
                            val password = fragment.binding.secondEditText.text.toString()
                            // A new request is only started while none is loading
                            if (userViewModel.stateLiveData.value != Result.Loading.instance) {
                                // Loading is set synchronously on the main thread before the
                                // coroutine starts, so a second tap that arrives before signIn
                                // runs already sees Loading and is dropped.
                                userViewModel.stateLiveData.value = Result.Loading.instance
                                // viewModelScope ties the request to the view model, so it is
                                // cancelled when the view model is cleared, not when this view
                                // goes away.
                                userViewModel.viewModelScope.launch {
                                    userViewModel.signIn(email, password)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    protected override fun executeBindings() {
        var focusListener: OnFocusChangeListener?
        var touchListener: OnTouchListener? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        // The 0x5 mask covers a new fragment or the first bind. Example: init leaves 0x4,
        // setViewModel adds 0x1 to make 0x5, and setActivity adds 0x2 to make 0x7; one pass then
        // handles all of them and leaves 0.
        if (dirtyFlags and 0x5L != 0L && viewModel != null) {
            val ref = this.focusListener
            focusListener =
                    if (ref != null) { ref } else {
                        val f = SignInFocusListener()
                        this.focusListener = f
                        f
                    }
            focusListener.setRefViewModel(viewModel)

            val ref2 = this.touchListener
            touchListener =
                    if (ref2 != null) { ref2 } else {
                        val t = SignInTouchListener()
                        this.touchListener = t
                        t
                    }
            touchListener.setRefViewModel(viewModel)
        } else {
            // Without a fragment, both listeners end up null, which removes them from the views
            // below.
            focusListener = null
        }
        if (dirtyFlags and 0x5L != 0L) {
            firstEditText.setOnFocusChangeListener(focusListener)
            secondEditText.setOnFocusChangeListener(focusListener)
            rootLayout.setOnTouchListener(touchListener)
            formLayout.setOnTouchListener(touchListener)
        }
        // Only the first bind attaches the three click handlers, and they stay attached across
        // later fragment or activity changes.
        if (dirtyFlags and 0x4L != 0L) {
            signUpButton.setOnClickListener(backClickHandler)
            signInButton.setOnClickListener(signUpClickHandler)
            titleText.setOnClickListener(signInClickHandler)
        }
    }

    /**
     * Resets to only the first-bind bit and drops pending fragment or activity bits; 0x4 still
     * passes the 0x5 mask, so the listeners are rebuilt from the current fragment.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Variables arrive only through setViewModel and setActivity, not by id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
            return false
        }
    }

    companion object {
        @JvmStatic
        private val viewIdMap = SparseIntArray().apply {
            put(net.mivalix.R.id.header, 7)
        }
    }

    init {
        val rootLayout = os[0] as RelativeLayout
        this.rootLayout = rootLayout
        val signUpButton = os[1] as ImageView
        this.signUpButton = signUpButton
        val signInButton = os[2] as ImageView
        this.signInButton = signInButton
        val formLayout = os[3] as LinearLayout
        this.formLayout = formLayout
        val titleText = os[6] as TextView
        this.titleText = titleText

        // Clears the layout tags and then stores this binding on the root so it can be found from
        // the view.
        firstEditText.setTag(null)
        secondEditText.setTag(null)
        this.rootLayout.setTag(null)
        this.signUpButton.setTag(null)
        this.signInButton.setTag(null)
        this.formLayout.setTag(null)
        this.titleText.setTag(null)
        view.setTag(net.mivalix.R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: SucceedFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Adds only bit 0x2, which no check in executeBindings tests, so this call just schedules a
     * pass; clicks use the new activity directly.
     */
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    private val backClickHandler = ClickListener(this, 1)

    private val signUpClickHandler = ClickListener(this, 2)

    private val signInClickHandler = ClickListener(this, 3)

    /**
     * Hides the keyboard through the fragment's context when either edit text loses focus. The
     * fragment is set before the listener is attached, so the !! holds while it is attached.
     */
    class SignInFocusListener : OnFocusChangeListener {
        private var fragment: SucceedFragment? = null

        fun setRefViewModel(fragment: SucceedFragment) {
            this.fragment = fragment
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = this.fragment!!
            if (!hasFocus) {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * On ACTION_DOWN on the root or form layout, it clears focus from both of the fragment's edit
     * texts so they let go when the user touches outside them; returning false passes the touch on
     * to normal handling.
     */
    class SignInTouchListener : OnTouchListener {
        private var viewModel: SucceedFragment? = null

        fun setRefViewModel(fragment: SucceedFragment) {
            viewModel = fragment
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val fragment = viewModel!!
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                fragment.binding.firstEditText.clearFocus()
                fragment.binding.secondEditText.clearFocus()
            }
            return false
        }
    }
}
