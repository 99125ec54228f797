/*
 * Holds the single image view of a layout; the concrete binding passes it in from the inflated
 * view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView image;

    public ImageBinding(View view, ImageView image) {
        super(null, view, 0);
        this.image = image;
    }
}
