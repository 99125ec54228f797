/*
 * Shows profile entries, one row each, pairing the entry's title with an open or private label
 * chosen from its isOpen flag. setItems replaces the list without notifying the view, so new items
 * appear only after the view is refreshed by some other call. Each row's container gets a
 * ViewClickListener with this adapter, the row position and kind 0.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.mivalix.R;

import app.binding.TextPairBinding2;
import app.model.OpenProfile;

/** View Adapterを基底クラスとするstatus adapter. */
public class ProfileStatusAdapter extends RecyclerView.Adapter {
    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding2 binding;

        public ProfileViewHolder(TextPairBinding2 textPairBinding2) {
            super(textPairBinding2.getRoot());
            binding = textPairBinding2;
        }
    }

    /**
     * Empty until setItems is called, so the count starts at 0.
     */
    public List<OpenProfile> items = kotlin.collections.CollectionsKt.emptyList();

    public void onItemClick(OpenProfile openProfile) {
        throw null;
    }

    public final void setItems(List<OpenProfile> list) {
        // The Kotlin runtime check rejects a null list before it can replace items.
        Intrinsics.checkNotNullParameter(list, "item");
        items = list;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ProfileViewHolder holder = (ProfileViewHolder) viewHolder;
        TextPairBinding2 binding = holder.binding;
        binding.contentView.setText(items.get(i).title);
        TextView statusView = binding.statusText;
        // isOpen true gives text_open and false gives text_private, both read through the status
        // view's context.
        String statusText = items.get(i).isOpen ?
                holder.binding.statusText.getContext().getString(R.string.text_open) :
                holder.binding.statusText.getContext().getString(R.string.text_private);
        statusView.setText(statusText);

        // A new listener is set on every bind, so a recycled row reports its current position, not
        // the one it was first bound at.
        holder.binding.container.setOnClickListener(new ViewClickListener(this, i, 0));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final TextPairBinding2 binding = (TextPairBinding2) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_open_profile, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ProfileViewHolder(binding);
    }

}
