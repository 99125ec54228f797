package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.MessageFragment;
import net.mivalix.view.ui.MainActivity;

public abstract class SearchBarBinding extends ViewDataBinding {
    public SearchBarBinding(View root, EditText searchText, RecyclerView list) {
        super(null, root, 0);
        this.searchText = searchText;
        this.list = list;
    }

    @NonNull
    public final EditText searchText;

    @NonNull
    public final RecyclerView list;

    /** The message input, under the name the chat screen uses. */
    public EditText getSearchInput() {
        return searchText;
    }

    public EditText getMessageInput() {
        return searchText;
    }



    /**
     * activity and viewModel are independent nullable fields, each with its own setter;
     * setViewModel takes a MessageFragment.
     */
    public abstract void setActivity(@Nullable MainActivity activity);

    @Nullable
    public MainActivity activity;

    public abstract void setViewModel(@Nullable MessageFragment activity);

    @Nullable
    public MessageFragment viewModel;
}
