/*
 * Holds what is needed to produce random strings of a fixed length: a SecureRandom, a 62-character
 * alphabet of upper- and lower-case letters and digits, and a buffer of the requested length.
 */
package app.media;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

public class RandomStringGenerator {

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    public static final String LOWERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT);

    public static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + LOWERCASE + "0123456789";

    public final Random random;

    public final char[] symbols;

    public final char[] buffer;

    public RandomStringGenerator(int length) {
        SecureRandom secureRandom = new SecureRandom();
        String alphabet = ALPHANUMERIC;
        // The length must be at least 1. The alphabet check always passes, since ALPHANUMERIC has
        // 62 characters.
        if (length < 1) throw new IllegalArgumentException();
        if (alphabet.length() < 2) throw new IllegalArgumentException();

        this.random = secureRandom;
        this.symbols = ALPHANUMERIC.toCharArray();
        this.buffer = new char[length];
    }

}
