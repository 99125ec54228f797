/*
 * Binds a layout whose root holds a RecyclerView mapped to slot 1, passing only the root to
 * RecyclerOnlyBaseBinding. It has no variables or listeners; executeBindings just clears the flag
 * that the constructor and invalidateAll set to 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding3 extends RecyclerOnlyBaseBinding {

    /**
     * Maps the recycler view's id to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public RecyclerBinding3(View paramView) {
        // Two slots: the root and the RecyclerView.
        this(paramView, ViewDataBinding.mapBindings(null, paramView, 2, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private RecyclerBinding3(View paramView, Object[] arrayOfObject) {
        super(paramView);
        RecyclerView recyclerView = (RecyclerView)arrayOfObject[1];
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout)arrayOfObject[0];
        relativeLayout.setTag(null);
        // Stores this binding in the root view's tag under the dataBinding id.
        paramView.setTag(net.mivalix.R.id.dataBinding, this);
        synchronized (this) {
            // This is the only flag ever set, so after the first executeBindings() hasPendingBindings() returns false.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Runs pending bindings; this layout has no bound expressions.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    // Whether bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        } 
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(net.mivalix.R.id.recyclerView, 1);
    }

    @Override
    public void invalidateAll() {
        // Sets the same value as the constructor so the next pass runs.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * This layout has no variables, so every id is rejected.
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
