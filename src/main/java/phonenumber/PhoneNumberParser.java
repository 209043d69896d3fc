package phonenumber;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Reads a stored phone number with libphonenumber; a number without a "+" prefix is read as a
 * number of the given default region.
 */
public class PhoneNumberParser {

    private final PhoneNumberUtil util;

    public PhoneNumberParser(Context context) {
        this.util = PhoneNumberUtil.getInstance();
    }

    /**
     * Null when the text is empty or cannot be read as a phone number.
     */
    public PhoneNumberResult parse(String number, String defaultRegion) {
        if (number == null || number.trim().isEmpty()) {
            return null;
        }
        try {
            Phonenumber.PhoneNumber parsed = util.parse(number, defaultRegion);
            return new PhoneNumberResult(parsed.hasCountryCode() ? parsed.getCountryCode() : null,
                    util.getNationalSignificantNumber(parsed));
        } catch (NumberParseException e) {
            return null;
        }
    }
}
