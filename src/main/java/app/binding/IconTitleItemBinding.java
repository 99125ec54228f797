/*
 * Concrete binding for a row with a title, a content text and an icon, built on TextPairBinding2;
 * like the icon row it has no variables, so its bind pass only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.R;

public final class IconTitleItemBinding extends TextPairBinding2 {

  public static final SparseIntArray sIdsToViews;

  static {
    SparseIntArray i = new SparseIntArray();
    i.put(R.id.title, 1);
    i.put(R.id.content, 2);
    i.put(R.id.icon, 3);
    sIdsToViews = i;
  }

  public long mDirtyFlags = -1;

  @Override
  public final void executeBindings() {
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

  public IconTitleItemBinding(View root) {
    // Four slots: slot 0 plus the three ids listed in sIdsToViews.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sIdsToViews));
  }

  private IconTitleItemBinding(View root, Object[] bindings) {
    // Slot 2, the content view, is passed first and slot 1, the title, last, with slot 0 as the
    // container that the next line clears.
    super(root, (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
