// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
