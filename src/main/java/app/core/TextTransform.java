/*
 * Static text transforms that take a key. As written, the key is never read: decode and decrypt
 * return an empty string for every input, and encrypt returns its text unchanged.
 */
package app.core;

/**
 * Keyed text transform for the app's stored strings. No key material ships with this build, so
 * decode and decrypt yield nothing (callers fall back to their own defaults) and encrypt keeps the
 * text as given.
 */
public final class TextTransform {

    /**
     * No instances can be made; only the static methods are used.
     */
    private TextTransform() {
    }

    public static final String decode(String key, String text) {
        return "";
    }

    public static final String decrypt(String key, String text) {
        return "";
    }

    public static final String encrypt(String key, String text) {
        return text;
    }
}
