/*
 * Header and list screen where the first icon navigates back and the second opens the account
 * screen, both through the activity. The constructor maps the views, creates one ClickListener per
 * icon and sets bit 0x4, which makes executeBindings attach them. setActivity only stores the
 * activity and sets 0x2, since onClick reads the activity at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

public final class RecyclerHeaderBinding3 extends RecyclerBaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sIdsToViews;

    static {
        SparseIntArray i = new SparseIntArray();
        i.put(R.id.header, 3);
        // The recycler view id goes to slot 4, which the constructor hands to the base class; the
        // header id goes to slot 3.
        i.put(R.id.recyclerView, 4);
        sIdsToViews = i;
    }

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ClickListener secondClickListener;
    public final ClickListener firstClickListener;
    /**
     * Bit 0x2 marks a new activity and 0x4 a full rebind; the starting value -1 has every bit set
     * until the constructor assigns 0x4.
     */
    public long mDirtyFlags = -1;

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            default: {
                return;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                MainActivity activityJavaLangObjectNull = activity;
                boolean activityJavaLangObjectNullactivityJavaLangObjectNull = (activityJavaLangObjectNull) != (null);
                // activity != null
                if (activityJavaLangObjectNullactivityJavaLangObjectNull) {

                    // A tap before setActivity does nothing, because both cases skip when the
                    // activity is null.
                    activityJavaLangObjectNull.handleBackNavigation();

                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                MainActivity activityJavaLangObjectNull = activity;
                boolean activityJavaLangObjectNullactivityJavaLangObjectNull = (activityJavaLangObjectNull) != (null);
                // activity != null
                if (activityJavaLangObjectNullactivityJavaLangObjectNull) {

                    activityJavaLangObjectNull.showAccountFragment();

                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind; a new activity needs no rebind here
        // because the click path reads the field itself.
        if ((dirtyFlags & 0x4L) != 0) {
            firstIcon.setOnClickListener(firstClickListener);
            secondIcon.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setActivity(MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    public RecyclerHeaderBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sIdsToViews));
    }

    private RecyclerHeaderBinding3(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 1 and 2 are the two icons: firstIcon gets case 1 (back) and secondIcon gets case 2
        // (account) through the listeners below.
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[2];
        this.secondIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x4, so the next pass attaches both icon listeners again.
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
