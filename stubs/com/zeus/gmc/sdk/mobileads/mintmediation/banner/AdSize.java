// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.banner;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50, "BANNER");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "RECTANGLE");
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "LEADERBOARD");

    private final int width;
    private final int height;
    private final String description;

    public AdSize(int width, int height, String description) {
        this.width = width;
        this.height = height;
        this.description = description;
    }

    public int getHeight() {
        return height;
    }
}
