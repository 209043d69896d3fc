/*
 * Holds process-wide session state in static fields, builds a fixed list of country validation
 * models at startup, and applies stored endpoint overrides onto ApiConfig. onCreate runs the setup
 * in order: it captures the application context, sets Crashlytics keys, initialises Firebase,
 * reads the tablet flag, builds the countries and loads the environment. It then registers itself
 * with ProcessLifecycleOwner, so AppConstants.isAutoRenew is true while the app is visible and
 * false once it leaves. Other code reads and writes the session values through the static
 * accessors; nothing here persists them, so they last only as long as the process.
 */
package com.zentadex;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentadex.model.SepaCountryValidationModel;
import com.zentadex.motivationgym.R;

import app.util.ApiConfig;
import app.util.AppConstants;

import java.util.ArrayList;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

/**
 * Acts as its own lifecycle observer; the annotated methods below run only because onCreate adds
 * this instance to the process lifecycle.
 */
public class ZentadexApplication extends Application implements LifecycleObserver {

    /**
     * These four are the same instances placed in the countries list, so a change made through
     * either reference shows in both. They are null until initCountries runs from onCreate.
     */
    public static SepaCountryValidationModel firstCountry;
    public static SepaCountryValidationModel secondCountry;
    public static SepaCountryValidationModel thirdCountry;
    public static SepaCountryValidationModel defaultCountry;
    /**
     * Holds the application context rather than an Activity, set once in onCreate; the annotation
     * only silences the lint warning about a static Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Boxed, so null means never set; the Integer fields differ from the primitives below, which
     * default to 0 or false.
     */
    private static Integer userId;
    private static Integer selectedId;
    private static String token;
    private static boolean tablet;
    private static boolean foreground;
    private static int selectedIndex;
    private static boolean loaded;
    private static String email;
    /**
     * Null until initCountries runs; each call replaces it with a new list rather than appending.
     */
    private static ArrayList<SepaCountryValidationModel> countries;
    private static boolean paymentEnabled;

