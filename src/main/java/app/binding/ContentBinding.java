/*
 * Binds a help detail screen so that its image, mboundView1, closes the screen. The constructor
 * passes the content and title views to TitledContentBinding, marks the binding fully dirty and
 * requests a rebind, and the first executeBindings attaches the single ClickListener. onClick
 * reads contentFragment at click time and, when one is set, pops the parent fragment manager's
 * back stack. With none set, the click does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.HelpDetailFragment;

import app.callback.ClickListener;

public final class ContentBinding
  extends TitledContentBinding
  implements ClickListener.ClickHandler
{
  public static final SparseIntArray sViewsWithIds;
  public final ClickListener mCallback11;
  /**
   * Bit 1 follows setContentFragment and bit 2 means a full rebind; only bit 2 attaches the
   * listener.
   */
  public long mDirtyFlags = -1L;
  public final ImageView mboundView1;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.title, 2);
    sViewsWithIds.put(net.mivalix.R.id.content, 3);
  }
  
  public ContentBinding(View paramView)
  {
    // Four slots: the root and the image come from layout tags, then title takes slot 2 and
    // content slot 3 from sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 4, null, sViewsWithIds));
  }
  
  private ContentBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(paramView, (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2]);
    ((RelativeLayout)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = (ImageView)paramArrayOfObject[1];
    this.mboundView1.setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    this.mCallback11 = new ClickListener(this, 1);
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    // The fragment is read on every click, so replacing it through setContentFragment needs no new
    // listener.
    HelpDetailFragment localHelpDetailFragment = this.contentFragment;
    boolean bool;
    if (localHelpDetailFragment != null) {
      bool = true;
    } else {
      bool = false;
    }
    if (bool) {
      localHelpDetailFragment.getParentFragmentManager().popBackStack();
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
    // The flags are cleared inside the lock and the work is done on the copy, so a change made
    // during this pass is kept for the next one.
    if ((l & 2L) != 0L) {
      this.mboundView1.setOnClickListener(this.mCallback11);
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
  public final void setContentFragment(HelpDetailFragment paramHelpDetailFragment)
  {
    this.contentFragment = paramHelpDetailFragment;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

    @Override
    public void invalidateAll() {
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
