// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.InterstitialAdInfo;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAdError;

/** No VAST video can be fetched here: binding reports no fill through the video listener. */
public class VideoInterstitialAd extends InterstitialLoader {
    private String tagId;

    public static InterstitialAdError convertError(VideoInterstitialAd ad, NativeAdError error) {
        return new InterstitialAdError(error.getErrorCode(), error.getErrorMessage());
    }

    @Override
    public void onMessage(String str) {
        this.tagId = str;
    }

    @Override
    public void applyInfo(InterstitialAdInfo info) {
    }

    @Override
    public void bindAd(InterstitialAdCallback listener) {
        new VideoInterstitialListener(this, listener).onAdError(NativeAdError.NO_FILL);
    }

    @Override
    public void onShow() {
    }
}
