/*
 * Base binding for a list-row layout that exposes seventeen views as final fields, from header and
 * footer layouts to nickname, age and icon views. It declares no variables or setters; a subclass
 * supplies the views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout actionLayout;

    public final ImageView headerImage;

    public final RelativeLayout badgeLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout contentLayout;

    public final View dividerView;

    public final RelativeLayout footerLayout;

    public final RelativeLayout headerLayout;

    public final ImageView heartIcon;

    public final ImageView iconImage;

    public final TextView messageText;

    public final ImageView statusIcon;

    public final ImageView thumbnailImage;

    public final TextView titleText;

    public final View overlayView;

    public final TextView ageText;

    public final TextView nickNameText;

    /**
     * Views are bound purely by position, in this order: header image, divider, header layout,
     * content layout, title, message, icon, thumbnail, overlay, footer layout, heart, badge
     * layout, bottom layout, nickname, age, status icon, action layout. Five ImageViews, four
     * RelativeLayouts, four TextViews, two LinearLayouts and two plain Views share types, so
     * swapping two of the same type still compiles but binds the wrong field.
     */
    public ListItemBaseBinding(View paramView, ImageView paramImageView1, View paramView2, RelativeLayout paramRelativeLayout1, LinearLayout paramLinearLayout1, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView2, ImageView paramImageView3, View paramView3, RelativeLayout paramRelativeLayout2, ImageView paramImageView4, RelativeLayout paramRelativeLayout3, LinearLayout paramLinearLayout2, TextView paramTextView3, TextView paramTextView4, ImageView paramImageView5, RelativeLayout paramRelativeLayout4) {
        // Zero observed fields, since nothing here is observed.
        super(null, paramView, 0);
        this.headerImage = paramImageView1;
        this.dividerView = paramView2;
        this.headerLayout = paramRelativeLayout1;
        this.contentLayout = paramLinearLayout1;
        this.titleText = paramTextView1;
        this.messageText = paramTextView2;
        this.iconImage = paramImageView2;
        this.thumbnailImage = paramImageView3;
        this.overlayView = paramView3;
        this.footerLayout = paramRelativeLayout2;
        this.heartIcon = paramImageView4;
        this.badgeLayout = paramRelativeLayout3;
        this.bottomLayout = paramLinearLayout2;
        this.nickNameText = paramTextView3;
        this.ageText = paramTextView4;
        this.statusIcon = paramImageView5;
        this.actionLayout = paramRelativeLayout4;
        // The same views under the names their screens use.
}
}
