/*
 * Binds the main menu layout, where two header icons and six menu rows each open a screen or start
 * an action when tapped. The constructor maps fifteen views, creates one ClickListener for each
 * source id from 1 to 8, and schedules a first pass with bit 4, which is when executeBindings
 * attaches those listeners. onClick resolves each id against the activity or the page fragment set
 * through setActivity and setViewModel. It reads them at tap time, so a tap before they are set is
 * ignored.
 */
package app.binding;

import android.Manifest;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.callback.ClickListener;
import app.profile.HelpListFragment;
import app.profile.ModifyProfileFragment;
import app.profile.MyPageFragment;
import app.profile.MyProfileFragment;
import net.mivalix.view.ui.MainActivity;

public final class MainMenuBinding extends WebLinksBinding implements ClickListener.ClickHandler {
	
	/**
	 * Puts the views found by id in slots 9 to 14, while the root at slot 0 and slots 1 to 8 come
	 * from binding tags in the layout.
	 */
	public static final SparseIntArray viewIds;
	
	/**
	 * Bit 1 means viewModel was set, bit 2 means activity was set, and bit 4 is the initial pass.
	 * Only bit 4 is read in executeBindings().
	 */
	public long dirtyFlags = -1L;
	
	public final ImageView iconLeft;
	
	public final ImageView iconRight;
	
	/**
	 * The source id comes from the constructor, not from the field's number: clickCallback1
	 * carries id 8 and is attached to initialLayout, so a tap there runs case 8.
	 */
	public final ClickListener clickCallback1;
	public final ClickListener clickCallback2;
	public final ClickListener clickCallback3;
	public final ClickListener clickCallback4;
	public final ClickListener clickCallback5;
	public final ClickListener clickCallback6;
	public final ClickListener clickCallback7;
	public final ClickListener clickCallback8;
	
	public MainMenuBinding(View root) {
		this(root, mapBindings(null, root, 15, null, viewIds));
	}
	
