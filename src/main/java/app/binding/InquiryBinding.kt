/*
 * Connects the inquiry form's views to an InquiryFragment and a MainActivity, which the base
 * binding holds as viewModel and activity. The secondary constructor collects the views into an
 * array, and the private constructor reads them from it by slot. Setting either variable sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then installs focus and touch listeners
 * that clear the text field's focus and hide the keyboard. Three ClickListener instances send
 * back, account and submit taps to onClick, which reads activity or viewModel at click time.
 */
package app.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.model.Result
import app.profile.InquiryFragment
import app.viewmodel.sendInquiry
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

/**
 * Binding for the inquiry form: clicks go to onClick by index, and touches outside the field
 * clear its focus.
 */
class InquiryBinding private constructor(view: View, os: Array<Any?>) : EditTextBaseBinding(
    view, os[5] as EditText
), ClickListener.ClickHandler {
    /**
     * Bit 1 marks a new viewModel, bit 2 a new activity and bit 4 a full rebind; executeBindings
     * tests only bits 1 and 4.
     */
    var dirtyFlags: Long
    val rootLayout: RelativeLayout
    val backButton: ImageView
    val menuButton: ImageView
    val inquiryCard: CardView
    val inquiryContainer: LinearLayout
    val submitText: TextView
    /**
     * Cached so that later rebinds reuse the same listener objects and only update their
     * viewModel.
     */
    var focusListener: KeyboardHideFocusListener? = null
    var touchListener: ClearFocusTouchListener? = null
    val menuClickListener: ClickListener
    val submitClickListener: ClickListener
    val backClickListener: ClickListener

    /**
     * mapBindings fills 8 slots; slot 5 is the EditText handed to the base class, and slot 7 comes
     * from sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))

    /**
     * Hides the soft keyboard when the inquiry field loses focus; viewModel must be set before any
     * focus change, or the !! throws.
     */
    class KeyboardHideFocusListener : View.OnFocusChangeListener {
        var viewModel: InquiryFragment? = null

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val contactFragment = viewModel!!
            if (!hasFocus) {
                // Uses the fragment's context, so the fragment must be attached when focus is
                // lost.
                contactFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE).let { it as InputMethodManager }
                    .hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Clearing focus on ACTION_DOWN makes the field lose focus, which triggers
     * KeyboardHideFocusListener to hide the keyboard.
     */
    class ClearFocusTouchListener : View.OnTouchListener {
        var viewModel: InquiryFragment? = null

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val contactFragment = viewModel!!
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                contactFragment.binding.inquiry.clearFocus()
            }
            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // normally.
            return false
        }
    }

    /**
     * Index 1 goes back, 2 opens the account screen and 3 submits the inquiry; any other index, or
     * a null activity or viewModel, does nothing.
     */
    override fun onClick(index: Int, view: View?) {
        if (index == 1) {
            val mainActivity = activity
            if (mainActivity != null) {
                mainActivity.handleBackNavigation()
                return
            }
            return
        }
        if (index != 2) {
            if (index == 3) {
                val contactFragment = viewModel
                if (contactFragment != null) {
                    val inquiryBinding = contactFragment.binding
                    // Whitespace-only text such as "   " counts as blank and sends nothing.
                    if (inquiryBinding.inquiry.getText().isBlank()) {
                        return
                    }
                    val userProfileViewModel = contactFragment.viewModel.value
                    val binding = contactFragment.binding
                    val inquiry = binding.inquiry.getText().toString()
                    // Send only when no request is already loading
                    if (userProfileViewModel.stateLiveData.value != Result.Loading.instance) {
                        // Setting Loading before sendInquiry makes a second tap during the request
                        // see Loading and skip sending.
                        userProfileViewModel.stateLiveData.value = Result.Loading.instance
                        userProfileViewModel.sendInquiry(inquiry)

                    }
                    return
                }
                return
            }
            return
        }
        val mainActivity = activity
        if (mainActivity != null) {
            mainActivity.showAccountFragment()
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a variable set during binding sets a new bit
     * and schedules another pass.
     */
    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        var keyboardHideFocusListener: KeyboardHideFocusListener? = null
        var clearFocusTouchListener: ClearFocusTouchListener? = null
        val contactFragment = viewModel
        // Mask 5 covers bit 1 and bit 4; for example, after construction (4) and setViewModel (1)
        // the flags are 5, so this block and the click block both run.
        if (j and 5 != 0.toLong()) {
            if (contactFragment != null) {
                keyboardHideFocusListener = focusListener
                if (keyboardHideFocusListener == null) {
                    keyboardHideFocusListener = KeyboardHideFocusListener()
                    focusListener = keyboardHideFocusListener
                }
                keyboardHideFocusListener.viewModel = contactFragment
                var clearFocusTouchListener2 = touchListener
                if (clearFocusTouchListener2 == null) {
                    clearFocusTouchListener2 = ClearFocusTouchListener()
                    touchListener = clearFocusTouchListener2
                }
                clearFocusTouchListener2.viewModel = contactFragment
                clearFocusTouchListener = clearFocusTouchListener2
            } else {
                // With no viewModel both listeners stay null, so the block below removes any
                // listeners set earlier.
                clearFocusTouchListener = null
            }
        }
        if (j and 5 != 0.toLong()) {
            // The root, card and container share one touch listener, so tapping anywhere around
            // the field clears its focus.
            inquiry.onFocusChangeListener = keyboardHideFocusListener
            rootLayout.setOnTouchListener(clearFocusTouchListener)
            inquiryCard.setOnTouchListener(clearFocusTouchListener)
            inquiryContainer.setOnTouchListener(clearFocusTouchListener)
        }
        // Click listeners need wiring only once, since onClick reads activity and viewModel on
        // each click.
        if (j and 4 != 0.toLong()) {
            backButton.setOnClickListener(backClickListener)
            menuButton.setOnClickListener(menuClickListener)
            submitText.setOnClickListener(submitClickListener)
        }
    }

    /**
     * Assigns 4 instead of OR-ing, which drops pending bits 1 and 2; bit 4 still passes both
     * masks, so every block runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No variable is accepted by id; callers use setActivity and setViewModel instead.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * notifyChange alerts observers of this binding, and requestRebind schedules executeBindings.
     */
    override fun setActivity(mainActivity: MainActivity?) {
        activity = mainActivity
        synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        notifyChange()
        requestRebind()
    }

    override fun setViewModel(contactFragment: InquiryFragment?) {
        viewModel = contactFragment
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        notifyChange()
        requestRebind()
    }

    companion object {
        // Views without binding expressions, mapped to their binding slots
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Maps R.id.header to slot 7, which the init block reads as a RelativeLayout.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.header, 7)
        }
    }

    init {
        // -1 is overwritten with 4 at the end of init, after all views and listeners exist.
        dirtyFlags = -1
        val header = os[7] as RelativeLayout?
        inquiry.tag = null
        rootLayout = os[0] as RelativeLayout
        rootLayout.tag = null
        backButton = os[1] as ImageView
        backButton.tag = null
        menuButton = os[2] as ImageView
        menuButton.tag = null
        inquiryCard = os[3] as CardView
        inquiryCard.tag = null
        inquiryContainer = os[4] as LinearLayout
        inquiryContainer.tag = null
        submitText = os[6] as TextView
        submitText.tag = null
        // Stores the binding on its root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this)
        // Indexes must match the branches in onClick.
        menuClickListener = ClickListener(this, 2)
        submitClickListener = ClickListener(this, 3)
        backClickListener = ClickListener(this, 1)
        // Sets bit 4 so that the first executeBindings installs every listener.
        synchronized(this) { dirtyFlags = 4 }
        requestRebind()
    }
}
