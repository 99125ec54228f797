/*
 * Binds a layout with an image, two text views and a list, and sends their clicks to the
 * OpenProfileFragment stored by setModel. The constructor maps six views and tags itself on the
 * root. It then builds three ClickListeners with ids 1 to 3, marks bit 2 dirty and requests a
 * rebind, so that executeBindings attaches them. onClick reads model at click time, which lets
 * setModel come before or after binding. While model is null, every click is ignored.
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
import app.model.OpenProfile;
import app.profile.OpenProfileFragment;
import app.viewmodel.UserProfileViewModel;
import net.mivalix.R;

import java.util.Iterator;

public final class ImageRecyclerTextBinding extends ImageRecyclerBinding2 implements ClickListener.ClickHandler {

    /**
     * Maps the header and list ids to slots 4 and 5; slots 0 to 3 (root, image, first text, second
     * text) are filled from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit 1 marks a new model and bit 2 marks that the click listeners still need attaching;
     * executeBindings clears every bit.
     */
    public long dirtyFlags;

    public final TextView firstText;

    public final ClickListener firstListener;

    public final ClickListener headerListener;

    public final TextView secondText;

    public final ClickListener secondListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.header, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
    }

    public ImageRecyclerTextBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private ImageRecyclerTextBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (RecyclerView) bindings[5]);
        // the header view is only type-checked, it is not bound
        RelativeLayout header = (RelativeLayout) bindings[4];
        // -1 marks everything dirty while the views are wired; the value is narrowed to bit 2
        // below.
        this.dirtyFlags = -1L;
        this.image.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.firstText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.secondText = textView2;
        textView2.setTag(null);
        // Registers this binding on the root view, so it can be looked up again from that view.
        view.setTag(R.id.dataBinding, this);
        // Each id selects a branch in onClick: the image gets id 1 and the first and second texts
        // get ids 2 and 3, as wired in executeBindings.
        this.firstListener = new ClickListener(this, 2);
        this.secondListener = new ClickListener(this, 3);
        this.headerListener = new ClickListener(this, 1);
        // Only the listener bit stays set, so the first pass attaches all three listeners.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Ids 1 and 2 both pop the fragment's parent back stack, and id 3 reports the profile
     * visibility flags to the view model. Any other id, or a null model, returns without doing
     * anything.
     */
    @Override // app.callback.ClickListener.ClickHandler
    public final void onClick(int id, View view) {
        boolean isOpen;
        boolean isOpen2;
        boolean isOpen3;
        boolean isOpen4;
        boolean isOpen5;
        boolean isOpen6;
        boolean isOpen7;
        boolean isOpen8;
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    OpenProfileFragment openProfileFragment = this.model;
                    if ((openProfileFragment == null ? false : true) == false) {
                        return;
                    }
                    // Keeps the isOpen of the last profile seen for each of types 0 to 6 and 8;
                    // other types are skipped and absent types stay false. Example: (type 0,
                    // open), (type 0, closed), (type 7, open) leaves type0Open false and every
                    // flag false.
                    Iterator<OpenProfile> it = openProfileFragment.openProfiles.iterator();
                    boolean type0Open = false;
                    boolean type1Open = false;
                    boolean type2Open = false;
                    boolean type3Open = false;
                    boolean type4Open = false;
                    boolean type5Open = false;
                    boolean type6Open = false;
                    boolean type8Open = false;
                    while (it.hasNext()) {
                        OpenProfile next = it.next();
                        switch (next.type) {
                            case 0:
                                isOpen = next.isOpen;
                                type0Open = isOpen;
                                break;
                            case 1:
                                isOpen2 = next.isOpen;
                                type1Open = isOpen2;
                                break;
                            case 2:
                                isOpen3 = next.isOpen;
                                type2Open = isOpen3;
                                break;
                            case 3:
                                isOpen4 = next.isOpen;
                                type3Open = isOpen4;
                                break;
                            case 4:
                                isOpen5 = next.isOpen;
                                type4Open = isOpen5;
                                break;
                            case 5:
                                isOpen6 = next.isOpen;
                                type5Open = isOpen6;
                                break;
                            case 6:
                                isOpen7 = next.isOpen;
                                type6Open = isOpen7;
                                break;
                            case 8:
                                isOpen8 = next.isOpen;
                                type8Open = isOpen8;
                                break;
                        }
                    }
                    UserProfileViewModel viewModel = openProfileFragment.getViewModel();
                    // The first argument is always true; the next eight are the per-type flags in
                    // type order.
                    viewModel.updateDetailedProfile(true, type0Open, type1Open, type2Open, type3Open, type4Open, type5Open, type6Open, type8Open);
                    return;
                }
                return;
            }
            OpenProfileFragment openProfileFragment2 = this.model;
            if ((openProfileFragment2 == null ? false : true) == false) {
                return;
            }
            openProfileFragment2.getParentFragmentManager().popBackStack();
            return;
        }
        OpenProfileFragment openProfileFragment3 = this.model;
        if ((openProfileFragment3 == null ? false : true) == false) {
            return;
        }
        openProfileFragment3.getParentFragmentManager().popBackStack();
    }

    /**
     * Takes and clears the bits under the lock, then attaches listeners only if bit 2 was set. A
     * model change alone sets only bit 1 and attaches nothing, since clicks read model directly.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2) != 0) {
            this.image.setOnClickListener(this.headerListener);
            this.firstText.setOnClickListener(this.firstListener);
            this.secondText.setOnClickListener(this.secondListener);
        }
    }

    /**
     * True until executeBindings has consumed the dirty bits.
     */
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
     * Stores the fragment, sets bit 1, notifies observers and schedules a rebind; no listener is
     * rewired, because bit 2 is untouched.
     */
    @Override // app.binding.ImageRecyclerBinding2
    public final void setModel(OpenProfileFragment model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Resets to bit 2 alone, so the next pass reattaches the three listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Rejects every variable id; the model can only be set through setModel.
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
