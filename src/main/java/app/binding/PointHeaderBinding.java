/*
 * Binds a header with two icons, a point balance text and a list, and sends icon clicks to
 * MainActivity. The first icon carries the listener with id 1, which runs handleBackNavigation,
 * and the second carries id 2, which opens the account screen. The activity is read at click time;
 * while it is null, clicks do nothing. The constructor sets bit 4, so the first executeBindings
 * attaches both listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

public final class PointHeaderBinding extends HeaderRecyclerBinding implements ClickListener.ClickHandler {

    /**
     * Header, header title, point text and list are found by id into slots 3 to 6; slots 0 to 2
     * are the root and the two icons.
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
        sparseIntArray.put(R.id.headerTitle, 4);
        sparseIntArray.put(R.id.myPoint, 5);
        sparseIntArray.put(R.id.recyclerView, 6);
    }

    public PointHeaderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS));
    }

    private PointHeaderBinding(View view, Object[] bindings) {
        // Slot 5 becomes the base's myPoint and slot 6 its list.
        super(view, (TextView) bindings[5], (RecyclerView) bindings[6]);
        // the header views are only type-checked, they are not bound
        RelativeLayout header = (RelativeLayout) bindings[3];
        TextView headerTitle = (TextView) bindings[4];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.firstIcon = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[2];
        this.secondIcon = imageView2;
        imageView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // firstListener carries id 2 and secondListener id 1, so the names do not match the icons
        // they end up on.
        this.firstListener = new ClickListener(this, 2);
        this.secondListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Ids other than 1 and 2 are ignored.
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
        activity2.handleBackNavigation();
    }

    /**
     * Takes and clears the bits under the lock; only bit 4 attaches listeners, and setActivity's
     * bit 2 alone attaches nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 4) != 0) {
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
     * Stores the activity, sets bit 2, notifies observers and schedules a rebind; the next click
     * uses the new activity.
     */
    @Override // app.binding.HeaderRecyclerBinding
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
    @Override // app.binding.HeaderRecyclerBinding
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
