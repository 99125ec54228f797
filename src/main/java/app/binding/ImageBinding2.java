/*
 * Holds an image dialog's ImageView and the ImageDialogFragment it serves; subclasses implement
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ImageDialogFragment;

public abstract class ImageBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public ImageBinding2(View root, ImageView imageView) {
        super(null, root, 0);
        // image is assigned first because imageView is copied from it, so both final fields hold
        // the same ImageView.
        this.image = imageView;
        // The same views under the names their screens use.
        this.imageView = this.image;
}

    @Nullable
    public ImageDialogFragment viewModel;

    @NonNull
    public final ImageView image;

    public abstract void setViewModel(@Nullable ImageDialogFragment item);
}
