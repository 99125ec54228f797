/*
 * Base binding for a form with two text inputs, holding the inputs plus the activity and register
 * fragment that subclasses set through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.profile.RegisterEmailFragment;
import net.mivalix.view.ui.MainActivity;

public abstract class EditPairBaseBinding extends ViewDataBinding {
  public final EditText firstInput;

  public MainActivity activity;

  public final EditText secondInput;

  public RegisterEmailFragment viewModel;

  public EditPairBaseBinding(View _root, EditText firstInput, EditText secondInput) {
      // No binding component and no observed fields are passed, so changes reach the views only
      // through the subclass setters.
      super(null, _root, 0);
      this.firstInput = firstInput;
      this.secondInput = secondInput;

  }

  public abstract void setViewModel(RegisterEmailFragment viewModel);

  public abstract void setActivity(MainActivity activity);

  /** The e-mail and password fields, under the names the register e-mail code uses. */
  public EditText getEdtAccount() {
    return firstInput;
  }

  public EditText getEdtPassword() {
    return secondInput;
  }

}
