/*
 * Binds a list layout to a RegisterParamListFragment so that tapping imageView pops the fragment's
 * parent back stack. The constructor maps five slots, registers itself on the root and sets flag
 * 0x2, so the first executeBindings attaches the single ClickListener. setFragment sets 0x1, which
 * executeBindings does not use, because onClick reads the fragment when tapped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.R;

import app.callback.ClickListener;
import app.profile.RegisterParamListFragment;

public final class TitleRecyclerBindingImpl extends TitleRecyclerBinding implements ClickListener.ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  public final ClickListener clickListener;

  public long dirtyFlags = -1;

  public TitleRecyclerBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private TitleRecyclerBindingImpl(View root, Object[] bindings) {
    // imageView comes from slot 1, recyclerView from slot 4 and titleView from slot 3. The header
    // in slot 2 is not kept.
    super(root, (ImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
    RelativeLayout header =
        (RelativeLayout) bindings[2];
    this.imageView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);

    // onClick ignores the source id, because only imageView carries this listener.
    this.clickListener = new ClickListener(this, 1);


    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // With no fragment set, the tap does nothing. Otherwise one back stack entry is popped, and
    // FragmentManager carries that out asynchronously.
    final RegisterParamListFragment fragment = this.fragment;

    boolean fromFragment = (fragment != null);
    if (fromFragment) {
      FragmentManager supportFragmentManager = fragment.getParentFragmentManager();
      supportFragmentManager.popBackStack();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only 0x2 leads to binding, so a pass after setFragment alone does nothing.
    if ((dirtyFlags & 0x2L) != 0) {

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
  public final void setFragment(@Nullable RegisterParamListFragment fragment) {
    this.fragment = fragment;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x2 so the listener is attached again on the next pass.
            dirtyFlags = 0x2L;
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
