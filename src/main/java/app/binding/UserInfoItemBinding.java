/*
 * Binds a user row's LinearLayout root, spacer, thumbnail and info text through UserInfoBinding,
 * with no variables or listeners. The constructor maps four slots, clears the root's binding tag
 * and requests a first rebind. After that, executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class UserInfoItemBinding
  extends UserInfoBinding
{
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bit 1 is the full-rebind flag here because the binding has no variables. The field starts at
   * -1 and the constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.spacer, 1);
    sViewsWithIds.put(net.mivalix.R.id.thumbnail, 2);
    sViewsWithIds.put(net.mivalix.R.id.userInfo, 3);
  }
  
  public UserInfoItemBinding(View paramView)
  {
    // Slot 0 is the tagged root, and spacer, thumbnail and userInfo take slots 1 to 3.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 4, null, sViewsWithIds));
  }
  
  private UserInfoItemBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(paramView, (View)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, as there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
