package app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.io.ByteArrayInputStream
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * What the system's picture picker hands the app: one picture by content address, with its name and
 * size; its bytes are registered with the content resolver by [register].
 */
class PictureProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>("picture.png", BYTES.size)) }

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        val PICTURE: Uri = Uri.parse("content://test.pictures/1")
        private val BYTES = ByteArray(64) { it.toByte() }

        fun register() {
            Robolectric.buildContentProvider(PictureProvider::class.java).create("test.pictures")
            Shadows.shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(PICTURE, ByteArrayInputStream(BYTES))
        }
    }
}
