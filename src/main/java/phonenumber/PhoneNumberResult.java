package phonenumber;

/**
 * A phone number split into its country calling code and national number.
 */
public class PhoneNumberResult {

    private final Integer countryCode;
    private final String nationalNumber;

    public PhoneNumberResult(Integer countryCode, String nationalNumber) {
        this.countryCode = countryCode;
        this.nationalNumber = nationalNumber;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public String getNationalNumber() {
        return nationalNumber;
    }
}
