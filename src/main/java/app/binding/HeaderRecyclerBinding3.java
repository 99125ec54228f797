/*
 * Binds a header-and-list layout to a BirthdaySelectFragment whose back button pops the fragment's
 * parent back stack. The constructor maps five slots, passes the back button and RecyclerView to
 * RecyclerBinding4, tags the root and schedules a first bind. That bind's executeBindings attaches
 * the single ClickListener to backButton. onClick ignores its id, reads viewModel at click time
 * and does nothing if it is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.BirthdaySelectFragment;
import app.callback.ClickListener;

public final class HeaderRecyclerBinding3 extends app.binding.RecyclerBinding4 implements ClickListener.ClickHandler {

    /**
     * Bit 0x2 makes executeBindings attach the listener and 0x1 marks a new viewModel.
     */
    public long dirtyFlags = -1L;

    // listeners
    public final ClickListener itemClicked;

    /**
     * header, title and recyclerView go to slots 2, 3 and 4; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(net.mivalix.R.id.header, 2);
        idToIndex.put(net.mivalix.R.id.title, 3);
        idToIndex.put(net.mivalix.R.id.recyclerView, 4);
    }

    public HeaderRecyclerBinding3(@NonNull View root) {
        // Five slots, 0 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, idToIndex));
    }

    private HeaderRecyclerBinding3(View root, Object[] bindings) {
        super(root
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[4]
        );
        RelativeLayout layoutHeader = (RelativeLayout) bindings[0];
        this.backButton.setTag(null);
        layoutHeader.setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, this);
        // Uses callback id 1, though onClick handles every id the same way.
        itemClicked = new ClickListener((ClickListener.ClickHandler) this, 1);
        synchronized(this) {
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
        // Copies and clears the flags under the lock, so bits set meanwhile wait for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on the initial bind
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(itemClicked);
        }
    }

    @Override
    public final void onClick(int _internalCallbackId, View view) {
        androidx.fragment.app.Fragment fragment = this.viewModel;
        if (fragment != null) {
            FragmentManager manager = fragment.getParentFragmentManager();
            // popBackStack queues the pop on the parent manager rather than running it at once.
            manager.popBackStack();
        }
    }

    @Override
    public final void setViewModel(@Nullable BirthdaySelectFragment item) {
        this.viewModel = item;
        synchronized(this) {
            // Adds 0x1 while keeping a pending 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 so the listener is reattached.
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
