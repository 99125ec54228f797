/*
 * Binds a launch layout whose one TextView starts MainActivity when tapped. The constructor maps
 * the two views, registers itself on the root and schedules a first pass with bit 2 set, and
 * executeBindings attaches clickCallback to startButton on that pass. setViewModel stores the
 * fragment and marks bit 1. onClick reads the fragment only at tap time, so a tap before
 * setViewModel does nothing.
 */
package app.binding;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ClickListener;
import app.profile.FinishRegistrationFragment;
import net.mivalix.view.ui.MainActivity;

public final class MainLaunchBinding extends SingleTextBinding implements ClickListener.ClickHandler {
	
	public long dirtyFlags = -1L;
	
	/**
	 * Sends taps back to onClick with source id 1, the only id this class registers, which is why
	 * onClick ignores sourceId.
	 */
	public final ClickListener clickCallback;
	
	public MainLaunchBinding(View root) {
		this(root, mapBindings(null, root, 2, null, null));
	}
	
	private MainLaunchBinding(View root, Object[] bindings) {
		super(root, (TextView)bindings[1]);
		startButton.setTag(null);
		((RelativeLayout)bindings[0]).setTag(null);
		root.setTag(net.mivalix.R.id.dataBinding, this);
		clickCallback = new ClickListener(this, 1);
		synchronized (this) {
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
	public final void setViewModel(FinishRegistrationFragment viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyChange();
		super.requestRebind();
	}
	
	@Override
	public final void onClick(int sourceId, View callbackArg0) {
		
		FinishRegistrationFragment fragment = viewModel;
		if(fragment != null) {
			Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
			// NEW_TASK together with CLEAR_TASK clears the existing task before MainActivity
			// starts, so back navigation does not return to the activities that were behind it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			fragment.startActivity(intent);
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
			startButton.setOnClickListener(clickCallback);
		}
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
