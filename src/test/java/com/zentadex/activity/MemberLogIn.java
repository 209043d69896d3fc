package com.zentadex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zentadex.motivationgym.R;
import com.zentadex.start.AppStart;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.AppPreferences;

/**
 * Logs a member of the backend stand-in in through the app's own screens, as ShellJobsTest does
 * step by step: home's drawer, the log-in, the first branch (North Studio); for the job tests that
 * need a member.
 */
public final class MemberLogIn {

    public static final String EMAIL = "member@example.com";
    public static final String PASSWORD = "Member#2024";

    private MemberLogIn() {
    }

    /** The home screen the member lands on. */
    public static MainActivity home() {
        return home(EMAIL, PASSWORD);
    }

    /** The home screen another member of the stand-in lands on. */
    public static MainActivity home(String email, String password) {
        LoginSelectBranch branches = (LoginSelectBranch) logIn(openLogin(), email, password);
        tapFirst(branches.binding.recyclerView);
        return (MainActivity) AppStart.follow(branches);
    }

    /** The log-in screen, opened from home's drawer past the introduction. */
    static LoginEmailActivity openLogin() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity home = (MainActivity) AppStart.launch();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_login, 0);
        return (LoginEmailActivity) AppStart.follow(home);
    }

    /** Types the email and password and taps log in; returns the screen in front afterwards. */
    static Activity logIn(LoginEmailActivity screen, String email, String password) {
        screen.binding.email.setText(email);
        screen.binding.password.setText(password);
        // past the screen's guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppStart.tap(screen.binding.buttonLogin);
        return AppStart.follow(screen);
    }

    /** Lays the list out and taps its first row. */
    static void tapFirst(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
