/*
 * Abstract holder of a message list item's views: a root ConstraintLayout, a thumbnail and six
 * text views. Three more fields point at the same objects as timeText, nameText and dateText.
 * Setting text through distanceText, messageTime or nickName therefore changes the view reached by
 * the matching original name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBindingBase extends ViewDataBinding {
    public final TextView distanceText;
    public final TextView messageTime;
    public final TextView nickName;

    public final ConstraintLayout rootLayout;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView nameText;
    public final TextView subText;
    public final TextView timeText;
    public final ImageView thumbnail;

    public MessageItemBindingBase(View view,
                                  TextView timeText, ConstraintLayout rootLayout,
                                  TextView messageText, TextView nameText,
                                  TextView dateText, ImageView thumbnail,
                                  TextView subText) {
        // No binding component and zero observable fields; the subclass does all view work.
        super(null, view, 0);
        this.timeText = timeText;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.thumbnail = thumbnail;
        this.subText = subText;
        // The same views under the names their screens use.
        this.distanceText = this.timeText;
        this.messageTime = this.nameText;
        this.nickName = this.dateText;
}
}
