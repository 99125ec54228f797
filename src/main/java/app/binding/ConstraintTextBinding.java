/*
 * Holds the views of a layout with a container, a title, a subtitle and an image. Two extra fields
 * point at the same container and title views, so screens that use other names reach the very same
 * objects.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    public final TextView nickName;
    public final ConstraintLayout container;

    public final ImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    public ConstraintTextBinding(View view, ConstraintLayout containerLayout, TextView titleTextView, TextView subtitleTextView, ImageView iconImage) {
        // No binding component and no observed fields, so nothing in this layout is watched for
        // changes.
        super(null, view, 0);
        this.container = containerLayout;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.image = iconImage;
        // The same views under the names their screens use.
        this.itemLayout = this.container;
        this.nickName = this.titleText;
}
}
