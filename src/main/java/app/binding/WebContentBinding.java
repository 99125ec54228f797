/*
 * Binds a web content screen so that its image, mboundView1, removes the hosting WebViewFragment2.
 * The constructor hands the WebView at slot 2 to WebBinding2, clears binding tags, creates one
 * ClickListener with id 1 and marks the binding fully dirty, so the first executeBindings attaches
 * the listener. setWebFragment stores the fragment and sets bit 1. That needs no listener work,
 * because onClick reads webFragment when clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.profile.WebViewFragment2;

import app.callback.ClickListener;

public final class WebContentBinding
  extends WebBinding2
  implements ClickListener.ClickHandler
{
  public static final SparseIntArray sViewsWithIds;
  public final ClickListener mCallback10;
  public long mDirtyFlags = -1L;
  public final ImageView mboundView1;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.webView, 2);
  }
  
  public WebContentBinding(View paramView)
  {
    // Three slots: the root and the image come from tags, and webView takes slot 2 from
    // sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 3, null, sViewsWithIds));
  }
  
  private WebContentBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(paramView, (WebView)paramArrayOfObject[2]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = (ImageView)paramArrayOfObject[1];
    this.mboundView1.setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    this.mCallback10 = new ClickListener(this, 1);
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    WebViewFragment2 localWebViewFragment2 = this.webFragment;
    boolean bool;
    if (localWebViewFragment2 != null) {
      bool = true;
    } else {
      bool = false;
    }
    // Without a fragment, the click is dropped.
    if (bool)
    {
      // The fragment is removed in its own transaction on the parent manager rather than by
      // popping the back stack.
      FragmentManager localFragmentManager = localWebViewFragment2.getParentFragmentManager();
      androidx.fragment.app.FragmentTransaction locala = localFragmentManager.beginTransaction();
      locala.remove(localWebViewFragment2);
      locala.commit();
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
    // Only a full rebind, bit 2, attaches the listener.
    if ((l & 0x2) != 0L) {
      this.mboundView1.setOnClickListener(this.mCallback10);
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
  public final void setWebFragment(WebViewFragment2 paramWebViewFragment2)
  {
    this.webFragment = paramWebViewFragment2;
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
            // Bit 2 alone is enough for a full rebind, as bit 1 drives no work in executeBindings.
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
