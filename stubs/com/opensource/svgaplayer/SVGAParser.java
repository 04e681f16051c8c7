// Stand-in for the SVGAPlayer library's parser (com.opensource.svgaplayer), which no served package has.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an animation file from its URL on a background thread and hands the parsed entity (here:
 * the file's bytes) to the completion on the main thread, or onError when it can't be fetched.
 */
public class SVGAParser {
    private static final SVGAParser shared = new SVGAParser();

    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                entity = new SVGAVideoEntity(out.toByteArray());
            } catch (Exception e) {
                entity = null;
            }
            SVGAVideoEntity result = entity;
            main.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "svga-fetch").start();
    }
}
