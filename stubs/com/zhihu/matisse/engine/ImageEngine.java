// Stand-in for the Matisse media picker's image loading hook (com.zhihu.matisse), which no served package has.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /**
     * Only this method here; Matisse's interface also declares loadGifThumbnail, loadImage,
     * loadGifImage and supportAnimatedGif.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
