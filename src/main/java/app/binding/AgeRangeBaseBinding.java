/*
 * Holds the views of an age-range picker dialog (two text buttons and two NumberPickers) and the
 * AgeRangeDialog that handles them; subclasses implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.dialog.AgeRangeDialog;

public abstract class AgeRangeBaseBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final NumberPicker fromAgePicker;

    public final NumberPicker toAgePicker;

    public AgeRangeDialog viewModel;

    /**
     * Views are assigned by position: cancel text, confirm text, lower-age picker, upper-age
     * picker.
     */
    public AgeRangeBaseBinding(View paramView, TextView paramTextView1, TextView paramTextView2, NumberPicker paramNumberPicker1, NumberPicker paramNumberPicker2) {
        super(null, paramView, 0);
        this.cancelButton = paramTextView1;
        this.confirmButton = paramTextView2;
        this.fromAgePicker = paramNumberPicker1;
        this.toAgePicker = paramNumberPicker2;
    }

    public abstract void setViewModel(AgeRangeDialog paramAgeRangeDialog);
}
