/*
 * Tests text against the national-number pattern of a phone-number description, compiling each
 * pattern string once and reusing it from a cache of up to 100 entries. Instances come only from
 * create(). The cache belongs to the instance, so separate instances do not share compiled
 * patterns.
 */
package text.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

public final class CachedPatternMatcher implements TextMatcher {
    private final PatternCache patternCache = new PatternCache(100);

    private CachedPatternMatcher() {
    }

    public static TextMatcher create() {
        return new CachedPatternMatcher();
    }

    /**
     * Returns true on a full match and false when the text does not even start with a match. A
     * match of only a prefix returns useLongSuffix. For example, pattern \d{3} on "12345" matches
     * only a prefix, so the result equals useLongSuffix.
     */
    private static boolean matchesPattern(CharSequence charSequence, Pattern pattern, boolean useLongSuffix) {
        boolean matched;
        Matcher matcher = pattern.matcher(charSequence);
        if (matcher.lookingAt()) {
            if (matcher.matches()) {
                matched = true;
            } else {
                matched = useLongSuffix;
            }
        } else {
            matched = false;
        }
        return matched;
    }

    @Override
    public boolean matches(CharSequence charSequence, PhoneNumberDesc matcher, boolean useLongSuffix) {
        String pattern = matcher.getNationalNumberPattern();
        // An empty pattern returns false without being compiled or cached.
        if (pattern.length() == 0) {
            return false;
        }
        return matchesPattern(charSequence, this.patternCache.compile(pattern), useLongSuffix);
    }
}
