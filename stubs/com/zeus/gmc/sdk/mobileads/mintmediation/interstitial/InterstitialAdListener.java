// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.interstitial;

import com.zeus.gmc.sdk.mobileads.mintmediation.utils.error.Error;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.model.Scene;

public interface InterstitialAdListener {
    void onInterstitialAdAvailabilityChanged(boolean isAvailable);

    void onInterstitialAdShowed(Scene scene);

    void onInterstitialAdShowFailed(Scene scene, Error error);

    void onInterstitialAdClosed(Scene scene);

    void onInterstitialAdClicked(Scene scene);
}
