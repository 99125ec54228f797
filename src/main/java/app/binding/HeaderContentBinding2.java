/*
 * Abstract binding that exposes a header's title and content text views and a MainActivity
 * variable; implementations supply setActivity and the onRebind hook.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

public abstract class HeaderContentBinding2 extends ViewDataBinding {

    public final TextView contentText;
    public final TextView titleText;
    public MainActivity activity;

    public HeaderContentBinding2(View view, TextView contentText, TextView titleText) {
        // No binding component and no observable fields are used.
        super(null, view, 0);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public abstract void setActivity(MainActivity Activity);

    public abstract void onRebind();

}
