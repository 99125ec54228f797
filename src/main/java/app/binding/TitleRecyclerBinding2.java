/*
 * Binds a header icon, a title and a recycler list to a SearchParamListFragment, and clicking the
 * icon pops the fragment's back stack. One ClickListener tagged 1 is attached by executeBindings
 * while bit 2 is set, which the constructor and invalidateAll do. setViewModel stores the fragment
 * and sets bit 1, which executeBindings does not test, so the click always acts on the fragment
 * stored at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.profile.SearchParamListFragment;

public final class TitleRecyclerBinding2 extends RecyclerHeaderBinding2 implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEW_IDS;
    public final ClickListener clickListener;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(net.mivalix.R.id.header, 2);
        VIEW_IDS.put(net.mivalix.R.id.title, 3);
        VIEW_IDS.put(net.mivalix.R.id.recyclerView, 4);
    }

    public TitleRecyclerBinding2(View view) {
        // Five slots: the root in 0, the icon in 1, and the header, title and recycler in 2 to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private TitleRecyclerBinding2(View view, Object[] mapped) {
        // The base order is icon, recycler, title, hence slots 1, 4, 3.
        super(view, (ImageView) mapped[1], (RecyclerView) mapped[4], (TextView) mapped[3]);
        dirtyFlags = -1L;
        RelativeLayout header = (RelativeLayout) mapped[2];
        // The base constructor has already assigned headerIcon, so its tag is cleared through that
        // field.
        headerIcon.setTag(null);
        final int i3 = 0;
        ((RelativeLayout) mapped[i3]).setTag(null);
        view.setTag(net.mivalix.R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int inputId, View view) {

        // Ignores inputId and the view; with no fragment stored the click does nothing.
        SearchParamListFragment localFieldViewModel = viewModel;
        boolean viewModelCast = localFieldViewModel != null;
        if (viewModelCast) {
            localFieldViewModel.getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public final void executeBindings() {
        long bitField;
        synchronized (this) {
            bitField = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Set by the constructor and invalidateAll only, so setViewModel alone does not re-attach
        // the listener.
        if ((bitField & 2L) != 0L) {
            headerIcon.setOnClickListener(clickListener);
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
    public final void setViewModel(SearchParamListFragment ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings report true until the next pass clears it.
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 2 drops a pending bit 1 and forces the listener to be attached
            // again.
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
