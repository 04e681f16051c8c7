/*
 * Sizes pictures for display. The three functions are independent, but decodeBound's result can go
 * straight into getScaledSize, whose non-positive guard also covers the 0, 0 that a failed read
 * returns.
 */
package app.core

import android.graphics.BitmapFactory
import android.media.ExifInterface
import java.io.File

/** Image size helpers for showing pictures in a bounded box. */
object ImageUtils {

    /** Width and height of the image file, read from its header; 0, 0 when it can't be read. */
    @JvmStatic
    fun decodeBound(file: File): IntArray {
        val options = BitmapFactory.Options()
        // Only the header is read, so no pixel memory is allocated and the size arrives in
        // outWidth and outHeight.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        // A failed decode leaves the out fields at -1, which are clamped here to 0.
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }

    /** The rotation the image's EXIF orientation asks for: 0, 90, 180 or 270. */
    @JvmStatic
    fun getRotationDegree(path: String): Int {
        return try {
            // A missing tag reads as normal, and flipped or transposed orientations also fall
            // through to 0.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    /** width x height scaled, keeping its ratio, to fit within maxWidth x maxHeight. */
    @JvmStatic
    fun getScaledSize(width: Int, height: Int, maxWidth: Int, maxHeight: Int): IntArray {
        if (width <= 0 || height <= 0) {
            // An unknown source size fills the whole box.
            return intArrayOf(maxWidth, maxHeight)
        }
        // The smaller ratio wins. For example, 4000x3000 into 1080x1920 gives min(0.27, 0.64) =
        // 0.27, so 1080x810. Small images are scaled up, and toInt truncates.
        val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
        return intArrayOf((width * scale).toInt(), (height * scale).toInt())
    }
}
