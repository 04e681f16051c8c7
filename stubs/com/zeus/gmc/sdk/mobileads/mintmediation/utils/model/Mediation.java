// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.model;

public class Mediation {
    private String k;

    public String getK() {
        return k;
    }
}
