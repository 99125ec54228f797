/*
 * Binds a message list row. mapBindings finds seven views, and the ConstraintLayout root with the
 * message, time and unread text views go to ConstraintTextBaseBinding. The layout has no variables
 * or listeners, so executeBindings only clears the pending flag, and the row's content is set
 * through the exposed views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class MessageItemBinding2 extends ConstraintTextBaseBinding {

    /**
     * Maps ids to slots: background 1, header 2, message 3, unread 4, message time 5, icon 6; slot
     * 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public MessageItemBinding2(View paramView) {
        this(paramView, ViewDataBinding.mapBindings(null, paramView, 7, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private MessageItemBinding2(View paramView, Object[] arrayOfObject) {
        // Base order is message, time, unread, so slot 3 goes first, slot 5 second and slot 4
        // third.
        super(paramView, (ConstraintLayout)arrayOfObject[0], (TextView)arrayOfObject[3], (TextView)arrayOfObject[5], (TextView)arrayOfObject[4]);
        ImageView imageView = (ImageView)arrayOfObject[1];
        TextView textView = (TextView)arrayOfObject[2];
        ImageView imageView3 = (ImageView)arrayOfObject[6];
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)arrayOfObject[0];
        constraintLayout.setTag(null);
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
        (sViewsWithIds = new SparseIntArray()).put(net.mivalix.R.id.background, 1);
        sViewsWithIds.put(net.mivalix.R.id.header, 2);
        sViewsWithIds.put(net.mivalix.R.id.message, 3);
        sViewsWithIds.put(net.mivalix.R.id.unread, 4);
        sViewsWithIds.put(net.mivalix.R.id.messageTime, 5);
        sViewsWithIds.put(net.mivalix.R.id.icon, 6);
    }

    @Override
    public void invalidateAll() {
        // Sets the flag back so hasPendingBindings reports true until the next pass.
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