    /**
     * Builds 25 entries, three of them kept in the public statics. Insertion order is the order
     * callers see through getCountries.
     */
    private void initCountries() {
        countries = new ArrayList<>();

        // Every entry uses the same constructor shape: five booleans, two ints, a country code,
        // four ints, then three booleans. The meaning of each slot is defined by
        // SepaCountryValidationModel, so compare entries slot by slot against its constructor
        // before editing.
        SepaCountryValidationModel austria = new SepaCountryValidationModel(true, false,
                false, false, false, 4,
                11, "AT",
                5, 0,
                0, 0,
                false, false, false);


        // Also kept in firstCountry, with code "GB"; secondCountry below is "AU" and thirdCountry
        // is "US".
        firstCountry = new SepaCountryValidationModel(false, true,
                false, false, false, 0,
                8, "GB",
                0, 6,
                0, 0,
                false, false, false);

        secondCountry = new SepaCountryValidationModel(false, true,
                false, false, false, 0,
                10, "AU",
                -1, 6,
                0, 0,
                false, false, false);

        thirdCountry = new SepaCountryValidationModel(true, false,
                false, false, false, 0,
                16, "US",
                9, 6,
                0, 0,
                false, false, false);


        SepaCountryValidationModel belgium = new SepaCountryValidationModel(false, false,
                false, false, false, -1,
                14, "BE",
                -1, 0,
                0, 0,
                false, false, false);

        SepaCountryValidationModel bulgaria = new SepaCountryValidationModel(true, true,
                false, false, false, 7,
                16, "CY",
                3, 5,
                0, 0,
                false, false, false);

        SepaCountryValidationModel croatia = new SepaCountryValidationModel(false, false,
                false, false, false, -1,
                14, "EE",
                0, 0,
                0, 0,
                false, false, false);

        SepaCountryValidationModel czech = new SepaCountryValidationModel(true, true,
                true, false, false, -1,
                11, "FR",
                5, 5,
                2, 0,
                false, true, false);

        SepaCountryValidationModel denmark = new SepaCountryValidationModel(true, false,
                false, false, false, -1,
                10, "DE",
                8, 0,
                0, 0,
                false, false, false);


        SepaCountryValidationModel estonia = new SepaCountryValidationModel(false, true,
                false, false, false, 6,
                8, "IE",
                0, 6,
                0, 0,
                false, false, false);


        SepaCountryValidationModel finland = new SepaCountryValidationModel(true, true,
                false, false, false, -1,
                12, "IT",
                5, 5,
                0, 0,
                false, false, false);

        SepaCountryValidationModel fr = new SepaCountryValidationModel(true, false,
                false, false, false, -1,
                13, "LV",
                4, 0,
                0, 0,
                false, false, false);


        SepaCountryValidationModel greece = new SepaCountryValidationModel(true, false,
                false, false, false, -1,
                13, "LU",
                3, 0,
                0, 0,
                false, false, false);


        SepaCountryValidationModel Hungary = new SepaCountryValidationModel(false, true,
                false, false, false, -1,
                18, "MT",
                0, 5,
                0, 0,
                false, false, false);


        SepaCountryValidationModel Ireland = new SepaCountryValidationModel(true, true,
                true, false, false, -1,
                11, "MC",
                5, 5,
                2, 0,
                false, true, false);

        SepaCountryValidationModel Italy = new SepaCountryValidationModel(true, false,
                false, false, false, -1,
                10, "NL",
                4, 0,
                0, 0,
                false, false, false);

        SepaCountryValidationModel Latvia = new SepaCountryValidationModel(true, true,
                true, false, false, -1,
                11, "PT",
                4, 4,
                2, 0,
                false, false, true);

        SepaCountryValidationModel Lithuania = new SepaCountryValidationModel(true, true,
                false, false, false, -1,
                12, "SM",
                5, 5,
                0, 0,
                false, false, false);


        SepaCountryValidationModel Luxembourg = new SepaCountryValidationModel(true, false,
                false, false, false, -1,
                10, "SI",
                5, 0,
                0, 0,
                false, false, false);

        SepaCountryValidationModel Malta = new SepaCountryValidationModel(true, true,
                true, false, false, -1,
                10, "ES",
                4, 4,
                2, 0,
                true, false, false);

        SepaCountryValidationModel Netherlands = new SepaCountryValidationModel(true, false,
                false, false, false, -1,
                8, "FI",
                6, 0,
                0, 0,
                false, false, false);

        SepaCountryValidationModel Poland = new SepaCountryValidationModel(true, true,
                false, false, false, -1,
                16, "GR",
                3, 5,
                0, 0,
                false, false, false);

        SepaCountryValidationModel Portugal = new SepaCountryValidationModel(true, false,
                false, false, false, -1,
                11, "LT",
                5, 0,
                0, 0,
                false, false, false);


        SepaCountryValidationModel Romania = new SepaCountryValidationModel(true, false,
                false, true, false, -1,
                8, "SK",
                4, 0,
                0, 6,
                false, false, false);


        // Also kept in defaultCountry and added as the last list entry.
        defaultCountry = new SepaCountryValidationModel(true, true,
                false, false, false, 0,
                16, "",
                9, 5,
                0, 0,
                false, false, false);


        // The code "AU" is inserted first even though it is constructed after "AT" and "GB", so
        // the list order is fixed here and not by the construction order above.
        countries.add(secondCountry);
        countries.add(austria);
        countries.add(firstCountry);
        countries.add(thirdCountry);

        countries.add(belgium);
        countries.add(bulgaria);

        countries.add(croatia);

        countries.add(czech);
        countries.add(denmark);
        countries.add(estonia);

        countries.add(finland);
        countries.add(fr);

        countries.add(greece);

        countries.add(Hungary);
        countries.add(Ireland);
        countries.add(Italy);
        countries.add(Latvia);
        countries.add(Lithuania);
        countries.add(Luxembourg);
        countries.add(Malta);
        countries.add(Netherlands);
        countries.add(Poland);
        countries.add(Portugal);
        countries.add(Romania);


        // Appended after all coded entries, so it is always the final element.
        countries.add(defaultCountry);
    }


    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns the shared list itself, not a copy, so a caller that adds or removes entries changes
     * what every other caller sees.
     */
    public static ArrayList<SepaCountryValidationModel> getCountries() {
        return countries;
    }

