// Stand-in for the SVGAPlayer library's playback callback (com.opensource.svgaplayer), which no served package has.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onStep(int frame, double percentage);

    void onRepeat();

    void onFinished();
}
