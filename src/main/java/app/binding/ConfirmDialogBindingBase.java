package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogFragment;

/**
 * Base for a confirm dialog with title, message, ok, cancel and extra texts. item is the dialog
 * fragment and is null until setItem.
 */
public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
    public final TextView confirmButton;
    public final TextView heightText;
    public final TextView jobText;
    public final TextView ageText;
    public final TextView areaText;

    public final TextView cancelText;
    public final TextView messageText;
    public final TextView okText;
    public final TextView titleText;
    public final TextView extraText;
    public ConfirmDialogFragment item;

    /**
     * Parameter order is title, message, ok, cancel, extra, which differs from field order.
     */
    public ConfirmDialogBindingBase(View view,
                                    TextView titleText, TextView messageText,
                                    TextView okText, TextView cancelText,
                                    TextView extraText) {
        super(null, view, 0);
        this.titleText = titleText;
        this.messageText = messageText;
        this.okText = okText;
        this.cancelText = cancelText;
        this.extraText = extraText;
        // The same views under the names their screens use.
        this.heightText = this.titleText;
        this.jobText = this.messageText;
        this.ageText = this.okText;
        this.areaText = this.extraText;
        this.confirmButton = this.cancelText;
}

    public abstract void setItem(ConfirmDialogFragment Item);

}
