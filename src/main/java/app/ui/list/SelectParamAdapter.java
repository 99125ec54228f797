/*
 * Lists (value, label) pairs and marks the pair whose value equals selectedValue with a check
 * icon. setItems sets the pairs and the selected value together without notifying the view. Each
 * row's container gets a ViewClickListener with this adapter, the row position and kind 3, and
 * onItemClick passes its int on to onSelectParamClick.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.mivalix.R;

import app.binding.ImageLinearTextBinding;

/** View Adapterを基底クラスとするselect param adapter. */
public class SelectParamAdapter extends RecyclerView.Adapter {
    public static final class SelectParamViewHolder extends RecyclerView.ViewHolder {
        public final ImageLinearTextBinding binding;

        public SelectParamViewHolder(ImageLinearTextBinding imageLinearTextBinding) {
            super(imageLinearTextBinding.getRoot());
            binding = imageLinearTextBinding;
        }
    }

    public List<kotlin.Pair<Integer, String>> items = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Compared against each pair's first element; if no pair matches, no row is checked.
     */
    public int selectedValue;

    /** A tap on a choice, as the click listener reports it. */
    public final void onItemClick(int value) {
        onSelectParamClick(value);
    }

    public void onSelectParamClick(int position) {
        throw null;
    }

    public final void setItems(List<kotlin.Pair<Integer, String>> list, int selectedValue) {
        Intrinsics.checkNotNullParameter(list, "item");
        items = list;
        this.selectedValue = selectedValue;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageLinearTextBinding binding = ((SelectParamViewHolder) viewHolder).binding;
        binding.titleText.setText(items.get(i).getSecond());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps the icon's space in the layout;
        // with selectedValue 2 and pairs (1, ...), (2, ...) only the second row is checked.
        binding.checkedIcon.setVisibility((((Number) items.get(i).getFirst()).intValue() == selectedValue)
                ? 0 : 4);
        // The listener holds the row position, so the handler must look the pair up in items to
        // get its value.
        binding.container.setOnClickListener(new ViewClickListener(this, i, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final ImageLinearTextBinding binding = (ImageLinearTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_select_param_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SelectParamViewHolder(binding);
    }
}
