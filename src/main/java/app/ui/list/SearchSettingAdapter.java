/*
 * Lists search settings, one row per SearchSetting, with a title and a subtitle chosen by the
 * setting's type. Types 1, 3, 5, 6, 7, 9 and 10 look their value up in a ChoiceLabels map, and
 * type 2 formats an age range from value and value2. setItems replaces the list without notifying
 * the view. A row tap goes through ViewClickListener with the row position and kind 2, and
 * onItemClick passes a position on to onSearchSettingClick.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.mivalix.R;

import app.binding.InfoBinding;
import app.choices.ChoiceLabels;
import app.model.SearchSetting;

/** View Adapterを基底クラスとするsearch setting adapter. */
public class SearchSettingAdapter extends RecyclerView.Adapter {
    public static final class SearchSettingViewHolder extends RecyclerView.ViewHolder {
        public final InfoBinding binding;

        public SearchSettingViewHolder(InfoBinding infoBinding) {
            super(infoBinding.getRoot());
            binding = infoBinding;
        }
    }

    /**
     * Empty until setItems is called, so the count starts at 0.
     */
    public List<SearchSetting> items = kotlin.collections.CollectionsKt.emptyList();

    /** A tap on a row, as the click listener reports it. */
    public final void onItemClick(int position) {
        onSearchSettingClick(position);
    }

    public void onSearchSettingClick(int i) {
        // Target of onItemClick; receives the tapped row's position.
        throw null;
    }

    public final void setItems(List<SearchSetting> list) {
        Intrinsics.checkNotNullParameter(list, "item");
        items = list;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final SearchSettingViewHolder holder = (SearchSettingViewHolder) viewHolder;
        final SearchSetting searchSetting = items.get(i);
        // One context serves every string lookup for this row.
        Context context = holder.binding.container.getContext();

        // Each case sets both the title and the subtitle, so a recycled row never shows another
        // type's subtitle under its new title.
        switch (searchSetting.type) {
            case 1:
                holder.binding.titleText.setText(context.getString(R.string.text_sex));
                // The label maps are keyed by the setting's value; a value with no entry gives
                // null from get.
                holder.binding.subtitleText.setText(ChoiceLabels.genderFilterLabels.get(searchSetting.value));
                break;
            case 2:
                holder.binding.titleText.setText(context.getString(R.string.text_age));
                String age;
                // Each age bound counts only when above 0: value 20 with value2 30 uses
                // text_select_age_both, 20 with 0 uses text_select_age_left, 0 with 30 uses
                // text_select_age_right, and 0 with 0 gives text_unselected.
                if (searchSetting.value > 0 && searchSetting.value2 > 0) {
                    age = context.getString(R.string.text_select_age_both, searchSetting.value, searchSetting.value2);
                } else if (searchSetting.value > 0) {
                    age = context.getString(R.string.text_select_age_left, searchSetting.value);
                } else {
                    age = searchSetting.value2 > 0 ?
                            context.getString(R.string.text_select_age_right, searchSetting.value2)
                            :
                            context.getString(R.string.text_unselected);
                }
                holder.binding.subtitleText.setText(age);
                break;
            case 3:
                holder.binding.titleText.setText(context.getString(R.string.text_distance));
                holder.binding.subtitleText.setText(ChoiceLabels.distanceLabels.get(searchSetting.value));
                break;
            case 5:
                holder.binding.titleText.setText(context.getString(R.string.text_profile_param1));
                holder.binding.subtitleText.setText(ChoiceLabels.searchPurposeFilterLabels.get(searchSetting.value));
                break;
            case 6:
                holder.binding.titleText.setText(context.getString(R.string.text_profile_param2));
                holder.binding.subtitleText.setText(ChoiceLabels.hasChildrenFilterLabels.get(searchSetting.value));
                break;
            case 7:
                holder.binding.titleText.setText(context.getString(R.string.text_profile_param3));
                holder.binding.subtitleText.setText(ChoiceLabels.ratingFilterLabels.get(searchSetting.value));
                break;
            case 9:
                holder.binding.titleText.setText(context.getString(R.string.text_search_attachment));
                holder.binding.subtitleText.setText(ChoiceLabels.photoFilterLabels.get(searchSetting.value));
                break;
            case 10:
                holder.binding.titleText.setText(context.getString(R.string.text_order));
                holder.binding.subtitleText.setText(ChoiceLabels.sortOrderLabels.get(searchSetting.value));
                break;
            // Types with no case, such as 4 and 8, set neither text, so the row keeps whatever an
            // earlier bind left there.
            default:
                break;
        }

        // The listener holds the position, not the SearchSetting, so the handler must look the
        // setting up in items.
        holder.binding.container.setOnClickListener(new ViewClickListener(this, i, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final InfoBinding binding = (InfoBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_search_setting, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SearchSettingViewHolder(binding);
    }

}
