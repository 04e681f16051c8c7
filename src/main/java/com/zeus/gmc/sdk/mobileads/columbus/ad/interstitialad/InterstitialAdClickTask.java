/*
 * Handles a click on an interstitial ad. It builds a jump bean from the ad's info and tag id,
 * hands it to AdJumper with the ad's context, and then reports the click with the clicked area.
 * The ad, info and click area are fixed at construction, and execute reads them without changing
 * them.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.ClickAreaInfo;
import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.InterstitialAdInfo;
import com.zeus.gmc.sdk.mobileads.columbus.adjumper.common.MelraFenInfoBean;
import com.zeus.gmc.sdk.mobileads.columbus.adjumper.common.AdJumper;
import com.zeus.gmc.sdk.mobileads.columbus.common.AdTask;
import com.zeus.gmc.sdk.mobileads.columbus.util.MLog;

public class InterstitialAdClickTask extends AdTask {
	public final InterstitialAd ad;
	public final InterstitialAdInfo info;
	public final ClickAreaInfo clickArea;

	public InterstitialAdClickTask(InterstitialAd adPointer, String taskName, String adId, InterstitialAdInfo info, ClickAreaInfo clickArea) {
		super(taskName, adId);
		this.ad = adPointer;
		this.info = info;
		this.clickArea = clickArea;
	}


	@Override
	public void execute() throws Exception {
		try {
			// The bean carries the landing page, download package, DSP name, ad id, target type,
			// control data and extra fields from info, plus the tag id taken from the ad itself
			// rather than from info.
			AdJumper.handleJumpAction(InterstitialAd.getContext(this.ad), new MelraFenInfoBean.Builder()
					.setLandingPageUrl(info.getLandingPageUrl())
					.setDownloadPackageName(info.getPackageName())
					.setDspName(info.getDspName())
					.setAdId(info.getId())
					.setTargetType(info.getTargetType())
					.setMelraFenControl(info.getMelraFenControl())
					.setTagID(InterstitialAd.getTagId(this.ad))
					.setEx(info.getEx())
					.build());
					// The click is tracked only after the jump call returns normally; if
					// handleJumpAction throws, control goes straight to the catch and no click is
					// reported.
					InterstitialAd.trackClick(ad, InterstitialAd.buildClickEvent(this.ad, 1), clickArea);
		} catch (Exception e) {
			// Any exception from building the bean, jumping or tracking is logged here and
			// swallowed, so execute never passes these failures to its caller.
			MLog.e("InterstitialAd", "handleClickAction e : ", e);
		}
	}
}
