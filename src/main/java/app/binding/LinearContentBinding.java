/*
 * Exposes one LinearLayout as linearLayout. It has no variables and no setters, so it only gives
 * typed access to that view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContentBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;

    public LinearContentBinding(View root0, LinearLayout linearLayout) {
        super(null, root0, 0);
        this.linearLayout = linearLayout;
    }

}
