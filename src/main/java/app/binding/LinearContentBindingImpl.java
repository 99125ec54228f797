/*
 * Maps a layout with a LinearLayout in slot 0 and title and content views in slots 1 and 2, keeps
 * only the LinearLayout, and binds nothing. The constructor sets flag 0x1 and requests a rebind.
 * executeBindings only clears the flags, so hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.R;

public final class LinearContentBindingImpl extends LinearContentBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.content, 2);
  }

  public long dirtyFlags = -1;

  public LinearContentBindingImpl(View root) {
    // Three slots: 0 holds the LinearLayout, and 1 and 2 hold the title and content ids.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private LinearContentBindingImpl(View root, Object[] bindings) {
    super(root, (LinearLayout) bindings[0]);
    // title and content are cast from their slots but not stored.
    TextView content =
        (TextView) bindings[2];
    TextView title =
        (TextView) bindings[1];
    this.linearLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);


    synchronized (this) {
      dirtyFlags = 0x1L;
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1 again so hasPendingBindings reports true until the next empty pass.
            dirtyFlags = 0x1L;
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
