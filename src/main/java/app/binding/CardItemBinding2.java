/*
 * Binds a card item layout to the view fields of its CardItemBinding base class and declares no
 * variables of its own. The constructor fills an eight-slot array once. It takes the root at slot
 * 0 from its binding tag and the other seven views from the viewIds table, then registers itself
 * on the root and schedules the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding2 extends CardItemBinding {
	
	/**
	 * Maps each view id to its slot in the array that mapBindings fills, so the seven views found
	 * by id land in slots 1 to 7.
	 */
	public static final SparseIntArray viewIds;
	
	public long dirtyFlags = -1L;
	
	public CardItemBinding2(View root) {
		this(root, mapBindings(null, root, 8, null, viewIds));
	}
	
	private CardItemBinding2(View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order, so for example slot 6
		// (buttonChat) is passed first and slot 3 (informationLayout) third.
		super(root, (ImageView)bindings[6], (ImageView)bindings[7], (View)bindings[3], (CardView)bindings[1], (TextView)bindings[4], (ImageView)bindings[2], (TextView)bindings[5]);
		((RelativeLayout)bindings[0]).setTag(null);
		root.setTag(net.mivalix.R.id.dataBinding, this);
		synchronized (this) {
			// Bit 1 is the only flag, for the initial pass. executeBindings() clears it and does nothing else.
			dirtyFlags = 1L;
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
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
	
	static {
		viewIds = new SparseIntArray();
		viewIds.put(net.mivalix.R.id.layout, 1);
		viewIds.put(net.mivalix.R.id.thumbnail, 2);
		viewIds.put(net.mivalix.R.id.informationLayout, 3);
		viewIds.put(net.mivalix.R.id.nickName, 4);
		viewIds.put(net.mivalix.R.id.userInfo, 5);
		viewIds.put(net.mivalix.R.id.buttonChat, 6);
		viewIds.put(net.mivalix.R.id.buttonFavorite, 7);
	}
	

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
