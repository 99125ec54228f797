package util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a layout through its data binding, for the Java screens and dialogs.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    /**
     * Inflates layoutId through its data binding (bindingLayoutId names the same layout); what is
     * the caller's expression, named when no binding comes back.
     */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, int bindingLayoutId, String what) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, what);
        return binding;
    }
}
