/*
 * Holds a point balance text view and a list for a screen driven by MainActivity. Subclasses store
 * the activity through setActivity and supply onReset, and getPointText hands out the balance
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.view.ui.MainActivity;

public abstract class HeaderRecyclerBinding extends ViewDataBinding {
    public final TextView myPoint;

    public final RecyclerView list;

    /**
     * Filled in by a subclass's setActivity and read by that subclass when a click arrives.
     */
    public MainActivity activity;

    public HeaderRecyclerBinding(View view, TextView pointTextView, RecyclerView listRecycler) {
        super(null, view, 0);
        this.myPoint = pointTextView;
        this.list = listRecycler;
    }

    public abstract void setActivity(MainActivity activity);

    public abstract void onReset();

    /** The point balance, under the name the billing observer uses. */
    public TextView getPointText() {
        return myPoint;
    }
}
