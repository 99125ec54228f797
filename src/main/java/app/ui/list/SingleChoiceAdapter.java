/*
 * Shows (value, label) pairs as a single-choice list, with a check icon only on rows whose value
 * equals selectedValue. items and selectedValue are public fields set directly, with no setter or
 * notify call here, so whoever sets them must refresh the view.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.mivalix.R;

import app.binding.IconItemBaseBinding;

/** View Adapterを基底クラスとするsingle choice adapter. */
public class SingleChoiceAdapter extends RecyclerView.Adapter {
    public static final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        public final IconItemBaseBinding binding;

        public SingleChoiceViewHolder(IconItemBaseBinding iconItemBaseBinding) {
            super(iconItemBaseBinding.getRoot());
            binding = iconItemBaseBinding;
        }
    }

    /**
     * Empty at first, so the count starts at 0.
     */
    public List<kotlin.Pair<Integer, String>> items = kotlin.collections.CollectionsKt.emptyList();
    /**
     * If no pair's first element matches, no row is checked; two pairs with the same value would
     * both show the check.
     */
    public int selectedValue;

    public void onParamSelected(int value) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconItemBaseBinding binding = ((SingleChoiceViewHolder) viewHolder).binding;
        binding.titleText.setText(items.get(i).getSecond());
        // INVISIBLE rather than GONE keeps the icon's space, so unchecked rows keep the same
        // layout as the checked one.
        binding.checkedIcon.setVisibility((((Number) items.get(i).getFirst()).intValue() == selectedValue)
            ? View.VISIBLE : View.INVISIBLE);
        // Kind 0 routes the tap through PositionClickListener to onParamSelected with this row's p.
        binding.containerLayout.setOnClickListener(new PositionClickListener(this, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final IconItemBaseBinding binding = (IconItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_open_profile_select, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SingleChoiceViewHolder(binding);
    }
}
