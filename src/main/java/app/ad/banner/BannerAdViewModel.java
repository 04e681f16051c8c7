/*
 * Requests one banner ad and passes its view to observers through viewLiveData, while logging
 * click, request-result and show events under "ad". The view model is its own BannerAdListener, so
 * the ad's callbacks land here. loadBanner creates the ad at most once, and only when ads are
 * enabled and the SDK reports it is initialised. destroyBanner frees the ad and clears the field
 * so that a later load starts fresh.
 */
package app.ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.global.stat.StatEntity;
import com.kisskiss.tagged.R;
import com.zeus.gmc.sdk.mobileads.mintmediation.MintAds;
import com.zeus.gmc.sdk.mobileads.mintmediation.banner.AdSize;
import com.zeus.gmc.sdk.mobileads.mintmediation.banner.BannerAd;
import com.zeus.gmc.sdk.mobileads.mintmediation.banner.BannerAdListener;

import app.core.AppContextHolder;
import app.core.base.event.LiveEvent;
import app.main.ad.NativeAdCacheViewModel;
import app.adjust.StatManager;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdViewModel extends ViewModel implements BannerAdListener {
	public final String adId = AppContextHolder.INSTANCE.getContext().getString(R.string.banner_ad_id);
	public BannerAd bannerAd;
	public boolean adEnabled;
	
	public final LiveEvent<View> viewLiveData = new LiveEvent();

	public final LiveEvent<View> getViewLiveData() {
		return this.viewLiveData;
	}

	@Override
	public void onAdClicked() {
		// the last two arguments are the default-parameter mask and its marker
		StatManager.INSTANCE.logEvent("ad",new StatEntity(
			"banner_click",
			null,"me",null,null,null,58,null
			));
	}

	@Override
	public void onAdFailed(String s) {
		StatManager.INSTANCE.logEvent("ad",new StatEntity(
			"banner_request","fail","me",null,null,null,56,null
			));
	}

	@Override
	public void onAdReady(View view) {
		// A null view is ignored entirely: no success or show event is logged and observers
		// receive nothing.
		if (view != null) {
			StatManager.INSTANCE.logEvent("ad",new StatEntity(
				"banner_request","success","me",null,null,null,56,null
				));
			this.viewLiveData.postValue(view);
			StatManager.INSTANCE.logEvent("ad",new StatEntity(
				"banner_show",null,"me",null,null,null,58,null
			));
		}
	}

	public final void loadBanner(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		if (this.adEnabled) {
			if (!MintAds.isInit()) {
				return;
			}
			// The null check makes repeated calls harmless: while an ad exists, later calls
			// neither reload nor replace it.
			if (this.bannerAd == null) {
				BannerAd ad = new BannerAd(activity, this.adId, (BannerAdListener) this);
				ad.setAdSize(AdSize.BANNER);
				ad.loadAd();
				this.bannerAd = ad;
			}
		}
	}

	public final void destroyBanner() {
		BannerAd ad = this.bannerAd;
		if (ad != null) {
			ad.destroy();
		}
		this.bannerAd = null;
	}

	public BannerAdViewModel() {
		// Both conditions must hold, and the flag is never updated later, so either one failing
		// keeps loadBanner a no-op for this instance's lifetime.
		this.adEnabled = NativeAdCacheViewModel.Companion.isAdEnabled() && !TextUtils.isEmpty(this.adId);
	}
}
