/*
 * Base binding for a pull-to-refresh list that holds the RecyclerView, the SwipeRefreshLayout and
 * a MainActivity reference, leaving setActivity and refreshList to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.mivalix.view.ui.MainActivity;

public abstract class SwipeRecyclerBaseBinding extends ViewDataBinding {

    public MainActivity activity;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The list view comes before the refresh layout in the argument order.
     */
    public SwipeRecyclerBaseBinding(View paramView, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout) {
        super(null, paramView, 0);
        this.recyclerView = paramRecyclerView;
        this.swipeRefresh = paramSwipeRefreshLayout;
    }

    public abstract void setActivity(MainActivity paramMainActivity);

    public abstract void refreshList();
}
