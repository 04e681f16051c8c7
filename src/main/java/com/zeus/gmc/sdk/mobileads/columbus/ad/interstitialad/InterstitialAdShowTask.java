/*
 * Starts showing an interstitial by choosing a loader from the ad's interstitial type. Type 1
 * resets the ad and uses a WebViewInterstitialAd. Type 2 uses a VideoInterstitialAd. Any other
 * type reports UNSUPPORTED_TYPE. Both loader branches mark the ad as not loaded, start loading
 * with the ad as callback, and then schedule the ad's timeout runnable.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.columbus.common.AdTask;
import com.zeus.gmc.sdk.mobileads.columbus.util.MLog;

public class InterstitialAdShowTask extends AdTask {
    public final InterstitialAd ad;

	public InterstitialAdShowTask(InterstitialAd ad, String taskName, String adInstanceId) {
		super(taskName, adInstanceId);
        this.ad = ad;
    }

    @Override
    public void execute() throws Exception {
        if (InterstitialAdConstants.typeWebView
                == InterstitialAd.getAdInfo(this.ad).getInterstitialType()) {
            MLog.d("InterstitialAd", "interstitial type is webView");
            // Only the web view branch resets the ad before installing a new loader; the video
            // branch does not.
            InterstitialAd.reset(this.ad);
			InterstitialAd.setLoaded(this.ad,false);
			InterstitialAd.setLoader(this.ad, new WebViewInterstitialAd());
			InterstitialLoader responseInterstitial = InterstitialAd.getLoader(this.ad);
			Context context = InterstitialAd.getContext(this.ad);
			responseInterstitial.startLoading(context, this.ad,
                    InterstitialAd.getAdInfo(this.ad), InterstitialAd.getDelay(this.ad));
            // The timeout is posted after startLoading returns, on the ad's own handler, using the
            // timeout length shared by all ads.
            InterstitialAd.getHandler(this.ad).postDelayed(InterstitialAd.getTimeoutRunnable(this.ad),
                    InterstitialAd.getTimeoutMillis());
        } else if (InterstitialAdConstants.typeVastVideo
                == InterstitialAd.getAdInfo(this.ad).getInterstitialType()) {
            MLog.d("InterstitialAd", "interstitial type is vast video");
			InterstitialAd.setLoaded(this.ad,false);
			InterstitialAd.setLoader(this.ad, new VideoInterstitialAd());
			// The tag id reaches the video loader before startLoading, so it is in place when
			// loading begins.
			InterstitialAd.getLoader(this.ad).onMessage(InterstitialAd.getTagId(this.ad));
			Context context = InterstitialAd.getContext(this.ad);
			// A context held in the reference wins over the ad's plain context, but only if the
			// reference exists and has not been cleared.
			if (InterstitialAd.getContextRef(this.ad) != null && InterstitialAd.getContextRef(this.ad).get() != null) {
                context = InterstitialAd.getContextRef(this.ad).get();
            }
			InterstitialAd.getLoader(this.ad).startLoading(context, this.ad,
                    InterstitialAd.getAdInfo(this.ad), InterstitialAd.getDelay(this.ad));
            InterstitialAd.getHandler(this.ad).postDelayed(InterstitialAd.getTimeoutRunnable(this.ad),
                    InterstitialAd.getTimeoutMillis());
        } else {
			// The error is sent to the ad before it is logged; no loader is created and no timeout
			// is posted.
			InterstitialAd.notifyAdError(this.ad, InterstitialAdError.UNSUPPORTED_TYPE);
            MLog.e("InterstitialAd", InterstitialAd.getAdInfo(this.ad).getInterstitialType()
                    + " interstitial is not supported");
        }
    }

}
