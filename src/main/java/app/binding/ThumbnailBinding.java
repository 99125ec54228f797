/*
 * Binds a thumbnail cell whose root is a SquareRelativeLayout holding one image. Nothing is bound
 * or observed, so the single dirty bit only records that the initial pass is pending. The
 * constructor and invalidateAll set it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.R;
import net.mivalix.view.SquareRelativeLayout;

public final class ThumbnailBinding extends ImageBinding {

    /**
     * Only the thumbnail is found by id, into slot 1; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.thumbnail, 1);
    }

    public ThumbnailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, VIEW_IDS));
    }

    private ThumbnailBinding(View view, Object[] bindings) {
        // Slot 1 is passed on as the base's image.
        super(view, (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((SquareRelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing to apply; clearing the bit turns hasPendingBindings false.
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
