/*
 * Binds a LinearLayout holding one RecyclerView, with no variables or listeners. The constructor
 * maps two slots, hands the RecyclerView to RecyclerBinding2, clears the root's binding tag and
 * requests a first rebind. executeBindings has nothing to apply and only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding
  extends RecyclerBinding2
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.recyclerView, 1);
  }
  
  public RecyclerListBinding(View paramView)
  {
    // Slot 0 is the tagged root and slot 1 is the recyclerView id from sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 2, null, sViewsWithIds));
  }
  
  private RecyclerListBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(paramView, (RecyclerView)paramArrayOfObject[1]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flags is all a pass does, so hasPendingBindings turns false after the first
      // rebind until invalidateAll sets them again.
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
  public final void refreshRecycler() {}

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
