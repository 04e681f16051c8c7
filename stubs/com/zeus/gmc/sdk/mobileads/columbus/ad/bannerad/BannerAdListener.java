// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad;

public interface BannerAdListener {
    void onAdLoaded(int width, int height);

    void onAdError(BannerAdError adError);

    void onAdClicked();

    void onAdClosed();

    void onLoggingImpression();
}
