/*
 * Binds a title-and-icon row. mapBindings finds three views, and the LinearLayout root and title
 * text view go to LinearTextBinding. The layout has no variables or listeners, so executeBindings
 * only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class TitleIconItemBinding extends LinearTextBinding {

    /**
     * Maps title to slot 1 and icon to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public TitleIconItemBinding(View paramView) {
        this(paramView, ViewDataBinding.mapBindings(null, paramView, 3, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private TitleIconItemBinding(View paramView, Object[] arrayOfObject) {
        // Passes the root LinearLayout and the title TextView from slot 1.
        super(paramView, (LinearLayout)arrayOfObject[0], (TextView)arrayOfObject[1]);
        ImageView imageView = (ImageView)arrayOfObject[2];
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout)arrayOfObject[0];
        linearLayout.setTag(null);
        // Stores this binding in the root view's tag under the dataBinding id.
        paramView.setTag(net.mivalix.R.id.dataBinding, this);
        synchronized (this) {
            // This is the only flag ever set, so after the first executeBindings() hasPendingBindings() returns false.
            this.dirtyFlags = 1L;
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
        (sViewsWithIds = new SparseIntArray()).put(net.mivalix.R.id.title, 1);
        sViewsWithIds.put(net.mivalix.R.id.icon, 2);
    }

    @Override
    public void invalidateAll() {
        // Sets the flag back so the next pass runs and hasPendingBindings is true until then.
        synchronized (this) {
            dirtyFlags = 1L;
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
