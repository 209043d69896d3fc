package com.zentadex.start;

import com.zentadex.ZentadexApplication;

/**
 * The app as installed on a machine whose environment setting (the "environmentPrefs" keys that
 * the environment switch writes and ZentadexApplication reads into ApiConfig) points at the
 * backend stand-in on 127.0.0.1. The setting is stored before the app reads it.
 */
public class StartApplication extends ZentadexApplication {
    @Override
    public void onCreate() {
        String host = "http://127.0.0.1:" + AppStart.server().port() + "/";
        getSharedPreferences("environmentPrefs", MODE_PRIVATE).edit()
                .putString("serverUrl", AppStart.server().url())
                .putString("webFormUrl", host)
                .putString("imageUrl", host + "UploadDownload/Images/CP{CompanyID}/")
                .putString("pdfUrl", host + "UploadDownload/Documents/")
                .putString("env", "Local")
                .commit();
        super.onCreate();
    }
}
