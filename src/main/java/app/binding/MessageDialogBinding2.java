/*
 * Binds a one-button alert dialog layout to an AlertDialogFragment. The first rebind attaches the
 * OK listener. A click then dismisses the fragment's dialog and, if the fragment's arguments give
 * a non-blank request key, sends an empty fragment result under that key. The fragment is read
 * when the click happens, so setViewModel only stores it and flags the change.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.callback.ClickListener;
import app.dialog.AlertDialogFragment;

public final class MessageDialogBinding2 extends ThreeTextBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps title to slot 2 and message to slot 3; slot 0 is the root and slot 1 the OK button.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new viewModel and 0x2 marks the listener still to attach.
     */
    public long dirtyFlags;

    public final ClickListener okClickListener;

    public MessageDialogBinding2(View paramView) {
        this(paramView, ViewDataBinding.mapBindings(null, paramView, 4, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private MessageDialogBinding2(View paramView, Object[] arrayOfObject) {
        // Base order is OK button, message, title, so slot 3 goes second and slot 2 third.
        super(paramView, (TextView)arrayOfObject[1], (TextView)arrayOfObject[3], (TextView)arrayOfObject[2]);
        this.dirtyFlags = -1L;
        this.okButton.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout)arrayOfObject[0];
        relativeLayout.setTag(null);
        // Stores this binding in the root view's tag under the dataBinding id.
        paramView.setTag(net.mivalix.R.id.dataBinding, this);
        this.okClickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int paramInt, View paramView) {
        // The click id is not checked, since this layout registers a single listener.
        AlertDialogFragment alertDialogFragment1 = this.viewModel;
        boolean bool = true;
        AlertDialogFragment alertDialogFragment2 = alertDialogFragment1;
        if (alertDialogFragment1 == null)
            bool = false;
        if (bool) {
            boolean bool2 = alertDialogFragment2.getDialog() != null;
            if (bool2)
                alertDialogFragment2.getDialog().dismiss();
            String str = alertDialogFragment2.requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(str, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            // Negates isBlank, so the result is sent only for a key with at least one
            // non-whitespace character; a missing key reads as the blank default.
            bool = kotlin.text.StringsKt.isBlank(str) ^ true;
            if (bool) {
                str = alertDialogFragment2.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(str, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // The empty Bundle carries no values; only the arrival of a result under the key
                // conveys anything.
                androidx.fragment.app.FragmentKt.setFragmentResult(alertDialogFragment2, str, new Bundle(0));
            }
        }
    }

    // Runs pending bindings; the click listener is attached on the first pass.
    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x1 alone, set by setViewModel, attaches nothing.
        if ((l & 0x2L) != 0L)
            this.okButton.setOnClickListener(this.okClickListener);
    }

    // Whether bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void setViewModel(AlertDialogFragment paramAlertDialogFragment) {
        this.viewModel = paramAlertDialogFragment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(net.mivalix.R.id.title, 2);
        sViewsWithIds.put(net.mivalix.R.id.message, 3);
    }

    @Override
    public void invalidateAll() {
        // Sets the listener bit again so the next pass attaches it again.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No variable ids are recognized; use setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
