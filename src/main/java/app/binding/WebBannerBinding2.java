/*
 * Header screen with a list and a web banner, where a single icon opens the account screen through
 * the activity. The constructor maps five slots, passes the list and web view to the base class
 * and sets 0x4, on which executeBindings attaches the icon's listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

public final class WebBannerBinding2 extends WebBannerBaseBinding implements ClickListener.ClickHandler {

  public static final SparseIntArray sIdsToViews;

  static {
    SparseIntArray i = new SparseIntArray();
    i.put(R.id.header, 2);
    i.put(R.id.recyclerView, 3);
    // The list and web banner ids go to slots 3 and 4, the two slots passed to the base class.
    i.put(R.id.webBanner, 4);
    sIdsToViews = i;
  }

  public final ImageView iconView;
  public final ClickListener clickListener;
  public long mDirtyFlags = -1;

  @Override
  public final void onClick(int i, View view) {
    // localize variables for thread safety
    // activity != null
    MainActivity activityJavaLangObjectNull = activity;
    boolean activityJavaLangObjectNullactivityJavaLangObjectNull = (activityJavaLangObjectNull) != (null);
    // activity != null
    if (activityJavaLangObjectNullactivityJavaLangObjectNull) {

      activityJavaLangObjectNull.showAccountFragment();

    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only a full rebind attaches the listener; the 0x2 bit from setActivity needs no work because
    // onClick reads the activity itself.
    if ((dirtyFlags & 0x4L) != 0) {
        iconView.setOnClickListener(clickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setActivity(MainActivity activity) {
      this.activity = activity;
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      this.notifyChange();
      this.requestRebind();
  }

  public WebBannerBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sIdsToViews));
  }

  private WebBannerBinding2(View root, Object[] bindings) {
    super(root, (RecyclerView) bindings[3], (WebView) bindings[4]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The one listener carries case 1, which onClick does not check.
    this.clickListener = new ClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onRefresh() {
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x4, so the icon listener is attached again.
            mDirtyFlags = 0x4L;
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
