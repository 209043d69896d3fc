package phone;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Every region libphonenumber knows, by name, with its dialling code; the phone fields' spinners
 * list them in this order, so a spinner position is an index here.
 */
public final class CountryList {

    public static final List<Country> countries = build();

    private CountryList() {
    }

    private static List<Country> build() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<Country> list = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry(Locale.ENGLISH);
            list.add(new Country(region, name, util.getCountryCodeForRegion(region)));
        }
        list.sort(Comparator.comparing(Country::getName));
        return Collections.unmodifiableList(list);
    }

    /**
     * The position of the country with this ISO code, or -1.
     */
    public static int indexOf(String isoCode) {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getIsoCode().equalsIgnoreCase(isoCode)) {
                return i;
            }
        }
        return -1;
    }
}
