/*
 * Holds a title TextView, an icon ImageView, a LinearLayout container and a menu TextView;
 * valueText is a second name for the title view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleContentBinding extends ViewDataBinding {
    /**
     * Assigned from titleView after titleView is set, so both final fields hold the same TextView.
     */
    public final TextView valueText;
    public TitleContentBinding(View root, TextView txtTitle, ImageView imgIcon, LinearLayout layoutMenu, TextView txtMenu) {
        super(null, root, 0);
        this.container = layoutMenu;
        this.contentView = txtMenu;
        this.iconView = imgIcon;
        this.titleView = txtTitle;
        // The same views under the names their screens use.
        this.valueText = this.titleView;
}

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;
}
