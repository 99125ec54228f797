/*
 * Binds a registration form to a RegisterFragment. Two of its taps go to the fragment's gender
 * handler, and a third checks the form and, if it is complete, asks for location permissions. The
 * constructor takes views from a 15-slot mapped array, hands seven of them to the base and wraps
 * three in ClickListener ids. It sets 0x2 so the first executeBindings attaches the click
 * listeners. setViewModel raises 0x1, after which touch and focus listeners are pointed at the
 * fragment so that touching the layout clears the input's focus and hides the keyboard.
 */
package app.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.choices.ChoiceLabels
import app.dialog.AlertDialogFragment
import net.mivalix.R
import app.profile.RegisterFragment

class ProfileFormBindingImpl private constructor(
    view: View, os: Array<Any>
) : SpinnerFormBinding(
    view,
    os[3] as TextView,
    os[2] as TextView,
    os[4] as EditText,
    os[14] as ImageView,
    os[10] as Spinner,
    os[13] as Spinner,
    os[12] as Spinner
), ClickListener.ClickHandler {
    // The base's views and variable, under the names the generated code uses.
    private val titleView: TextView get() = txtTitle
    private val messageView: TextView get() = txtLabel
    private var mViewModel: RegisterFragment?
        get() = viewModel
        set(value) { viewModel = value }

    /**
     * Slots 6 to 14 are filled from PAGER's ids; slots 10, 12, 13 and 14 go to the base as the
     * spinners and the image.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 15, null, PAGER))

    // Listeners
    var mViewModelFocusListener: KeyboardHideFocusListener? = null
    var mViewModelTouchListener: ClearFocusTouchListener? = null

    // Dirty flags
    var mDirtyFlags: Long = -1
    val mCallback4: ClickListener
    val mCallback5: ClickListener
    val mCallback6: ClickListener
    val mboundView0: RelativeLayout = os[0] as RelativeLayout
    val mboundView1: CardView = os[1] as CardView
    val submitButton: TextView = os[5] as TextView

    init {
        titleView.tag = null
        messageView.tag = null
        input.tag = null
        mboundView0.tag = null
        mboundView1.tag = null
        submitButton.tag = null
        view.setTag(R.id.dataBinding, this)

        // These numbers are the viewId values seen by onClick: 1 is messageView, 2 is
        // titleView and 3 is submitButton.
        mCallback4 = ClickListener(this, 1)
        mCallback5 = ClickListener(this, 2)
        mCallback6 = ClickListener(this, 3)
        // Bit 0x1 marks a new fragment and 0x2 the fixed click listeners; executeBindings tests
        // 0x3, which covers both, so this first pass attaches every listener.
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * The fragment is read when the tap happens; with none set, every tap is ignored.
     */
    override fun onClick(viewId: Int, view: View) {
        when (viewId) {
            // Both ids call the same handler and pass it the tapped view.
            1, 2 -> mViewModel?.onGenderClick(view)
            3 -> {
                with(mViewModel ?: return) {
                    // Each failed check adds its own message, so one dialog lists every problem at
                    // once, joined by line breaks.
                    val message = mutableListOf<String>()
                    if (gender < 0) message += getString(R.string.error_empty_sex)
                    if (binding.input.text.isNullOrBlank()) message += getString(R.string.error_empty_nick_name)
                    // Example: a selected item of 25 gives age 25, and an empty or non-numeric
                    // item gives 0, which then fails the 18 to 99 range. The length test is needed
                    // because all returns true on an empty string.
                    age = if (binding.firstSpinner.selectedItem.toString().all { c -> c.isDigit() } && 0 < binding.firstSpinner.selectedItem.toString().length) binding.firstSpinner.selectedItem.toString()
                        .toInt() else 0
                    if (age < 18 || 99 < age) message += getString(R.string.error_empty_age)
                    // Index 0 leaves the address empty, so it fails the check below. Other indexes
                    // build a comma-separated string of a fixed prefix, the label at that index
                    // and the second spinner's item. Age and address are written to the fragment
                    // even when the form is rejected.
                    address = when (countryIndex) {
                        0 -> ""
                        // index 48 is stored by its label alone, without country and city
                        48 -> ChoiceLabels.prefectureLabels[countryIndex] ?: ""
                        else -> "日本, ${ChoiceLabels.prefectureLabels[countryIndex]}, ${binding.secondSpinner.selectedItem}"
                    }
                    if (address.isNullOrBlank()) message += getString(R.string.error_empty_address)
                    if (message.isNotEmpty()) {
                        AlertDialogFragment.newInstance(message.joinToString("\n")).show(parentFragmentManager, "")
                    } else {
                        // Only a form that passes every check reaches this request for fine and
                        // coarse location.
                        permissionLauncher.launch(
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            )
                        )
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelFocusListener: KeyboardHideFocusListener? = null
        var viewModelTouchListener: ClearFocusTouchListener? = null
        if (dirtyFlags and 0x3L != 0L) {
            // With no fragment the listener locals stay null, and the 0x3 block below removes the
            // listeners from the input and both layouts.
            if (viewModel != null) {
                viewModelFocusListener = mViewModelFocusListener
                if (viewModelFocusListener == null) {
                    viewModelFocusListener = KeyboardHideFocusListener()
                    mViewModelFocusListener = viewModelFocusListener
                }
                viewModelFocusListener.viewModel = viewModel
                viewModelTouchListener = mViewModelTouchListener
                if (viewModelTouchListener == null) {
                    viewModelTouchListener = ClearFocusTouchListener()
                    mViewModelTouchListener = viewModelTouchListener
                }
                viewModelTouchListener.viewModel = viewModel
            }
        }
        // Example: after setViewModel alone only 0x1 is set, so this block is skipped and only the
        // listeners below are refreshed.
        if (dirtyFlags and 0x2L != 0L) {
            titleView.setOnClickListener(mCallback5)
            messageView.setOnClickListener(mCallback4)
            submitButton.setOnClickListener(mCallback6)
        }
        if (dirtyFlags and 0x3L != 0L) {
            input.onFocusChangeListener = viewModelFocusListener
            mboundView0.setOnTouchListener(viewModelTouchListener)
            mboundView1.setOnTouchListener(viewModelTouchListener)
        }
    }

    /**
     * 0x2 lies inside the 0x3 mask, so the rebind refreshes both the click listeners and the touch
     * and focus listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Returns false for every id; the fragment is set only through setViewModel.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setViewModel(registerFragment: RegisterFragment?) {
        mViewModel = registerFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Hides the soft keyboard once the input loses focus.
     */
    class KeyboardHideFocusListener : View.OnFocusChangeListener {
        var viewModel: RegisterFragment? = null
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = viewModel!!
            if (!hasFocus) {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * A press on either layout clears the input's focus, which sets off the focus listener above.
     * Returning false lets the touch carry on to the view.
     */
    class ClearFocusTouchListener : View.OnTouchListener {
        var viewModel: RegisterFragment? = null
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val fragment = viewModel!!
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.binding.input.clearFocus()
            }
            return false
        }
    }

    companion object {
        /**
         * Ids of views without binding tags, mapped to slots 6 to 14; slots 10, 12, 13 and 14 feed
         * the base constructor.
         */
        val PAGER: SparseIntArray = SparseIntArray()

        init {
            PAGER.put(R.id.header, 6)
            PAGER.put(R.id.titleSex, 7)
            PAGER.put(R.id.titleNickName, 8)
            PAGER.put(R.id.titleAge, 9)
            PAGER.put(R.id.spinnerAge, 10)
            PAGER.put(R.id.titleAddress, 11)
            PAGER.put(R.id.spinnerPrefecture, 12)
            PAGER.put(R.id.spinnerCity, 13)
            PAGER.put(R.id.iconSpinnerCity, 14)
        }
    }
}
