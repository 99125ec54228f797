/*
 * Binds a main menu to MainActivity. Four clickable views are the inherited secessionLayout, two
 * icons and a footer, and each carries a ClickListener whose id picks the action in onClick. Id 1
 * (first icon) runs handleBackNavigation, id 2 (second icon) opens the account screen and id 3
 * (footer) opens settings. Id 4 (secessionLayout) puts a new SecessionFragment into
 * R.id.container. The activity is read at click time, and while it is null every click does
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.profile.SecessionFragment;
import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

public final class MainMenuBinding2 extends LinearRecyclerBinding implements ClickListener.ClickHandler {

    /**
     * Header and list are found by id into slots 5 and 6; slots 0 to 4 (root, two icons, footer,
     * secessionLayout) come from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit 2 marks a new activity and bit 4 marks that the four listeners still need attaching; bit
     * 1 is never set in this class.
     */
    public long dirtyFlags;

    public final ImageView firstIcon;

    public final ClickListener firstListener;

    public final LinearLayout footer;

    public final ClickListener footerListener;

    public final ClickListener headerListener;

    public final ImageView secondIcon;

    public final ClickListener secondListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.header, 5);
        sparseIntArray.put(R.id.recyclerView, 6);
    }

    public MainMenuBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS));
    }

    private MainMenuBinding2(View view, Object[] bindings) {
        // Slot 4 becomes the base class's secessionLayout and slot 6 its list.
        super(view, (LinearLayout) bindings[4], (RecyclerView) bindings[6]);
        // the header view is only type-checked, it is not bound
        RelativeLayout header = (RelativeLayout) bindings[5];
        this.dirtyFlags = -1L;
        this.secessionLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.firstIcon = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[2];
        this.secondIcon = imageView2;
        imageView2.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        this.footer = linearLayout2;
        linearLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.footerListener = new ClickListener(this, 3);
        this.headerListener = new ClickListener(this, 4);
        this.firstListener = new ClickListener(this, 1);
        this.secondListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 4 alone, so the first executeBindings attaches every listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.callback.ClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        MainActivity activity = this.activity;
                        if ((activity == null ? false : true) == false) {
                            return;
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // Replaces whatever R.id.container holds and records the step on the back
                        // stack under the name "MainActivity", so going back returns to the
                        // previous screen.
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        SecessionFragment.Companion companion = SecessionFragment.Companion;
                        transaction.replace(R.id.container, new SecessionFragment());
                        transaction.addToBackStack("MainActivity");
                        transaction.commit();
                        return;
                    }
                    return;
                }
                MainActivity activity2 = this.activity;
                if ((activity2 == null ? false : true) == false) {
                    return;
                }
                activity2.showSettingsFragment();
                return;
            }
            MainActivity activity3 = this.activity;
            if ((activity3 == null ? false : true) == false) {
                return;
            }
            activity3.showAccountFragment();
            return;
        }
        MainActivity activity4 = this.activity;
        if ((activity4 == null ? false : true) == false) {
            return;
        }
        activity4.handleBackNavigation();
    }

    /**
     * Takes and clears the bits under the lock, and sets listeners only when bit 4 was set;
     * setActivity sets bit 2, which rewires nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 4) != 0) {
            this.secessionLayout.setOnClickListener(this.headerListener);
            this.firstIcon.setOnClickListener(this.firstListener);
            this.secondIcon.setOnClickListener(this.secondListener);
            this.footer.setOnClickListener(this.footerListener);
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
     * Empty: this binding keeps no derived state to rebuild.
     */
    @Override // app.binding.LinearRecyclerBinding
    public final void onRebind() {
    }

    /**
     * Stores the activity, sets bit 2, notifies observers and schedules a rebind; clicks use the
     * new activity at once, because they read the field directly.
     */
    @Override // app.binding.LinearRecyclerBinding
    public final void setActivity(MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Resets to bit 4 alone, which reattaches all four listeners on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Rejects every variable id; the activity can only be set through setActivity.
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
