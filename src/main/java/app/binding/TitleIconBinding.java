/*
 * Maps a title-and-icon row into four slots and passes them to TitleContentBinding; it binds no
 * data and attaches no listeners. The constructor clears the container's tag, stores this binding
 * on the root and schedules a pass. executeBindings only clears dirtyFlags and invalidateAll only
 * sets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class TitleIconBinding extends app.binding.TitleContentBinding {

    /**
     * Nonzero means a pass is pending; the constructor sets 0x1, which executeBindings clears.
     */
    public long dirtyFlags = -1L;

    /**
     * title, content and icon go to slots 1, 2 and 3; slot 0 is not listed here.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(net.mivalix.R.id.title, 1);
        idToIndex.put(net.mivalix.R.id.content, 2);
        idToIndex.put(net.mivalix.R.id.icon, 3);
    }

    public TitleIconBinding(@NonNull View root) {
        // Four slots, 0 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, idToIndex));
    }

    private TitleIconBinding(View root, Object[] bindings) {
        // titleView gets slot 1 (title), iconView slot 3, container slot 0 and contentView slot
        // 2 (content).
        super(root
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
        // Only the container's tag is cleared; the root instead gets this binding under the
        // dataBinding id.
        this.container.setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1 and schedules a pass that clears it again.
            dirtyFlags = 0x1L;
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
