/*
 * Abstract base holding a user row's spacer, thumbnail and info text, with no bound variables or
 * abstract methods.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding
  extends ViewDataBinding
{
    public final View badge;
  public final View spacer;
  public final ImageView thumbnail;
  public final TextView userInfo;
  
  public UserInfoBinding(View paramView, View paramView2, ImageView paramImageView, TextView paramTextView)
  {
    super(null, paramView, 0);
    // spacer is typed as a plain View, so any kind of view in the layout fits.
    this.spacer = paramView2;
    this.thumbnail = paramImageView;
    this.userInfo = paramTextView;
      // The same views under the names their screens use.
        this.badge = this.spacer;
}
}
