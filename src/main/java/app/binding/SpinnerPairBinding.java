/*
 * Abstract binding holding two spinners and the AddressFragment that implementations store through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.profile.AddressFragment;

public abstract class SpinnerPairBinding extends ViewDataBinding {


    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public AddressFragment viewModel;

    public SpinnerPairBinding(View view, Spinner firstSpinner, Spinner secondSpinner) {
        // No binding component and zero observable fields; spinner contents are managed outside
        // this binding.
        super(null, view, 0);
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    public abstract void setViewModel(AddressFragment ViewModel);
}
