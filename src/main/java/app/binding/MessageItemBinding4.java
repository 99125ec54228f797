/*
 * Maps a message row layout's views into nine slots and hands them to MessageItemBindingBase; it
 * sets no data and attaches no listeners. The constructor clears the root layout's tag, stores
 * this binding on the root and schedules a pass that only clears dirtyFlags. invalidateAll sets
 * the flag again and schedules another such pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class MessageItemBinding4 extends app.binding.MessageItemBindingBase {

    /**
     * Always replaced by 0x1 in the constructor before it returns; any nonzero value makes hasPendingBindings()
     * report pending work.
     */
    public long dirtyFlags = -1L;

    /**
     * Slots 1 to 8 each come from a view id here; slot 0 is not listed.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(net.mivalix.R.id.background, 1);
        idToIndex.put(net.mivalix.R.id.nickName, 2);
        idToIndex.put(net.mivalix.R.id.message, 3);
        idToIndex.put(net.mivalix.R.id.unread, 4);
        idToIndex.put(net.mivalix.R.id.distance, 5);
        idToIndex.put(net.mivalix.R.id.iconHeart, 6);
        idToIndex.put(net.mivalix.R.id.messageTime, 7);
        idToIndex.put(net.mivalix.R.id.thumbnail, 8);
    }

    public MessageItemBinding4(@NonNull View root) {
        // Nine slots, 0 to 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, idToIndex));
    }

    private MessageItemBinding4(View root, Object[] bindings) {
        // Slots are passed on in the order 5, 0, 3, 7, 2, 8, 4.
        super(root
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (ImageView) bindings[8]
        , (TextView) bindings[4]
        );
        // Clears the tag of the view the base class holds as rootLayout, then points the root's
        // dataBinding tag at this binding.
        this.rootLayout.setTag(null);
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

    /**
     * Nothing is applied here; q only clears the flags, so hasPendingBindings() turns false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1, the only flag bit used here, and schedules a pass that clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
