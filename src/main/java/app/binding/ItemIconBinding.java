/*
 * Binds a list item whose root is a linear container holding an icon and a title. No data or
 * listeners are bound, so the one dirty bit only records that the initial pass is pending. The
 * constructor and invalidateAll set it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.R;

public final class ItemIconBinding extends ImageLinearTextBinding {

    /**
     * Title and icon are found by id into slots 1 and 2; slot 0 is the root container.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.icon, 2);
    }

    public ItemIconBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEW_IDS));
    }

    private ItemIconBinding(View view, Object[] bindings) {
        // Slot 2, the icon, goes first and slot 1, the title, last, matching the base
        // constructor's parameter order.
        super(view, (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single bit is enough, because nothing in this layout is bound.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing to apply; clearing the bit is what turns hasPendingBindings false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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

    /**
     * Rejects every variable id, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
