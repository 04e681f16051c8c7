// Stand-in for the SVGAPlayer library's view (com.opensource.svgaplayer), which no served package has.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays the animation set as its SVGADrawable: the stand-in runs it for one second, reporting the
 * start and end steps, then tells the callback it finished.
 */
public class SVGAImageView extends ImageView {
    private static final long DURATION_MS = 1000L;

    private SVGACallback callback;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            SVGACallback callback = SVGAImageView.this.callback;
            if (callback != null) {
                callback.onStep(1, 1.0);
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        removeCallbacks(finish);
        if (callback != null) {
            callback.onStep(0, 0.0);
        }
        postDelayed(finish, DURATION_MS);
    }
}
