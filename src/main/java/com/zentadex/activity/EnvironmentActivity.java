/*
 * Activity that only inflates the environment layout, with no logic of its own.
 */
package com.zentadex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zentadex.motivationgym.R;

/**
 * Displays the app environment screen.
 */
public final class EnvironmentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment);
    }
}
