/*
 * Binds a main list screen. The list, refresh and web views go to the WebRefreshBinding base,
 * while this class keeps the back button and banner layout and attaches click listeners to them.
 * Both clicks route through onClick by id: the back button calls showAccountFragment on the
 * MainActivity, and the banner opens SearchSettingFragment through the SearchListFragment set as
 * model. Model and activity are read when the click happens, so setting them needs no listener
 * re-attach.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ClickListener;
import net.mivalix.view.ui.MainActivity;
import app.profile.SearchListFragment;
import app.profile.SearchSettingFragment;

public final class FragmentMainBinding extends WebRefreshBinding implements ClickListener.ClickHandler {

    /**
     * Maps ids to slots: header 3, swipe refresh 4, recycler 5, web banner 6; slots 0 to 2 are the
     * root, back button and banner, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ImageView backButton;

    public final LinearLayout bannerLayout;

    public final ClickListener firstClickListener;

    public final ClickListener secondClickListener;

    /**
     * Bit 0x1 marks a new model, 0x2 a new activity and 0x4 listeners still to attach;
     * executeBindings acts only on 0x4.
     */
    public long dirtyFlags;

    public FragmentMainBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, sViewsWithIds));
    }

    // arrayOfObject holds the layout's views by binding index.
    private FragmentMainBinding(View rootView, Object[] arrayOfObject) {
        // The base receives the recycler (slot 5), swipe refresh (slot 4) and web view (slot 6),
        // in that order.
        super(rootView, (RecyclerView)arrayOfObject[5], (SwipeRefreshLayout)arrayOfObject[4], (WebView)arrayOfObject[6]);
        RelativeLayout relativeLayout = (RelativeLayout)arrayOfObject[3];
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout)arrayOfObject[0];
        linearLayout.setTag(null);
        ImageView imageView = (ImageView)arrayOfObject[1];
        this.backButton = imageView;
        imageView.setTag(null);
        LinearLayout bannerLinearLayout = (LinearLayout)arrayOfObject[2];
        this.bannerLayout = bannerLinearLayout;
        bannerLinearLayout.setTag(null);
        // Stores this binding in the root view's tag under the dataBinding id, so it can be
        // fetched back from the view.
        rootView.setTag(net.mivalix.R.id.dataBinding, this);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Replaces the -1 above with just the listener bit before the first rebind is
            // requested.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int paramInt, View view) {
        boolean bool = true;
        if (paramInt != 1) {
            if (paramInt == 2) {
                // Id 2 comes from the banner; without a model the click does nothing.
                SearchListFragment searchListFragment = this.model;
                if (searchListFragment == null)
                    bool = false;
                if (bool) {
                    FragmentManager fragmentManager = searchListFragment.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // add leaves the fragments already in frontContainer in place, and the
                    // back-stack entry lets back navigation undo the add; a new
                    // SearchSettingFragment is created on every click.
                    transaction.add(net.mivalix.R.id.frontContainer, SearchSettingFragment.Companion.newInstance());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        } else {
            // Id 1 comes from the back button; with no activity set the click is ignored.
            MainActivity mainActivity = this.activity;
            if (mainActivity == null) {
                bool = false;
            } else {
                bool = true;
            }
            if (bool)
                mainActivity.showAccountFragment();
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
            this.backButton.setOnClickListener(this.firstClickListener);
            this.bannerLayout.setOnClickListener(this.secondClickListener);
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

    @Override
    public final void setActivity(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        } 
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setModel(SearchListFragment paramSearchListFragment) {
        // Stores the model and sets bit 0x1, which executeBindings does not act on; onClick reads
        // this field directly.
        this.model = paramSearchListFragment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        } 
        notifyChange();
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(net.mivalix.R.id.header, 3);
        sViewsWithIds.put(net.mivalix.R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(net.mivalix.R.id.recyclerView, 5);
        sViewsWithIds.put(net.mivalix.R.id.webBanner, 6);
    }

    /**
     * Resets to the listener bit alone, so the next pass re-attaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No variable ids are recognized; model and activity are set only through their typed setters.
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
