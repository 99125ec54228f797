/*
 * Shows users as thumbnail rows. Each row loads the user's thumbnail, or a sex-specific
 * placeholder when the URL is empty, centre-cropped, and a caption of prefecture followed by age.
 * submitList copies the incoming list into a new ArrayList and redraws all rows. Only positions 0
 * and 2 show the badge, and a thumbnail tap goes through PositionClickListener with the row
 * position and kind 1.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import net.mivalix.R;

import app.binding.UserInfoBinding;
import app.choices.ChoiceLabels;
import app.model.User;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import app.util.StringUtils;
import kotlin.text.StringsKt;

/** View Adapterを基底クラスとするsearch thumbnail adapter. */
public class SearchThumbnailAdapter extends RecyclerView.Adapter {
    public static final class SearchThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final UserInfoBinding binding;

        public SearchThumbnailViewHolder(UserInfoBinding userInfoBinding) {
            super(userInfoBinding.getRoot());
            binding = userInfoBinding;
        }
    }

    /**
     * A raw list whose elements must all be User, since onBindViewHolder casts each one.
     */
    public ArrayList items = new ArrayList();

    /** Shows these users. */
    public void submitList(java.util.List list) {
        // Copying means later changes to the caller's list reach the adapter only through another
        // submitList.
        items = new ArrayList(list);
        notifyDataSetChanged();
    }

    public void onThumbnailClick(User user) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchThumbnailViewHolder holder = (SearchThumbnailViewHolder) viewHolder;
        // The badge depends only on the position, not on the user, so it moves with position if
        // the list order changes.
        if (i == 0 || i == 2) {
            holder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badge.setVisibility(View.GONE);
        }
        RequestBuilder<Drawable> glideRequestBuilder;
        if (StringUtils.isEmpty(((User) items.get(i)).thumbnailUrl)) {
            // sexCd 1 picks no_image_f and any other value picks no_image_m.
            glideRequestBuilder = ((User) items.get(i)).sexCd == 1 ?
                    Glide.with(holder.binding.thumbnail.getContext()).load(R.drawable.no_image_f) :
                    Glide.with(holder.binding.thumbnail.getContext()).load(R.drawable.no_image_m);
        } else {
            glideRequestBuilder = Glide.with(holder.binding.thumbnail.getContext())
                    .load(Uri.parse(((User) this.items.get(i)).thumbnailUrl));
        }
        // centerCrop applies to both the placeholder and the remote image.
        glideRequestBuilder
                .centerCrop()
                .into(holder.binding.thumbnail);

        // The prefecture part comes first and the age is appended with no separator; an address "A
        // B C" with B a known prefecture and age 25 gives "B" followed by
        // text_search_list_age_value formatted with 25.
        String out = "";

        List<String> prefix = StringsKt.split(((User) this.items.get(i)).address, new String[]{" "}, false, 0);
        // Only a three-part address whose middle part is a known prefecture label adds anything.
        if (prefix.size() == 3 && ChoiceLabels.prefectureLabels.containsValue(prefix.get(1))) {
            out = (String) prefix.get(1);
        }

        // Age 0 or less adds nothing, so a user with neither a known prefecture nor an age gets an
        // empty caption.
        if (((User) this.items.get(i)).age > 0) {
            out = new StringBuilder(out).append(holder.binding.userInfo.getContext().getString(R.string.text_search_list_age_value, ((User) this.items.get(i)).age)).toString();
        }

        holder.binding.userInfo.setText(out);
        // clickイベント
        holder.binding.thumbnail.setOnClickListener(new PositionClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final UserInfoBinding binding = (UserInfoBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_search_thumbnail, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SearchThumbnailViewHolder(binding);
    }
}
