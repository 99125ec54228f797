/*
 * Data-binding class for a layout whose root is a LinearLayout holding one ImageView with the
 * banner id. It binds no variables and reacts to no field changes. Its only work is locating the
 * two views, registering itself on the root and keeping a dirty flag that the rebind cycle sets
 * and clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class BannerBinding
extends ImageBaseBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the constructor and invalidateAll set it to 1 and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndices.put(net.mivalix.R.id.banner, 1);
    }

    public BannerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndices));
    }

    private BannerBinding(View root, Object[] objArray) {
        super(root, (ImageView)objArray[1]);
        ((LinearLayout)objArray[0]).setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, (Object)this);
        synchronized (this) {
            this.dirtyFlags = 1L;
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
