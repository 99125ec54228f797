package util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers that several classes share.
 */
public final class Outlines {
    private Outlines() {
    }

    /**
     * Inflates layoutId through its data binding (bindingLayoutId names the same layout); what is
     * the caller's expression, named when no binding comes back.
     */
    public static ViewDataBinding inflateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, int bindingLayoutId, String what) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, what);
        return binding;
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, int bindingLayoutId, String what) {
        return inflateBinding(inflater, layoutId, parent, attachToParent, bindingLayoutId, what);
    }
}
