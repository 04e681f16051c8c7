// Stand-in for the SVGAPlayer library's view (com.opensource.svgaplayer), which no served package has.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its drawable as the animation for a fixed two seconds, then tells the callback it
 * finished.
 */
public class SVGAImageView extends ImageView {
    private static final long DURATION_MS = 2000;

    private SVGACallback callback;
    /**
     * The library calls onStep on every frame as it plays; here onStep fires once, with frame 1
     * and 1.0, just before onFinished.
     */
    private final Runnable finish = () -> {
        SVGACallback c = callback;
        if (c != null) {
            c.onStep(1, 1.0);
            c.onFinished();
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
        invalidate();
        postDelayed(finish, DURATION_MS);
    }

    public void stopAnimation() {
        removeCallbacks(finish);
    }
}
