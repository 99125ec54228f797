/*
 * Binds a confirm dialog layout to a ConfirmDialogFragment and sends two view clicks back to it.
 * The constructor maps the layout's views into slots, tags the root with this binding and
 * schedules a first bind. That bind's executeBindings attaches two ClickListeners, which call
 * onClick with id 1 or 2. Both ids dismiss the fragment's dialog, and id 2 also posts an empty
 * fragment result under the request key from the fragment's arguments. dirtyFlags is guarded by
 * this object's lock and shared by the setters, executeBindings and hasPendingBindings.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogFragment;
import app.callback.ClickListener;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase implements ClickListener.ClickHandler {

    /**
     * Bit 0x2 asks executeBindings to attach the listeners and bit 0x1 marks a new item; the
     * constructor replaces -1 with 0x2 before it returns.
     */
    public long dirtyFlags = -1L;

    // listeners
    public final ClickListener confirmListener;
    public final ClickListener cancelListener;

    /**
     * Maps layout view ids to slots in the array mapBindings returns: title to 3, message to 4 and
     * caption to 5; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(net.mivalix.R.id.title, 3);
        idToIndex.put(net.mivalix.R.id.message, 4);
        idToIndex.put(net.mivalix.R.id.caption, 5);
    }

    public ConfirmDialogBinding(@NonNull View root) {
        // Six slots, 0 to 5, matching the highest index used in idToIndex and in the private
        // constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, idToIndex));
    }

    private ConfirmDialogBinding(View root, Object[] bindings) {
        // The view slots are passed in the order 1, 2, 5, 4, 3; slot 0, the RelativeLayout, is
        // kept only locally.
        super(root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
        RelativeLayout dialogLayout = (RelativeLayout) bindings[0];
        // Tags on the mapped views are cleared once mapping is done; the root instead gets this
        // binding under the dataBinding id, so the binding can be found from the view.
        this.confirmButton.setTag(null);
        this.ageText.setTag(null);
        dialogLayout.setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, this);
        // Each listener carries its callback id, which onClick switches on: cancelListener uses 2
        // and confirmListener uses 1.
        cancelListener = new ClickListener((ClickListener.ClickHandler) this, 2);
        confirmListener = new ClickListener((ClickListener.ClickHandler) this, 1);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Schedules an executeBindings pass, which sees bit 0x2 and attaches both listeners.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared together under the lock, so a bit set by another thread
        // during this pass stays for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on the initial bind
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x1 from setItem alone changes nothing here, because onClick reads item at click
            // time rather than at bind time.
            this.confirmButton.setOnClickListener(confirmListener);
            this.ageText.setOnClickListener(cancelListener);
        }
    }

    @Override
    public final void onClick(int _internalCallbackId, View view) {
        ConfirmDialogFragment presenter;
        String requestKey;
        // Any id other than 1 or 2 falls through the switch and does nothing.
        switch(_internalCallbackId) {
            case 1:
                presenter = this.item;
                if (presenter != null) {
                    // A null dialog only skips the dismiss; the rest of the branch still runs.
                    Dialog dialog = presenter.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            case 2:
                presenter = this.item;
                if (presenter != null) {
                    Dialog dialog = presenter.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The key defaults to an empty string, so a missing argument counts as blank
                    // and no result is posted; requireArguments throws if the fragment has no
                    // arguments at all.
                    requestKey = presenter.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    if (!kotlin.text.StringsKt.isBlank((CharSequence) requestKey)) {
                        requestKey = presenter.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        // Posts an empty Bundle under the key, so whoever listens learns only that
                        // this click happened.
                        androidx.fragment.app.FragmentKt.setFragmentResult(presenter, requestKey, new Bundle(0));
                    }
                }
                break;
        }
    }

    @Override
    public final void setItem(@Nullable ConfirmDialogFragment item) {
        this.item = item;
        synchronized(this) {
            // ORs in 0x1 without clearing 0x2, so a pending first bind still attaches the
            // listeners.
            dirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that it changed, and then a rebind is
        // scheduled.
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped and 0x2 reattaches both
            // listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id; the item is set only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind from here.
        return false;
    }
}
