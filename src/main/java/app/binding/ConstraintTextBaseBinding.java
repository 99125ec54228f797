/*
 * Holds a message row's views: a ConstraintLayout root plus message, time and unread text views.
 * The root is exposed under two field names that refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBaseBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;

    public final ConstraintLayout rootLayout;

    public final TextView messageText;

    public final TextView messageTime;

    public final TextView unreadText;

    /**
     * Text views are assigned by position: message, time, unread.
     */
    public ConstraintTextBaseBinding(View paramView, ConstraintLayout paramConstraintLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
        super(null, paramView, 0);
        this.rootLayout = paramConstraintLayout;
        this.messageText = paramTextView1;
        this.messageTime = paramTextView2;
        this.unreadText = paramTextView3;
        // The same views under the names their screens use.
        this.itemLayout = this.rootLayout;
}
}
