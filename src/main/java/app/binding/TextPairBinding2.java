/*
 * Holds a title TextView, a LinearLayout container and a data TextView for a two-text row, with
 * statusText as another name for the title.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
    /**
     * The same object as titleView, set last in the constructor.
     */
    public final TextView statusText;
    public TextPairBinding2(View root, TextView txtTitle, LinearLayout layoutMenu, TextView txtData) {
        super(null, root, 0);
        this.container = layoutMenu;
        this.contentView = txtData;
        this.titleView = txtTitle;
        // The same views under the names their screens use.
        this.statusText = this.titleView;
}

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;
}
