/*
 * Shows a list of users as image tiles in a RecyclerView. onCreateViewHolder inflates
 * view_dummy_user_item through data binding and wraps the binding in a DummyUserHolder.
 * onBindViewHolder reads the user at the bound position from items and, when its thumbnail URL is
 * not blank, has Glide load it into the tile's image. The list starts empty and is replaced by
 * assigning the public items field, and nothing here tells the RecyclerView that it changed.
 */
package app.ui.list;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.mivalix.R;

import app.binding.ImageBinding;

import com.bumptech.glide.Glide;

import app.model.User;

import app.util.StringUtils;

public final class DummyUserAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an immutable empty list, so getItemCount returns 0 until a caller assigns a real
     * list.
     */
    public List<User> items = Collections.emptyList();

    /**
     * Keeps the binding so each bind reaches the image view without looking it up again.
     */
    public static final class DummyUserHolder extends RecyclerView.ViewHolder {
        public final ImageBinding binding;

        public DummyUserHolder(ImageBinding imageBinding) {
            super(imageBinding.getRoot());
            this.binding = imageBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DummyUserHolder dummyUserHolder = (DummyUserHolder) holder;
        boolean hasThumbnail = !StringUtils.isBlank(this.items.get(position).thumbnailUrl);
        ImageBinding imageBinding = dummyUserHolder.binding;
        if (hasThumbnail) {
            // The URL string is turned into a Uri before loading, and centerCrop fills the view
            // and trims whatever overflows.
            Glide.with(imageBinding.image.getContext()).load(Uri.parse(this.items.get(position).thumbnailUrl)).centerCrop().into(dummyUserHolder.binding.image);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ImageBinding binding = (ImageBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_dummy_user_item, viewGroup, false);
        return new DummyUserHolder(binding);
    }
}
