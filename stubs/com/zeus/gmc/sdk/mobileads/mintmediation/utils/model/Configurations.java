// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.model;

import java.util.ArrayList;
import java.util.List;

public class Configurations {
    private final List<Mediation> ms = new ArrayList<>();

    public List<Mediation> getMs() {
        return ms;
    }
}
