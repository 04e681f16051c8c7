/*
 * A timer task that scrolls a WheelView with decaying speed. Each run subtracts a hundredth of the
 * velocity from the total scroll, requests a redraw with message 1000 and moves the velocity 20
 * toward zero. At magnitude 20 or less it cancels itself and sends message 2000, which makes the
 * handler start a FLING smooth scroll.
 */
package app.wheel.scroll;

import com.global.zawa.uilib.wheel.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float velocity;
    public float currentVelocity;

    public SmoothScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
        // Integer.MAX_VALUE marks the velocity as not yet taken over
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // Clamping happens only on the first run. For example, 3500 becomes 2000, and -500 stays
        // -500.
        if (this.currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(this.velocity) > 2000.0F) {
                if (this.velocity > 0.0F) {
                    this.currentVelocity = 2000.0F;
                } else {
                    this.currentVelocity = -2000.0F;
                }
            } else {
                this.currentVelocity = this.velocity;
            }
        }

        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20.0F) {
            this.wheelView.cancelScrollTask();
            this.wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            // The offset is truncated. Example: velocity 100 moves 1 unit; 80, 60 and 40 move 0;
            // at 20 the task stops.
            int offset = (int)((this.currentVelocity / 100.0F));
            WheelView wheelview = this.wheelView;
            wheelview.setTotalScrollY(wheelview.getTotalScrollY() - offset);
            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                float top = (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = ((float)this.wheelView.getItemsCount() - 1 - (float)this.wheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of the first item, the top limit becomes the position
                // before this step, so the move is undone. The bottom check mirrors this.
                double upperEdge = this.wheelView.getTotalScrollY() - itemHeight * 0.25;
                WheelView wheel;
                if (upperEdge < top) {
                    top = this.wheelView.getTotalScrollY() + offset;
                } else {
                    wheelview = this.wheelView;
                    if (wheelview.getTotalScrollY() + 0.25 * itemHeight > bottom) {
                        bottom = this.wheelView.getTotalScrollY() + offset;
                    }
                }

                // A limit pins the scroll and sets the velocity to ±40. The velocity decays to
                // ±20, so the next run ends the task.
                if (this.wheelView.getTotalScrollY() <= top) {
                    this.currentVelocity = 40.0F;
                    this.wheelView.setTotalScrollY((int)(top));
                } else {
                    wheel = this.wheelView;
                    if ((float)wheel.getTotalScrollY() >= bottom) {
                        this.wheelView.setTotalScrollY((int)(bottom));
                        this.currentVelocity = -40.0F;
                    }
                }
            }

            if (this.currentVelocity < 0.0F) {
                this.currentVelocity += 20.0F;
            } else {
                this.currentVelocity -= 20.0F;
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
        }
    }
}
