/*
 * Binds the post detail screen's views to a MainActivity and a MessageFragment, and routes every
 * tap into one onClick. The constructor takes the views from the mapped array and wraps each
 * tappable view in a ClickListener that carries a numeric id. It then sets the dirty flags so the
 * next rebind attaches everything. setViewModel and setActivity store their value, raise a flag
 * and request a rebind. executeBindings reads and clears the flags under the object's lock and
 * attaches only what those flags call for.
 */
package app.binding

import android.content.Context
import android.net.Uri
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

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import app.dialog.AlertDialogFragment
import app.dialog.ConfirmDialogFragment
import kotlinx.coroutines.launch
import app.model.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.profile.MessageFragment
import app.text.FileCopier
import java.io.File
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

/**
 * Slots 8 and 6 of the mapped views go to the base as its EditText and RecyclerView; the casts
 * must match the layout's view types or construction throws ClassCastException.
 */
class PostDetailBindingImpl private constructor(
    view: View, os: Array<Any>
) : SearchBarBinding(
    view, os[8] as EditText, os[6] as RecyclerView
), ClickListener.ClickHandler {

    /**
     * mapBindings walks the layout and fills a 13-slot array: tagged views land in slots 0 to 9,
     * and views whose ids are in PAGER land in slots 10 to 12.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, PAGER))

    // The base's variables, under the names the generated code uses.
    private var mActivity: MainActivity?
        get() = activity
        set(value) { activity = value }
    private var mViewModel: MessageFragment?
        get() = viewModel
        set(value) { viewModel = value }

    // Listeners
    var mActivityViewModelFocusListener: KeyboardHideFocusListener? = null
    /**
     * Both listeners are created once, on the first bind that has a fragment, and are reused after
     * that; later binds only point them at the current fragment.
     */
    var mActivityViewModelTouchListener: ClearFocusTouchListener? = null

    // Dirty flags
    var mDirtyFlags: Long = -1
    val mCallback10: ClickListener
    val mCallback9: ClickListener
    val mCallback13: ClickListener
    val mCallback12: ClickListener
    val mCallback11: ClickListener
    val mCallback8: ClickListener
    val mCallback7: ClickListener
    val mboundView0: RelativeLayout = os[0] as RelativeLayout
    val mboundView1: ImageView = os[1] as ImageView
    val mboundView2: ImageView = os[2] as ImageView
    val mboundView3: LinearLayout = os[3] as LinearLayout
    val mboundView4: LinearLayout = os[4] as LinearLayout
    val mboundView5: LinearLayout = os[5] as LinearLayout
    val mboundView7: ImageView = os[7] as ImageView
    val sendButton: TextView = os[9] as TextView

    init {
        // The tags mapBindings used to find these views are cleared now that the views are held in
        // fields.
        mboundView0.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        mboundView3.tag = null
        mboundView4.tag = null
        mboundView5.tag = null
        mboundView7.tag = null
        sendButton.tag = null
        searchInput.tag = null
        list.tag = null
        // Stores this binding on the root view so it can be fetched back from that view.
        view.setTag(R.id.dataBinding, this)

        // The second argument is the viewId seen by onClick: 1 is mboundView1, 2 is
        // mboundView2, 3 is mboundView3, 4 is mboundView4, 5 is mboundView5, 6 is mboundView7 and
        // 7 is sendButton. The numbers in the field names do not follow these ids.
        mCallback10 = ClickListener(
            this, 6
        )
        mCallback9 = ClickListener(
            this, 5
        )
        mCallback13 = ClickListener(
            this, 3
        )
        mCallback12 = ClickListener(
            this, 2
        )

        mCallback11 = ClickListener(
            this, 7
        )
        mCallback8 = ClickListener(
            this, 4
        )
        mCallback7 = ClickListener(
            this, 1
        )
        // Bit 0x1 marks a new fragment, 0x2 a new activity and 0x4 the fixed click listeners.
        // Starting with only 0x4 makes the first executeBindings attach the click listeners, and
        // because 0x4 also lies in the 0x5 mask, it attaches or clears the touch and focus
        // listeners too.
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        // Schedules executeBindings instead of running it here.
        requestRebind()
    }

    /**
     * The activity and fragment are read when the tap happens, so a tap made while either is null
     * does nothing for the ids that use it.
     */
    override fun onClick(viewId: Int, view: View) {
        when (viewId) {
            1 -> mActivity?.handleBackNavigationWith(2)
            2 -> mActivity?.showAccountFragment()
            3 -> mViewModel?.run {
                ConfirmDialogFragment.newInstance(
                    "KEY_BLOCK",
                    getString(R.string.dialog_title_confirm_block),
                    getString(R.string.dialog_confirm_block)
                ).show(parentFragmentManager, "")
            }
            4 -> mViewModel?.run {
                // A user already marked as reported gets only a notice; otherwise a confirm dialog
                // keyed KEY_REPORT is shown.
                val dialog = if (filter.isReport) {
                    AlertDialogFragment.newInstance(getString(R.string.dialog_already_reported))
                } else {
                    ConfirmDialogFragment.newInstance(
                        "KEY_REPORT",
                        getString(R.string.dialog_title_confirm_report),
                        getString(R.string.dialog_confirm_report)
                    )
                }
                dialog.show(parentFragmentManager, "")
            }
            5 -> mViewModel?.run {
                // The confirm text takes pointViewModel.unlimitedPoint as its format argument.
                val dialog = if (filter.isUnlimited) {
                    AlertDialogFragment.newInstanceWithTitle("", getString(R.string.dialog_already_message_unlimited), "")
                } else {
                    ConfirmDialogFragment.newInstance(
                        "KEY_MESSAGE_UNLIMITED",
                        getString(R.string.text_limit),
                        getString(R.string.dialog_confirm_message_unlimited, pointViewModel.unlimitedPoint)
                    )
                }
                dialog.show(parentFragmentManager, "")
            }
            6 -> mViewModel?.run {
                attachmentImageUri = ""
                attachmentVideoUri = ""
                intentLauncher.launch("*/*")
            }
            7 -> mViewModel?.run {
                // Blank text ends the click here, so an attachment is never sent alone. Because
                // run is inline, this return leaves onClick.
                if (binding.searchInput.text.isNullOrBlank()) return
                binding.searchInput.clearFocus()

                val cacheFilePath: String
                val cacheFileMovPath: String

                // At most one attachment is copied: an image URI wins, and the video URI is
                // checked only when the image URI is blank. With both set, only the image is
                // copied and cacheFileMovPath stays empty.
                val fileCopier = FileCopier()

                // when copying fails, the message is still sent without the attachment
                if (!attachmentImageUri.isNullOrBlank()) {
                    val result = fileCopier.copyToCacheDir(requireContext(), Uri.parse(attachmentImageUri))
                    if (result) {
                        cacheFilePath = fileCopier.cachedPath
                        cacheFileMovPath = ""
                    } else {
                        AlertDialogFragment.newInstance(getString(R.string.dialog_file_not_found_error)).show(parentFragmentManager, "")
                        cacheFilePath = ""
                        cacheFileMovPath = ""
                    }
                } else {
                    if (attachmentVideoUri.isNullOrBlank()) {
                        cacheFilePath = ""
                        cacheFileMovPath = ""
                    } else {
                        val result = fileCopier.copyToCacheDir(requireContext(), Uri.parse(attachmentVideoUri))
                        if (result) {
                            cacheFileMovPath = fileCopier.cachedPath
                            cacheFilePath = ""
                        } else {
                            AlertDialogFragment.newInstance(getString(R.string.dialog_file_not_found_error)).show(parentFragmentManager, "")
                            cacheFilePath = ""
                            cacheFileMovPath = ""
                        }
                    }
                }

                // These values are read before the coroutine starts, so the send uses the text,
                // user and points as they were at the tap.
                val viewModel = messageViewModel
                val userId = filter.userId
                val messagePoint = pointViewModel.messagePoint
                val messageText = binding.searchInput.text.toString()
                // ignore the click while a message is being sent
                if (viewModel.sendResult.value == Result.Loading.instance) return
                // While sendResult stays Loading, further taps hit the check above and return
                // before anything else is sent.
                viewModel.sendResult.value = Result.Loading.instance
                val imagePart = if (cacheFilePath.isNotBlank()) {
                    val file = File(cacheFilePath)
                    MultipartBody.Part.createFormData(
                        "picture",
                        Uri.encode(file.name),
                        file.asRequestBody("image/*".toMediaType())
                    )
                } else null
                val moviePart = if (cacheFileMovPath.isNotBlank()) {
                    val file = File(cacheFileMovPath)
                    MultipartBody.Part.createFormData(
                        "movie",
                        Uri.encode(file.name),
                        file.asRequestBody("video/*".toMediaType())
                    )
                } else null
                // The send runs in messageViewModel's viewModelScope, so it is tied to that view
                // model's lifetime rather than to this view.
                viewModel.viewModelScope.launch {
                    viewModel.sendMessage(userId, messagePoint, messageText, imagePart, moviePart)
                }
            }
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter that runs during binding raises
     * fresh flags and gets another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var activityViewModelFocusListener: KeyboardHideFocusListener? = null
        var activityViewModelTouchListener: ClearFocusTouchListener? = null
        // Example: setViewModel alone leaves 0x1, which passes the 0x5 test but not the 0x4 one,
        // so only these listeners are refreshed. setActivity alone leaves 0x2, which passes
        // neither test, since onClick reads the activity at tap time.
        if (dirtyFlags and 0x5L != 0L) {
            // With no fragment the locals stay null, and the 0x5 block below then removes the
            // touch and focus listeners from the views.
            if (viewModel != null) {
                activityViewModelFocusListener = mActivityViewModelFocusListener
                if (activityViewModelFocusListener == null) {
                    activityViewModelFocusListener = KeyboardHideFocusListener()
                    mActivityViewModelFocusListener = activityViewModelFocusListener
                }
                activityViewModelFocusListener.viewModel = viewModel
                activityViewModelTouchListener = mActivityViewModelTouchListener
                if (activityViewModelTouchListener == null) {
                    activityViewModelTouchListener = ClearFocusTouchListener()
                    mActivityViewModelTouchListener = activityViewModelTouchListener
                }
                activityViewModelTouchListener.viewModel = viewModel
            }
        }
        if (dirtyFlags and 0x5L != 0L) {
            // One touch listener goes on both the root layout and the list, so a press on either
            // clears the input's focus.
            mboundView0.setOnTouchListener(activityViewModelTouchListener)
            searchInput.onFocusChangeListener = activityViewModelFocusListener
            list.setOnTouchListener(activityViewModelTouchListener)
        }
        // The click listeners never change, so they are attached only when bit 0x4 is set: on the
        // first pass and after invalidateAll.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView1.setOnClickListener(mCallback7)
            mboundView2.setOnClickListener(mCallback12)
            mboundView3.setOnClickListener(mCallback13)
            mboundView4.setOnClickListener(mCallback8)
            mboundView5.setOnClickListener(mCallback9)
            mboundView7.setOnClickListener(mCallback10)
            sendButton.setOnClickListener(mCallback11)
        }
    }

    /**
     * Resets to 0x4 alone; because 0x4 also lies in the 0x5 mask, the rebind still re-attaches
     * every listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns false for every id; the fragment and activity are set only through setViewModel and
     * setActivity.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * No observable field is bound, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * notifyChange tells observers of this binding; requestRebind then schedules executeBindings,
     * where bit 0x2 alone changes no view.
     */
    override fun setActivity(activity: MainActivity?) {
        mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    override fun setViewModel(messageFragment: MessageFragment?) {
        mViewModel = messageFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Hides the soft keyboard when the watched view loses focus. It dereferences its fragment with
     * !!, and executeBindings sets that fragment before attaching the listener.
     */
    class KeyboardHideFocusListener : View.OnFocusChangeListener {
        var viewModel: MessageFragment? = null
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = viewModel!!
            if (!hasFocus) {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * On the first contact of a touch it clears the input's focus, which lets
     * KeyboardHideFocusListener hide the keyboard. Returning false leaves the touch to the view,
     * so the list still scrolls.
     */
    class ClearFocusTouchListener : View.OnTouchListener {
        var viewModel: MessageFragment? = null
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val fragment = viewModel!!
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.binding.searchInput.clearFocus()
            }
            return false
        }
    }

    companion object {
        /**
         * Views with these ids carry no binding tag; mapBindings places them in slots 10 to 12,
         * which this class never reads.
         */
        val PAGER: SparseIntArray = SparseIntArray()

        init {
            PAGER.put(R.id.header, 10)
            PAGER.put(R.id.menuLayout, 11)
            PAGER.put(R.id.formLayout, 12)
        }
    }
}
