/*
 * Base binding for an alert dialog with an OK button, message text and title text, holding the
 * AlertDialogFragment that handles the button.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.dialog.AlertDialogFragment;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {

    public final TextView okButton;

    public final TextView messageText;

    public AlertDialogFragment viewModel;

    public final TextView titleText;

    /**
     * Text views are assigned by position: OK button, message, title.
     */
    public ThreeTextBaseBinding(View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
        super(null, paramView, 0);
        this.okButton = paramTextView1;
        this.messageText = paramTextView2;
        this.titleText = paramTextView3;
    }

    public abstract void setViewModel(AlertDialogFragment paramAlertDialogFragment);
}
