/*
 * Copies the content behind a Uri into the app cache directory. It first queries the content
 * resolver for the display name and reported size. It then streams the bytes into a file named
 * "cache_file" plus the name's extension and keeps its path in cachedPath. The result tells
 * whether the copied byte count matched the reported size. Each cursor and stream is closed
 * through CloseableKt.closeFinally, and any Throwable leaves through sneakyThrow unwrapped.
 */
package app.text;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
    /**
     * Path of the last copy. It stays "" until a copy finishes its read loop, and it is set then
     * even if the sizes later differ.
     */
    public String cachedPath = "";

    public final boolean copyToCacheDir(Context context, Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(uri, "fileUri");
            String displayName = "";
            long fileSize = 0;
            ContentResolver contentResolver = context.getContentResolver();
            Cursor query;
            // A null resolver or null cursor leaves displayName blank, which makes the method
            // return false.
            if (contentResolver != null && (query = contentResolver.query(uri, null, null, null, null)) != null) {
                try {
                    // Reads only the first row. The name and size come from the "_display_name"
                    // and "_size" columns.
                    query.moveToFirst();
                    String name = query.getString(query.getColumnIndex("_display_name"));
                    Intrinsics.checkNotNullExpressionValue(name, "it.getString(it.getColum\u2026bleColumns.DISPLAY_NAME))");
                    long size = query.getLong(query.getColumnIndex("_size"));
                    displayName = name;
                    fileSize = size;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } finally {
                        CloseableKt.closeFinally(query, thrown);
                    }
                }
                // Closes the cursor here on the normal path, and inside the catch on the failure
                // path, so it is released either way.
                CloseableKt.closeFinally(query, null);
            }
            if (StringsKt.isBlank(displayName)) {
                return false;
            }
            // Names without a dot get no extension.
            int dotIndex = displayName.lastIndexOf(".");
            // Example: "photo.jpg" gives ".jpg" and the file "cache_file.jpg".
            String extension = dotIndex >= 0 ? displayName.substring(dotIndex) : "";
            Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
            // Because the name is fixed, each copy with the same extension overwrites the previous
            // one. Append is false, so old contents are truncated.
            File file = new File(context.getCacheDir(), "cache_file" + extension);
            InputStream input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                return false;
            }
            boolean sizesMatch;
            try {
                OutputStream fileOutputStream = new FileOutputStream(file, false);
                long copiedSize = 0;
                try {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1, summing the bytes actually
                    // written.
                    for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                        fileOutputStream.write(buffer, 0, read);
                        copiedSize += read;
                    }
                    String tag = "FileCopier copyToCacheDir: " + displayName;
                    String message = "copyFileSize: " + copiedSize + " / fileSize: " + fileSize;
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "cacheFile.path");
                    this.cachedPath = path;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, thrown);
                    }
                }
                // A copy that is cut short, or a size column that disagrees with the real length,
                // makes this false.
                sizesMatch = copiedSize == fileSize;
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable thrownByInput) {
                try {
                    throw thrownByInput;
                } finally {
                    CloseableKt.closeFinally(input, thrownByInput);
                }
            }
            CloseableKt.closeFinally(input, null);
            return sizesMatch;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
