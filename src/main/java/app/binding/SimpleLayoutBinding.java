/*
 * Binds a layout whose only mapped view is its RelativeLayout root; it holds no data and attaches
 * nothing. The constructor clears the layout's tag, stores this binding on the root and schedules
 * a pass. Both executeBindings and invalidateAll only reset dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class SimpleLayoutBinding extends app.binding.SimpleBinding {

    /**
     * Any nonzero value means a pass is pending; -1 lasts only until the constructor runs.
     */
    public long dirtyFlags = -1L;

    public SimpleLayoutBinding(@NonNull View root) {
        // One slot and no id table, so slot 0 is the RelativeLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SimpleLayoutBinding(View root, Object[] bindings) {
        super(root);
        RelativeLayout layout = (RelativeLayout) bindings[0];
        layout.setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, this);
        synchronized(this) {
            // Makes hasPendingBindings() report pending work until q clears it; q applies nothing.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is this pass's only effect, so hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void onBind() {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 and schedules another pass.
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
