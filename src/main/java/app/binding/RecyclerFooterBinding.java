/*
 * Binds a layout with two icons, a title and a RecyclerView, and turns taps into navigation or a
 * profile save. The constructor maps five views, creates listeners for source ids 1 to 3 and
 * schedules a first pass. On that pass executeBindings gives leftIcon id 1, rightIcon id 2 and
 * titleText id 3. onClick reads activity and viewModel at tap time, so each must be set through
 * its setter first, or the tap does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.model.MyProfile;
import app.profile.MyProfileFragment;
import app.viewmodel.UserProfileViewModel;
import net.mivalix.view.ui.MainActivity;

public final class RecyclerFooterBinding extends MainRecyclerBinding implements ClickListener.ClickHandler {
	
	/**
	 * Only recyclerView is found by id, at slot 4, while the root and slots 1 to 3 come from
	 * binding tags.
	 */
	public static final SparseIntArray viewIds;
	
	public long dirtyFlags = -1L;
	
	public final ImageView leftIcon;
	
	public final ImageView rightIcon;
	
	public final TextView titleText;
	
	public final ClickListener clickCallback1;
	public final ClickListener clickCallback2;
	public final ClickListener clickCallback3;
	
	public RecyclerFooterBinding(View root) {
		this(root, mapBindings(null, root, 5, null, viewIds));
	}
	
	private RecyclerFooterBinding(View root, Object[] bindings) {
		super(root, (RecyclerView)bindings[4]);
		((LinearLayout)bindings[0]).setTag(null);
		leftIcon = (ImageView)bindings[1];
		leftIcon.setTag(null);
		rightIcon = (ImageView)bindings[2];
		rightIcon.setTag(null);
		titleText = (TextView)bindings[3];
		titleText.setTag(null);
		root.setTag(net.mivalix.R.id.dataBinding, this);
		clickCallback1 = new ClickListener(this, 3);
		clickCallback2 = new ClickListener(this, 1);
		clickCallback3 = new ClickListener(this, 2);
		synchronized (this) {
			// Bit 1 marks viewModel, bit 2 activity and bit 4 the initial pass. Only bit 4 is read
			// in executeBindings().
			dirtyFlags = 4L;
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
	public final void setActivity(MainActivity activity) {
		this.activity = activity;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyChange();
		super.requestRebind();
	}
	
	@Override
	public final void setViewModel(MyProfileFragment viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyChange();
		super.requestRebind();
	}
	
	@Override
	public final void onClick(int sourceId, View callbackArg0) {
		
		MainActivity activity;
		MyProfileFragment viewModel;
		switch(sourceId) {
			// From leftIcon, the activity handles back navigation.
			case 1:
				activity = this.activity;
				if(activity != null) {
					activity.handleBackNavigation();
				}
				break;
			// From rightIcon, the activity shows its account screen.
			case 2:
				activity = this.activity;
				if(activity != null) {
					activity.showAccountFragment();
				}
				break;
			// From titleText, the current profile entries are saved.
			case 3:
				viewModel = this.viewModel;
				if(viewModel != null) {
					// Collect the latest value of each profile type and register them together
					String nickname = "";
					String introduction = "";
					String sexyi = "";
					String personality = "";
					for (MyProfile myProfile : viewModel.profiles) {
						switch (myProfile.profileType) {
							case 1: {
								nickname = myProfile.stringValue;
								break;
							}
							case 2: {
								introduction = myProfile.stringValue;
								break;
							}
							case 5: {
								sexyi = myProfile.stringValue;
								break;
							}
							case 6: {
								personality = myProfile.stringValue;
								break;
							}
							// Any other type, for example 3 or 4, is skipped.
							default: {
								break;
							}
						}
					}
					
					UserProfileViewModel sharedViewModel = viewModel.getViewModel();
					int defaultValue = UserProfileViewModel.DEFAULT_VALUE;
					// Argument order differs from the order of collection, with personality before
					// sexyi and introduction fourth, and the remaining numbers and strings fixed
					// at 0 and "".
					sharedViewModel.registerAllProfile(nickname, personality, sexyi, introduction, 0, 0,
							0, "", "");
				}
				break;
		}
	}
	
	@Override
	public final void executeBindings() {
		// Taking a snapshot and zeroing under the lock keeps a setter that runs mid-pass from
		// losing its bit.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Click listeners are attached only on the initial binding pass
		if((dirtyFlags & 4L) != 0) {
			leftIcon.setOnClickListener(clickCallback2);
			rightIcon.setOnClickListener(clickCallback3);
			titleText.setOnClickListener(clickCallback1);
		}
	}
	
	static {
		viewIds = new SparseIntArray();
		viewIds.put(net.mivalix.R.id.recyclerView, 4);
	}
	

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 4 alone makes the next pass re-attach all three listeners.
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
