// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

public interface InterstitialAdCallback {
    void onAdLoaded();

    void onAdError(InterstitialAdError error);

    void onLoggingImpression();

    void onAdClicked();

    void onAdClosed();
}
