/*
 * One listener class serves three click sites, chosen by kind: a row in a single-choice list, a
 * search thumbnail, and a notice entry on the main activity. The constructor captures owner,
 * position and kind. onClick casts owner by kind and passes it the item at position; for the
 * notice case it opens InformationFragment with position as the id.
 */
package app.ui.list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

import app.model.User;
import app.profile.InformationFragment;

/** An OnClickListener that handles a click at a specific position, depending on its kind. */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * kind decides which class owner is cast to; an owner of any other class fails the cast with a
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    /**
     * An item index for kinds 0 and 1; for every other kind it is passed to
     * InformationFragment.newInstance.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SingleChoiceAdapter singleChoiceAdapter = (SingleChoiceAdapter) this.owner;
                // Throws when owner is null, naming it this$0.
                Intrinsics.checkNotNullParameter(singleChoiceAdapter, "this$0");
                // position is the one captured at bind time, so it must still be a valid index
                // into items; the item's p is read as a Number and passed on as an int.
                singleChoiceAdapter.onParamSelected(((Number) singleChoiceAdapter.items.get(this.position).getFirst()).intValue());
                return;
            }
            case 1: {
                SearchThumbnailAdapter searchThumbnailAdapter = (SearchThumbnailAdapter) this.owner;
                Intrinsics.checkNotNullParameter(searchThumbnailAdapter, "this$0");
                // The item at position must be a User or this cast throws.
                searchThumbnailAdapter.onThumbnailClick((User) searchThumbnailAdapter.items.get(this.position));
                return;
            }
            // Every kind other than 0 and 1 ends up here and requires owner to be a MainActivity;
            // the captured message id opens that notice in InformationFragment.
            default: {
                FragmentActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // replace removes whatever the container held, so only the notice is shown there.
                transaction.replace(R.id.container, InformationFragment.Companion.newInstance(this.position));
                transaction.addToBackStack("MainActivity");
                // commit schedules the transaction; it runs on the main thread shortly after, not
                // during this call.
                transaction.commit();
                return;
            }
        }
    }

    /**
     * Arguments come in the order owner, position, kind, which differs from the order the fields
     * are declared in.
     */
    public PositionClickListener(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }
}
