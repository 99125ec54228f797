/*
 * Holds a date dialog's DatePicker and the DatePickerDialogFragment it serves; subclasses
 * implement setFragment.
 */
package app.binding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DatePickerDialogFragment;

public abstract class DatePickerBinding extends ViewDataBinding {
    public final DatePicker datePicker;
    /**
     * picker is assigned first because datePicker is copied from it, so both final fields hold the
     * same DatePicker.
     */
    public DatePickerBinding(View root, DatePicker datePicker) {
        super(null, root, 0);
        this.picker = datePicker;
        // The same views under the names their screens use.
        this.datePicker = this.picker;
}

    @Nullable
    public DatePickerDialogFragment fragment;

    @NonNull
    public final DatePicker picker;

    public abstract void setFragment(@Nullable DatePickerDialogFragment item);
}
