/*
 * Binds a screen that edits one profile text value to a RegisterSelfIntroductionFragment. Focus
 * and touch listeners close the keyboard, and two click handlers either leave the screen or write
 * the edited text back to the profile. Setters and invalidateAll set bits in dirtyFlags (0x1 for a
 * new fragment, 0x2 for the first full bind) and call requestRebind. executeBindings later takes
 * and clears those bits under the lock and reapplies only the matching listeners. Listener objects
 * are created once and then reused with a new fragment reference.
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
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import app.profile.RegisterSelfIntroductionFragment
import app.callback.ClickListener
import app.callback.ClickListener.ClickHandler

/**
 * mapBindings gathers the layout's five bound views into os, and the indices used here and in init
 * must match that layout; os[3] goes to the base as its edit text.
 */
class EditFieldBinding @JvmOverloads constructor(view: View,
                       os: Array<Any?> = ViewDataBinding.mapBindings(null, view, 5, null, null)
) : EditTextBinding(view, os[3] as EditText), ClickHandler {

    private val rootLayout: RelativeLayout
    private val contentLayout: LinearLayout
    private val saveIcon: ImageView
    private val cancelText: TextView
    // The base's variable, under the name the generated code uses.
    private var fragment: RegisterSelfIntroductionFragment?
        get() = viewModel
        set(value) { viewModel = value }
    private var focusListener: EditFieldFocusListener? = null

    private var touchListener: EditFieldTouchListener? = null

    /**
     * Starts with every bit set, but init replaces it with 0x2 before the first bind.
     */
    private var dirtyFlags = -1L

    /**
     * i is the number given to each ClickListener below, so saveIcon (1) only leaves the screen
     * and cancelText (2) saves before leaving; while no fragment is set, neither branch does
     * anything.
     */
    override fun onClick(i: Int, view: View) {
        val fragment: RegisterSelfIntroductionFragment?
        when (i) {
            1 -> {
                fragment = this.fragment
                if (fragment != null) fragment.parentFragmentManager.popBackStack()
            }
            2 -> {
                fragment = this.fragment
                if (fragment != null) {
                    // The profile is updated before the result is sent below, so the requesting
                    // screen receives the edited text.
                    fragment.profile.displayContent = fragment.binding.firstEditText.text.toString()
                    fragment.profile.setStringValue(fragment.binding.firstEditText.text.toString())
                    val requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "")
                    // Hand the edited profile back to the requesting screen
                    fragment.setFragmentResult(requestKey, bundleOf("RESULT_MY_PROFILE" to fragment.profile))
                    // The result is stored before popping, so it is already waiting when the
                    // requesting screen comes back.
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }

    protected override fun executeBindings() {
        var focusListener: OnFocusChangeListener?
        var touchListener: OnTouchListener? = null
        val dirtyFlags: Long
        // Snapshotting and clearing under the lock keeps any bit a setter sets during this pass
        // for the next pass, instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = fragment
        // Bit 0x1 or 0x2 with a fragment present reuses or creates each listener and points it at
        // the current fragment. With no fragment, focusListener becomes null and touchListener
        // keeps its initial null, so the views below lose both listeners.
        if (dirtyFlags and 0x3L != 0L && fragment != null) {
            val ref = this.focusListener
            focusListener =
                    if (ref != null) { ref } else {
                        val f = EditFieldFocusListener()
                        this.focusListener = f
                        f
                    }
            focusListener.setRefViewModel(fragment)

            val ref2 = this.touchListener
            touchListener =
                    if (ref2 != null) { ref2 } else {
                        val t = EditFieldTouchListener()
                        this.touchListener = t
                        t
                    }
            touchListener.setRefViewModel(fragment)
        } else {
            focusListener = null
        }
        // Example: after init the flags are 0x2, so both this block and the click block run; a
        // later setViewModel leaves only 0x1, so only these listeners are reapplied and the click
        // handlers stay as they are.
        if (dirtyFlags and 0x3L != 0L) {
            firstEditText.setOnFocusChangeListener(focusListener)
            rootLayout.setOnTouchListener(touchListener)
            contentLayout.setOnTouchListener(touchListener)
        }
        if (dirtyFlags and 0x2L != 0L) {
            saveIcon.setOnClickListener(saveClickHandler)
            cancelText.setOnClickListener(cancelClickHandler)
        }
    }

    /**
     * Resets to only the first-bind bit and drops a pending 0x1, but 0x2 still passes the 0x3
     * mask, so the listeners are rebuilt from the current fragment anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No variable is accepted by id; the fragment arrives only through setViewModel.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * True while any change bit still waits for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
            return false
        }
    }


    init {
        val rootLayout = os[0] as RelativeLayout
        this.rootLayout = rootLayout
        val contentLayout = os[1] as LinearLayout
        this.contentLayout = contentLayout
        val saveIcon = os[2] as ImageView
        this.saveIcon = saveIcon
        val cancelText = os[4] as TextView
        this.cancelText = cancelText

        // Clears the layout tags used to find these views, then stores this binding on the root
        // under dataBinding so it can be looked up from the view.
        firstEditText.setTag(null)
        this.rootLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.saveIcon.setTag(null)
        this.cancelText.setTag(null)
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
    override fun setViewModel(fragment: RegisterSelfIntroductionFragment?) {
        this.fragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    private val cancelClickHandler = ClickListener(this, 2)

    private val saveClickHandler = ClickListener(this, 1)

    /**
     * Hides the soft keyboard through the fragment's context when the edit text loses focus. Its
     * fragment is set in executeBindings before the listener is attached, so the !! holds while
     * the listener is attached.
     */
    class EditFieldFocusListener : OnFocusChangeListener {
        private var fragment: RegisterSelfIntroductionFragment? = null

        fun setRefViewModel(f: RegisterSelfIntroductionFragment?) {
            fragment = f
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
     * On ACTION_DOWN on the root or content layout, it clears focus from the fragment's edit text,
     * so the field lets go when the user touches elsewhere; returning false passes the touch on to
     * normal handling.
     */
    class EditFieldTouchListener : OnTouchListener {
        private var fragment: RegisterSelfIntroductionFragment? = null

        fun setRefViewModel(f: RegisterSelfIntroductionFragment?) {
            fragment = f
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val fragment = this.fragment!!
            if (motionEvent.action == MotionEvent.ACTION_DOWN) fragment.binding.firstEditText.clearFocus()
            return false
        }
    }
}
