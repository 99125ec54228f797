/*
 * Renders search-result cards for a list of users. Every bind loads a thumbnail, falling back to a
 * sex-specific placeholder when the URL is empty, and wires three taps: the message button, the
 * whole card and the favourite icon. Only when compact is false does it also colour and set the
 * nickname, build an info line from age, prefecture and distance, and pick the favourite icon from
 * favoriteIds. The message button and favourite icon use UserActionClickListener with kinds 0 and
 * 1; the card uses UserClickListener with kind 1.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.mivalix.R;

import app.binding.CardItemBinding;
import app.choices.ChoiceLabels;
import app.model.User;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import app.util.StringUtils;
import kotlin.text.StringsKt;

/** View Adapterを基底クラスとするsearch result adapter. */
public class SearchResultAdapter extends RecyclerView.Adapter {
    public static final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public SearchResultViewHolder(CardItemBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            binding = cardItemBinding;
        }
    }

    /**
     * When true, a row gets only its thumbnail and click wiring; name, info text and favourite
     * icon keep whatever the layout or an earlier bind of that recycled row left.
     */
    public boolean compact;
    /**
     * Ids of users whose rows show the filled favourite icon; checked with contains against each
     * user's userId.
     */
    public List<Integer> favoriteIds = kotlin.collections.CollectionsKt.emptyList();
    public List<User> items = kotlin.collections.CollectionsKt.emptyList();

    public void onMessageClick(User user) {
        throw null;
    }

    public void onUserSelected(User user) {
        throw null;
    }

    public void onProfileClick(User user) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * マッチング相手の表示制御
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchResultViewHolder holder = (SearchResultViewHolder) viewHolder;
        User user = items.get(i);

        //サムネイル設定
        RequestBuilder glideRequestBuilder;
        // sexCd 1 picks no_image_f and any other value picks no_image_m.
        if (StringUtils.isEmpty(user.thumbnailUrl)) {
            RequestBuilder with = user.sexCd == 1 ?
                    Glide.with(holder.binding.thumbnail.getContext()).load(R.drawable.no_image_f) :
                    Glide.with(holder.binding.thumbnail.getContext()).load(R.drawable.no_image_m);
            glideRequestBuilder = with;

        } else {
            glideRequestBuilder = Glide
                    .with(holder.binding.thumbnail.getContext())
                    .load(user.thumbnailUrl).thumbnail();
        }
        glideRequestBuilder.into(holder.binding.thumbnail);

        if (!compact) {

            // Same sexCd test as the placeholder: 1 colours the name red1, anything else blue1.
            if (user.sexCd == 1) {
                holder.binding.nameText.setTextColor(ContextCompat.getColor(holder.binding.nameText.getContext(), R.color.red1));
            } else {
                holder.binding.nameText.setTextColor(ContextCompat.getColor(holder.binding.nameText.getContext(), R.color.blue1));
            }
            // ニックネーム設定
            holder.binding.nameText.setText(user.nickname);

            // Starts empty, so a user with age 0 or less gets no age part and the line then begins
            // with a space.
            String userInfo = "";
            if (items.get(i).age > 0) {
                userInfo = holder.binding.userInfoText.getContext().getString(R.string.text_age_value, user.age);
            }

            // The address is split on single spaces; only an address of exactly three parts whose
            // middle part is a known prefecture label adds that part, so "A B C" with B in
            // prefectureLabels appends " B".
            List<String> prefix = StringsKt.split(user.address, new String[]{" "}, false, 0);
            if (prefix.size() == 3 && ChoiceLabels.prefectureLabels.containsValue(prefix.get(1))) {
                userInfo = userInfo + " " + prefix.get(1);
            }

            // 距離を表示
            userInfo = userInfo + ' ' + (user.distance < 1.0 ? holder.binding.userInfoText.getContext().getString(R.string.text_m_value, String.valueOf(Math.round(user.distance * 1000))) : holder.binding.userInfoText.getContext().getString(R.string.text_km_value, String.valueOf(user.distance)));

            // The distance part uses the m format, in metres, below 1.0 km and the km format otherwise,
            // e.g. 0.5 becomes "500m".
            holder.binding.userInfoText.setText(userInfo);

            //お気に入り表示
            if (favoriteIds.contains(user.userId)) {
                // The filled icon is chosen only when favoriteIds contains this user's id; the
                // else branch resets a recycled row to the plain icon.
                holder.binding.favoriteIcon.setImageResource(R.drawable.btn_favorite_on);
            } else {
                holder.binding.favoriteIcon.setImageResource(R.drawable.btn_favorite);
            }
        }

        // Kind 0 sends a message-button tap to onMessageClick; kind 1 on the favourite icon takes
        // UserActionClickListener's default branch.
        holder.binding.messageButton.setOnClickListener(new UserActionClickListener(this, user, 0));
        holder.binding.card.setOnClickListener(new UserClickListener(this, user, 1));
        holder.binding.favoriteIcon.setOnClickListener(new UserActionClickListener(this, user, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final CardItemBinding binding = (CardItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_search_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SearchResultViewHolder(binding);
    }
}
