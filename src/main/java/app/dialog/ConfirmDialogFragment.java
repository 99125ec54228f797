/*
 * Shows a non-cancelable full-screen confirmation with a title, a message, an optional OK label,
 * an optional caption and an optional OK text color, all read from fragment arguments. The
 * Companion factory stores the request key, title and message, and fills the optional keys with
 * empty strings and 0. Dialogs built through it therefore keep the layout's own OK label and color
 * and leave the caption view untouched. onCreateView reads each key and overrides a view only when
 * its value is non-empty or positive. onStart then makes the window fill the screen with a
 * transparent background.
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

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import app.binding.ConfirmDialogBindingBase;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;
import util.BindingInflater;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final Companion FACTORY = new Companion();

    public static ConfirmDialogFragment newInstance(String requestKey, String title, String message) {
        // Calls the static Companion method directly, so FACTORY is not involved on this path.
        return Companion.newInstance(requestKey, title, message);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConfirmDialogBindingBase profileBinding = (ConfirmDialogBindingBase) BindingInflater.inflate(layoutInflater, R.layout.fragment_custom_dialog_confirm, (ViewGroup) null, false, R.layout.fragment_custom_dialog_confirm, "inflate(inflater, R.layo\u2026log_confirm, null, false)");
        profileBinding.setLifecycleOwner(this);
        profileBinding.setItem(this);
        setCancelable(false);
        profileBinding.heightText.setText(requireArguments().getString("ARG_TITLE"));
        profileBinding.jobText.setText(requireArguments().getString("ARG_MESSAGE"));
        String okButton = requireArguments().getString("ARG_BUTTON_OK", "");
        Intrinsics.checkNotNullExpressionValue(okButton, "requireArguments().getString(ARG_BUTTON_OK, \"\")");
        boolean showCaption = true;
        // An empty label, which is the factory default, leaves ageText with whatever text the
        // layout gives it.
        if (okButton.length() > 0) {
            profileBinding.ageText.setText(requireArguments().getString("ARG_BUTTON_OK"));
        }
        String infoMessage = requireArguments().getString("ARG_CAPTION", "");
        Intrinsics.checkNotNullExpressionValue(infoMessage, "requireArguments().getString(ARG_CAPTION, \"\")");
        // showCaption starts true and is cleared here for an empty caption, so areaText is made
        // visible and filled only when a caption exists.
        if (infoMessage.length() <= 0) {
            showCaption = false;
        }
        if (showCaption) {
            profileBinding.areaText.setVisibility(View.VISIBLE);
            profileBinding.areaText.setText(requireArguments().getString("ARG_CAPTION", ""));
        }
        int colorResId = requireArguments().getInt("ARG_BUTTON_COLOR", 0);
        // The value is treated as a color resource ID and resolved against the current context; 0,
        // the factory default, keeps the layout's color.
        if (colorResId > 0) {
            profileBinding.ageText.setTextColor(ContextCompat.getColor(requireContext(), requireArguments().getInt("ARG_BUTTON_COLOR")));
        }
        View root = profileBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Done after super.onStart(); a null dialog or window skips this step.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public static final class Companion {
        public static ConfirmDialogFragment newInstance(String requestKey, String title, String message) {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("ARG_REQUEST_KEY", requestKey), new Pair<>("ARG_TITLE", title), new Pair<>("ARG_MESSAGE", message), new Pair<>("ARG_BUTTON_OK", ""), new Pair<>("ARG_CAPTION", ""), new Pair<>("ARG_BUTTON_COLOR", 0)));
            return confirmDialogFragment;
        }
    }
}
