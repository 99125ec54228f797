/*
 * Inflates the finish-registration layout into a SingleTextBinding, sets the fragment itself as
 * the binding's view model and returns the binding's root as the fragment's view. The binding is
 * kept in a field, so the view model is attached only after that field is set.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import app.binding.SingleTextBinding;
import kotlin.jvm.internal.Intrinsics;
import util.BindingInflater;
import net.mivalix.R;

public final class FinishRegistrationFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public SingleTextBinding binding;

    public static final class Companion {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws here before anything is inflated.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Touches the data binding mapper before inflating.
        SingleTextBinding inflate = (SingleTextBinding) BindingInflater.inflate(layoutInflater,
                R.layout.fragment_finish_registration, viewGroup, false,
                R.layout.fragment_finish_registration,
                "inflate(inflater, R.layo\u2026ration, container, false)");
        this.binding = inflate;
        inflate.setViewModel(this);
        SingleTextBinding singleTextBinding = this.binding;
        if (singleTextBinding != null) {
            View view = singleTextBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        // This path reports "binding" as an uninitialized property; the throw null after it is
        // never reached because this call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
