/*
 * Path and file-system helpers: extension parsing, asset reading, directory creation and clearing,
 * and turning a file: or content: uri into a file path. Most failures are silent: unreadable
 * assets yield "", and mkdirs results are ignored.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * File and directory helpers.
 */
object MediaResultParser {
    /**
     * The part of the name after the last dot, or "" when there is none.
     */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        if (path == null) return ""
        // Only the last path segment is searched, so a dot in a directory name is ignored:
        // "a.b/file" gives "".
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        // "photo.JPG" gives "JPG" with its case kept, "name." gives "", and ".nomedia" gives
        // "nomedia".
        return if (dot >= 0) name.substring(dot + 1) else ""
    }

    /**
     * Text of an asset file, or "" when it cannot be read.
     */
    @JvmStatic
    fun readText(context: Context, assetName: String): String {
        return try {
            // use closes the reader even on failure; any exception, such as a missing asset, gives
            // "".
            context.assets.open(assetName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Makes the directory (and its parents) when it does not exist.
     */
    @JvmStatic
    fun prepareDir(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            // A false result from mkdirs is ignored, so a failed create passes silently.
            dir.mkdirs()
        }
    }

    /**
     * Makes the file's parent directories and the file itself when missing.
     */
    @JvmStatic
    fun prepareFile(file: File) {
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        if (!file.exists()) {
            // createNewFile may throw IOException, which reaches the caller.
            file.createNewFile()
        }
    }

    /**
     * Deletes everything inside the directory; the directory itself stays.
     */
    @JvmStatic
    fun clearDir(path: String) {
        // listFiles is null for a missing path or a plain file, and then nothing is deleted.
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * File path of a file: or content: uri, null when it has none.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            // Only the DATA column is requested; a null cursor or an empty result gives null.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // A provider without that column also ends in the null below.
                    if (index >= 0) return cursor.getString(index)
                }
            }
            return null
        }
        // Any other scheme falls back to the uri's own path.
        return uri.path
    }
}
