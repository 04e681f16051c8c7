/*
 * A timer task that moves a WheelView in shrinking steps. Each run takes a tenth of the remaining
 * velocity, at least one unit with the same sign, and adds it to the total scroll. It then
 * requests a redraw with message 1000 and subtracts the step from the velocity. At magnitude 1 or
 * less, or when a non-looping wheel reaches an end, the task cancels itself and sends message
 * 3000.
 */
package app.wheel.scroll;

import com.global.zawa.uilib.wheel.view.WheelView;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {
    public final WheelView wheelView;
    public int initialVelocity;
    public int currentVelocity;
    public int scrollStep;

    public FlingScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        this.currentVelocity = Integer.MAX_VALUE;
        this.scrollStep = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first run, where the starting velocity is taken over.
        if (this.currentVelocity == Integer.MAX_VALUE) {
            this.currentVelocity = this.initialVelocity;
        }

        // Example: velocity 25 gives a step of 2 and leaves 23. Velocity 7 truncates to 0 and is
        // raised to 1.
        this.scrollStep = (int)((float)this.currentVelocity * 0.1F);
        if (this.scrollStep == 0) {
            if (this.currentVelocity < 0) {
                this.scrollStep = -1;
            } else {
                this.scrollStep = 1;
            }
        }

        if (Math.abs(this.currentVelocity) <= 1) {
            this.wheelView.cancelScrollTask();
            this.wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() + this.scrollStep);

            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();

                float top = (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = itemHeight * ((float)this.wheelView.getItemsCount() - 1 - (float)this.wheelView.getInitPosition());
                // The limits are the offsets of the first and last items relative to initPosition.
                // Touching either one undoes this step before the task stops.
                if (this.wheelView.getTotalScrollY() <= top || this.wheelView.getTotalScrollY() >= bottom) {
                    this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - this.scrollStep);
                    this.wheelView.cancelScrollTask();
                    this.wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
            this.currentVelocity -= this.scrollStep;
        }
    }
}
