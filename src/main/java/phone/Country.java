package phone;

/**
 * A country of the phone field: its ISO 3166 code, its name and its dialling code.
 */
public class Country {

    private final String isoCode;
    private final String name;
    private final int dialCode;

    public Country(String isoCode, String name, int dialCode) {
        this.isoCode = isoCode;
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }

    public int getDialCode() {
        return dialCode;
    }

    @Override
    public String toString() {
        return name + " (+" + dialCode + ")";
    }
}
