/*
 * Builds each character independently and uniformly from 36 digits and lower-case letters, using
 * SecureRandom.
 */
package shared.module.common.util;

import java.security.SecureRandom;

/**
 * Random ids for the stat events.
 */
public final class RandomUtils {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /**
     * A string of the given length drawn from digits and lower-case letters.
     */
    public static String randomString(int length) {
        // E.g. length 8 gives one of 36^8 strings; length 0 gives an empty string, and a negative
        // length throws here.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
