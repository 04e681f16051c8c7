/*
 * Carries the crop request in one Intent: create stores the source as its data and the destination
 * as the output extra, configure adds a 1:1 aspect, and start aims it at CropImageActivity and
 * launches it from the fragment. The fragment's onActivityResult should match REQUEST_CROP and
 * pass that result to getOutput.
 */
package core.common.image.crop.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.global.zawa.uilib.crop.CropImageActivity;

/**
 * Starts the crop screen for a source image and an output Uri; the result arrives with request
 * code 6709 and getOutput reads the cropped image's Uri from it.
 */
public final class ImageCropper {
    public static final int REQUEST_CROP = 6709;

    private final Intent cropIntent;

    private ImageCropper(Uri source, Uri destination) {
        this.cropIntent = new Intent();
        this.cropIntent.setData(source);
        this.cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static ImageCropper create(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    /**
     * Square crop.
     */
    public ImageCropper configure() {
        cropIntent.putExtra("aspect_x", 1);
        cropIntent.putExtra("aspect_y", 1);
        return this;
    }

    public void start(Context context, Fragment fragment) {
        // The target class is set only here, so configure can be called at any point before start.
        cropIntent.setClass(context, CropImageActivity.class);
        fragment.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        // Null when the result carries no output extra.
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }
}
