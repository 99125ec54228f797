/*
 * Binds a header with back and close icons whose clicks go to the MainActivity variable. The
 * constructor creates one ClickListener per icon, tagged 1 and 2, and sets bit 4 so the first
 * executeBindings attaches them; onClick then branches on that tag. setActivity only stores the
 * activity and sets bit 2, which executeBindings ignores. The listeners are therefore attached
 * once, and each click acts on whichever activity is stored at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

import app.callback.ClickListener;

public final class MainHeaderBinding extends HeaderContentBinding2 implements ClickListener.ClickHandler {

    /**
     * Slots 0 to 2 are not in this table; the constructor reads slot 0 as the root and slots 1 and
     * 2 as the back and close icons.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ClickListener backListener, closeListener;
    public final ImageView backButton, closeButton;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(net.mivalix.R.id.header, 3);
        VIEW_IDS.put(net.mivalix.R.id.headerTitle, 4);
        VIEW_IDS.put(net.mivalix.R.id.content, 5);
    }

    public MainHeaderBinding(View view) {
        // Six slots: the root in 0, the icons in 1 and 2, and the header, title and content in 3
        // to 5.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private MainHeaderBinding(View view, Object[] mapped) {
        // The base constructor takes content before title, so slot 5 comes first and slot 4
        // second.
        super(view, (TextView) mapped[5], (TextView) mapped[4]);
        dirtyFlags = -1L;
        RelativeLayout header = (RelativeLayout) mapped[3];
        final int i5 = 0;
        ((RelativeLayout) mapped[i5]).setTag(null);
        backButton = (ImageView) mapped[1];
        backButton.setTag(null);
        closeButton = (ImageView) mapped[2];
        closeButton.setTag(null);
        view.setTag(net.mivalix.R.id.dataBinding, this);
        // The second argument is handed back to onClick as inputId and picks the branch: 1 for
        // back, 2 for close.
        backListener = new ClickListener(this, 1);
        closeListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 4 marks the one-time listener wiring done in executeBindings().
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int inputId, View view) {

        // Ids other than 1 and 2 fall through to default and do nothing.
        switch (inputId) {
            case 1: {
                MainActivity localFieldActivity = activity;
                // If setActivity has not been called yet, activity is null and the click is
                // ignored.
                boolean hasListener = localFieldActivity != null;
                if (hasListener) {
                    localFieldActivity.handleBackNavigation();
                }
                break;
            }
            case 2: {
                MainActivity localFieldActivity = activity;
                boolean hasListener = localFieldActivity != null;
                if (hasListener) {
                    localFieldActivity.showAccountFragment();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long bitField;
        synchronized (this) {
            bitField = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only bit 4 triggers wiring. The constructor and invalidateAll set it, so listeners are
        // attached on the first pass and again after each invalidateAll, but not after setActivity
        // alone.
        if ((bitField & 4L) != 0L) {

            backButton.setOnClickListener(backListener);
            closeButton.setOnClickListener(closeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setActivity(MainActivity Activity) {

        activity = Activity;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings(), so listeners are not rewired; onClick reads activity
            // when pressed.
            dirtyFlags |= 2L;
        }
        // Notifies observers of this binding as a whole, not a single property.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onRebind() {

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 4 discards any pending bit 2; the next pass re-attaches both
            // listeners.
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
