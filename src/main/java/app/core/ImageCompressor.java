/*
 * compress decodes the bounds first, picks a power-of-two sample size, decodes, scales the rest of
 * the way and writes a JPEG at quality 85 into outDir. saveBitmap writes a given bitmap the same
 * way. The failures the code checks for, and any Exception, end as null or false.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scales an image file down to fit a maximum size and writes it as JPEG.
 */
public final class ImageCompressor {

    /**
     * Not instantiable; both methods are static.
     */
    private ImageCompressor() {
    }

    /**
     * @return the compressed file in outDir, or null when the image can't be read or written
     */
    public static File compress(String path, float maxWidth, float maxHeight, String outDir) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Reads only the width and height, not the pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int sample = 1;
            // Doubles the sample while both halved sides still reach the maximum: a 4000x3000
            // image with a 1080x1080 maximum stops at 2, decoding 2000x1500.
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                return null;
            }
            // Capped at 1, so images are only shrunk: 2000x1500 gives min(0.54, 0.72), scaling to
            // 1080x810.
            float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                // A very thin image can't round a side down to zero.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            File dir = new File(outDir);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)) {
                    return null;
                }
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the bitmap to target as JPEG.
     *
     * @return false when it can't be written
     */
    public static boolean saveBitmap(Bitmap bitmap, File target) {
        // Overwrites target, whose directory must already exist.
        try (FileOutputStream stream = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        } catch (Exception e) {
            return false;
        }
    }
}
