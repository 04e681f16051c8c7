// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.mediation;

public class AdapterErrorBuilder {
    public static AdapterError buildInitError(String adType, String adapterName, String message) {
        return new AdapterError(adType + " " + adapterName + ": " + message);
    }
}
