/*
 * Abstract base holding an article header's image, title and text views plus the ArticleFragment
 * they act for. Subclasses supply the layout lookup and setHeaderFragment.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ArticleFragment;

public abstract class HeaderBinding
  extends ViewDataBinding
{
  /**
   * HeaderContentBinding reads this on each click and ignores clicks while it is null.
   */
  public ArticleFragment fragment;
  public final ImageView headerImage;
  public final TextView headerTitle;
  public final TextView textView;
  
  public HeaderBinding(View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2)
  {
    super(null, paramView, 0);
    this.headerImage = paramImageView;
    this.headerTitle = paramTextView1;
    this.textView = paramTextView2;
  }
  
  public abstract void setHeaderFragment(ArticleFragment paramArticleFragment);

  /** The article text, under the name the article observer uses. */
  public TextView getContentText() {
    return textView;
  }
}
