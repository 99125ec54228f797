package app.binding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DatePickerDialogFragment;

public abstract class DatePickerBinding extends ViewDataBinding {
    public DatePickerBinding(View root, DatePicker datePicker) {
        super(null, root, 0);
        this.picker = datePicker;
    }

    /**
     * May be null; DatePickerDialogBinding ignores clicks while it is.
     */
    @Nullable
    public DatePickerDialogFragment fragment;

    /**
     * The dialog binding reads year, month and day from this.
     */
    @NonNull
    public final DatePicker picker;

    public abstract void setFragment(@Nullable DatePickerDialogFragment item);
}
