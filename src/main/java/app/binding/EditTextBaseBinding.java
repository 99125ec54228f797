/*
 * Base binding for an inquiry screen with one EditText, also holding the MainActivity and the
 * InquiryFragment used as its view model. getInquiry returns the same object as the editText
 * field; the two setters are left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;
import app.profile.InquiryFragment;

public abstract class EditTextBaseBinding extends ViewDataBinding {

    public MainActivity activity;

    public final EditText editText;

    public InquiryFragment viewModel;

    public EditTextBaseBinding(View paramView, EditText paramEditText) {
        super(null, paramView, 0);
        this.editText = paramEditText;
    }

    public abstract void setActivity(MainActivity paramMainActivity);

    /** The inquiry text field, under the name the inquiry screen uses. */
    public EditText getInquiry() {
        return editText;
    }


    public abstract void setViewModel(InquiryFragment paramInquiryFragment);
}