    /**
     * Changes only through setForeground; the lifecycle callbacks below update
     * AppConstants.isAutoRenew and leave this flag alone.
     */
    public static boolean isForeground() {

        return foreground;
    }

    /**
     * Boxed type, so this is null until setUserId is called. Spelled getUserID because
     * ContextWrapper already has an instance getUserId().
     */
    public static Integer getUserID() {
        return userId;
    }

    /**
     * Null until setToken is called.
     */
    public static String getToken() {
        return token;
    }


    /**
     * Starts at 0 until setSelectedIndex is called.
     */
    public static int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * False until onCreate reads the resource value.
     */
    public static boolean isTablet() {
        return tablet;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    public static void setSelectedId(Integer selectedId) {
        ZentadexApplication.selectedId = selectedId;
    }

    // Overrides the default endpoints with any values stored for the selected environment.
    private void loadEnvironment() {
        // Each getString falls back to the value ApiConfig already holds, so a missing key leaves
        // that endpoint unchanged. For example, if only "env" was saved, environmentName changes
        // and the four URLs keep their defaults. Because this runs only from onCreate, later edits
        // to these preferences apply from the next process start.
        SharedPreferences settings = getSharedPreferences("environmentPrefs", MODE_PRIVATE);
        ApiConfig.widgetApiUrlLive = settings.getString("serverUrl", ApiConfig.widgetApiUrlLive);
        ApiConfig.webUrl = settings.getString("webFormUrl", ApiConfig.webUrl);
        ApiConfig.imageCdnUrl = settings.getString("imageUrl", ApiConfig.imageCdnUrl);
        ApiConfig.documentCdnUrl = settings.getString("pdfUrl", ApiConfig.documentCdnUrl);

        ApiConfig.environmentName = settings.getString("env", ApiConfig.environmentName);
    }


    public static void setLoaded(boolean loaded) {
        ZentadexApplication.loaded = loaded;
    }

    public static void setEmail(String email) {
        ZentadexApplication.email = email;
    }

    public static void setForeground(boolean foreground) {
        ZentadexApplication.foreground = foreground;
    }

    /**
     * Plain assignment; passing null clears the user id that getUserID returns.
     */
    public static void setUserId(Integer userId) {
        ZentadexApplication.userId = userId;
    }

    public static void setToken(String token) {
        ZentadexApplication.token = token;
    }

    public static void setSelectedIndex(int selectedIndex) {
        ZentadexApplication.selectedIndex = selectedIndex;
    }

    public static void setPaymentEnabled(boolean paymentEnabled) {
        ZentadexApplication.paymentEnabled = paymentEnabled;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, because installation needs the base context. It also runs before
        // onCreate, so classes from secondary dex files are loadable by the time onCreate
        // executes.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getAppContext is usable by everything that onCreate triggers
        // afterwards.
        appContext = getApplicationContext();
        FirebaseCrashlytics.getInstance().setCustomKey("Application ID", "com.zentadex.clientapp");
        FirebaseCrashlytics.getInstance().setCustomKey("Build Type", "release");
        FirebaseCrashlytics.getInstance().setCustomKey("Build Version", 6);
        FirebaseCrashlytics.getInstance().setCustomKey("Application ID = ", "com.zentadex.clientapp");

        // Firebase is initialised explicitly with the application context before the remaining
        // setup.
        FirebaseApp.initializeApp(getApplicationContext());

        // Android picks the resource value from the device configuration qualifiers. It is read
        // once here, so a configuration change does not update this flag.
        tablet = getResources().getBoolean(R.bool.isTablet);

        // Building the countries does not depend on the environment, and neither depends on the
        // other's result.
        initCountries();
        loadEnvironment();
        // ProcessLifecycleOwner reports the process as a whole, so ON_START fires when the first
        // activity starts and ON_STOP fires with a short delay after the last one stops, not for
        // each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onMoveToBackground() {
        // Cleared once the whole app is in the background, so code checking isAutoRenew sees false
        // until the app is visible again.
        AppConstants.isAutoRenew = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        // Set when any activity of the process becomes visible, including at the first launch.
        AppConstants.isAutoRenew = true;
    }

}
