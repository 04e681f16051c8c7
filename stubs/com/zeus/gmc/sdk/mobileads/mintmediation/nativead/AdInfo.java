// Stand-in for the MintAds mediation SDK native ads (com.zeus.gmc.sdk.mobileads.mintmediation.nativead), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.nativead;

public class AdInfo {
}