	private MainMenuBinding(View root, Object[] bindings) {
		super(root, (ImageView)bindings[13], (LinearLayout)bindings[8], (LinearLayout)bindings[3], (LinearLayout)bindings[6], (LinearLayout)bindings[5], (LinearLayout)bindings[7], (LinearLayout)bindings[4], (TextView)bindings[11], (ImageView)bindings[10], (TextView)bindings[12], (WebView)bindings[14]);
		RelativeLayout mainmenubg = (RelativeLayout)bindings[9];
		((RelativeLayout)bindings[0]).setTag(null);
		iconLeft = (ImageView)bindings[1];
		iconLeft.setTag(null);
		iconRight = (ImageView)bindings[2];
		iconRight.setTag(null);
		initialLayout.setTag(null);
		homeLayout.setTag(null);
		settingsLayout.setTag(null);
		locationLayout.setTag(null);
		profileLayout.setTag(null);
		infoLayout.setTag(null);
		root.setTag(net.mivalix.R.id.dataBinding, this);
		clickCallback1 = new ClickListener(this, 8);
		clickCallback2 = new ClickListener(this, 6);
		clickCallback3 = new ClickListener(this, 7);
		clickCallback4 = new ClickListener(this, 4);
		clickCallback5 = new ClickListener(this, 5);
		clickCallback6 = new ClickListener(this, 2);
		clickCallback7 = new ClickListener(this, 3);
		clickCallback8 = new ClickListener(this, 1);
		synchronized (this) {
			// Replaces the -1 initializer so that only the initial-pass bit is set when the first
			// executeBindings runs.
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
	public final void setViewModel(MyPageFragment viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyChange();
		// Listeners are attached by the scheduled pass only if the initial-pass bit is still
		// pending, because bit 1 alone changes nothing there.
		super.requestRebind();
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
	public final void onClick(int sourceId, View callbackArg0) {
		
		MainActivity activity;
		MyPageFragment viewModel;
		switch(sourceId) {
			// Reached from iconLeft, this case swaps a new HelpListFragment into the container and
			// records the transaction on the back stack under "MainActivity", so back undoes the
			// swap.
			case 1:
				activity = this.activity;
				if(activity != null) {
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					HelpListFragment.Companion companion = HelpListFragment.Companion;
					HelpListFragment fragment = new HelpListFragment();
					fragmentTransaction.replace(net.mivalix.R.id.container, fragment);
					fragmentTransaction.addToBackStack("MainActivity");
					fragmentTransaction.commit();
				}
				break;
			// Reached from iconRight, this case asks the page fragment's launcher for content of
			// any image type.
			case 2:
				viewModel = this.viewModel;
				if(viewModel != null) {
					viewModel.launcher.launch("image/*");
				}
				break;
			// Reached from homeLayout, through clickCallback7.
			case 3:
				activity = this.activity;
				if(activity != null) {
					activity.showHomeFragment();
				}
				break;
			// Reached from infoLayout, this case opens ModifyProfileFragment with the same
			// replace-and-back-stack pattern as case 1.
			case 4:
				activity = this.activity;
				if(activity != null) {
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					ModifyProfileFragment.Companion companion = ModifyProfileFragment.Companion;
					ModifyProfileFragment fragment = new ModifyProfileFragment();
					fragmentTransaction.replace(net.mivalix.R.id.container, fragment);
					fragmentTransaction.addToBackStack("MainActivity");
					fragmentTransaction.commit();
				}
				break;
			case 5:
				activity = this.activity;
				if(activity != null) {
					// The flag is set before launch because the permission request completes
					// asynchronously, so it is already true when the result comes back.
					activity.locationUpdatePending = true;
					activity.permissionLauncher.launch(new String[]{
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION});
				}
				break;
			// Reached from settingsLayout, this case does the same replace and back-stack push as
			// the other cases, written as one chained expression.
			case 6:
				activity = this.activity;
				if(activity != null) {
					activity.getSupportFragmentManager().beginTransaction().replace(net.mivalix.R.id.container, new app.profile.SettingFragment()).addToBackStack("MainActivity").commit();
				}
				break;
			// Reached from profileLayout, through clickCallback3.
			case 7:
				activity = this.activity;
				if(activity != null) {
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					MyProfileFragment.Companion companion = MyProfileFragment.Companion;
					MyProfileFragment fragment = new MyProfileFragment();
					fragmentTransaction.replace(net.mivalix.R.id.container, fragment);
					fragmentTransaction.addToBackStack("MainActivity");
					fragmentTransaction.commit();
				}
				break;
			// Reached from initialLayout, through clickCallback1.
			case 8:
				activity = this.activity;
				if(activity != null) {
					activity.showInitialFragment();
				}
				break;
		}
	}
	
	@Override
	public final void executeBindings() {
		// Copying and zeroing the flags under the lock means a setter that runs during this pass
		// sets bits for the next pass rather than having them wiped.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Click listeners are attached only on the initial binding pass
		if((dirtyFlags & 4L) != 0) {
			iconLeft.setOnClickListener(clickCallback8);
			iconRight.setOnClickListener(clickCallback6);
			initialLayout.setOnClickListener(clickCallback1);
			homeLayout.setOnClickListener(clickCallback7);
			settingsLayout.setOnClickListener(clickCallback2);
			locationLayout.setOnClickListener(clickCallback5);
			profileLayout.setOnClickListener(clickCallback3);
			infoLayout.setOnClickListener(clickCallback4);
		}
	}
	
	static {
		viewIds = new SparseIntArray();
		viewIds.put(net.mivalix.R.id.header, 9);
		viewIds.put(net.mivalix.R.id.thumbnail, 10);
		viewIds.put(net.mivalix.R.id.nickName, 11);
		viewIds.put(net.mivalix.R.id.userInfo, 12);
		viewIds.put(net.mivalix.R.id.iconUnread, 13);
		viewIds.put(net.mivalix.R.id.webBanner, 14);
	}
	

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set again, so the next pass re-attaches every listener.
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
