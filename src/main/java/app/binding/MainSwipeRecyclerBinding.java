/*
 * Binds a screen made of a header, a swipe-to-refresh layout and a recycler list, with one action
 * icon whose click opens the account screen through the MainActivity variable. The constructor
 * creates a ClickListener tagged 1 and sets bit 4, so executeBindings attaches it on the first
 * pass. setActivity only stores the activity, which onClick reads at click time. No list content
 * is bound here, and refreshList does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.mivalix.view.ui.MainActivity;

import app.callback.ClickListener;

public final class MainSwipeRecyclerBinding extends SwipeRecyclerBaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEW_IDS;
    public final ClickListener clickListener;
    public final ImageView actionButton;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(net.mivalix.R.id.header, 2);
        VIEW_IDS.put(net.mivalix.R.id.swipeRefreshLayout, 3);
        VIEW_IDS.put(net.mivalix.R.id.recyclerView, 4);
    }

    public MainSwipeRecyclerBinding(View view) {
        // Five slots: the root in 0, the icon in 1, and the header, refresh layout and recycler in
        // 2 to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private MainSwipeRecyclerBinding(View view, Object[] mapped) {
        // The base takes the recycler first, so slot 4 precedes slot 3.
        super(view, (RecyclerView) mapped[4], (SwipeRefreshLayout) mapped[3]);
        dirtyFlags = -1L;
        RelativeLayout header = (RelativeLayout) mapped[2];
        final int i = 0;
        ((LinearLayout) mapped[i]).setTag(null);
        actionButton = (ImageView) mapped[1];
        actionButton.setTag(null);
        view.setTag(net.mivalix.R.id.dataBinding, this);
        // The tag 1 is passed to onClick but not tested there, because this binding creates only
        // this one listener.
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 4 marks the one-time listener wiring that executeBindings() performs.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int inputId, View view) {
        // Ignores inputId and the view; a click with no activity set does nothing.
        MainActivity localFieldActivity = activity;
        boolean hasListener = localFieldActivity != null;
        if (hasListener) {
            localFieldActivity.showAccountFragment();
        }
    }

    @Override
    public final void executeBindings() {
        long bitField;
        synchronized (this) {
            bitField = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 4 comes only from the constructor and invalidateAll, so the listener is attached
        // then and not after setActivity.
        if ((bitField & 4L) != 0L) {
            actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setActivity(MainActivity Activity) {

        // Bit 2 is not tested in executeBindings(), so listeners are not rewired. The click path reads activity
        // when pressed, so a new value takes effect anyway.
        activity = Activity;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void refreshList() {

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bit 2, so the next pass re-attaches the listener.
            dirtyFlags = 4L;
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
