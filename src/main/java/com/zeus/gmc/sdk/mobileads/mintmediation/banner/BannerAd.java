package com.zeus.gmc.sdk.mobileads.mintmediation.banner;

import android.app.Activity;

import com.zeus.gmc.sdk.mobileads.mintmediation.init.AdRequest;
import com.zeus.gmc.sdk.mobileads.mintmediation.init.impl.banner.BannerController;

public class BannerAd {

    private BannerController delegate;

    public BannerAd(final Activity activity, String placement, BannerAdListener bannerListener) {
        delegate = new BannerController(activity, placement, bannerListener);
    }

    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    public void loadAd() {
        if (delegate != null) {
            delegate.setAutoRefresh(true);
            delegate.load(AdRequest.LoadMode.MANUAL);
        }
    }

    public void setAdSize(AdSize adSize) {
        if (delegate != null) {
            delegate.setSize(adSize);
        }
    }
}
