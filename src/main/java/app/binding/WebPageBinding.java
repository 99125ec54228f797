/*
 * Binds a web page screen's two header images to MainActivity actions. The constructor hands the
 * WebView at slot 4 to WebBinding, clears binding tags and creates ClickListener ids 1 and 2. The
 * first executeBindings attaches id 1 to mboundView1 and id 2 to mboundView2. onClick looks up
 * activity on each click, so setActivity only records it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

import app.callback.ClickListener;

public final class WebPageBinding
  extends WebBinding
  implements ClickListener.ClickHandler
{
  public static final SparseIntArray sViewsWithIds;
  public final ImageView mboundView1;
  public final ImageView mboundView2;
  public final ClickListener mCallback1;
  public final ClickListener mCallback2;
  /**
   * Unlike the other bindings here, the bits are 2 for activity and 4 for a full rebind; bit 1 is
   * never set in this class.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.header, 3);
    sViewsWithIds.put(net.mivalix.R.id.webView, 4);
  }
  
  public WebPageBinding(View paramView)
  {
    // Five slots: the root and two images come from tags, then header takes slot 3 and webView
    // slot 4 from sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 5, null, sViewsWithIds));
  }
  
  private WebPageBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(paramView, (WebView)paramArrayOfObject[4]);
    RelativeLayout localRelativeLayout = (RelativeLayout)paramArrayOfObject[3];
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = (ImageView)paramArrayOfObject[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView)paramArrayOfObject[2];
    this.mboundView2.setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    // Creation order does not matter; each listener's id decides the branch in onClick.
    this.mCallback2 = new ClickListener(this, 2);
    this.mCallback1 = new ClickListener(this, 1);
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    boolean bool = true;
    // Id 1 calls handleBackNavigation and id 2 calls showAccountFragment. Any other id, or a click
    // with no activity set, does nothing.
    if (paramInt != 1)
    {
      if (paramInt != 2)
      {
        return;
      }
      else
      {
        MainActivity localMainActivity = this.activity;
        if (localMainActivity == null) {
          bool = false;
        }
        if (bool) {
          localMainActivity.showAccountFragment();
        }
      }
    }
    else
    {
      MainActivity localMainActivity = this.activity;
      if (localMainActivity == null) {
        bool = false;
      }
      if (bool) {
        localMainActivity.handleBackNavigation();
      }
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
    // This tests only bit 4, so setActivity, which sets bit 2, never re-attaches the listeners.
    if ((l & 4L) != 0L)
    {
      this.mboundView1.setOnClickListener(this.mCallback1);
      this.mboundView2.setOnClickListener(this.mCallback2);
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
  
  /**
   * Empty: this binding has nothing extra to prepare.
   */
  @Override
  public final void setup() {}
  
  @Override
  public final void setActivity(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyChange();
    requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
