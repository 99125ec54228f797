/*
 * Lets the user pick one image or one video through the system content picker, previews it, and
 * hands the choice back to the fragment that opened this screen. The picker callback branches on
 * the item's MIME type: images are kept by URI, videos are first copied into the app cache and
 * kept by file path, and each branch rewrites the preview, captions, visible sections and button
 * labels. The fields imageUri and videoPath hold the current pick and are what submitResult
 * returns. submitResult runs when a result arrives under KEY_REGISTER_ALERT, posts both fields
 * under the request key from the fragment's arguments and pops this fragment.
 */
package app.profile;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.IOException;

import app.binding.InfoTextBinding;
import app.dialog.AlertDialogFragment;
import app.text.FileCopier;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;
import util.BindingInflater;
import app.util.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class RegisterProfileAttachmentFragment extends Fragment {

    public static final String TAG = RegisterProfileAttachmentFragment.class.getSimpleName();
    /**
     * Launcher for ActivityResultContracts.GetContent, registered in the constructor because
     * registerForActivityResult has to be called before the fragment is created; its results go to
     * contentLauncher$lambda$1.
     */
    public final androidx.activity.result.ActivityResultLauncher contentLauncher;
    public InfoTextBinding binding;
    /**
     * Each successful pick sets one of imageUri and videoPath and resets the other to an empty
     * string; before any pick both are empty, and submitResult sends both as they are.
     */
    public String imageUri = "";
    public String videoPath = "";

    public RegisterProfileAttachmentFragment() {
        androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
                uri -> contentLauncher$lambda$1(this, (Uri) uri)
        );
        this.contentLauncher = launcher;
    }

    /**
     * Receives the picker result; a null uri, as when the picker is closed without a choice,
     * leaves the current pick and the screen unchanged.
     */
    public static void contentLauncher$lambda$1(RegisterProfileAttachmentFragment registerProfileAttachmentFragment, Uri uri) {
        String type;
        InfoTextBinding infoTextBinding;
        Context context;
        ContentResolver contentResolver;
        Intrinsics.checkNotNullParameter(registerProfileAttachmentFragment, "this$0");
        String logTag = TAG + " getContentResultLauncher";
        String logMessage = "uri = " + uri;
        Intrinsics.checkNotNullParameter(logTag, "tag");
        Intrinsics.checkNotNullParameter(logMessage, "message");
        if (uri == null) {
            return;
        }
        String mimeType = "";
        // When the fragment has no context, the resolver is missing or the type is unknown,
        // mimeType stays empty and the item is treated as unsupported.
        if ((context = registerProfileAttachmentFragment.getContext()) != null && (contentResolver = context.getContentResolver()) != null && (type = contentResolver.getType(uri)) != null) {
            mimeType = type;
        }
        if (!StringUtils.startsWith(mimeType, "image/")) {
            FileCopier fileCopier;
            if (!StringUtils.startsWith(mimeType, "video/") || !(fileCopier = new FileCopier()).copyToCacheDir(registerProfileAttachmentFragment.requireContext(), uri)) {
                String message = registerProfileAttachmentFragment.getString(R.string.dialog_file_not_found_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_file_not_found_error)");
                AlertDialogFragment newInstance = AlertDialogFragment.FACTORY.newInstance(message);
                newInstance.show(registerProfileAttachmentFragment.getParentFragmentManager(), "");
                return;
            }
            String copyLogTag = TAG + " attachmentVideo copyToCacheDir";
            String copyLogMessage = "cacheFilePath: " + fileCopier.cachedPath;
            Intrinsics.checkNotNullParameter(copyLogTag, "tag");
            Intrinsics.checkNotNullParameter(copyLogMessage, "message");
            // Each branch sets its own field and clears the other, so reselecting the other kind
            // replaces the earlier pick.
            registerProfileAttachmentFragment.videoPath = fileCopier.cachedPath;
            registerProfileAttachmentFragment.imageUri = "";
            Bitmap createVideoThumbnail;
            // API 29 and above use the File/Size overload, which throws a checked IOException. It
            // ends in the same file-not-found dialog.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(new File(registerProfileAttachmentFragment.videoPath), new Size(240, 180), new CancellationSignal());
                } catch (IOException e) {
                    AlertDialogFragment.FACTORY.newInstance(registerProfileAttachmentFragment.getString(R.string.dialog_file_not_found_error)).show(registerProfileAttachmentFragment.getParentFragmentManager(), "");
                    return;
                }
            } else {
                // Below API 29 the path-based overload is used with kind 1, MediaStore's MINI_KIND
                // thumbnail size.
                createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(registerProfileAttachmentFragment.videoPath, 1);
            }
            // Both preview loads skip Glide's memory and disk caches, so each pick is decoded
            // afresh rather than served from an earlier load.
            RequestBuilder request = Glide.with(registerProfileAttachmentFragment.requireContext()).load(createVideoThumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop();
            infoTextBinding = registerProfileAttachmentFragment.binding;
            if (infoTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            request.into(infoTextBinding.previewImage);
            infoTextBinding.headerText.setText(registerProfileAttachmentFragment.getString(R.string.header_register_video));
            infoTextBinding.firstCaption.setText(registerProfileAttachmentFragment.getString(R.string.caption_register_profile_image7));
            infoTextBinding.secondCaption.setText(registerProfileAttachmentFragment.getString(R.string.caption_register_profile_image8));
            infoTextBinding.thirdCaption.setText(registerProfileAttachmentFragment.getString(R.string.caption_register_profile_image9));
            // The video and image sections are toggled as a pair, so only the one matching the
            // current pick is visible.
            infoTextBinding.videoOnlyView.setVisibility(View.VISIBLE);
            infoTextBinding.imageOnlyView.setVisibility(View.GONE);
            infoTextBinding.finishButton.setText(registerProfileAttachmentFragment.getString(R.string.button_finish_video_register));
        } else {
            String uriText = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriText, "uri.toString()");
            registerProfileAttachmentFragment.imageUri = uriText;
            registerProfileAttachmentFragment.videoPath = "";
            // Images are shown center-cropped with 16-pixel rounded corners, while video
            // thumbnails get only a center crop.
            RequestBuilder request = Glide.with(registerProfileAttachmentFragment.requireContext()).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new CenterCrop(), new RoundedCorners(16));
            infoTextBinding = registerProfileAttachmentFragment.binding;
            if (infoTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            request.into(infoTextBinding.previewImage);
            infoTextBinding.firstCaption.setText(registerProfileAttachmentFragment.getString(R.string.caption_register_profile_image5));
            infoTextBinding.secondCaption.setText(registerProfileAttachmentFragment.getString(R.string.caption_register_profile_image6));
            infoTextBinding.imageOnlyView.setVisibility(View.VISIBLE);
            infoTextBinding.videoOnlyView.setVisibility(View.GONE);
            infoTextBinding.finishButton.setText(registerProfileAttachmentFragment.getString(R.string.button_finish_image_register));
        }
        // Reached after either successful branch, never on the error paths, which return early.
        infoTextBinding.reselectButton.setText(registerProfileAttachmentFragment.getString(R.string.button_reselect));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (InfoTextBinding) BindingInflater.inflate(
                inflater,
                R.layout.fragment_register_profile_attachment,
                container,
                false,
                R.layout.fragment_register_profile_attachment, "inflate(inflater, R.layo…chment, container, false)"
        );
        InfoTextBinding infoTextBinding = this.binding;
        // The fragment itself is set as the layout's viewModel variable, so binding expressions in
        // fragment_register_profile_attachment resolve against this class.
        infoTextBinding.setViewModel(this);
        final String KEY_REGISTER_ALERT = "KEY_REGISTER_ALERT";
        // A result posted under KEY_REGISTER_ALERT triggers submitResult; the request key and
        // bundle it carries are ignored.
        FragmentKt.setFragmentResultListener(this, KEY_REGISTER_ALERT, (requestKey, bundle) -> {
            Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
            String tag = TAG;
            submitResult();
            return Unit.INSTANCE;
        });
        InfoTextBinding infoTextBinding2 = this.binding;
        if (infoTextBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = infoTextBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    public final void submitResult() {
        // requireArguments throws if the fragment was created without arguments; a missing
        // ARG_REQUEST_KEY gives an empty key, under which the result is still posted.
        String string = requireArguments().getString("ARG_REQUEST_KEY", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
        FragmentKt.setFragmentResult(
                this,
                string,
                BundleKt.bundleOf(new Pair[]{new Pair<>("RESULT_IMAGE_URI", imageUri), new Pair<>("RESULT_VIDEO_PATH", videoPath)})
        );
        // The result is set before the pop, so the listener for that key receives both fields once
        // it is started; the pop then removes this screen from the back stack.
        getParentFragmentManager().popBackStack();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
