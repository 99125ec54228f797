/*
 * Binds a header with a back icon above a RecyclerView, where the icon pops the back stack of the
 * model fragment's parent fragment manager. The constructor maps four views, creates the single
 * listener with source id 1, and schedules a first pass on bit 2, which attaches it to backButton.
 * The model from setModel is read only at tap time, so a tap before setModel has no effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.profile.FootprintFragment;

public final class RecyclerHeaderBinding extends RecyclerBinding implements ClickListener.ClickHandler {
	
	/**
	 * Puts header and recyclerView, found by id, in slots 2 and 3, while the root at 0 and the
	 * back icon at 1 come from binding tags.
	 */
	public static final SparseIntArray viewIds;
	
	public long dirtyFlags = -1L;
	
	public final ClickListener clickCallback;
	
	public RecyclerHeaderBinding(View root) {
		this(root, mapBindings(null, root, 4, null, viewIds));
	}
	
	private RecyclerHeaderBinding(View root, Object[] bindings) {
		super(root, (ImageView)bindings[1], (RecyclerView)bindings[3]);
		RelativeLayout header = (RelativeLayout)bindings[2];
		backButton.setTag(null);
		((RelativeLayout)bindings[0]).setTag(null);
		root.setTag(net.mivalix.R.id.dataBinding, this);
		clickCallback = new ClickListener(this, 1);
		synchronized (this) {
			// Bit 1 marks a model change and bit 2 the initial pass. Only bit 2 has any effect in
			// executeBindings().
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if(dirtyFlags != 0) return true;
		}
		return false;
	}
	
	@Override
	public final void setModel(FootprintFragment model) {
		this.model = model;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyChange();
		super.requestRebind();
	}
	
	@Override
	public final void onClick(int sourceId, View callbackArg0) {
		
		// sourceId is ignored because id 1 is the only one registered.
		FootprintFragment fragment = model;
		if(fragment != null) {
			FragmentManager fragmentManager = fragment.getParentFragmentManager();
			// popBackStack is asynchronous, so the pop takes effect when the fragment manager next
			// runs its pending operations.
			fragmentManager.popBackStack();
		}
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The click listener is attached only on the initial binding pass
		if((dirtyFlags & 2L) != 0) {
			backButton.setOnClickListener(clickCallback);
		}
	}
	
	static {
		viewIds = new SparseIntArray();
		viewIds.put(net.mivalix.R.id.header, 2);
		viewIds.put(net.mivalix.R.id.recyclerView, 3);
	}
	

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone makes the next pass re-attach the back listener.
            dirtyFlags = 2L;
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
