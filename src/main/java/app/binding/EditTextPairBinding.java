/*
 * Exposes two edit texts and two nullable variables, an activity and a SucceedFragment named
 * viewModel, which a subclass sets through the abstract setters. The constructor only stores the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

import app.profile.SucceedFragment;

public abstract class EditTextPairBinding extends ViewDataBinding {

    public final EditText firstEditText;

    public final EditText secondEditText;

    public MainActivity activity;
    public SucceedFragment viewModel;

    public EditTextPairBinding(View root0, EditText firstEditText, EditText secondEditText) {
        super(null, root0, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    public abstract void setActivity(@Nullable MainActivity activity);
    public abstract void setViewModel(@Nullable SucceedFragment viewModel);
}
