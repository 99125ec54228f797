/*
 * Abstract holder for a dialog layout's five text views, plus the ConfirmDialogFragment that
 * implementations receive through setItem. The three extra fields point at the same view objects
 * as titleText, messageText and cancelText, so text or listeners set through either name land on
 * one view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogFragment;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
    public final TextView confirmButton;
    public final TextView heightText;
    public final TextView jobText;

    public final TextView cancelText;
    public final TextView messageText;
    public final TextView ageText;
    public final TextView titleText;
    public final TextView areaText;
    /**
     * Left unset by this constructor, so it stays null until an implementation of setItem assigns
     * it.
     */
    public ConfirmDialogFragment item;

    public ConfirmDialogBindingBase(View view,
                                    TextView titleText, TextView messageText,
                                    TextView ageText, TextView cancelText,
                                    TextView areaText) {
        // No binding component and zero observable fields, since this layout watches nothing.
        super(null, view, 0);
        this.titleText = titleText;
        this.messageText = messageText;
        this.ageText = ageText;
        this.cancelText = cancelText;
        this.areaText = areaText;
        // The same views under the names their screens use.
        this.heightText = this.titleText;
        this.jobText = this.messageText;
        this.confirmButton = this.cancelText;
}

    public abstract void setItem(ConfirmDialogFragment Item);

}
