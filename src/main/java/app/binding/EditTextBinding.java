/*
 * Abstract binding for a layout with a single EditText that holds the self-introduction fragment
 * as its view model, which a subclass supplies through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.profile.RegisterSelfIntroductionFragment;

public abstract class EditTextBinding extends ViewDataBinding {
	
	public final EditText editText;
	
	public RegisterSelfIntroductionFragment viewModel;
	
	public EditTextBinding(View root, EditText editselfintroduction) {
		// Null binding component and zero local fields, so the base class observes nothing for
		// this layout.
		super(null, root, 0);
		editText = editselfintroduction;
	}
	
	public abstract void setViewModel(RegisterSelfIntroductionFragment paramRegisterSelfIntroductionFragment);

	/** The text field, under the name the self-introduction code uses. */
	public EditText getFirstEditText() {
		return editText;
	}

}
