package app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * What the system's picker hands the app: a picture and a movie by content address, with their
 * names and sizes; [register] gives the content resolver their bytes and the movie decoder the
 * movie's size and first frame, as a device's would.
 */
class PictureProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>(if (uri == MOVIE) "movie.mp4" else "picture.png", BYTES.size)) }

    override fun getType(uri: Uri) = if (uri == MOVIE) "video/mp4" else "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        val PICTURE: Uri = Uri.parse("content://test.pictures/1")
        val MOVIE: Uri = Uri.parse("content://test.pictures/2")
        private val BYTES = ByteArray(64) { it.toByte() }

        fun register() {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildContentProvider(PictureProvider::class.java).create("test.pictures")
            for (uri in listOf(PICTURE, MOVIE)) {
                Shadows.shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(BYTES) }
            }
            // The app copies a picked movie to its cache under this name before it makes the thumbnail.
            val movie = File(app.cacheDir, "cache_file.mp4").path
            ShadowMediaMetadataRetriever.addMetadata(movie, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160")
            ShadowMediaMetadataRetriever.addMetadata(movie, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120")
            ShadowMediaMetadataRetriever.addMetadata(movie, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
            ShadowMediaMetadataRetriever.addFrame(movie, 500_000, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888))
        }
    }
}
