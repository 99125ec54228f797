/*
 * Binds a login form to a RegisterEmailFragment and a MainActivity. The constructor maps the
 * layout's views, registers this binding on the root view and queues a first rebind. Each setter
 * marks a dirty bit and requests a rebind, and executeBindings then clears the bits and attaches
 * only the listeners those bits call for. Focus and touch listeners are created once, cached in
 * fields and pointed at the current fragment on each rebind. Clicks come through three
 * ClickListener instances whose ids pick a branch in onClick, which reads the variables at click
 * time rather than at bind time.
 */
package app.binding

import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.callback.ClickListener
import app.model.Result
import app.profile.RegisterEmailFragment
import app.viewmodel.registerEmail
import kotlinx.coroutines.launch
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

/**
 * Entries 4 and 5 of the mapped array go to the base as the account and password fields; the
 * remaining entries are kept in the fields below.
 */
class LoginFragmentBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : EditPairBaseBinding(view, bindings[4] as EditText, bindings[5] as EditText), ClickListener.ClickHandler {
    // The base's variables, under the names the generated code uses.
    private var mViewModel: RegisterEmailFragment?
        get() = viewModel
        set(value) { viewModel = value }
    private var mActivity: MainActivity?
        get() = activity
        set(value) { activity = value }
    /**
     * Created on the first rebind that has a fragment and kept afterwards, so later rebinds
     * retarget the same instance rather than building a new one.
     */
    var mFocusListener: HideKeyboardListener? = null
    var mTouchListener: ClearFocusListener? = null
    /**
     * Dirty bits: 0x1 means the view model changed, 0x2 the activity changed, and 0x4 a full
     * rebind. The starting value of -1 is replaced with 0x4 in init before any bind runs. Every
     * read and write of this field holds the monitor on this binding.
     */
    var mDirtyFlags = -1L
    val mboundView0: RelativeLayout
    val mboundView1: ImageView
    val mboundView2: ImageView
    val mboundView3: LinearLayout
    val mboundView6: TextView
    /**
     * The ids 1 to 3 given to these listeners come back as sourceId in onClick.
     */
    val mCallback3: ClickListener
    val mCallback1: ClickListener
    val mCallback2: ClickListener

