/*
 * Binds an article header so that tapping headerImage closes the article. The constructor hands
 * the header image, title and text to HeaderBinding, clears binding tags, creates one
 * ClickListener with id 1, and marks the binding fully dirty so the first executeBindings attaches
 * it. setHeaderFragment stores the fragment, sets bit 1 and requests a rebind. onClick uses
 * whatever fragment is stored at that moment and pops its parent's back stack.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ArticleFragment;

import app.callback.ClickListener;

public final class HeaderContentBinding
  extends HeaderBinding
  implements ClickListener.ClickHandler
{
  public static final SparseIntArray sViewsWithIds;
  public final ClickListener mCallback5;
  /**
   * Bit 1 means the fragment changed and bit 2 means rebind everything; only bit 2 causes listener
   * work.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.header, 2);
    sViewsWithIds.put(net.mivalix.R.id.headerTitle, 3);
    sViewsWithIds.put(net.mivalix.R.id.content, 4);
  }
  
  public HeaderContentBinding(View paramView)
  {
    // Five slots: the root and the image come from tags, then header, headerTitle and content take
    // slots 2 to 4.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 5, null, sViewsWithIds));
  }
  
  private HeaderContentBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 1 is the clickable image, and slots 3 and 4 fill headerTitle and textView in the base
    // constructor's order.
    super(paramView, (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4]);
    RelativeLayout localRelativeLayout = (RelativeLayout)paramArrayOfObject[2];
    this.headerImage.setTag(null);
    ((RelativeLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    this.mCallback5 = new ClickListener(this, 1);
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    // A click before setHeaderFragment finds null and is dropped.
    ArticleFragment localArticleFragment = this.fragment;
    boolean bool;
    if (localArticleFragment != null) {
      bool = true;
    } else {
      bool = false;
    }
    if (bool) {
      localArticleFragment.getParentFragmentManager().popBackStack();
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // The listener looks up fragment when clicked, so a fragment change needs no re-attach and bit
    // 1 is ignored here.
    if ((l & 2L) != 0L) {
      this.headerImage.setOnClickListener(this.mCallback5);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void setHeaderFragment(ArticleFragment paramArticleFragment)
  {
    this.fragment = paramArticleFragment;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

    @Override
    public void invalidateAll() {
        // Resetting to 2 re-runs the listener attachment on the next pass.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
