/*
 * Lists message threads in view_information_thread rows. setItems swaps in a new list and rebinds
 * every row. Each bind shows the thread's message, its time as formatted by
 * AppUtils.Helpers.formatRelativeDate with the view's context, and an unread marker. It then sets
 * click and long-click listeners in mode 0, so taps reach onThreadClick and onThreadLongClick.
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

import app.binding.ConstraintTextBaseBinding;

import app.model.MessageThread;

import app.text.AppUtils;

public class MessageThreadAdapter extends RecyclerView.Adapter {
    /**
     * Empty until setItems runs, so no rows are shown before that.
     */
    public List<MessageThread> items = Collections.emptyList();

    /** Shows these threads. */
    public void setItems(List<MessageThread> list) {
        items = list;
        // The given list reference is stored as is, and every row is rebound because no finer
        // change notice is sent.
        notifyDataSetChanged();
    }

    public static final class MessageThreadHolder extends RecyclerView.ViewHolder {
        public final ConstraintTextBaseBinding binding;

        public MessageThreadHolder(ConstraintTextBaseBinding constraintTextBaseBinding) {
            super(constraintTextBaseBinding.getRoot());
            this.binding = constraintTextBaseBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageThreadHolder messageThreadHolder = (MessageThreadHolder) holder;
        MessageThread messageThread = this.items.get(position);
        ConstraintTextBaseBinding binding = messageThreadHolder.binding;
        TextView textView = binding.messageTime;
        String str = messageThread.messageDateTime;
        Context context = textView.getContext();
        textView.setText(AppUtils.Helpers.formatRelativeDate(str, context));
        binding.messageText.setText(messageThread.message);
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between read and unread threads.
        if (messageThread.isUnread) {
            binding.unreadText.setVisibility(View.VISIBLE);
        } else {
            binding.unreadText.setVisibility(View.INVISIBLE);
        }
        // Mode 0 tells both listeners that the owner is a MessageThreadAdapter, and any other mode
        // would cast it to a different adapter.
        binding.itemLayout.setOnClickListener(new ItemClickListener(this, messageThread, 0));
        binding.itemLayout.setOnLongClickListener(new ThreadLongClickListener(this, messageThread, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ConstraintTextBaseBinding binding = (ConstraintTextBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_information_thread, viewGroup, false);
        return new MessageThreadHolder(binding);
    }

    public void onThreadClick(MessageThread messageThread) {
        throw null;
    }

    public boolean onThreadLongClick(MessageThread messageThread) {
        throw null;
    }
}
