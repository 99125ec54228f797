/*
 * Holds an image and a list whose clicks are handled by an OpenProfileFragment. Subclasses store
 * the fragment in model through setModel and read it when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.OpenProfileFragment;

public abstract class ImageRecyclerBinding2 extends ViewDataBinding {
    public final ImageView image;

    public final RecyclerView list;

    public OpenProfileFragment model;

    public ImageRecyclerBinding2(View view, ImageView iconImage, RecyclerView listRecycler) {
        super(null, view, 0);
        this.image = iconImage;
        this.list = listRecycler;
    }

    public abstract void setModel(OpenProfileFragment fragment);
}
