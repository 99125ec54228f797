/*
 * Routes a click on a list row to the handler of the adapter that built the row. The mode decides
 * which adapter type owner is cast to and which item type target is cast to: 0 is a thread, 1 a
 * thread-list entry, 2 a profile item, and any other value a help item on the setting adapter.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.HelpItem;
import app.model.MessageThread;
import app.model.MyProfile;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object target;

    public ItemClickListener(RecyclerView.Adapter adapter, Object obj, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mode must match the adapter and item passed to the constructor, because a mismatch
        // only shows up at click time, as a ClassCastException.
        switch (this.mode) {
            case 0:
                ((MessageThreadAdapter) this.owner).onThreadClick((MessageThread) this.target);
                return;
            case 1:
                ((MessageThreadListAdapter) this.owner).onThreadClick((MessageThread) this.target);
                return;
            case 2:
                ((MyProfileAdapter) this.owner).onProfileItemClick((MyProfile) this.target);
                return;
            default:
                ((SettingAdapter) this.owner).onSettingClick((HelpItem) this.target);
                return;
        }
    }
}
