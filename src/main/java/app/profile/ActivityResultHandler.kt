/*
 * Stores a file picked for a chat message on the fragment, sorted by MIME type into its video or
 * image slot.
 */
package app.profile

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * The chat's attachment picker result: a video goes to attachmentVideoUri, anything else to
 * attachmentImageUri. No pick leaves both as they are.
 */
class ActivityResultHandler(private val fragment: MessageFragment, private val type: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        // An unknown MIME type becomes an empty string, so the pick is stored as an image.
        val mimeType = fragment.requireContext().contentResolver.getType(uri) ?: ""
        if (mimeType.startsWith("video")) {
            fragment.attachmentVideoUri = uri.toString()
        } else {
            fragment.attachmentImageUri = uri.toString()
        }
    }
}
