/*
 * Abstract binding for a header icon, a title and a recycler list tied to a
 * SearchParamListFragment; implementations supply setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.SearchParamListFragment;

public abstract class RecyclerHeaderBinding2 extends ViewDataBinding {

    public final ImageView headerIcon;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public SearchParamListFragment viewModel;

    public RecyclerHeaderBinding2(View view, ImageView headerIcon, RecyclerView recyclerView, TextView titleText) {
        // No binding component and no observable fields are registered.
        super(null, view, 0);
        this.headerIcon = headerIcon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SearchParamListFragment ViewModel);
}
