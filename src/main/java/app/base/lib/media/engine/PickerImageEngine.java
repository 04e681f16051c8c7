/*
 * Shows a picker thumbnail by setting its Uri straight on the ImageView, after an optional
 * placeholder.
 */
package app.base.lib.media.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads the picker's thumbnails into its image views.
 */
public final class PickerImageEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The placeholder shows only until setImageURI below replaces it with the picture read
        // from uri.
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
        imageView.setImageURI(uri);
    }
}
