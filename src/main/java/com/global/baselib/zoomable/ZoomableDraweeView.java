/*
 * While zooming is enabled, every touch goes to a ScaleGestureDetector. Its onScale multiplies
 * scale by the gesture factor, clamps the result and applies it as the view's own scaleX and
 * scaleY around the focus point. Multi-finger and in-progress scale events are consumed, while
 * single-finger ones go on to SimpleDraweeView.
 */
package com.global.baselib.zoomable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee view of the full-screen image: while zooming is enabled a pinch scales the image
 * between 1x and 4x around the pinch point.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 4f;
    private boolean zoomingEnabled = true;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 3 and factor 1.5 give 4.5, which is clamped to 4; anything
                // below 1 is clamped to 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * Turning zooming off also returns the image to its unzoomed size.
     */
    public void setZoomingEnabled(boolean enabled) {
        zoomingEnabled = enabled;
        if (!enabled) {
            scale = 1f;
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomingEnabled) {
            scaleDetector.onTouchEvent(event);
            // Consuming these events keeps a pinch from also reaching the drawee as a tap. The
            // zoom stays after the fingers lift.
            if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
