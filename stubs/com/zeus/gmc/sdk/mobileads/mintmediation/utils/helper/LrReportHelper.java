// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.helper;

public class LrReportHelper {
    /** Nothing is reported from this build. */
    public static void workRequest() {
    }
}
