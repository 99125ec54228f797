/*
 * Abstract binding that exposes one LinearLayout and two TextViews, with the layout reachable
 * under three field names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final LinearLayout container;
	
	public final TextView titleText;
	
	public final TextView subtitleText;
	
	public final LinearLayout checkboxLayout;
	
	/**
	 * Parameter names differ from the fields: checkboxText1 becomes titleText and checkboxText2
	 * becomes subtitleText.
	 */
	public InfoBinding(View root, LinearLayout checkboxLayout, TextView checkboxText1, TextView checkboxText2) {
		super(null, root, 0);
		this.checkboxLayout = checkboxLayout;
		titleText = checkboxText1;
		subtitleText = checkboxText2;
	    // The same views under the names their screens use.
        this.container = this.checkboxLayout;
        this.layout = this.checkboxLayout;
}
}
