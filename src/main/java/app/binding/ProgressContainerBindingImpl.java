/*
 * Maps a layout with a container and a progress bar, passes the progress bar to
 * ProgressOnlyBinding and binds nothing else. The constructor sets flag 0x2 and requests a rebind.
 * executeBindings only clears the flags, and setup is empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import net.mivalix.R;

public final class ProgressContainerBindingImpl extends ProgressOnlyBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  public long dirtyFlags = -1;

  public ProgressContainerBindingImpl(View root) {
    // Three slots: 0 holds the RelativeLayout, 1 the container and 2 the progressBar.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private ProgressContainerBindingImpl(View root, Object[] bindings) {
    super(root, (ProgressBar) bindings[2]);
    FrameLayout container =
        (FrameLayout) bindings[1];
    ((RelativeLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);


    synchronized (this) {
      // The 0x2 bit keeps hasPendingBindings true until the first executeBindings clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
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
  public final void setup() {
  }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
