/*
 * Binds a message item with message and time texts and two icons whose clicks go to MainActivity.
 * The first icon gets the listener with id 1, which calls handleBackNavigationWith(1). The second
 * icon gets id 2, which opens the account screen. The activity is read at click time, so while it
 * is null clicks do nothing. Bit 4 set in the constructor makes the first executeBindings attach
 * both listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

public final class MessageItemBinding extends TwoTextBinding implements ClickListener.ClickHandler {

    /**
     * Header, message and time are found by id into slots 3 to 5; slots 0 to 2 are the root and
     * the two icons.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit 2 marks a new activity and bit 4 marks that the icon listeners still need attaching.
     */
    public long dirtyFlags;

    public final ImageView firstIcon;

    public final ClickListener firstListener;

    public final ImageView secondIcon;

    public final ClickListener secondListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.header, 3);
        sparseIntArray.put(R.id.message, 4);
        sparseIntArray.put(R.id.messageTime, 5);
    }

    public MessageItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private MessageItemBinding(View view, Object[] bindings) {
        // Slot 4 becomes the base's message text and slot 5 its time text.
        super(view, (TextView) bindings[4], (TextView) bindings[5]);
        // the header view is only type-checked, it is not bound
        RelativeLayout header = (RelativeLayout) bindings[3];
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.firstIcon = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[2];
        this.secondIcon = imageView2;
        imageView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Field names and ids cross here: firstListener carries id 2 and secondListener carries id
        // 1.
        this.firstListener = new ClickListener(this, 2);
        this.secondListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only ids 1 and 2 act; any other id returns at once.
     */
    @Override // app.callback.ClickListener.ClickHandler
    public final void onClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                MainActivity activity = this.activity;
                if ((activity == null ? false : true) == false) {
                    return;
                }
                activity.showAccountFragment();
                return;
            }
            return;
        }
        MainActivity activity2 = this.activity;
        if ((activity2 == null ? false : true) == false) {
            return;
        }
        activity2.handleBackNavigationWith(1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 4) != 0) {
            // Each icon gets the listener whose id matches its action: the first icon id 1, the
            // second icon id 2.
            this.firstIcon.setOnClickListener(this.secondListener);
            this.secondIcon.setOnClickListener(this.firstListener);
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

    /**
     * Stores the activity and sets bit 2; no listener is rewired, since each click reads the field
     * anew.
     */
    @Override // app.binding.TwoTextBinding
    public final void setActivity(MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Empty: there is nothing to reset in this binding.
     */
    @Override // app.binding.TwoTextBinding
    public final void onReset() {
    }

    /**
     * Resets to bit 4 alone, so the next pass reattaches both icon listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Rejects every variable id; the activity can only be set through setActivity.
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
