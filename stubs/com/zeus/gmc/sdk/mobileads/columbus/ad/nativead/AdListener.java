// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.nativead;

public interface AdListener {
    void onAdLoaded(NativeAd nativeAd);

    void onAdError(NativeAdError adError);

    void onAdClicked(NativeAd nativeAd);

    void onLoggingImpression(NativeAd nativeAd);
}
