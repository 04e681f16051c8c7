/*
 * Maps a path or URL to a MIME type by its extension. extractExtension isolates the lowercased
 * extension, and getMimeType looks it up in the platform MimeTypeMap before trying a small
 * fallback table.
 */
package app.misaren

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.Locale

object MimeUtils {

    /**
     * Strips the fragment, then the query, drops everything up to the last '/', then returns what
     * follows the last '.'. For example, "img/photo.jpg?w=2" gives "jpg".
     */
    fun extractExtension(path: String): String {
        var url = path.lowercase(Locale.ROOT)
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var endIndex = url.indexOf('#')
        // The check is > 0, so a '#' or '?' in the first position stays in place; for "?a.png" the
        // extension is still "png".
        if (endIndex > 0) {
            url = url.substring(0, endIndex)
        }
        endIndex = url.indexOf('?')
        if (endIndex > 0) {
            url = url.substring(0, endIndex)
        }
        var slashIndex = url.lastIndexOf('/')
        if (slashIndex >= 0) {
            url = url.substring(slashIndex + 1)
        }
        if (url.isNotEmpty()) {
            slashIndex = url.lastIndexOf('.')
            if (slashIndex >= 0) {
                return url.substring(slashIndex + 1)
            }
        }
        return ""
    }


    fun getMimeType(url: String): String? {
        val ext = extractExtension(url)
        var type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        // The fallback runs only when the platform returns null or empty; an extension found in
        // neither place yields null, and so does an empty one.
        if (TextUtils.isEmpty(type)) {
            type = when(ext) {
                "js" -> "application/javascript"
                "css" -> "text/css"
                "gif" -> "image/gif"
                "jpg" -> "image/jpg"
                "png" -> "image/png"
                "jpeg" -> "image/jpeg"
                else -> null
            }
        }
        return type
    }

}
