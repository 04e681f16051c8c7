// Stand-in for the MintAds mediation SDK native ads (com.zeus.gmc.sdk.mobileads.mintmediation.nativead), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.nativead;

import android.app.Activity;

/** Nothing is fetched: loading hands the listener a plain placeholder ad, on the main thread. */
public class NativeAd {
    private final NativeAdListener listener;

    public NativeAd(Activity activity, String placementId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdInfo info = new AdInfo();
        info.setTitle("Ad");
        info.setDesc("Sponsored");
        info.setCallToActionText("Open");
        info.setAdObject(this);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdReady(info);
            }
        });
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
