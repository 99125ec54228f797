/*
 * Forwards a click on a user row to its adapter, passing the bound user. Mode 0 casts the owner to
 * UserHistoryAdapter and calls onUserClick. Any other mode casts it to SearchResultAdapter and
 * calls onUserSelected, so the mode must match the adapter passed in.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.User;

public final class UserClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final User user;

    public UserClickListener(RecyclerView.Adapter adapter, User user, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.user = user;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((UserHistoryAdapter) this.owner).onUserClick(this.user);
                return;
            default:
                ((SearchResultAdapter) this.owner).onUserSelected(this.user);
                return;
        }
    }
}
