/*
 * Binds a one-field edit screen to a RegisterNickNameFragment. The constructor maps five views and
 * queues a full rebind. Setting the view model marks bit 0x1, and executeBindings attaches cached
 * focus and touch listeners pointed at that fragment. Two ClickListener instances route back and
 * confirm clicks into onClick, where the confirm branch copies the field's text into the
 * fragment's profile, sends it back as a fragment result and leaves the screen.
 */
package app.binding

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.callback.ClickListener
import app.profile.RegisterNickNameFragment
import net.mivalix.R

/**
 * Entry 3 of the mapped array goes to the base as edtFind; the other four entries are kept below.
 */
class ProfileEditBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : SingleEditBaseBinding(view, bindings[3] as EditText), ClickListener.ClickHandler {
    // The base's view and variable, under the names the generated code uses.
    private var mViewModel: RegisterNickNameFragment?
        get() = viewModel
        set(value) { viewModel = value }
    /**
     * Built on the first rebind that has a fragment and reused afterwards, with fragment
     * reassigned on each pass.
     */
    var mFocusListener: HideKeyboardListener? = null
    var mTouchListener: ClearFocusListener? = null
    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 a full rebind. The -1 start is
     * overwritten with 0x2 in init. The field is only touched while holding the monitor on this
     * binding.
     */
    var mDirtyFlags = -1L
    val mboundView0: RelativeLayout
    val mboundView1: LinearLayout
    val mboundView2: ImageView
    val mboundView4: TextView
    val mCallback2: ClickListener
    val mCallback1: ClickListener

    /**
     * Maps five entries from the layout, with no extra id table.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

    init {
        edtFind.tag = null
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.tag = null
        mboundView2 = bindings[2] as ImageView
        mboundView2.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        synchronized(this) {
            // Queues a full rebind, because the click listeners are attached only on bit 0x2.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Adds only bit 0x1, so the next pass updates the focus and touch listeners and leaves the
     * click listeners as they are.
     */
    override fun setViewModel(viewModel: RegisterNickNameFragment?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Drops any pending bits in favour of 0x2, which also passes the 0x3 test, so everything is
     * reattached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Every id is refused, so this generic path applies nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun executeBindings() {
        // The flags are taken and cleared atomically, so bits set while binding runs survive for
        // the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewmodel = mViewModel
        var viewmodelRBandroidvmTextViewmodelTouchkeyboard: HideKeyboardListener? = null
        var viewmodelViewModelTouchClearViewmodel: ClearFocusListener?
        if (dirtyFlags and 0x3L != 0L && viewmodel != null) {
            viewmodelRBandroidvmTextViewmodelTouchkeyboard = mFocusListener
            if (viewmodelRBandroidvmTextViewmodelTouchkeyboard == null) {
                viewmodelRBandroidvmTextViewmodelTouchkeyboard = HideKeyboardListener()
                mFocusListener = viewmodelRBandroidvmTextViewmodelTouchkeyboard
            }
            viewmodelRBandroidvmTextViewmodelTouchkeyboard.fragment = viewmodel
            viewmodelViewModelTouchClearViewmodel = mTouchListener
            if (viewmodelViewModelTouchClearViewmodel == null) {
                viewmodelViewModelTouchClearViewmodel = ClearFocusListener()
                mTouchListener = viewmodelViewModelTouchClearViewmodel
            }
            viewmodelViewModelTouchClearViewmodel.fragment = viewmodel
        } else {
            viewmodelViewModelTouchClearViewmodel = null
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.edtFind.onFocusChangeListener = viewmodelRBandroidvmTextViewmodelTouchkeyboard
            this.mboundView0.setOnTouchListener(viewmodelViewModelTouchClearViewmodel)
            this.mboundView1.setOnTouchListener(viewmodelViewModelTouchClearViewmodel)
        }
        // Click listeners are fixed, so they are set only on the full-rebind pass.
        if (dirtyFlags and 0x2L != 0L) {
            this.mboundView2.setOnClickListener(mCallback1)
            this.mboundView4.setOnClickListener(mCallback2)
        }
    }

    // sourceId is the id given to the ClickListener that was clicked
    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // The back button only pops the fragment back stack; with no view model the click is
            // ignored.
            1 -> {
                // localize variables for thread safety
                val viewmodel: Fragment? = mViewModel
                val viewmodelJavaLangObjectNull = viewmodel != null
                if (viewmodelJavaLangObjectNull) {
                    viewmodel!!.parentFragmentManager.popBackStack()
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewmodel1 = mViewModel
                val viewmodelJavaLangObjectNull1 = viewmodel1 != null
                if (viewmodelJavaLangObjectNull1) {
                    // The same text is written both as the display content and through
                    // setStringValue before the profile is returned.
                    viewmodel1!!.myProfile.displayContent = viewmodel1.binding.edtFind.text.toString()
                    viewmodel1.myProfile.setStringValue(viewmodel1.binding.edtFind.text.toString())

                    // getString is given a default, so a missing argument gives a key rather than
                    // null.
                    val requestKey: String = viewmodel1.requireArguments().getString("ARG_REQUEST_KEY", "")
                    // hand the edited profile back to whoever asked for it
                    viewmodel1.setFragmentResult(requestKey, bundleOf("RESULT_MY_PROFILE" to viewmodel1.myProfile))
                    // Popped after the result is set, so the requester can receive it once this
                    // screen is gone.
                    viewmodel1.parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Clears focus from edtFind on the down event of a touch and returns false so the touched view
     * still gets the event. It needs fragment to be set, which executeBindings does before
     * attaching it.
     */
    class ClearFocusListener : View.OnTouchListener {
        @JvmField
        var fragment: RegisterNickNameFragment? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val fragment = this.fragment!!
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.binding.edtFind.clearFocus()
            }
            return false
        }
    }

    /**
     * Hides the soft keyboard for the view's window on focus loss and ignores focus gain. It
     * requires a non-null fragment.
     */
    class HideKeyboardListener : View.OnFocusChangeListener {
        @JvmField
        var fragment: RegisterNickNameFragment? = null

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment: Fragment = this.fragment!!
            if (!hasFocus) {
                val systemService = fragment.requireContext().getSystemService("input_method") as InputMethodManager
                systemService.hideSoftInputFromWindow(view.windowToken, 2)
            }
        }
    }
}
