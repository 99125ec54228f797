/*
 * Shows a non-cancelable full-screen date picker whose starting date comes from year, month and
 * day arguments. onCreateView inflates the layout through DataBindingUtil, stores the binding in
 * the public binding field, binds this fragment to it and initialises the picker. onStart then
 * widens the window and clears its background. Companion has no factory, so the caller must set
 * arguments before the view is created, because requireArguments() throws when they are missing.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.binding.DatePickerBinding;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;

public final class DatePickerDialogFragment extends DialogFragment {
    public static final Companion FACTORY = new Companion();

    /**
     * Assigned in onCreateView and null until then.
     */
    public DatePickerBinding binding;

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_custom_dialog_date_picker, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f…date_picker, null, false)");
        DatePickerBinding datePickerBinding = (DatePickerBinding) inflated;
        this.binding = datePickerBinding;
        DatePickerBinding result = null;
        datePickerBinding.setLifecycleOwner(this);
        datePickerBinding.setFragment(this);
        setCancelable(false);
        DatePickerBinding current = this.binding;
        if (current != null) {
            // ARG_MONTH is 1-based while DatePicker.init takes a 0-based month, hence the minus
            // one. With no date arguments the picker starts at year 1980, month index 0 (January),
            // day 1, and no change listener is attached.
            current.datePicker.init(requireArguments().getInt("ARG_YEAR", 1980), requireArguments().getInt("ARG_MONTH", 1) - 1, requireArguments().getInt("ARG_DAY", 1), null);
            DatePickerBinding latest = this.binding;
            if (latest != null) {
                result = latest;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = result.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
