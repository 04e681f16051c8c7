/*
 * Turns video ad events into interstitial callbacks. Errors are converted through the video ad
 * before being passed on. LOADED, IMPRESSION, CLICK and CLOSED map to the matching callback
 * methods; START, COMPLETE and REPLAY are only logged.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAdError;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.VideoAdEvent;
import com.zeus.gmc.sdk.mobileads.columbus.util.MLog;

/**
 * Vast视频流中间页广告监听器
 *
 */
public class VideoInterstitialListener implements VideoAdEvent.VideoEventListener {
    public final InterstitialAdCallback listener;
    public final VideoInterstitialAd videoAd;

    public VideoInterstitialListener(VideoInterstitialAd videoAd, InterstitialAdCallback listener) {
        this.videoAd = videoAd;
        this.listener = listener;
    }

    @Override
    public void onAdError(NativeAdError errorCode) {
        // A null error code is ignored. A non-null one is converted twice, once for the log and
        // once for the listener.
        if (errorCode != null) {
            MLog.e("VideoInterstitial", "onLoadFailed, errorMsg = " + VideoInterstitialAd.convertError(this.videoAd, errorCode));
            this.listener.onAdError(VideoInterstitialAd.convertError(this.videoAd, errorCode));
        }
    }

    @Override
    public void onVideoEvent(VideoAdEvent event) {
        MLog.d("VideoInterstitial", event.getType() + "");
        switch (event.getType()) {
            case LOADED:
                MLog.i("VideoInterstitial", "VideoAd onLoadSuccess");
                listener.onAdLoaded();
                break;
            case IMPRESSION:
                MLog.i("VideoInterstitial", "VideoAd onAdImpression");
                listener.onLoggingImpression();
                break;
            // START, COMPLETE and REPLAY send nothing to the listener.
            case START:
                MLog.i("VideoInterstitial", "VideoAd onStarted");
                break;
            case CLICK:
                MLog.i("VideoInterstitial", "VideoAd onAdClicked");
                listener.onAdClicked();
                break;
            case COMPLETE:
                MLog.i("VideoInterstitial", "VideoAd onAdCompleted");
                break;
            case REPLAY:
                MLog.i("VideoInterstitial", "VideoAd onAdReplay");
                break;
            // The close callback runs before the log line.
            case CLOSED:
                listener.onAdClosed();
                MLog.i("VideoInterstitial", "VideoAd closed");
                break;
            default:
                break;
        }
    }
}
