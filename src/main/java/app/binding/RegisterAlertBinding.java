/*
 * Binds a screen with back, preview, submit and select buttons that open an image or video picker,
 * submit, or show an alert, depending on the fragment's state. The constructor maps twelve views,
 * creates four listeners, and schedules a first pass on bit 2 that attaches them. onClick chooses
 * each action from the fragment's imageUri and videoPath at tap time, so the same button can do
 * different things across taps. A tap does nothing until setViewModel has supplied the fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.AlertDialogFragment;
import app.callback.ClickListener;
import app.profile.RegisterProfileAttachmentFragment;

public final class RegisterAlertBinding extends InfoTextBinding implements ClickListener.ClickHandler {
	
	/**
	 * Puts the views found by id in slots 5 to 11, while the root and slots 1 to 4 come from
	 * binding tags.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();
	
	public long dirtyFlags = -1L;
	
	public final ClickListener clickCallback1;
	public final ClickListener clickCallback2;
	public final ClickListener clickCallback3;
	public final ClickListener clickCallback4;
	
	static {
		viewIds.put(net.mivalix.R.id.header, 5);
		viewIds.put(net.mivalix.R.id.headerTitle, 6);
		viewIds.put(net.mivalix.R.id.captionTitle, 7);
		viewIds.put(net.mivalix.R.id.caption1, 8);
		viewIds.put(net.mivalix.R.id.caption2, 9);
		viewIds.put(net.mivalix.R.id.thumbnail, 10);
		viewIds.put(net.mivalix.R.id.videoPlay, 11);
	}
	
	public RegisterAlertBinding(View root) {
		this(root, mapBindings(null, root, 12, null, viewIds));
	}
	
	private RegisterAlertBinding(View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order, with the tagged slots 1
		// to 4 supplying the four buttons.
		super(root, (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[6], (ImageView)bindings[10], (ImageView)bindings[11]);
		RelativeLayout header = (RelativeLayout)bindings[5];
		backButton.setTag(null);
		previewButton.setTag(null);
		submitButton.setTag(null);
		selectButton.setTag(null);
		((RelativeLayout)bindings[0]).setTag(null);
		root.setTag(net.mivalix.R.id.dataBinding, this);
		// Wiring in executeBindings(): backButton is id 1, previewButton id 2, submitButton id 3 and
		// selectButton id 4.
		clickCallback1 = new ClickListener(this, 3);
		clickCallback2 = new ClickListener(this, 4);
		clickCallback3 = new ClickListener(this, 1);
		clickCallback4 = new ClickListener(this, 2);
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
	public final void setViewModel(RegisterProfileAttachmentFragment viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyChange();
		super.requestRebind();
	}
	
	@Override
	public final void onClick(int sourceId, View callbackArg0) {
		
		RegisterProfileAttachmentFragment viewModel;
		switch(sourceId) {
			case 1:
				viewModel = this.viewModel;
				if(viewModel != null) {
					viewModel.getParentFragmentManager().popBackStack();
				}
				break;
			// Preview always opens a picker for video content.
			case 2:
				viewModel = this.viewModel;
				if(viewModel != null) {
					viewModel.contentLauncher.launch("video/*");
				}
				break;
			// With no image yet, submit opens the image picker instead, and isBlank counts both ""
			// and whitespace-only text as no image.
			case 3:
				viewModel = this.viewModel;
				if(viewModel != null) {
					if(kotlin.text.StringsKt.isBlank(viewModel.imageUri)) {
						viewModel.contentLauncher.launch("image/*");
					} else {
						viewModel.submitResult();
					}
				}
				break;
			// Select has three outcomes: with no image it shows an alert built from two string
			// resources under the key "KEY_REGISTER_ALERT", with an image but no video it picks an
			// image again, and once a video path exists it picks a video.
			case 4:
				viewModel = this.viewModel;
				if(viewModel != null) {
					if(kotlin.text.StringsKt.isBlank(viewModel.imageUri)) {
						AlertDialogFragment.Companion companion = AlertDialogFragment.FACTORY;
						String title = viewModel.getString(net.mivalix.R.string.dialog_title_register_attachment_alert);
						String desc = viewModel.getString(net.mivalix.R.string.dialog_register_attachment_alert);
						AlertDialogFragment fragment = companion.newInstanceWithTitle("KEY_REGISTER_ALERT", title, desc);
						fragment.show(viewModel.getParentFragmentManager(), "");
					} else if(!kotlin.text.StringsKt.isBlank(viewModel.imageUri) && kotlin.text.StringsKt.isBlank(viewModel.videoPath)) {
						viewModel.contentLauncher.launch("image/*");
					} else if(!kotlin.text.StringsKt.isBlank(viewModel.videoPath)) {
						viewModel.contentLauncher.launch("video/*");
					}
				}
				break;
		}
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Snapshotting and zeroing under the lock keeps a setViewModel call made mid-pass from
		// losing its bit.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Click listeners are attached only on the initial binding pass
		if((dirtyFlags & 2L) != 0) {
			backButton.setOnClickListener(clickCallback3);
			previewButton.setOnClickListener(clickCallback4);
			submitButton.setOnClickListener(clickCallback1);
			selectButton.setOnClickListener(clickCallback2);
		}
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone makes the next pass re-attach all four listeners.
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
