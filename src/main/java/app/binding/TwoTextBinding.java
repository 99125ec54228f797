/*
 * Holds a message text and a time text for a layout whose clicks go to MainActivity. Subclasses
 * store the activity through setActivity and supply onReset.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

public abstract class TwoTextBinding extends ViewDataBinding {
    public MainActivity activity;

    public final TextView messageText;

    public final TextView timeText;

    public TwoTextBinding(View view, TextView messageTextView, TextView timeTextView) {
        super(null, view, 0);
        this.messageText = messageTextView;
        this.timeText = timeTextView;
    }

    public abstract void setActivity(MainActivity activity);

    public abstract void onReset();

    /** The notice text, under the name the notice observer uses. */
    public TextView getContentText() {
        return messageText;
    }

    /**
     * Returns the same view as getContentText, under a second name.
     */
    public TextView getTextView() {
        return messageText;
    }
}
