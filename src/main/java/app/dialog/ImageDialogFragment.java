/*
 * Shows a non-cancelable full-screen dialog that displays one image loaded from a URL held in
 * fragment arguments. The Companion factory rejects a null URL and stores the URL under
 * ARG_IMAGE_URL. onCreateView inflates the layout, binds this fragment as its view model and hands
 * the URL to Glide. onStart then widens the window and clears its background.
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

import com.bumptech.glide.Glide;

import app.binding.ImageBinding2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;
import util.BindingInflater;

public final class ImageDialogFragment extends DialogFragment {
    public static final Companion FACTORY = new Companion();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ImageBinding2 imageBinding = (ImageBinding2) BindingInflater.inflate(layoutInflater, R.layout.fragment_custom_dialog_image_view, (ViewGroup) null, false, R.layout.fragment_custom_dialog_image_view, "inflate(inflater, R.layo\u2026_image_view, null, false)");
        imageBinding.setLifecycleOwner(this);
        imageBinding.setViewModel(this);
        // Back presses and outside touches cannot dismiss it.
        setCancelable(false);
        String imageUrl = requireArguments().getString("ARG_IMAGE_URL");
        // Glide loads asynchronously, so the view is returned before the image arrives; centerCrop
        // scales the image to fill imageView and trims the overflow.
        Glide.with(requireContext()).load(imageUrl).centerCrop().into(imageBinding.imageView);
        View root = imageBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Applied after super.onStart(); skipped when there is no dialog or window.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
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
        public final ImageDialogFragment newInstance(String imageUrl) {
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            ImageDialogFragment imageDialogFragment = new ImageDialogFragment();
            // The URL is stored as given and read back only in onCreateView.
            imageDialogFragment.setArguments(BundleKt.bundleOf(new Pair("ARG_IMAGE_URL", imageUrl)));
            return imageDialogFragment;
        }
    }
}
