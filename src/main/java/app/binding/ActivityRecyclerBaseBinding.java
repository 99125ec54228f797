/*
 * Base for a data-binding class whose layout has a RecyclerView and which also carries a
 * MainActivity reference, with the activity setter and a refreshList hook left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.view.ui.MainActivity;

public abstract class ActivityRecyclerBaseBinding extends ViewDataBinding {

    public MainActivity activity;

    public final RecyclerView recyclerView;

    public ActivityRecyclerBaseBinding(View paramView, RecyclerView paramRecyclerView) {
        // Passes no binding component and zero observed fields to ViewDataBinding.
        super(null, paramView, 0);
        this.recyclerView = paramRecyclerView;
    }

    public abstract void refreshList();

    public abstract void setActivity(MainActivity paramMainActivity);
}
