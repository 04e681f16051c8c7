// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.model;

/** A placement scene; n is its name. */
public class Scene {
    public final String n;

    public Scene(String n) {
        this.n = n;
    }
}
