package repository;

/**
 * The one shared country repository of the process. ActivityEditProfile, its only caller, takes
 * the instance and reads nothing from it, so it holds nothing else.
 */
public final class CountryRepository {

    private static CountryRepository instance;

    private CountryRepository() {
    }

    public static synchronized CountryRepository getInstance() {
        if (instance == null) {
            instance = new CountryRepository();
        }
        return instance;
    }
}
