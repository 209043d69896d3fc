package text.regex;

import metadata.PatternDescription;

/**
 * useLongSuffix decides whether a match covering only a prefix counts.
 */
public interface TextMatcher {
    boolean matches(CharSequence charSequence, PatternDescription description, boolean useLongSuffix);
}
