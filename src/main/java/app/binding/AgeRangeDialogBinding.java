/*
 * Binds an age-range dialog layout and routes clicks on its cancel and confirm buttons through
 * onClick to the AgeRangeDialog set as viewModel. Construction leaves only the listener bit
 * pending and requests a rebind, so the first executeBindings attaches both listeners.
 * setViewModel only stores the dialog, because onClick reads viewModel when the click happens.
 * Confirming dismisses the dialog and, when a request key is present, posts both picker values as
 * a fragment result. Every read and write of dirtyFlags here holds this object's monitor.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.callback.ClickListener;
import app.dialog.AgeRangeDialog;

public final class AgeRangeDialogBinding extends AgeRangeBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to slots in the array mapBindings fills: title to 3 and the pickers to 4 and
     * 5; slots 0 to 2 hold the root and the two buttons, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ClickListener cancelClickListener;

    public final ClickListener okClickListener;

    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 marks listeners still to attach; zero means
     * nothing is pending.
     */
    public long dirtyFlags;

    public AgeRangeDialogBinding(View paramView) {
        this(paramView, ViewDataBinding.mapBindings(null, paramView, 6, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private AgeRangeDialogBinding(View paramView, Object[] arrayOfObject) {
        // Base order is cancel (slot 1), confirm (slot 2), lower picker (slot 4), upper picker
        // (slot 5).
        super(paramView, (TextView)arrayOfObject[1], (TextView)arrayOfObject[2], (NumberPicker)arrayOfObject[4], (NumberPicker)arrayOfObject[5]);
        TextView textView3 = (TextView)arrayOfObject[3];
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout)arrayOfObject[0];
        relativeLayout.setTag(null);
        // Stores this binding in the root view's tag under the dataBinding id, so it can be
        // fetched back from the view.
        paramView.setTag(net.mivalix.R.id.dataBinding, this);
        // The 2 and 1 given here are the ids onClick branches on: 2 confirms and 1 cancels.
        this.okClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 1);
        // Replaces the -1 set above with just the listener bit, under the same lock the setters
        // and executeBindings take.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int paramInt, View paramView) {
        boolean bool = true;
        if (paramInt != 1) {
            if (paramInt == 2) {
                AgeRangeDialog ageRangeDialog = this.viewModel;
                // With no viewModel set, the click is ignored.
                if (ageRangeDialog == null)
                    bool = false;
                if (bool) {
                    Dialog dialog = ageRangeDialog.getDialog();
                    if (dialog != null)
                        dialog.dismiss();
                    // A missing key reads as the default, and a blank key, such as one made only
                    // of spaces, dismisses without sending a result.
                    String str = ageRangeDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(str, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    if (!kotlin.text.StringsKt.isBlank(str)) {
                        str = ageRangeDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(str, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        // Example: with the pickers at 20 and 35, the bundle holds
                        // RESULT_SELECTED_FROM_AGE=20 and RESULT_SELECTED_TO_AGE=35, delivered
                        // under the request key.
                        kotlin.Pair[] arrayOfPair = new kotlin.Pair[2];
                        AgeRangeBaseBinding binding = ageRangeDialog.binding;
                        if (binding != null) {
                            Integer integer = binding.fromAgePicker.getValue();
                            arrayOfPair[0] = new kotlin.Pair<>("RESULT_SELECTED_FROM_AGE", integer);
                            binding = ageRangeDialog.binding;
                            if (binding != null) {
                                integer = binding.toAgePicker.getValue();
                                arrayOfPair[1] = new kotlin.Pair<>("RESULT_SELECTED_TO_AGE", integer);
                                androidx.fragment.app.FragmentKt.setFragmentResult(ageRangeDialog, str, androidx.core.os.BundleKt.bundleOf(arrayOfPair));
                            } else {
                                // The dialog's binding is a late-initialized Kotlin property, so
                                // reading it before assignment throws
                                // UninitializedPropertyAccessException.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        } else {
            AgeRangeDialog ageRangeDialog = this.viewModel;
            if (ageRangeDialog == null)
                bool = false;
            if (bool) {
                Dialog dialog = ageRangeDialog.getDialog();
                if (dialog != null)
                    dialog.dismiss();
            }
        }
    }

    // Runs pending bindings; the click listeners are attached on the first pass.
    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the listener bit triggers work, so a setViewModel alone (bit 0x1) leaves the
        // attached listeners as they are.
        if ((l & 0x2L) != 0L) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.okClickListener);
        }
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
    public final void setViewModel(AgeRangeDialog paramAgeRangeDialog) {
        this.viewModel = paramAgeRangeDialog;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        } 
        notifyChange();
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(net.mivalix.R.id.title, 3);
        sViewsWithIds.put(net.mivalix.R.id.fromAge, 4);
        sViewsWithIds.put(net.mivalix.R.id.toAge, 5);
    }

    /**
     * Sets the listener bit again so the next pass re-attaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No variable ids are recognized, so a generic setVariable leaves viewModel unchanged; use
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Nothing is observed, matching the zero observed-field count passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
