/*
 * Binds chat messages into view_message_item rows of a RecyclerView. Each row holds two halves,
 * and onBindViewHolder picks one by isReceive. A received message fills the content area with the
 * defaultUser's avatar, the date, the text and optional image and video thumbnails. A sent message
 * puts the same data into the bottom area's views. Glide loads the images, AppUtils.Helpers splits
 * the date, and listeners set on every bind send taps back to the four handler methods.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.mivalix.R;

import app.binding.ListItemBaseBinding;

import com.bumptech.glide.Glide;

import app.model.Message;
import app.model.User;

import app.text.AppUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import app.util.StringUtils;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on each bind, and getItemCount follows its size.
     */
    public ArrayList<Message> items = new ArrayList<>();
    /**
     * Supplies the avatar URL and sexCd shown beside received messages, and the same user is used
     * for every one of them.
     */
    public User defaultUser = new User(0, 0, null, 0, null, null, null, null, null, 8388607);

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final ListItemBaseBinding binding;

        public MessageHolder(ListItemBaseBinding listItemBaseBinding) {
            super(listItemBaseBinding.getRoot());
            this.binding = listItemBaseBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        Message message = this.items.get(position);
        ListItemBaseBinding listItemBaseBinding = messageHolder.binding;
        // year, month, day, hour, minute, second
        List parseDateParts = AppUtils.Helpers.parseDateParts(message.messageDateTime);
        // Each branch first hides the optional areas of its own half and shows them again only
        // when the message has that media, because holders are recycled and would otherwise keep
        // the previous row's visibility.
        if (message.isReceive) {
            listItemBaseBinding.contentLayout.setVisibility(View.VISIBLE);
            listItemBaseBinding.headerLayout.setVisibility(View.GONE);
            listItemBaseBinding.footerLayout.setVisibility(View.GONE);
            listItemBaseBinding.bottomLayout.setVisibility(View.GONE);
            // A non-blank thumbnail is loaded circle-cropped. Otherwise sexCd 1 selects the
            // no_image_f placeholder, and any other value, including 0, selects no_image_m.
            if (!StringUtils.isBlank(this.defaultUser.thumbnailUrl)) {
                Glide.with(listItemBaseBinding.iconImage.getContext()).load(this.defaultUser.thumbnailUrl).circleCrop().into(listItemBaseBinding.iconImage);
            } else if (this.defaultUser.sexCd == 1) {
                listItemBaseBinding.iconImage.setImageResource(R.drawable.no_image_f);
            } else {
                listItemBaseBinding.iconImage.setImageResource(R.drawable.no_image_m);
            }
            // Only a full six-part result is formatted. The first four parts are parsed to
            // integers, which drops leading zeros (a part "07" becomes 7), while the fifth is
            // passed as its string and keeps them. A non-numeric part throws NumberFormatException
            // here.
            if (parseDateParts.size() == 6) {
                TextView textView = listItemBaseBinding.messageText;
                textView.setText(textView.getContext()
                        .getString(R.string.text_message_date_value,
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(0))),
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(1))),
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(2))),
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(3))), parseDateParts.get(4)));
            }
            listItemBaseBinding.titleText.setText(message.message);
            if (!StringUtils.isBlank(message.imageUrl)) {
                listItemBaseBinding.headerLayout.setVisibility(View.VISIBLE);
                // The transforms run in order: crop to fill the view, round the corners with a 16
                // pixel radius, then fit the result inside the view.
                Glide.with(listItemBaseBinding.headerImage.getContext()).load(message.imageUrl).transform(new CenterCrop(), new RoundedCorners(16), new CenterInside()).into(listItemBaseBinding.headerImage);
            }
            // Visibility depends on videoUrl, but the picture loaded is videoThumbnailUrl.
            if (!StringUtils.isBlank(message.videoUrl)) {
                listItemBaseBinding.footerLayout.setVisibility(View.VISIBLE);
                Glide.with(listItemBaseBinding.thumbnailImage.getContext()).load(message.videoThumbnailUrl).transform(new CenterCrop(), new RoundedCorners(16), new CenterInside()).into(listItemBaseBinding.thumbnailImage);
            }
        } else {
            // Sent messages use the bottom half. Here ageText, nickNameText, heartIcon and
            // statusIcon take the date, the text, the image and the video thumbnail.
            listItemBaseBinding.contentLayout.setVisibility(View.GONE);
            listItemBaseBinding.bottomLayout.setVisibility(View.VISIBLE);
            listItemBaseBinding.badgeLayout.setVisibility(View.GONE);
            listItemBaseBinding.actionLayout.setVisibility(View.GONE);
            // Same date formatting as the received branch, written to ageText instead.
            if (parseDateParts.size() == 6) {
                TextView ageText = listItemBaseBinding.ageText;
                ageText.setText(ageText.getContext()
                        .getString(R.string.text_message_date_value,
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(0))),
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(1))),
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(2))),
                        Integer.valueOf(Integer.parseInt((String) parseDateParts.get(3))), parseDateParts.get(4)));
            }
            listItemBaseBinding.nickNameText.setText(message.message);
            if (!StringUtils.isBlank(message.imageUrl)) {
                listItemBaseBinding.badgeLayout.setVisibility(View.VISIBLE);
                Glide.with(listItemBaseBinding.heartIcon.getContext()).load(message.imageUrl).transform(new CenterCrop(), new RoundedCorners(16), new CenterInside()).into(listItemBaseBinding.heartIcon);
            }
            if (!StringUtils.isBlank(message.videoUrl)) {
                listItemBaseBinding.actionLayout.setVisibility(View.VISIBLE);
                Glide.with(listItemBaseBinding.statusIcon.getContext()).load(message.videoThumbnailUrl).transform(new CenterCrop(), new RoundedCorners(16), new CenterInside()).into(listItemBaseBinding.statusIcon);
            }
        }
        // Listeners are set on all six views on every bind, whatever the branch, and each one
        // holds this row's message. The icon goes to onIconClick and the title text to
        // onMessageClick. The header and badge areas go to onImageClick, and the footer and action
        // areas go to onVideoClick.
        listItemBaseBinding.iconImage.setOnClickListener(new MessageClickListener(this, message, 0));
        listItemBaseBinding.titleText.setOnClickListener(new MessageActionListener(this, message, 0));
        listItemBaseBinding.headerLayout.setOnClickListener(new MessageClickListener(this, message, 1));
        listItemBaseBinding.footerLayout.setOnClickListener(new MessageActionListener(this, message, 1));
        listItemBaseBinding.badgeLayout.setOnClickListener(new MessageClickListener(this, message, 2));
        listItemBaseBinding.actionLayout.setOnClickListener(new MessageActionListener(this, message, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row view
        // itself.
        ListItemBaseBinding binding = (ListItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_message_item, viewGroup, false);
        return new MessageHolder(binding);
    }

    public void onImageClick(Message message) {
        throw null;
    }

    public void onMessageClick(Message message) {
        throw null;
    }

    public void onIconClick(Message message) {
        throw null;
    }

    public void onVideoClick(Message message) {
        throw null;
    }
}
