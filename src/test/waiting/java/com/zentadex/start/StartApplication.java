package com.zentadex.start;

import com.zentadex.ZentadexApplication;

/**
 * The app as installed on a machine whose server setting (the "environmentPrefs" serverUrl that
 * the environment switch writes and ZentadexApplication reads) points at the backend stand-in on
 * 127.0.0.1. The setting is stored before the app reads it.
 */
public class StartApplication extends ZentadexApplication {
    @Override
    public void onCreate() {
        getSharedPreferences("environmentPrefs", MODE_PRIVATE).edit()
                .putString("serverUrl", AppStart.server().url())
                .commit();
        super.onCreate();
    }
}
