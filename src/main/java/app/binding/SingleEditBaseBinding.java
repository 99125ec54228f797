/*
 * Base binding for a single text input, with the nickname fragment as view model.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.profile.RegisterNickNameFragment;

public abstract class SingleEditBaseBinding extends ViewDataBinding {
  public final EditText input;

  public RegisterNickNameFragment viewModel;

  public SingleEditBaseBinding(View _root, EditText input) {
      super(null, _root, 0);
      this.input = input;

  }

  public abstract void setViewModel(RegisterNickNameFragment viewModel);

  /** The nickname field, under the name the nickname screen uses. */
  public EditText getEdtFind() {
    return input;
  }


  /**
   * Returns the same input as getEdtFind; both names lead to one EditText.
   */
  public EditText getEditText() {
    return input;
  }
}
