/*
 * Abstract base holding a content TextView, a title TextView, and the HelpDetailFragment that
 * ContentBinding reads when its close image is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.HelpDetailFragment;

public abstract class TitledContentBinding
  extends ViewDataBinding
{
  public HelpDetailFragment contentFragment;
  public final TextView contentView;
  public final TextView titleView;
  
  public TitledContentBinding(View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(null, paramView, 0);
    // The first view argument is the content and the second is the title.
    this.contentView = paramTextView1;
    this.titleView = paramTextView2;
  }
  
  public abstract void setContentFragment(HelpDetailFragment paramHelpDetailFragment);
}
