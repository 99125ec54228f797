/*
 * Data-binding class for a layout that is a single RelativeLayout with no id-mapped children and
 * no variables. It only tracks whether a rebind is pending: the constructor and invalidateAll set
 * the dirty value to 2, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public final class EmptyItemBinding
extends EmptyBaseBinding {
    public long dirtyFlags;

    public EmptyItemBinding(View root) {
        // A one-slot array is enough, since slot 0 is the root layout and no other view is looked
        // up by id.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private EmptyItemBinding(View root, Object[] objArray) {
        super(root);
        this.dirtyFlags = -1L;
        ((RelativeLayout)objArray[0]).setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, (Object)this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
