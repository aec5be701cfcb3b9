/*
 * Builds random strings by choosing each character independently from one of three fixed
 * alphabets, with a single shared SecureRandom doing the picking. generate asks charsFor for the
 * alphabet of the given RandomMode and then fills a builder of exactly the requested length.
 */
package com.brilalin.sws.secure;

import java.security.SecureRandom;

/**
 * Makes random keys (e.g. the one-time key sent with web-view hand-over data) from a chosen
 * character set, using SecureRandom.
 */
public class RandomKeyGenerator {

    /** Character set of a key; the order matches the callers' switch on ordinal(). */
    public enum RandomMode {
        ALPHA, ALPHANUMERIC, NUMERIC
    }

    public static final String ALPHA_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String NUMERIC_CHARS = "1234567890";

    /**
     * One static instance serves every call, so all keys come from the same generator state.
     */
    public static final SecureRandom random = new SecureRandom();

    public static String charsFor(RandomMode mode) {
        switch (mode) {
            case ALPHA:
                return ALPHA_CHARS;
            case NUMERIC:
                return NUMERIC_CHARS;
            default:
                // ALPHANUMERIC takes this branch: the 52 letters followed by the 10 digits, 62
                // characters in all.
                return ALPHA_CHARS + NUMERIC_CHARS;
        }
    }

    /** A key of the given length drawn from the mode's characters. */
    public static String generate(RandomMode mode, int length) {
        String chars = charsFor(mode);
        StringBuilder key = new StringBuilder(length);
        // A length of 0 returns an empty string, while a negative length has already failed at the
        // StringBuilder constructor with NegativeArraySizeException.
        for (int i = 0; i < length; i++) {
            key.append(chars.charAt(random.nextInt(chars.length())));
        }
        return key.toString();
    }
}
