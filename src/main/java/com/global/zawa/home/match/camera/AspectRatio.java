/*
 * Immutable value type created only through of, which divides both sides by their greatest common
 * divisor, so of(1920, 1080) becomes 16:9. matches reduces a camera size the same way before
 * comparing. equals and hashCode use the reduced pair, so equal ratios act as the same map key.
 */
package com.global.zawa.home.match.camera;

import camera.preview.CameraSize;

/**
 * A width:height ratio, kept reduced by the greatest common divisor so equal ratios are equal keys.
 */
public final class AspectRatio {
    public final int x;
    public final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        // gcd is 0 only for 0:0, and that pair is kept unchanged so there is no division by zero.
        if (gcd != 0) {
            x /= gcd;
            y /= gcd;
        }
        return new AspectRatio(x, y);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            // Euclid's algorithm: for 1920 and 1080 the pairs run (1080, 840), (840, 240), (240,
            // 120), (120, 0), which gives 120.
            b = a % b;
            a = c;
        }
        return a;
    }

    public boolean matches(CameraSize size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        // A 0x0 size matches no ratio.
        if (gcd == 0) {
            return false;
        }
        return x == size.getWidth() / gcd && y == size.getHeight() / gcd;
    }

    public float toFloat() {
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio ratio = (AspectRatio) o;
        return x == ratio.x && y == ratio.y;
    }

    @Override
    public int hashCode() {
        // x is rotated by 16 bits before the xor, so 16:9 and 9:16 hash differently.
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
