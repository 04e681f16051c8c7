// Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk 3.4.0 compiles but its engine needs Android native libraries, so it cannot run on the JVM).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
