/*
 * Holds an image, a title and a list for a screen handled by an OpenProfileSelectFragment.
 * Subclasses store that fragment in model through setModel and use it when the image is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.OpenProfileSelectFragment;

public abstract class ImageTextRecyclerBinding extends ViewDataBinding {
    public final ImageView image;

    public final RecyclerView list;

    public final TextView titleText;

    /**
     * Null until setModel is called.
     */
    public OpenProfileSelectFragment model;

    public ImageTextRecyclerBinding(View view, ImageView iconImage, TextView titleTextView, RecyclerView listRecycler) {
        super(null, view, 0);
        this.image = iconImage;
        this.titleText = titleTextView;
        this.list = listRecycler;
    }

    public abstract void setModel(OpenProfileSelectFragment fragment);
}
