// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAdError;

public class VideoAdEvent {
    public enum Type {
        LOADED, IMPRESSION, START, CLICK, COMPLETE, REPLAY, CLOSED
    }

    public interface VideoEventListener {
        void onAdError(NativeAdError errorCode);

        void onVideoEvent(VideoAdEvent event);
    }

    private final Type type;

    public VideoAdEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
