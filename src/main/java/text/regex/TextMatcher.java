/*
 * Contract for testing text against a phone-number description's pattern, with a flag deciding
 * prefix-only matches.
 */
package text.regex;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

public interface TextMatcher {
    boolean matches(CharSequence charSequence, PhoneNumberDesc description, boolean useLongSuffix);
}
