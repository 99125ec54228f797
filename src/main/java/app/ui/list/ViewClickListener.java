/*
 * Routes a click to one of several owners chosen by mode, passing the position captured when the
 * listener was made. Modes 0 and 1 look up the item at that position in a ProfileStatusAdapter or
 * a BannerAdapter. Mode 2 passes the position itself to SearchSettingAdapter, and mode 3 passes
 * the first part of a SelectParamAdapter item as an int. Any other mode opens a MessageFragment
 * from MainActivity.
 */
package app.ui.list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

import app.profile.MessageFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final int position;

    public ViewClickListener(Object obj, int position, int mode) {
        this.mode = mode;
        this.owner = obj;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ProfileStatusAdapter adapter = (ProfileStatusAdapter) this.owner;
                // The position is read against items at click time, so the list must still hold
                // that index when the click arrives.
                adapter.onItemClick(adapter.items.get(this.position));
                return;
            }
            case 1: {
                BannerAdapter adapter = (BannerAdapter) this.owner;
                adapter.onItemClick(adapter.items.get(this.position));
                return;
            }
            case 2: {
                SearchSettingAdapter adapter = (SearchSettingAdapter) this.owner;
                adapter.onItemClick(this.position);
                return;
            }
            case 3: {
                SelectParamAdapter adapter = (SelectParamAdapter) this.owner;
                // The item's first component is read as a Number, and its int value is passed
                // instead of the position.
                adapter.onItemClick(((Number) adapter.items.get(this.position).getFirst()).intValue());
                return;
            }
            default: {
                FragmentActivity activity = (MainActivity) this.owner;
                FragmentManager manager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // Replaces whatever is in R.id.container with a MessageFragment built from the
                // position and 0. The step is recorded on the back stack under "MainActivity", so
                // Back returns to the previous screen.
                transaction.replace(R.id.container, MessageFragment.Companion.newInstance(this.position, 0));
                transaction.addToBackStack("MainActivity");
                transaction.commit();
                return;
            }
        }
    }
}
