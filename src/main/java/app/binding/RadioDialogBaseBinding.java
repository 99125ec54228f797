/*
 * Base binding for a radio choice dialog: three texts, a footer text and the radio group, with the
 * dialog as view model.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.RadioDialog;

public abstract class RadioDialogBaseBinding extends ViewDataBinding {
  public final TextView captionText;
  public final RadioGroup optionGroup;
  public final TextView subtitleText;
  public final TextView titleText;

  public RadioDialog viewModel;

  /**
   * The second parameter becomes footerText, which is declared at the end of the class; the order
   * of the parameters, not of the fields, decides which view goes where.
   */
  public RadioDialogBaseBinding(View _root, TextView captionText, TextView footerText, TextView titleText,
          RadioGroup optionGroup, TextView subtitleText) {
      super(null, _root, 0);
      this.titleText = titleText;
      this.captionText = captionText;
      this.subtitleText = subtitleText;
      this.optionGroup = optionGroup;
      this.footerText = footerText;

  }

  public abstract void setViewModel(RadioDialog viewModel);

    public final TextView footerText;
}
