/*
 * Passes a stored error to the ad's listener when the task runs.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import com.zeus.gmc.sdk.mobileads.columbus.common.AdTask;

public class InterstitialAdErrorTask extends AdTask {
	public final InterstitialAd ad;
	public final InterstitialAdError error;

	public InterstitialAdErrorTask(InterstitialAd ad, String taskName, String adId, InterstitialAdError error) {
		super(taskName, adId);
		this.ad = ad;
		this.error = error;
	}

	@Override
	public void execute() throws Exception {
		// With no listener set the error is silently dropped; the listener is looked up twice,
		// once for the check and once for the call.
		if (InterstitialAd.getAdListener(ad) != null) {
            InterstitialAd.getAdListener(ad).onAdError(error);
        }
	}
}
