// Stand-in for the MintAds mediation SDK native ads (com.zeus.gmc.sdk.mobileads.mintmediation.nativead), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.nativead;

import android.app.Activity;

/** No ad network is reachable from this build: loading reports a failure. */
public class NativeAd {
    private final NativeAdListener listener;

    public NativeAd(Activity activity, String placementId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed("no ad network");
        }
    }

    /** Nothing is fetched: media and icon show as solid colours; a tap on a registered view counts as a click. */
    public void registerNativeAdView(AdInfo info, NativeAdView adView) {
        if (adView.getMediaView() != null) adView.getMediaView().setBackgroundColor(0xFF26A69A);
        if (adView.getAdIconView() != null) adView.getAdIconView().setBackgroundColor(0xFFFFA000);
        android.view.View.OnClickListener click = v -> {
            if (listener != null) listener.onAdClicked();
        };
        for (android.view.View v : new android.view.View[] {adView.getTitleView(), adView.getDescView(),
                adView.getCallToActionView(), adView.getMediaView(), adView.getAdIconView()}) {
            if (v != null) v.setOnClickListener(click);
        }
    }

    public void destroy() {
    }
}
