/*
 * Holds a linear container and its title text for a layout with no variables; the concrete binding
 * passes both in from the inflated view tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final TextView titleText;

    public LinearTextBinding(View view, LinearLayout containerLayout, TextView titleTextView) {
        super(null, view, 0);
        this.container = containerLayout;
        this.titleText = titleTextView;
    }
}
