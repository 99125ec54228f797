/*
 * Base binding for the user menu: two text rows and two dividers, with the menu dialog as view
 * model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.UserMenuDialog;

public abstract class FourViewBaseBinding extends ViewDataBinding {
    public final TextView reportOption;
    public final TextView unlimitedOption;
  public final View bottomDivider;

  public final TextView subtitleText;

  public final View topDivider;

  public UserMenuDialog viewModel;

  public final TextView titleText;

  public FourViewBaseBinding(View _root, TextView titleText, View topDivider, TextView subtitleText,
      View bottomDivider) {
      super(null, _root, 0);
      this.titleText = titleText;
      this.topDivider = topDivider;
      this.subtitleText = subtitleText;
      this.bottomDivider = bottomDivider;

          // reportOption and unlimitedOption are not separate views: they point to titleText and
          // subtitleText, so setting text or listeners through either name changes the same view.
          this.reportOption = this.titleText;
        this.unlimitedOption = this.subtitleText;
}

  public abstract void setViewModel(UserMenuDialog viewModel);

  /** The first menu row, under the name the user menu uses. */
  public TextView getFirstView() {
    return titleText;
  }

}
