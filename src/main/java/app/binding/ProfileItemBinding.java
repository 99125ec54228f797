/*
 * Binds a profile list row. mapBindings finds six views, and the ConstraintLayout root, nickname
 * and self-introduction text views and thumbnail image are passed to ConstraintTextBinding. The
 * layout has no variables or listeners, so executeBindings only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ProfileItemBinding extends ConstraintTextBinding {

    /**
     * Maps ids to slots: background 1, nickname 2, self introduction 3, heart icon 4, thumbnail 5;
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public ProfileItemBinding(View paramView) {
        this(paramView, ViewDataBinding.mapBindings(null, paramView, 6, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private ProfileItemBinding(View paramView, Object[] arrayOfObject) {
        // Passes the root, nickname (slot 2), self introduction (slot 3) and thumbnail (slot 5),
        // in that order.
        super(paramView, (ConstraintLayout)arrayOfObject[0], (TextView)arrayOfObject[2], (TextView)arrayOfObject[3], (ImageView)arrayOfObject[5]);
        ImageView imageView = (ImageView)arrayOfObject[1];
        ImageView imageView3 = (ImageView)arrayOfObject[4];
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)arrayOfObject[0];
        constraintLayout.setTag(null);
        // Stores this binding in the root view's tag under the dataBinding id.
        paramView.setTag(net.mivalix.R.id.dataBinding, this);
        synchronized (this) {
            // Nothing sets flags after this, so once executeBindings() clears them hasPendingBindings() stays false.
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
        sViewsWithIds.put(net.mivalix.R.id.nickName, 2);
        sViewsWithIds.put(net.mivalix.R.id.selfIntroduction, 3);
        sViewsWithIds.put(net.mivalix.R.id.iconHeart, 4);
        sViewsWithIds.put(net.mivalix.R.id.thumbnail, 5);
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
