/*
 * Base binding for a list row with an icon, a title and the layout that contains them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconItemBaseBinding extends ViewDataBinding {
    public final ImageView checkedIcon;
  public final LinearLayout containerLayout;
  public final ImageView icon;
  public final TextView titleText;

  /**
   * The parameters come icon first and title last, unlike the field order; subclasses must pass
   * them in this order.
   */
  public IconItemBaseBinding(View _root, ImageView icon, LinearLayout containerLayout, TextView titleText) {
      super(null, _root, 0);
      this.icon = icon;
      this.containerLayout = containerLayout;

      this.titleText = titleText;
      // The same views under the names their screens use.
        this.checkedIcon = this.icon;
}
}
