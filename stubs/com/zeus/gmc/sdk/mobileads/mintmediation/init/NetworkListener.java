// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.init;

public interface NetworkListener {
    void onNetworkAvailabilityChanged(boolean isConnected);
}
