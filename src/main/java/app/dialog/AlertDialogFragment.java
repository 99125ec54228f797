/*
 * Shows a non-cancelable full-screen alert with a title and a message read from fragment
 * arguments. Two factories build the argument Bundle. One stores only a message, so the title
 * falls back to the error-title string. The other also stores a request key and an explicit title.
 * onCreateView inflates the layout, binds this fragment as its view model and fills both texts;
 * onStart then widens the window to the full screen and makes its background transparent.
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

import app.binding.ThreeTextBaseBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;
import util.BindingInflater;

public final class AlertDialogFragment extends DialogFragment {
    public static final Companion FACTORY = new Companion();

    /** The factories, for callers that name them on the class. */
    public static AlertDialogFragment newInstance(String message) {
        return FACTORY.newInstance(message);
    }

    public static AlertDialogFragment newInstanceWithTitle(String requestKey, String title, String message) {
        return FACTORY.newInstanceWithTitle(requestKey, title, message);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ThreeTextBaseBinding threeTextBaseBinding = (ThreeTextBaseBinding) BindingInflater.inflate(layoutInflater, R.layout.fragment_custom_dialog_alert, (ViewGroup) null, false, R.layout.fragment_custom_dialog_alert, "inflate(inflater, R.layo\u2026ialog_alert, null, false)");
        threeTextBaseBinding.setLifecycleOwner(this);
        threeTextBaseBinding.setViewModel(this);
        setCancelable(false);
        // Bundle.getString with a default returns the fallback when ARG_TITLE is absent or null,
        // which is always the case for newInstance(message).
        threeTextBaseBinding.titleText.setText(requireArguments().getString("ARG_TITLE", getString(R.string.dialog_title_error)));
        // A missing or null message shows as an empty string; this can happen through
        // newInstanceWithTitle, which does not null-check its message.
        threeTextBaseBinding.messageText.setText(requireArguments().getString("ARG_MESSAGE", ""));
        View root = threeTextBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Runs after super.onStart(); skipped when the dialog or its window is absent.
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
        public final AlertDialogFragment newInstance(String message) {
            // Rejects a null message with an exception before any fragment is created.
            Intrinsics.checkNotNullParameter(message, "message");
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            alertDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("ARG_MESSAGE", message)));
            return alertDialogFragment;
        }

        public final AlertDialogFragment newInstanceWithTitle(String requestKey, String title, String message) {
            // Only the title is null-checked; requestKey and message may be null and are stored as
            // given.
            Intrinsics.checkNotNullParameter(title, "title");
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            alertDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("ARG_REQUEST_KEY", requestKey), new Pair<>("ARG_TITLE", title), new Pair<>("ARG_MESSAGE", message)));
            return alertDialogFragment;
        }
    }
}
