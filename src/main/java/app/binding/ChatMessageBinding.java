/*
 * Binds a chat list row whose receive and send parts (text, time, thumbnail, image and video
 * containers) are looked up once through VIEW_IDS and passed to the base class. It has no
 * variables and updates no views: executeBindings only clears the pending bit. Any content a row
 * shows must therefore be written directly to the views it exposes. Construction tags the root
 * view with this binding and requests one rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ChatMessageBinding extends ListItemBaseBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is the
     * root, so this table fills slots 1 through 17.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(net.mivalix.R.id.receiveLayout, 1);
        VIEW_IDS.put(net.mivalix.R.id.receiveThumbnail, 2);
        VIEW_IDS.put(net.mivalix.R.id.receiveMessageTime, 3);
        VIEW_IDS.put(net.mivalix.R.id.receiveMessage, 4);
        VIEW_IDS.put(net.mivalix.R.id.receiveImageLayout, 5);
        VIEW_IDS.put(net.mivalix.R.id.receiveImageBackground, 6);
        VIEW_IDS.put(net.mivalix.R.id.receiveImage, 7);
        VIEW_IDS.put(net.mivalix.R.id.receiveVideoLayout, 8);
        VIEW_IDS.put(net.mivalix.R.id.receiveVideoBackground, 9);
        VIEW_IDS.put(net.mivalix.R.id.receiveVideo, 10);
        VIEW_IDS.put(net.mivalix.R.id.sendLayout, 11);
        VIEW_IDS.put(net.mivalix.R.id.sendMessageTime, 12);
        VIEW_IDS.put(net.mivalix.R.id.sendMessage, 13);
        VIEW_IDS.put(net.mivalix.R.id.sendImageLayout, 14);
        VIEW_IDS.put(net.mivalix.R.id.sendImage, 15);
        VIEW_IDS.put(net.mivalix.R.id.sendVideoLayout, 16);
        VIEW_IDS.put(net.mivalix.R.id.sendVideo, 17);
    }

    public ChatMessageBinding(View view) {
        // 18 is the array length: the root in slot 0 plus the 17 slots listed in VIEW_IDS. A
        // smaller count would leave no room for the highest slots.
        this(view, ViewDataBinding.mapBindings(null, view, 18, null, VIEW_IDS));
    }

    private ChatMessageBinding(View view, Object[] mapped) {
        // Slots are passed in the base constructor's parameter order, not VIEW_IDS order. For
        // example, slot 7 (receiveImage) goes first and slot 1 (receiveLayout) goes fourth, so
        // changing either side means reordering these casts.
        super(view, (ImageView) mapped[7], (View) mapped[6], (RelativeLayout) mapped[5], (LinearLayout) mapped[1],
                (TextView) mapped[4], (TextView) mapped[3], (ImageView) mapped[2], (ImageView) mapped[10],
                (View) mapped[9], (RelativeLayout) mapped[8], (ImageView) mapped[15], (RelativeLayout) mapped[14],
                (LinearLayout) mapped[11], (TextView) mapped[13], (TextView) mapped[12], (ImageView) mapped[17],
                (RelativeLayout) mapped[16]);
        dirtyFlags = -1L;
        final int i3 = 0;
        ((LinearLayout) mapped[i3]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so code holding only the view
        // can reach the binding.
        view.setTag(net.mivalix.R.id.dataBinding, this);
        synchronized (this) {
            // The only pending bit; hasPendingBindings() reports true until the first executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expression is bound, so executing only drops the pending bit. It holds the same lock
        // the other flag writers use.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the all-ones value set early in
        // construction.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to exactly bit 1 rather than OR-ing, then schedules a pass that clears it
            // again.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // With no declared variables, every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }
}
