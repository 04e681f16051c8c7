// Stand-in for the MintAds mediation SDK native ads (com.zeus.gmc.sdk.mobileads.mintmediation.nativead), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.nativead;

public interface NativeAdListener {
    void onAdReady(AdInfo info);

    void onAdFailed(String error);

    void onAdClicked();
}
