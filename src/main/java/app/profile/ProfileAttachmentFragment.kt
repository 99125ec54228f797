/*
 * Lets the user pick an image or a video for a profile attachment and shows a preview of it.
 * onCreateView reads a MyProfile argument and sets the captions and button text for profile types
 * 10 and 11. mediaLauncher receives the picked content URI. An image is shown directly and its URI
 * is kept in selectedUri. A video is copied into the cache, its path is kept in cachePath, and a
 * thumbnail built from that copy is shown.
 */
package app.profile

import android.media.ThumbnailUtils
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ItemDetailBaseBinding
import app.dialog.AlertDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.model.MyProfile
import app.text.FileCopier
import java.io.File
import net.mivalix.R

class ProfileAttachmentFragment : Fragment() {
    companion object {
        val TAG = ProfileAttachmentFragment::class.java.simpleName
    }
    lateinit var binding: ItemDetailBaseBinding
    lateinit var profile: MyProfile
    /**
     * Empty until an image is picked; then it holds that image's content URI as a string.
     */
    var selectedUri = ""
    /**
     * Empty until a video has been copied; then it holds the cached copy's path, which is also
     * used for the thumbnail.
     */
    var cachePath = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ItemDetailBaseBinding>(inflater, R.layout.fragment_modify_profile_attachment, container, false).apply {
            viewModel = this@ProfileAttachmentFragment
        }
        // Throws if the argument is missing or is not a MyProfile.
        profile = requireArguments().getSerializable("ARG_MY_PROFILE") as MyProfile
        // Profile types other than 10 and 11 keep the texts defined in the layout.
        when (profile.profileType) {
            10 -> {
                binding.title.text = getString(R.string.header_modify_image)
                binding.subTitle.text = getString(R.string.caption_register_profile_image5)
                binding.subSubTitle.text = getString(R.string.caption_register_profile_image6)
            }
            11 -> {
                binding.title.text = getString(R.string.header_modify_video)
                binding.subTitle.text = getString(R.string.caption_register_profile_image7)
                binding.subSubTitle.text = getString(R.string.caption_register_profile_image8)
                binding.subSubSubTitle.text = getString(R.string.caption_register_profile_image9)
                binding.decision.text = getString(R.string.button_video_select)
            }
        }

        return binding.root
    }

    /**
     * Registered in a property initializer, during fragment construction, as the Activity Result
     * API requires before the fragment starts.
     */
    val mediaLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null)
                // A null URI means the picker was cancelled; no state or view changes.
                return@registerForActivityResult

            // A type that cannot be resolved fails the image check and then the video check, so it
            // ends at the error dialog.
            var type = context?.contentResolver?.getType(uri) ?: ""

            if (type.startsWith("image/")) {
                selectedUri = uri.toString()
                // Disk and memory caching are both turned off, so each pick is decoded afresh
                // rather than served from a cached copy.
                Glide.with(requireContext()).load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .centerCrop()
                    .into(binding.attachment)
                binding.decision.text = getString(R.string.button_image_selected)
            } else {
                val copier = FileCopier()
                    .takeIf { type.startsWith("video/") && it.copyToCacheDir(requireContext(), uri) }
                if (copier == null) {
                    AlertDialogFragment.newInstance(
                        getString(R.string.dialog_file_not_found_error)
                    ).show(parentFragmentManager, "")
                    return@registerForActivityResult
                }
                // cachedPath is read only after copyToCacheDir has returned true.
                cachePath = copier.cachedPath

                //  動画イメージを構成
                val videoImage =
                    if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.Q)
                        ThumbnailUtils.createVideoThumbnail(File(cachePath), Size(240, 180), CancellationSignal())
                    else
                        ThumbnailUtils.createVideoThumbnail(cachePath, MediaStore.Video.Thumbnails.MINI_KIND)
                Glide.with(requireContext()).load(videoImage)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .centerCrop()
                    .into(binding.attachment)
                // Shows the play icon over the thumbnail so the preview reads as a video.
                binding.videoIcon.visibility = View.VISIBLE
                binding.decision.text = getString(R.string.button_video_selected)
            }
            // Both successful branches relabel the button to reselect; the cancel and error paths
            // return before reaching this line.
            binding.reverse.text = getString(R.string.button_reselect)
        }


}
