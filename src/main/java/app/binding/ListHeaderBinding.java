/*
 * Binds a header with an image, a title and a list, and sends image clicks to the
 * OpenProfileSelectFragment stored by setModel. The constructor maps five views, tags itself on
 * the root and creates one click listener. It then marks bit 2, so the first executeBindings
 * attaches that listener to the image. The fragment is read at click time, so setModel may come
 * after binding. While the fragment is null, a click is ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.profile.OpenProfileSelectFragment;
import net.mivalix.R;

public final class ListHeaderBinding extends ImageTextRecyclerBinding implements ClickListener.ClickHandler {

    /**
     * Header, title and list are found by id into slots 2 to 4; slots 0 and 1 are the root and the
     * image.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit 1 marks a new model and bit 2 marks that the image listener still needs attaching.
     */
    public long dirtyFlags;

    public final ClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.header, 2);
        sparseIntArray.put(R.id.headerTitle, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
    }

    public ListHeaderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private ListHeaderBinding(View view, Object[] bindings) {
        // The title passed to the base is the headerTitle view in slot 3.
        super(view, (ImageView) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[4]);
        // the header view is only type-checked, it is not bound
        RelativeLayout header = (RelativeLayout) bindings[2];
        this.dirtyFlags = -1L;
        this.image.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Every image click pops the fragment's parent back stack; the id is not checked, because only
     * one listener exists.
     */
    @Override // app.callback.ClickListener.ClickHandler
    public final void onClick(int id, View view) {
        OpenProfileSelectFragment openProfileSelectFragment = this.model;
        if ((openProfileSelectFragment == null ? false : true) == false) {
            return;
        }
        openProfileSelectFragment.getParentFragmentManager().popBackStack();
    }

    /**
     * Attaches the listener only when bit 2 is set; setModel sets only bit 1, which needs no
     * rewiring.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2) != 0) {
            this.image.setOnClickListener(this.clickListener);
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
     * Stores the fragment, sets bit 1, notifies observers and schedules a rebind; the next click
     * uses the new fragment at once.
     */
    @Override // app.binding.ImageTextRecyclerBinding
    public final void setModel(OpenProfileSelectFragment model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Resets to bit 2 alone, so the next pass reattaches the image listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Rejects every variable id; the model can only be set through setModel.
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
