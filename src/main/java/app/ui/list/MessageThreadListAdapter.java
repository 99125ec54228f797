/*
 * Lists message threads in view_message_thread rows, showing the other user's avatar, name,
 * distance, message and time. submitList, or setItems which calls it, swaps the list and rebinds
 * every row. Each bind picks an avatar and a name color from sexCd and strips the male and female
 * mark strings from the nickname. It shows the unread marker only for received unread threads and
 * sets listeners in mode 1, so taps reach onThreadClick and onThreadLongClick.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.mivalix.R;

import app.binding.MessageItemBindingBase;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.model.MessageThread;

import app.text.AppUtils;

import app.util.StringUtils;

public class MessageThreadListAdapter extends RecyclerView.Adapter {
    /**
     * Empty until submitList runs.
     */
    public List<MessageThread> items = Collections.emptyList();

    /** Shows these threads. */
    public void submitList(List<MessageThread> list) {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like submitList.
     */
    public void setItems(List<MessageThread> list) {
        submitList(list);
    }

    public static final class MessageThreadListHolder extends RecyclerView.ViewHolder {
        public final MessageItemBindingBase binding;

        public MessageThreadListHolder(MessageItemBindingBase messageItemBinding3) {
            super(messageItemBinding3.getRoot());
            this.binding = messageItemBinding3;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageThreadListHolder messageThreadListHolder = (MessageThreadListHolder) holder;
        MessageThread messageThread = this.items.get(position);
        // A non-blank imageUrl is loaded circle-cropped. Otherwise sexCd 1 selects no_image_f, and
        // any other value selects no_image_m.
        if (!StringUtils.isBlank(messageThread.imageUrl)) {
            Glide.with(messageThreadListHolder.binding.thumbnail.getContext()).load(messageThread.imageUrl).circleCrop().into(messageThreadListHolder.binding.thumbnail);
        } else if (messageThread.sexCd == 1) {
            messageThreadListHolder.binding.thumbnail.setImageResource(R.drawable.no_image_f);
        } else {
            messageThreadListHolder.binding.thumbnail.setImageResource(R.drawable.no_image_m);
        }
        // sexCd 1 colors the name red1 and any other value blue1. The color is set on every bind,
        // so a recycled row never keeps the previous row's color.
        if (messageThread.sexCd == 1) {
            messageThreadListHolder.binding.nickName.setTextColor(ContextCompat.getColor(messageThreadListHolder.binding.nickName.getContext(), R.color.red1));
        } else {
            messageThreadListHolder.binding.nickName.setTextColor(ContextCompat.getColor(messageThreadListHolder.binding.nickName.getContext(), R.color.blue1));
        }
        TextView textView = messageThreadListHolder.binding.nickName;
        String nickname = messageThread.nickname;
        // Both mark strings come from resources and are replaced with empty text one after the
        // other, male first. For example, a nickname made of a name followed by the female mark
        // ends up as just the name.
        String maleMark = textView.getContext().getString(R.string.text_male_mark);
        String withoutMaleMark = StringUtils.replace(nickname, maleMark, "");
        String femaleMark = messageThreadListHolder.binding.nickName.getContext().getString(R.string.text_female_mark);
        textView.setText(StringUtils.replace(withoutMaleMark, femaleMark, ""));
        messageThreadListHolder.binding.distanceText.setText(messageThread.distance);
        messageThreadListHolder.binding.messageText.setText(messageThread.message);
        TextView timeText = messageThreadListHolder.binding.messageTime;
        String dateTime = messageThread.messageDateTime;
        Context context = timeText.getContext();
        timeText.setText(AppUtils.Helpers.formatRelativeDate(dateTime, context));
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. The marker shows only when the thread is
        // both unread and received, so an unread thread the user sent stays hidden, and its space
        // is still kept.
        messageThreadListHolder.binding.subText.setVisibility(messageThread.isUnread && messageThread.isReceived ? 0 : 4);
        // Mode 1 makes both listeners cast the owner to MessageThreadListAdapter.
        messageThreadListHolder.binding.rootLayout.setOnClickListener(new ItemClickListener(this, messageThread, 1));
        messageThreadListHolder.binding.rootLayout.setOnLongClickListener(new ThreadLongClickListener(this, messageThread, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MessageItemBindingBase binding = (MessageItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_message_thread, viewGroup, false);
        return new MessageThreadListHolder(binding);
    }

    public void onThreadClick(MessageThread messageThread) {
        throw null;
    }

    public boolean onThreadLongClick(MessageThread messageThread) {
        throw null;
    }
}
