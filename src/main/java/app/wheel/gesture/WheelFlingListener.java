/*
 * A gesture listener that turns every fling into a wheel fling. Only the vertical velocity is
 * passed on; the horizontal velocity is ignored.
 */
package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.global.zawa.uilib.wheel.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.fling(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
