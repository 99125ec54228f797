/*
 * Holds a title and a subtitle text for a layout driven by an ActivityAlertDialogFragment, which a
 * subclass stores in model through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.ActivityAlertDialogFragment;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView subtitleText;

    public final TextView titleText;

    public ActivityAlertDialogFragment model;

    /**
     * The title comes first, then the subtitle.
     */
    public TextPairBinding(View view, TextView titleTextView, TextView subtitleTextView) {
        super(null, view, 0);
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }

    public abstract void setModel(ActivityAlertDialogFragment fragment);
}
