/*
 * Binds a layout with a header, a recycler view and a web banner to a MainActivity, so that
 * tapping imageView calls showAccountFragment. Here the listener flag is 0x4 and setActivity sets
 * 0x2. The constructor and invalidateAll set 0x4 so executeBindings attaches the listener, while
 * the 0x2 from setActivity binds nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

import app.callback.ClickListener;

public final class WebBannerBindingImpl extends WebBannerBinding implements ClickListener.ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.webBanner, 4);
  }

  public final ImageView imageView;

  public final ClickListener clickListener;

  public long dirtyFlags = -1;

  public WebBannerBindingImpl(View root) {
    // Five slots: 0 holds the RelativeLayout, 1 imageView, 2 the header, 3 recyclerView and 4
    // webBanner.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private WebBannerBindingImpl(View root, Object[] bindings) {
    super(root, (RecyclerView) bindings[3], (WebView) bindings[4]);
    RelativeLayout header =
        (RelativeLayout) bindings[2];
    ((RelativeLayout) bindings[0]).setTag(null);

    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Source id 1 comes back to onClick, which ignores it because this binding has only one
    // clickable view.
    this.clickListener = new ClickListener(this, 1);


    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // The activity is read when the tap arrives, and if none is set the tap is ignored.
    final MainActivity activity = this.activity;

    boolean fromFragment = (activity != null);
    if (fromFragment) {
      activity.showAccountFragment();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // A pass whose flags hold only 0x2 from setActivity skips this block.
    if ((dirtyFlags & 0x4L) != 0) {

      this.imageView.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public final void setActivity(@Nullable MainActivity activity) {
    this.activity = activity;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setup() {
  }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
