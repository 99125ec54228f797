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
    }

    public abstract void setItem(ConfirmDialogFragment Item);

}
