/*
 * Declares the image view and recycler view of a profile edit layout plus the
 * ModifyProfileFragment variable. ImageRecyclerBindingImpl fills these from the inflated layout
 * and implements setFragment.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ModifyProfileFragment;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public ModifyProfileFragment fragment;

  public ImageRecyclerBinding(View root0, ImageView imageView, RecyclerView recyclerView) {
    super(null, root0, 0);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable ModifyProfileFragment fragment);

}
