/*
 * Lists users in view_history_list rows with an avatar, a colored nickname and the user's
 * self-introduction. submitList swaps in the list and rebinds every row. Each bind picks the
 * avatar and name color from sexCd and removes the male and female mark strings from the nickname.
 * It then sets a UserClickListener in mode 0, so a tap reaches onUserClick with that user.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.mivalix.R;

import app.binding.ConstraintTextBinding;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.model.User;

import app.util.StringUtils;

public class UserHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Empty until submitList runs.
     */
    public List<User> items = Collections.emptyList();

    /** Shows these users. */
    public void submitList(List<User> list) {
        items = list;
        // The list is kept as given, and all rows are rebound.
        notifyDataSetChanged();
    }

    public static final class UserHistoryHolder extends RecyclerView.ViewHolder {
        public final ConstraintTextBinding binding;

        public UserHistoryHolder(ConstraintTextBinding constraintTextBinding) {
            super(constraintTextBinding.getRoot());
            this.binding = constraintTextBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserHistoryHolder userHistoryHolder = (UserHistoryHolder) holder;
        User user = this.items.get(position);
        // A non-blank thumbnailUrl is loaded circle-cropped. Otherwise sexCd 1 selects no_image_f,
        // and any other value selects no_image_m.
        if (!StringUtils.isBlank(user.thumbnailUrl)) {
            Glide.with(userHistoryHolder.binding.image.getContext()).load(user.thumbnailUrl).circleCrop().into(userHistoryHolder.binding.image);
        } else if (user.sexCd == 1) {
            userHistoryHolder.binding.image.setImageResource(R.drawable.no_image_f);
        } else {
            userHistoryHolder.binding.image.setImageResource(R.drawable.no_image_m);
        }
        // The name follows the same rule: sexCd 1 gives red1 and anything else gives blue1, set on
        // every bind so recycled rows are recolored.
        if (user.sexCd == 1) {
            userHistoryHolder.binding.nickName.setTextColor(ContextCompat.getColor(userHistoryHolder.binding.nickName.getContext(), R.color.red1));
        } else {
            userHistoryHolder.binding.nickName.setTextColor(ContextCompat.getColor(userHistoryHolder.binding.nickName.getContext(), R.color.blue1));
        }
        TextView textView = userHistoryHolder.binding.nickName;
        String nickname = user.nickname;
        // The male mark is removed first and then the female mark from that result, so a nickname
        // holding either mark is shown without it.
        String maleMark = textView.getContext().getString(R.string.text_male_mark);
        String withoutMaleMark = StringUtils.replace(nickname, maleMark, "");
        String femaleMark = userHistoryHolder.binding.nickName.getContext().getString(R.string.text_female_mark);
        textView.setText(StringUtils.replace(withoutMaleMark, femaleMark, ""));
        userHistoryHolder.binding.subtitleText.setText(user.selfIntroduction);
        // Mode 0 makes the listener cast the owner to UserHistoryAdapter.
        userHistoryHolder.binding.itemLayout.setOnClickListener(new UserClickListener(this, user, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ConstraintTextBinding binding = (ConstraintTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_history_list, viewGroup, false);
        return new UserHistoryHolder(binding);
    }

    public void onUserClick(User user) {
        throw null;
    }
}
