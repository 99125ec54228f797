/*
 * Concrete binding for the icon row: it maps the views into the base class fields and has no
 * variables, so its bind pass only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.R;

public final class IconItemBinding extends IconItemBaseBinding {
  public static final SparseIntArray sIdsToViews;

  static {
      SparseIntArray i = new SparseIntArray();
      // The title goes to slot 1 and the icon to slot 2; the constructor reads these slots by
      // number, so changing one side means changing the other.
      i.put(R.id.title, 1);
      i.put(R.id.icon, 2);
      sIdsToViews = i;
  }

  public long mDirtyFlags = -1;

  @Override
  public final void executeBindings() {
    // There is nothing to bind, so a pass only clears the flags, which makes hasPendingBindings
    // return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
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

  public IconItemBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, sIdsToViews));
  }

  private IconItemBinding(View root, Object[] bindings) {
      super(root, (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
      this.containerLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
          // Sets the single pending bit, overwriting the initial -1, so one bind pass runs after
          // construction.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
