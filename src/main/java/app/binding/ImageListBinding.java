/*
 * Holds two ImageViews, a RecyclerView and the SearchThumbnailFragment they belong to. The
 * constructor fills in every field except viewModel, which is left to the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.SearchThumbnailFragment;

public abstract class ImageListBinding extends ViewDataBinding {
    public ImageListBinding(View root, ImageView imgLeft, ImageView imgRight, RecyclerView recyclerView) {
        super(null, root, 0);
        this.leftIcon = imgLeft;
        this.rightIcon = imgRight;
        this.list = recyclerView;
    }

    @Nullable
    public SearchThumbnailFragment viewModel;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RecyclerView list;

    public abstract void setViewModel(@Nullable SearchThumbnailFragment item);
}
