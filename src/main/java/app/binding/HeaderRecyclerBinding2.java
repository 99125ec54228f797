/*
 * Binds a header-and-list layout with two image buttons whose click listeners forward to the
 * MainActivity held by ActivityRecyclerBaseBinding. The first button calls handleBackNavigation
 * and the second calls showAccountFragment. Both read the activity when the click happens, so a
 * later setActivity needs no listener re-attach. refreshList does nothing for this layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import net.mivalix.view.ui.MainActivity;

public final class HeaderRecyclerBinding2 extends ActivityRecyclerBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps header to slot 3 and recycler to slot 4; slots 0 to 2 are the root and the two buttons,
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ImageView firstButton;

    public final ClickListener firstClickListener;

    public final ImageView secondButton;

    public final ClickListener secondClickListener;

    /**
     * Bit 0x2 marks a new activity and 0x4 marks listeners still to attach; executeBindings acts
     * only on 0x4.
     */
    public long dirtyFlags;

    public HeaderRecyclerBinding2(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private HeaderRecyclerBinding2(View rootView, Object[] arrayOfObject) {
        // Slot 4, the RecyclerView, becomes the base class's recyclerView field.
        super(rootView, (RecyclerView)arrayOfObject[4]);
        RelativeLayout relativeLayout = (RelativeLayout)arrayOfObject[3];
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout2 = (RelativeLayout)arrayOfObject[0];
        relativeLayout2.setTag(null);
        ImageView imageView = (ImageView)arrayOfObject[1];
        this.firstButton = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView)arrayOfObject[2];
        this.secondButton = imageView2;
        imageView2.setTag(null);
        // Stores this binding in the root view's tag under the dataBinding id.
        rootView.setTag(net.mivalix.R.id.dataBinding, this);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int paramInt, View paramView) {
        boolean bool = true;
        if (paramInt != 1) {
            // Id 2, from the second button, opens the account fragment; any id other than 1 or 2
            // is ignored.
            if (paramInt == 2) {
                MainActivity mainActivity = this.activity;
                if (mainActivity == null)
                    bool = false;
                if (bool)
                    mainActivity.showAccountFragment();
            }
        } else {
            // Id 1, from the first button; with no activity set the click is ignored.
            MainActivity mainActivity = this.activity;
            if (mainActivity == null)
                bool = false;
            if (bool)
                mainActivity.handleBackNavigation();
        }
    }

    // Runs pending bindings; the click listeners are attached on the first pass.
    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((l & 0x4L) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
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

    /**
     * Calling this has no effect on the list.
     */
    @Override
    public final void refreshList() {}

    @Override
    public final void setActivity(MainActivity paramMainActivity) {
        // Stores the activity and sets bit 0x2; the listeners already read this field when
        // clicked.
        this.activity = paramMainActivity;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        } 
        notifyChange();
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(net.mivalix.R.id.header, 3);
        sViewsWithIds.put(net.mivalix.R.id.recyclerView, 4);
    }

    @Override
    public void invalidateAll() {
        // Resets to the listener bit so the next pass attaches both listeners again.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No variable ids are recognized; use setActivity.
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
