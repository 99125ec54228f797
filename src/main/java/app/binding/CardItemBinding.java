/*
 * Holds the views of a card list item as public final fields. The constructor stores the seven
 * views it receives and then points five more fields at those same objects. Each aliased pair,
 * such as messageButton and iconView, is one view, so either name can be used. It declares no
 * binding variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final ImageView messageButton;
    public final ImageView favoriteIcon;
    public final CardView card;
    public final TextView nameText;
    public final TextView userInfoText;
    public final View divider;
    public final ImageView iconView;
    public final ImageView imageView;
    public final CardView cardView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView thumbnail;

    public CardItemBinding(View view,
                           ImageView iconView, ImageView imageView, View divider, CardView cardView,
                           TextView titleText, ImageView thumbnail, TextView subtitleText) {
        // Passes no binding component and zero observed local fields, because nothing observable
        // is bound here.
        super(null, view, 0);
        this.iconView = iconView;
        this.imageView = imageView;
        this.divider = divider;
        this.cardView = cardView;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;

        // The same views under the names their screens use.
        this.messageButton = this.iconView;
        this.favoriteIcon = this.imageView;
        this.card = this.cardView;
        this.nameText = this.titleText;
        this.userInfoText = this.subtitleText;
}
}
