package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.BirthdaySelectFragment;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    /**
     * btnBack becomes backButton and recyclerView becomes list.
     */
    public RecyclerBinding4(View root, ImageView btnBack, RecyclerView recyclerView) {
        super(null, root, 0);
        this.backButton = btnBack;
        this.list = recyclerView;
    }

    /**
     * May be null; HeaderRecyclerBinding3 ignores back clicks while it is.
     */
    @Nullable
    public BirthdaySelectFragment viewModel;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView list;

    public abstract void setViewModel(@Nullable BirthdaySelectFragment item);
}
