/*
 * Binds the OK button of an alert dialog layout to an ActivityAlertDialogFragment. A click
 * dismisses the dialog and then, depending on the fragment's ARG_CALLBACK_TYPE argument, continues
 * navigation in MainActivity. Bit 0x2 of dirtyFlags marks the first bind, which attaches the click
 * handler. Bit 0x1 marks a new model and needs no view update, because onClick reads the model at
 * click time.
 */
package app.binding

import android.app.Dialog
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.dialog.ActivityAlertDialogFragment
import app.profile.MyProfileFragment
import net.mivalix.view.ui.MainActivity
import app.callback.ClickListener
import app.callback.ClickListener.ClickHandler

/**
 * viewIdMap makes mapBindings place the view with id message at index 2 of os.
 */
class MessageDialogBinding @JvmOverloads constructor(view: View,
                           os: Array<Any?> = ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap)
) : TextPairBinding(view, os[1] as TextView, os[2] as TextView), ClickHandler {
    // The base's view, under the name the generated code uses.
    private val okButton: TextView get() = titleText

    private var dirtyFlags = -1L

    override fun onClick(i: Int, view: View) {
        val fragment = model
        if (fragment != null) {
            val dialog: Dialog? = fragment.dialog
            dialog?.dismiss()
            // The cast throws if the fragment is detached or hosted by anything other than
            // MainActivity.
            val activity = fragment.activity as MainActivity
            // A missing argument gives 0, which matches no branch, so the click then only
            // dismisses the dialog.
            val type = fragment.requireArguments().getInt("ARG_CALLBACK_TYPE", 0)
            // The callback type decides what follows the dismissed dialog
            when (type) {
                1 -> activity.showInitialFragment()
                2 -> {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.replace(net.mivalix.R.id.container, MyProfileFragment())
                    // Adding the replace to the back stack lets Back undo it and show the previous
                    // content of container.
                    transaction.addToBackStack("MainActivity")
                    transaction.commit()
                }
            }
        }
    }

    protected override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Only the first-bind bit attaches the listener; setModel sets 0x1, which needs nothing
        // here.
        if (dirtyFlags and 0x2L != 0L) okButton.setOnClickListener(okClickHandler)
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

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
            put(net.mivalix.R.id.message, 2)
        }
    }

    init {
        // Clears the layout tags and then registers this binding on the root view under
        // dataBinding.
        okButton.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        view.setTag(net.mivalix.R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setModel(model: ActivityAlertDialogFragment?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    private val okClickHandler = ClickListener(this, 1)

}
