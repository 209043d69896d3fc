package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;

import app.util.AppPreferences;

/**
 * The launcher. The first launch shows the introduction slides; later launches open the home
 * screen, as a guest or as the logged-in member, except that a logged-out user of a company with
 * several branches starts at the log-in screen (DateTimeUtils.logout comes back here for them).
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = AppPreferences.getInstance(this);
        Intent intent;
        if (preferences.isFirstTimeLaunch()) {
            intent = new Intent(this, IntroductionActivity.class);
        } else if (!preferences.getBoolean("logedin", false) && preferences.getInt("branch_size", 0) > 1) {
            intent = new Intent(this, InitialScreenActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
