/*
 * Binds a header-and-list layout to a SearchThumbnailFragment and turns three view clicks into
 * navigation or a search. The constructor maps seven slots and hands the two icons and the
 * RecyclerView to ImageListBinding. It keeps the title TextView here, tags the root and schedules
 * a first bind that attaches three ClickListeners. onClick reads viewModel at click time. Id 1
 * (title) swaps SearchSettingFragment into the container with a back stack entry, id 2 (left icon)
 * swaps in SearchListFragment without one, and id 3 (right icon) asks the thumbnail view model to
 * search. All three do nothing while viewModel is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.SearchListFragment;
import app.profile.SearchSettingFragment;
import app.profile.SearchThumbnailFragment;
import app.viewmodel.SearchViewModel;
import app.callback.ClickListener;

public final class HeaderListBinding extends app.binding.ImageListBinding implements ClickListener.ClickHandler {

    /**
     * Bit 0x2 drives listener attachment and 0x1 marks a new viewModel; -1 lasts only until the
     * constructor sets 0x2.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final TextView title;
    // listeners
    public final ClickListener mCallback7;
    public final ClickListener mCallback8;
    public final ClickListener mCallback9;

    /**
     * header, buttonBack and recyclerView go to slots 4, 5 and 6; slots 0 to 3 are not listed
     * here.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(net.mivalix.R.id.header, 4);
        idToIndex.put(net.mivalix.R.id.buttonBack, 5);
        idToIndex.put(net.mivalix.R.id.recyclerView, 6);
    }

    public HeaderListBinding(@NonNull View root) {
        // Seven slots, 0 to 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, idToIndex));
    }

    private HeaderListBinding(View root, Object[] bindings) {
        // Slots 2 and 3 become leftIcon and rightIcon, and slot 6 becomes the list.
        super(root
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[6]
        );
        // Slot 0 is the header layout and slot 1 is the title.
        RelativeLayout header = (RelativeLayout) bindings[0];
        TextView textView = (TextView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        header.setTag(null);
        this.title = textView;
        this.title.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        root.setTag(net.mivalix.R.id.dataBinding, this);
        // Callback ids 1, 2 and 3 select the onClick branch; executeBindings puts them on title,
        // leftIcon and rightIcon in that order.
        mCallback7 = new ClickListener((ClickListener.ClickHandler) this, 1);
        mCallback8 = new ClickListener((ClickListener.ClickHandler) this, 2);
        mCallback9 = new ClickListener((ClickListener.ClickHandler) this, 3);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so bits set meanwhile wait for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on the initial bind
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftIcon.setOnClickListener(mCallback8);
            this.rightIcon.setOnClickListener(mCallback9);
            this.title.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onClick(int _internalCallbackId, View view) {
        androidx.fragment.app.Fragment presenter;
        SearchThumbnailFragment fragment;
        androidx.fragment.app.FragmentTransaction transaction;
        switch(_internalCallbackId) {
            case 1:
                // presenter is viewModel widened to Fragment; only its parent FragmentManager is
                // used.
                presenter = this.viewModel;
                if (presenter != null) {
                    final FragmentManager manager = presenter.getParentFragmentManager();
                    transaction = manager.beginTransaction();
                    transaction.replace(net.mivalix.R.id.container, SearchSettingFragment.Companion.newInstance());
                    // The back stack entry means popping the back stack brings the replaced
                    // fragment back.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
            case 2:
                presenter = this.viewModel;
                if (presenter != null) {
                    final FragmentManager manager = presenter.getParentFragmentManager();
                    transaction = manager.beginTransaction();
                    // No back stack entry is added here, so the list screen replaces this one
                    // outright.
                    transaction.replace(net.mivalix.R.id.container, new SearchListFragment());
                    transaction.commit();
                }
                break;
            case 3:
                fragment = this.viewModel;
                if (fragment != null) {
                    SearchViewModel thumbnailViewModel = fragment.getThumbnailViewModel();
                    thumbnailViewModel.search(0);
                }
                break;
        }
    }

    @Override
    public final void setViewModel(@Nullable SearchThumbnailFragment item) {
        this.viewModel = item;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 is kept.
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x2, dropping 0x1, so all three listeners are reattached.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variables are set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
