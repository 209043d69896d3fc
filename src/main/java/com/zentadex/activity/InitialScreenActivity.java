/*
 * Landing screen whose onCreate immediately launches LoginEmailActivity in a fresh task and
 * finishes itself, yet still wires its own views afterwards. A tap on the middle layout opens
 * LoginEmailActivity, carrying any inner-login extras. A long press there opens an environment
 * dialog, and a tap on the bottom layout opens LivePreviewActivity. An upward swipe on the icon
 * toasts the current environment name. Both tap handlers share one lastClickTime, so any two taps
 * within two seconds count as one.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.InitialScreenBinding;
import app.util.ApiConfig;
import app.util.DialogHelper;
import app.util.EnvironmentAuth;
import app.util.SwipeListener;

import com.zentadex.barcodescanning.LivePreviewActivity;
import com.zentadex.motivationgym.R;

public class InitialScreenActivity extends BaseActivity {

    InitialScreenBinding binding;
    private long lastClickTime = 0;
    boolean innerLogin;
    String fromScreen;

    private void onLoginClicked(Bundle instancesavedstate, View v) {
        // lastClickTime starts at 0 and elapsedRealtime counts from boot, so the first tap passes.
        // A login or preview tap within 2000 ms of either kind of tap is dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;

        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent;
        // The inner-login flag and origin are forwarded only when the launching intent had extras.
        // Otherwise a plain intent is used.
        if (instancesavedstate != null) {
            intent = new Intent(InitialScreenActivity.this, LoginEmailActivity.class);
            intent.putExtra("isInnerLogin", innerLogin);
            intent.putExtra("from", fromScreen);
        } else {
            intent = new Intent(InitialScreenActivity.this, LoginEmailActivity.class);
        }

        startActivity(intent);
    }

    private boolean showOptionsDialog(View view) {
        // The listener returns whatever show2 reports, and that value decides whether the long
        // press is consumed.
        return new EnvironmentAuth().show2(InitialScreenActivity.this, getSupportFragmentManager());
    }

    private void openLivePreview(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;

        lastClickTime = SystemClock.elapsedRealtime();
        startActivity(new Intent(this, LivePreviewActivity.class));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        binding.iconOne.setOnTouchListener(new SwipeListener(this) {
            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeUp() {
                Toast.makeText(InitialScreenActivity.this, ApiConfig.environmentName, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSwipeDown() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.initial_screen_activity);

        Intent intent = new Intent(InitialScreenActivity.this, LoginEmailActivity.class);
        // NEW_TASK combined with CLEAR_TASK replaces the whole task with the login screen, and
        // finish() marks this activity for removal. onCreate still runs to the end, so the
        // bindings below are set up on an activity that is already finishing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

        Bundle instancesavedstate = getIntent().getExtras();

        if (instancesavedstate != null) {
            innerLogin = instancesavedstate.getBoolean("isInnerLogin");
            fromScreen = instancesavedstate.getString("from");

            // The snackbar appears only when the launcher passed sessionExpired as true.
            if (instancesavedstate.getBoolean("sessionExpired", false))
                DialogHelper.showThemedSnackbar(binding.contentFrame, "Session has been expired", InitialScreenActivity.this);
        }

        // The lambda captures the extras bundle, so every later tap sees the same launch extras.
        binding.middleLayout.setOnClickListener(v -> {
            onLoginClicked(instancesavedstate, v);
        });

        binding.middleLayout.setOnLongClickListener(view -> {
            return showOptionsDialog(view);
        });

        binding.bottomLayout.setOnClickListener(v -> {
            openLivePreview(v);
        });
        setupTouchListener();

        binding.setActivity(this);
        binding.executePendingBindings();

    }
}
