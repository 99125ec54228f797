/*
 * Binds a two-field form to a RegistrationSucceedFragment. Focus loss hides the keyboard, touches
 * on the container and form layouts clear focus, two icons each clear one field, and the title
 * text starts a request through a UserProfileViewModel. dirtyFlags uses 0x1 for a new fragment and
 * 0x2 for the first bind. executeBindings takes and clears them under the lock, attaches click
 * handlers only on 0x2 and refreshes the focus and touch listeners on either bit.
 */
package app.binding

import android.content.Context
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
import app.profile.RegistrationSucceedFragment
import app.viewmodel.UserProfileViewModel
import kotlinx.coroutines.launch
import app.callback.ClickListener
import app.callback.ClickListener.ClickHandler

/**
 * mapBindings gathers nine views without an id map; os[2], os[4], os[1] and os[6] go to the base,
 * and the remaining indices are read in init.
 */
class SignUpBinding @JvmOverloads constructor(view: View, os: Array<Any?> = ViewDataBinding.mapBindings(null, view, 9, null, null)) :
        ImageSearchBinding(view, os[2] as ImageView, os[4] as EditText, os[1] as RelativeLayout, os[6] as EditText), ClickHandler {

    private val formLayout: LinearLayout
    private val clearEmailButton: ImageView
    private val clearPasswordButton: ImageView
    private val titleText: TextView
    private var focusListener: SignUpFocusListener? = null
    private var touchListener: SignUpTouchListener? = null

    private var dirtyFlags = -1L

    /**
     * i is the number given to each ClickListener below; while no fragment is set, every branch
     * does nothing.
     */
    override fun onClick(i: Int, view: View) {
        val fragment: RegistrationSucceedFragment?
        when (i) {
            1 -> {
                fragment = viewModel
                if (fragment != null) fragment.parentFragmentManager.popBackStack()
            }
            2 -> {
                fragment = viewModel
                // clear() empties the field's Editable in place instead of assigning new text.
                if (fragment != null) fragment.binding.firstEditText.text.clear()
            }
            3 -> {
                fragment = viewModel
                if (fragment != null) fragment.binding.secondEditText.text.clear()
            }
            4 -> {
                fragment = viewModel
                if (fragment != null) {
                    val text = fragment.binding.firstEditText.text
                    if (!text.isNullOrBlank()) {
                        val text = fragment.binding.secondEditText.text
                        if (!text.isNullOrBlank()) {
                            // The view model is read at click time through value, and the cast
                            // throws if it is not a UserProfileViewModel.
                            val userViewModel = fragment.viewModel.value as UserProfileViewModel
                            val email = fragment.binding.firstEditText.text.toString()
                            val password = fragment.binding.secondEditText.text.toString()
                            // A new request is only started while none is loading
                            if (userViewModel.stateLiveData.value != Result.Loading.instance) {
                                // Setting Loading on the main thread before the launch means a tap
                                // that lands before the coroutine runs already sees Loading and
                                // starts nothing.
                                userViewModel.stateLiveData.value = Result.Loading.instance
                                // The request runs in the view model's scope, so it outlives this
                                // view and is cancelled only when the view model is cleared.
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
        // Example: init leaves 0x2, so the first pass attaches the click handlers and, with no
        // fragment set yet, clears the focus and touch listeners; setModel then adds 0x1, and the
        // next pass only attaches listeners bound to the new fragment.
        if (dirtyFlags and 0x3L != 0L && viewModel != null) {
            val ref = this.focusListener
            focusListener =
                    if (ref != null) { ref } else {
                        val f = SignUpFocusListener()
                        this.focusListener = f
                        f
                    }
            focusListener.setRefViewModel(viewModel)

            val ref2 = this.touchListener
            touchListener =
                    if (ref2 != null) { ref2 } else {
                        val t = SignUpTouchListener()
                        this.touchListener = t
                        t
                    }
            touchListener.setRefViewModel(viewModel)
        } else focusListener = null
        // The click handlers do not depend on the fragment, because onClick reads it at click
        // time, so only the first bind attaches them.
        if (dirtyFlags and 0x2L != 0L) {
            backButton.setOnClickListener(backClickHandler)
            clearEmailButton.setOnClickListener(clearEmailClickHandler)
            clearPasswordButton.setOnClickListener(clearPasswordClickHandler)
            titleText.setOnClickListener(submitClickHandler)
        }
        if (dirtyFlags and 0x3L != 0L) {
            firstEditText.setOnFocusChangeListener(focusListener)
            containerLayout.setOnTouchListener(touchListener)
            formLayout.setOnTouchListener(touchListener)
            secondEditText.setOnFocusChangeListener(focusListener)
        }
    }

    /**
     * Drops a pending 0x1, but 0x2 still passes the 0x3 mask, so every listener is reapplied from
     * the current fragment.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Nothing is accepted by id; the fragment arrives only through setModel.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
            return false
        }
    }

    init {
        val formLayout = os[3] as LinearLayout
        this.formLayout = formLayout
        val clearEmailButton = os[5] as ImageView
        this.clearEmailButton = clearEmailButton
        val clearPasswordButton = os[7] as ImageView
        this.clearPasswordButton = clearPasswordButton
        val titleText = os[8] as TextView
        this.titleText = titleText

        backButton.setTag(null)
        firstEditText.setTag(null)
        containerLayout.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        this.formLayout.setTag(null)
        this.clearEmailButton.setTag(null)
        this.clearPasswordButton.setTag(null)
        this.titleText.setTag(null)
        secondEditText.setTag(null)
        // Stores this binding on the root under dataBinding so it can be looked up from the view.
        view.setTag(net.mivalix.R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Adds only bit 0x1, so the next pass refreshes the focus and touch listeners and leaves the
     * click handlers alone.
     */
    override fun setModel(viewModel: RegistrationSucceedFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    private val backClickHandler = ClickListener(this, 1)

    private val clearEmailClickHandler = ClickListener(this, 2)

    private val clearPasswordClickHandler = ClickListener(this, 3)

    private val submitClickHandler = ClickListener(this, 4)

    /**
     * Hides the keyboard through the fragment's context when either field loses focus. The
     * fragment is set before the listener is attached, so the !! holds while it is attached.
     */
    class SignUpFocusListener : OnFocusChangeListener {
        private var viewModel: RegistrationSucceedFragment? = null

        fun setRefViewModel(f: RegistrationSucceedFragment?) {
            viewModel = f
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = viewModel!!
            if (!hasFocus) {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * On ACTION_DOWN on the container or form layout, it clears focus from both of the fragment's
     * fields; returning false passes the touch on to normal handling.
     */
    class SignUpTouchListener : OnTouchListener {
        private var viewModel: RegistrationSucceedFragment? = null

        fun setRefViewModel(f: RegistrationSucceedFragment?) {
            viewModel = f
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
