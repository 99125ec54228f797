/*
 * Lists profile fields in view_my_profile_item rows, each with a label, a value and an icon.
 * onBindViewHolder chooses the label and value from profileType: 1 is the nickname, 2 the
 * self-introduction, 3 the sex, 5 the birthday, 6 the address and 13 the open-profile setting.
 * Each row's container gets an ItemClickListener in mode 2, so taps reach onProfileItemClick with
 * that profile item.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.mivalix.R;

import app.binding.TitleContentBinding;

import app.choices.ChoiceLabels;

import app.model.MyProfile;

public class MyProfileAdapter extends RecyclerView.Adapter {
    public List<MyProfile> items = Collections.emptyList();

    public static final class MyProfileHolder extends RecyclerView.ViewHolder {
        public final TitleContentBinding binding;

        public MyProfileHolder(TitleContentBinding titleContentBinding) {
            super(titleContentBinding.getRoot());
            this.binding = titleContentBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyProfileHolder myProfileHolder = (MyProfileHolder) holder;
        MyProfile myProfile = this.items.get(position);
        // The container's context is used to read every label string.
        Context context = myProfileHolder.binding.container.getContext();
        // The icon is shown by default on each bind and hidden only for the sex row, so a recycled
        // holder that last showed that row gets its icon back.
        myProfileHolder.binding.iconView.setVisibility(View.VISIBLE);
        int profileType = myProfile.profileType;
        // The nested checks act as a switch on profileType: each listed value is handled where its
        // check fails, and any other value passes every check and sets no text.
        if (profileType != 1) {
            if (profileType != 2) {
                if (profileType != 3) {
                    if (profileType != 5) {
                        if (profileType != 6) {
                            if (profileType == 13) {
                                myProfileHolder.binding.contentView.setText(context.getString(R.string.text_open_profile_setting));
                                // intValue 2 shows text_custom, and any other value shows
                                // text_open.
                                myProfileHolder.binding.valueText.setText(context.getString(myProfile.intValue == 2 ? R.string.text_custom : R.string.text_open));
                            }
                        } else {
                            myProfileHolder.binding.contentView.setText(context.getString(R.string.text_address));
                            myProfileHolder.binding.valueText.setText(myProfile.displayContent);
                        }
                    } else {
                        myProfileHolder.binding.contentView.setText(context.getString(R.string.text_birthday));
                        // an unset birthday is stored as all zeros
                        myProfileHolder.binding.valueText.setText("");
                        if (!"0000-00-00".equals(myProfile.stringValue)) {
                            myProfileHolder.binding.valueText.setText(myProfile.displayContent);
                        }
                    }
                } else {
                    myProfileHolder.binding.contentView.setText(context.getString(R.string.text_sex));
                    TextView textView = myProfileHolder.binding.valueText;
                    // The value is the gender label looked up by intValue, and this row has no
                    // icon.
                    textView.setText(ChoiceLabels.genderLabels.get(Integer.valueOf(myProfile.intValue)));
                    myProfileHolder.binding.iconView.setVisibility(View.GONE);
                }
            } else {
                myProfileHolder.binding.contentView.setText(context.getString(R.string.text_self_introduction));
                myProfileHolder.binding.valueText.setText(myProfile.displayContent);
            }
        } else {
            myProfileHolder.binding.contentView.setText(context.getString(R.string.text_nick_name));
            myProfileHolder.binding.valueText.setText(myProfile.displayContent);
        }
        // Mode 2 routes the tap through ItemClickListener to onProfileItemClick.
        myProfileHolder.binding.container.setOnClickListener(new ItemClickListener(this, myProfile, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TitleContentBinding binding = (TitleContentBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_my_profile_item, viewGroup, false);
        return new MyProfileHolder(binding);
    }

    public void onProfileItemClick(MyProfile myProfile) {
        throw null;
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the RecyclerView
     * for the new items to show.
     */
    public final void setItems(List<MyProfile> item) {
        this.items = item;
    }
}
