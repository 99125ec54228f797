/*
 * Base binding for a single-RecyclerView layout whose view model is a SearchSettingFragment; the
 * base stores the list view passed in and leaves setViewModel to subclasses.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.profile.SearchSettingFragment;

public abstract class SingleRecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public SearchSettingFragment viewModel;

    public SingleRecyclerBaseBinding(View paramView, RecyclerView paramRecyclerView) {
        super(null, paramView, 0);
        this.recyclerView = paramRecyclerView;
    }

    public abstract void setViewModel(SearchSettingFragment paramSearchSettingFragment);
}
