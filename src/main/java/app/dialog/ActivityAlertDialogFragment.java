/*
 * Shows a non-cancelable full-screen alert whose only dynamic content is a message string passed
 * through fragment arguments. The factory packs the message, a callback type and a TRUE
 * force-callback flag into a Bundle. onCreateView inflates the layout, binds this fragment as its
 * model and sets the subtitle from the message. onStart then stretches the dialog window and
 * clears its background. Create instances through newInstance so the arguments exist, because
 * onCreateView calls requireArguments(), which throws when none are set.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import app.binding.TextPairBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;
import util.BindingInflater;

public final class ActivityAlertDialogFragment extends DialogFragment {
    public static final Companion FACTORY = new Companion();

    /**
     * Delegates to the shared FACTORY instance so callers can use the class name directly.
     */
    public static ActivityAlertDialogFragment newInstance(String message, int callbackType) {
        return FACTORY.newInstance(message, callbackType);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        TextPairBinding textPairBinding = (TextPairBinding) BindingInflater.inflate(layoutInflater, R.layout.fragment_custom_dialog_activity_alert, (ViewGroup) null, false, R.layout.fragment_custom_dialog_activity_alert, "inflate(inflater, R.layo\u2026ivity_alert, null, false)");
        textPairBinding.setLifecycleOwner(this);
        textPairBinding.setModel(this);
        // Back presses and outside touches do not dismiss the dialog, so it has to be closed from
        // code.
        setCancelable(false);
        textPairBinding.subtitleText.setText(requireArguments().getString("ARG_MESSAGE"));
        View root = textPairBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Runs after super.onStart(); a missing dialog or window is skipped rather than
            // causing a failure.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // A transparent window background lets the layout's own drawing show instead of
                // the default dialog frame.
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public static final class Companion {
        public final ActivityAlertDialogFragment newInstance(String message, int callbackType) {
            ActivityAlertDialogFragment fragment = new ActivityAlertDialogFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair("ARG_MESSAGE", message), new Pair("ARG_CALLBACK_TYPE", Integer.valueOf(callbackType)), new Pair("ARG_IS_FORCE_CALLBACK", Boolean.TRUE)));
            return fragment;
        }
    }
}
