/*
 * Declares an image view, a recycler view, a title text view and the RegisterParamListFragment
 * variable. TitleRecyclerBindingImpl supplies the views from slots 1, 4 and 3.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.RegisterParamListFragment;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public RegisterParamListFragment fragment;

  public TitleRecyclerBinding(View root0, ImageView imageView, RecyclerView recyclerView,
      TextView titleView) {
    super(null, root0, 0);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable RegisterParamListFragment fragment);

}
