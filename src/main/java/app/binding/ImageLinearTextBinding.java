/*
 * Holds an icon, a linear container and a title text for a list item. checkedIcon is the same view
 * as icon, kept under a second name for the screens that use it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearTextBinding extends ViewDataBinding {
    public final ImageView checkedIcon;
    public final LinearLayout container;

    public final ImageView icon;

    public final TextView titleText;

    /**
     * Parameter order is icon, container, title, which is not the field order, so callers must
     * pass the views in this order.
     */
    public ImageLinearTextBinding(View view, ImageView iconImage, LinearLayout containerLayout, TextView titleTextView) {
        super(null, view, 0);
        this.icon = iconImage;
        this.container = containerLayout;
        this.titleText = titleTextView;
        // The same views under the names their screens use.
        this.checkedIcon = this.icon;
}
}