    /**
     * Maps eight entries from the layout; sViewsWithIds places the header at index 7.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))

    init {
        // the header is mapped but has nothing bound to it
        bindings[7] as RelativeLayout
        edtAccount.tag = null
        edtPassword.tag = null
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        mboundView2 = bindings[2] as ImageView
        mboundView2.tag = null
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.tag = null
        mboundView6 = bindings[6] as TextView
        mboundView6.tag = null
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        // Queues a full rebind, because only the 0x4 bit attaches the click listeners.
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Adds only bit 0x1, so the next executeBindings re-points the focus and touch listeners and
     * leaves the click listeners alone.
     */
    override fun setViewModel(viewModel: RegisterEmailFragment?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * No binding step reads the activity and bit 0x2 has no branch in executeBindings; onClick
     * reads the new value from mActivity when a click happens.
     */
    override fun setActivity(activity: MainActivity?) {
        mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Replaces any pending bits with 0x4, which also passes the 0x5 test, so every listener is
     * reattached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns false for every id, so a variable passed through this generic path is not applied.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewmodel = mViewModel
        var viewmodelRBandroidvmTextViewmodelTouchkeyboard: HideKeyboardListener? = null
        var androidViewViewOnTouchViewModelTouchClearViewmodel: ClearFocusListener?
        if (dirtyFlags and 0x5L != 0L && viewmodel != null) {
            viewmodelRBandroidvmTextViewmodelTouchkeyboard = mFocusListener
            if (viewmodelRBandroidvmTextViewmodelTouchkeyboard == null) {
                viewmodelRBandroidvmTextViewmodelTouchkeyboard = HideKeyboardListener()
                mFocusListener = viewmodelRBandroidvmTextViewmodelTouchkeyboard
            }
            viewmodelRBandroidvmTextViewmodelTouchkeyboard.fragment = viewmodel
            androidViewViewOnTouchViewModelTouchClearViewmodel = mTouchListener
            if (androidViewViewOnTouchViewModelTouchClearViewmodel == null) {
                androidViewViewOnTouchViewModelTouchClearViewmodel = ClearFocusListener()
                mTouchListener = androidViewViewOnTouchViewModelTouchClearViewmodel
            }
            androidViewViewOnTouchViewModelTouchClearViewmodel.fragment = viewmodel
        } else {
            androidViewViewOnTouchViewModelTouchClearViewmodel = null
        }
        if (dirtyFlags and 0x5L != 0L) {
            this.edtAccount.onFocusChangeListener = viewmodelRBandroidvmTextViewmodelTouchkeyboard
            this.edtPassword.onFocusChangeListener = viewmodelRBandroidvmTextViewmodelTouchkeyboard
            this.mboundView0.setOnTouchListener(androidViewViewOnTouchViewModelTouchClearViewmodel)
            this.mboundView3.setOnTouchListener(androidViewViewOnTouchViewModelTouchClearViewmodel)
        }
        // The click listeners never change, so they are attached only on the 0x4 pass from init or
        // invalidateAll.
        if (dirtyFlags and 0x4L != 0L) {
            this.mboundView1.setOnClickListener(mCallback1)
            this.mboundView2.setOnClickListener(mCallback2)
            this.mboundView6.setOnClickListener(mCallback3)
        }
    }

    // sourceId is the id given to the ClickListener that was clicked
    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Ids 1 and 2 call into the activity; a click before an activity is set does nothing.
            1 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.handleBackNavigation()
                }
            }
            2 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.showAccountFragment()
                }
            }
            3 -> {
                // localize variables for thread safety
                val viewmodel = mViewModel
                val viewmodelJavaLangObjectNull = viewmodel != null
                if (viewmodelJavaLangObjectNull) {
                    // both fields must hold text before a request is sent
                    if (!viewmodel!!.binding.edtAccount.text.isNullOrBlank() &&
                        !viewmodel.binding.edtPassword.text.isNullOrBlank()
                    ) {
                        // The text is read through the fragment's own binding and passed on as
                        // strings.
                        val registerViewModel = viewmodel.profileViewModel
                        val email = viewmodel.binding.edtAccount.text.toString()
                        val password = viewmodel.binding.edtPassword.text.toString()
                        // ignore repeated clicks while a request is running
                        if (registerViewModel.stateLiveData.value != Result.Loading.instance) {
                            // Loading is set before the call, so a click that arrives while the
                            // request runs fails the check above and is dropped.
                            registerViewModel.stateLiveData.value = Result.Loading.instance
                            registerViewModel.registerEmail(email, password)

                        }
                    }
                }
            }
        }
    }

    /**
     * Clears focus from both fields on the down event of a touch. Returning false leaves the event
     * for the touched view. fragment must be non-null by then, which executeBindings ensures
     * before attaching this listener.
     */
    class ClearFocusListener : View.OnTouchListener {
        @JvmField
        var fragment: RegisterEmailFragment? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val fragment = this.fragment!!
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.binding.edtAccount.clearFocus()
                fragment.binding.edtPassword.clearFocus()
            }
            return false
        }
    }

    /**
     * Hides the soft keyboard for the view's window once the view loses focus; gaining focus does
     * nothing. Like ClearFocusListener, it requires fragment to be set.
     */
    class HideKeyboardListener : View.OnFocusChangeListener {
        @JvmField
        var fragment: RegisterEmailFragment? = null

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment: Fragment = this.fragment!!
            if (!hasFocus) {
                val systemService = fragment.requireContext().getSystemService("input_method") as InputMethodManager
                systemService.hideSoftInputFromWindow(view.windowToken, 2)
            }
        }
    }

    /**
     * Maps the header's id to index 7 of the array that the constructor receives.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header, 7)
        }
    }
}
