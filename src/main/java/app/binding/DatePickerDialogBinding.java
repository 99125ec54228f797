/*
 * Binds a date picker dialog layout to a DatePickerDialogFragment and handles its two click
 * targets. The constructor maps four view slots, passes the DatePicker to DatePickerBinding, tags
 * the root and schedules a first bind. That bind's executeBindings puts ClickListeners on iconView
 * (id 1) and contentView (id 2). Id 1 only dismisses the dialog. Id 2 dismisses it and, when the
 * request key argument is not blank, posts the picker's year, month and day as a fragment result.
 * dirtyFlags is read and written under this object's lock and tracks the first bind and fragment
 * changes.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DatePickerDialogFragment;
import app.callback.ClickListener;

public final class DatePickerDialogBinding extends DatePickerBinding implements ClickListener.ClickHandler {

    /**
     * Bit 0x2 makes executeBindings attach the listeners and bit 0x1 records a new fragment; the
     * constructor sets 0x2 before it returns.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView contentView;
    // listeners
    public final ClickListener confirmListener;
    public final ClickListener cancelListener;

    /**
     * Only the picker id is looked up here, into slot 3; slots 0 to 2 are not listed.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(net.mivalix.R.id.picker, 3);
    }

    public DatePickerDialogBinding(@NonNull View root) {
        // Four slots, 0 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, idToIndex));
    }

    private DatePickerDialogBinding(View root, Object[] bindings) {
        super(root, (DatePicker) bindings[3]);
        ImageView imgIcon = (ImageView) bindings[1];
        TextView txtValue = (TextView) bindings[2];
        // Slot 0 is the RelativeLayout, kept only long enough to clear its tag.
        RelativeLayout dialogLayout = (RelativeLayout) bindings[0];
        dialogLayout.setTag(null);
        this.iconView = imgIcon;
        this.iconView.setTag(null);
        this.contentView = txtValue;
        this.contentView.setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be found from the
        // view.
        root.setTag(net.mivalix.R.id.dataBinding, this);
        confirmListener = new ClickListener((ClickListener.ClickHandler) this, 1);
        cancelListener = new ClickListener((ClickListener.ClickHandler) this, 2);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Schedules the first executeBindings pass, which sees bit 0x2.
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
        // Copying and clearing under the lock keeps any bit set during this pass for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on the initial bind
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(confirmListener);
            this.contentView.setOnClickListener(cancelListener);
        }
    }

    @Override
    public final void onClick(int _internalCallbackId, View view) {
        DatePickerDialogFragment presenter;
        String requestKey;
        switch(_internalCallbackId) {
            case 1:
                presenter = this.fragment;
                if (presenter != null) {
                    Dialog dialog = presenter.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            case 2:
                presenter = this.fragment;
                if (presenter != null) {
                    Dialog dialog = presenter.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // A missing key reads as empty, which isBlank accepts, so no result is posted.
                    requestKey = presenter.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    if (!kotlin.text.StringsKt.isBlank((CharSequence) requestKey)) {
                        // The key is read again from the same argument that was checked just
                        // above.
                        String key = presenter.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        kotlin.Pair[] pairs = new kotlin.Pair[3];

                        // The fragment's own binding is read three times; if it is null,
                        // throwUninitializedPropertyAccessException throws and no result is
                        // posted, even though the dialog has already been dismissed.
                        DatePickerBinding binding = presenter.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Object var = binding.picker.getYear();
                        pairs[0] = new kotlin.Pair<>("RESULT_YEAR", var);

                        binding = presenter.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // DatePicker months count from zero, so one is added: month index 2 is
                        // sent as RESULT_MONTH 3, next to the unchanged year and day.
                        var = binding.picker.getMonth() + 1;
                        pairs[1] = new kotlin.Pair<>("RESULT_MONTH", var);

                        binding = presenter.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        var = binding.picker.getDayOfMonth();
                        pairs[2] = new kotlin.Pair<>("RESULT_DAY", var);

                        // bundleOf stores the three Integer values under RESULT_YEAR, RESULT_MONTH
                        // and RESULT_DAY.
                        androidx.fragment.app.FragmentKt.setFragmentResult(presenter, key, androidx.core.os.BundleKt.bundleOf(pairs));
                    }
                }
                break;
        }
    }

    @Override
    public final void setFragment(@Nullable DatePickerDialogFragment item) {
        this.fragment = item;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 still attaches the listeners; no view depends on
            // fragment, since clicks read it when they happen.
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, dropping 0x1, so the listeners are reattached on the
            // next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id; the fragment is set only through setFragment.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched.
        return false;
    }
}
