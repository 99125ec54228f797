/*
 * Shows HelpItem titles as rows. items is a raw ArrayList that callers fill directly, with no
 * setter or change notification here. Each row's container gets an ItemClickListener holding this
 * adapter, the row's HelpItem and kind 3, so a tap carries the item itself rather than its
 * position.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.mivalix.R;

import app.binding.LinearTextBinding;
import app.model.HelpItem;

/** View Adapterを基底クラスとするsetting adapter. */
public class SettingAdapter extends RecyclerView.Adapter {
    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final LinearTextBinding binding;

        public SettingViewHolder(LinearTextBinding linearTextBinding) {
            super(linearTextBinding.getRoot());
            binding = linearTextBinding;
        }
    }

    /**
     * Elements must be HelpItem, since onBindViewHolder casts each one.
     */
    public ArrayList items = new ArrayList();

    public void onSettingClick(HelpItem helpItem) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SettingViewHolder holder = (SettingViewHolder) viewHolder;
        HelpItem item = (HelpItem) items.get(i);
        holder.binding.titleText.setText(item.title);
        // A new listener on each bind keeps a recycled row tied to the item it currently shows.
        holder.binding.container.setOnClickListener(new ItemClickListener(this, item, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final LinearTextBinding binding = (LinearTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_setting_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SettingViewHolder(binding);
    }
}
