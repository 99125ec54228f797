/*
 * Holds a SearchResultAdapter, a User and a kind, and on click calls one of that adapter's methods
 * with the user: kind 0 calls onMessageClick and any other kind calls onProfileClick.
 */
package app.ui.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.model.User;

/** An OnClickListener that forwards a click on a user's action to a search result adapter. */
public final class UserActionClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; 1 or any other value takes the default branch.
     */
    public final int kind;
    public final SearchResultAdapter owner;
    public final User user;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchResultAdapter searchResultAdapter = this.owner;
                User user = this.user;
                // These Kotlin null checks run at click time, so a null owner or user shows up
                // only when the view is tapped.
                Intrinsics.checkNotNullParameter(searchResultAdapter, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                searchResultAdapter.onMessageClick(user);
                return;
            }
            default: {
                SearchResultAdapter searchResultAdapter = this.owner;
                User user = this.user;
                Intrinsics.checkNotNullParameter(searchResultAdapter, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                searchResultAdapter.onProfileClick(user);
                return;
            }
        }
    }

    /**
     * All fields are final, so each listener stays bound to one user; SearchResultAdapter creates
     * new ones on every bind.
     */
    public UserActionClickListener(SearchResultAdapter owner, User user, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.user = user;
    }
}
