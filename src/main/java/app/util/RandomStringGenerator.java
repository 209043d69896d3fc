/*
 * Builds random strings of a fixed length by picking each character uniformly from an alphabet. By
 * default the alphabet is the 62 upper-case, lower-case and digit characters, and the characters
 * are drawn from a SecureRandom.
 */
package app.util;

import androidx.annotation.NonNull;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class RandomStringGenerator {

	public static final String LOWERCASE_LETTERS;
	public static final String ALPHANUMERIC;

	static {
		// Lower-casing with Locale.ROOT keeps the letters the same whatever the device locale.
		LOWERCASE_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT);
		ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + LOWERCASE_LETTERS + "0123456789";
	}

	private final char[] alphabet;
	private final char[] buffer;
	private final Random random;

	public RandomStringGenerator(int length) {
		this(length, new SecureRandom());
	}

	public RandomStringGenerator(int length, @NonNull Random random) {
		this(length, random, ALPHANUMERIC);
	}

	public RandomStringGenerator(int length, @NonNull Random random, @NonNull String characters) {
		// The length must be at least 1 and the alphabet at least 2 characters.
		if (length < 1)
			throw new IllegalArgumentException();
		if (characters.length() < 2)
			throw new IllegalArgumentException();
		this.random = Objects.requireNonNull(random);
		alphabet = characters.toCharArray();
		buffer = new char[length];
	}

	public String generate() {
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = alphabet[random.nextInt(alphabet.length)];
		}
		// new String copies the characters, so reusing the buffer in later calls leaves earlier
		// results unchanged.
		return new String(buffer);
	}

}
