/*
 * Does all its work in onCreate and never shows a layout. It reads the source, target and size
 * extras, decodes the whole image, cuts a centred crop, shrinks it when limits are given, writes
 * it, sets the result and finishes. Any failure after the first checks becomes RESULT_CANCELED,
 * with the exception attached.
 */
package com.global.zawa.uilib.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen: crops the image given as the intent's data to the requested shape (extras aspect_x,
 * aspect_y; square when unset), scales it down to max_x/max_y when given, writes it as JPEG to the
 * extra MediaStore.EXTRA_OUTPUT and returns that Uri under the same extra.
 */
public class CropImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        int aspectX = intent.getIntExtra("aspect_x", 1);
        int aspectY = intent.getIntExtra("aspect_y", 1);
        int maxX = intent.getIntExtra("max_x", 0);
        int maxY = intent.getIntExtra("max_y", 0);
        // Missing Uris or a zero or negative aspect value end the screen with RESULT_CANCELED and
        // no result intent.
        if (source == null || output == null || aspectX <= 0 || aspectY <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap bitmap;
            // try-with-resources closes the stream. A failure to open the source throws, and the
            // catch below handles it.
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The largest centred rectangle of the requested shape.
            int cropWidth = width;
            // The long cast keeps width*aspectY from overflowing int. For a 4000x3000 image at
            // 1:1, cropHeight is 4000, which is more than 3000, so the crop becomes 3000x3000 at x
            // offset 500, y 0.
            int cropHeight = (int) ((long) width * aspectY / aspectX);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = (int) ((long) height * aspectX / aspectY);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            // Both limits must be positive for any scaling. A 3000x3000 crop with limits 500x500
            // scales by 0.1667 to 500x500. A crop already within the limits is kept as it is.
            if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
                float scale = Math.min((float) maxX / cropWidth, (float) maxY / cropHeight);
                // Math.max(1, …) keeps each side at least 1 px when the scale rounds a thin crop
                // down to zero.
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)), Math.max(1, Math.round(cropHeight * scale)), true);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // Always JPEG at quality 90, whatever the source format was.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            // The exception is attached as a Serializable extra under "error".
            setResult(RESULT_CANCELED, new Intent().putExtra("error", e));
        }
        // Reached on both success and failure, so the activity always closes after one attempt.
        finish();
    }
}
