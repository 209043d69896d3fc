package repository;

/**
 * The one shared country repository of the profile screens (ActivityEditProfile holds it).
 */
public final class CountryRepository {

    private static final CountryRepository INSTANCE = new CountryRepository();

    private CountryRepository() {
    }

    public static CountryRepository getInstance() {
        return INSTANCE;
    }
}
