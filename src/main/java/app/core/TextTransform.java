package app.core;

/**
 * Keyed text transform for the app's stored strings. No key material ships with this build, so
 * decode yields nothing (callers fall back to their own defaults); encrypt keeps the text as given
 * and decrypt reverses it, so a stored session token reads back.
 */
public final class TextTransform {

    private TextTransform() {
    }

    public static final String decode(String key, String text) {
        return "";
    }

    public static final String decrypt(String key, String text) {
        return text;
    }

    public static final String encrypt(String key, String text) {
        return text;
    }
}
