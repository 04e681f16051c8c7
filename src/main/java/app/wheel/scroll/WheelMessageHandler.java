/*
 * A Handler that passes wheel message codes to its WheelView on the handler's thread. Code 1000
 * redraws, 2000 starts a FLING smooth scroll and 3000 finishes the scroll. Any other code is
 * ignored.
 */
package app.wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.global.zawa.uilib.wheel.view.WheelView;

public final class WheelMessageHandler extends Handler {
    public final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                this.wheelView.invalidate();
                break;
            case 2000:
                this.wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000:
                this.wheelView.onScrollFinished();
                break;
            default:
                return;
        }
    }
}
