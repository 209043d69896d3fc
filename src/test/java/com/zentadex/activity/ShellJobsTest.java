package com.zentadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zentadex.motivationgym.R;
import com.zentadex.start.AppStart;
import com.zentadex.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import app.util.AppPreferences;
import app.viewmodel2.ClassesFragment;
import app.viewmodel2.MembershipFragment2;

/**
 * The start, log-in, branch and membership choice and the home tabs, each run from the launcher
 * against the backend stand-in (stubs/server, seeded from its data.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ShellJobsTest {

    private static final String EMAIL = "member@example.com";
    private static final String PASSWORD = "Member#2024";

    private static AppPreferences preferences() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Past the introduction, as on every launch after the first. */
    private static MainActivity launchAgain() {
        preferences().setFirstTimeLaunch(false);
        return (MainActivity) AppStart.launch();
    }

    private static LoginEmailActivity openLogin() {
        return MemberLogIn.openLogin();
    }

    private static Activity logIn(LoginEmailActivity screen, String password) {
        return MemberLogIn.logIn(screen, EMAIL, password);
    }

    @Test
    public void aFreshInstallStartsWithTheIntroduction() {
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof IntroductionActivity);
        // one dot per welcome slide
        assertEquals(3, AppStart.visibleText(screen).stream().filter("\u2022"::equals).count());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() {
        LoginEmailActivity screen = openLogin();
        assertSame(screen, logIn(screen, "Wrong#2024x"));
        assertFalse(preferences().getBoolean("logedin", false));
        // the company has two branches, so the member picks one next
        assertTrue(logIn(screen, PASSWORD) instanceof LoginSelectBranch);
    }

    @Test
    public void theMemberChoosesABranchAndLandsHomeWithTheirMembership() {
        LoginSelectBranch branches = (LoginSelectBranch) logIn(openLogin(), PASSWORD);
        MemberLogIn.tapFirst(branches.binding.recyclerView);
        Activity screen = AppStart.follow(branches);
        assertTrue(screen instanceof MainActivity);
        assertTrue(preferences().getBoolean("logedin", false));
        assertEquals("NORTH", preferences().getString("branch_code", ""));
        // the member's only membership is their default one, so no choice is asked
        assertEquals(9001, preferences().getInt("membership_id", 0));
    }

    @Test
    // a 1080x1920 px phone, the size AppStart.tap lays the window out at, so the drawer's rows stay put
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aMemberWhoLogsOutStartsAgainAtTheLogInNotTheIntroduction() {
        MainActivity home = MemberLogIn.home();
        // the drawer open, as its toolbar button leaves it, and scrolled down to its last rows
        home.<DrawerLayout>findViewById(R.id.drawer_layout).openDrawer(GravityCompat.START, false);
        RecyclerView drawer = (RecyclerView) home.<NavigationView>findViewById(R.id.nav_view).getChildAt(0);
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(drawer.findViewById(R.id.nav_logout));
        // the company has two branches, so the launcher hands over to the log-in (InitialScreenActivity)
        assertEquals(LoginEmailActivity.class, AppStart.follow(home).getClass());
        assertFalse(preferences().getBoolean("logedin", true));
        assertEquals(LoginEmailActivity.class, AppStart.launch().getClass());
    }

    @Test
    public void homeShowsATabForEachPageAndOpensEach() {
        MainActivity home = launchAgain();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        ViewPager pager = home.findViewById(R.id.pager);
        assertTrue(tabs.getTabCount() > 0);
        assertEquals(tabs.getTabCount(), pager.getAdapter().getCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            AppStart.settle();
            assertEquals(i, pager.getCurrentItem());
            if ("Products".contentEquals(tabs.getTabAt(i).getText())) {
                // the page stays shown once its products load, and lists the server's three
                RecyclerView products = home.findViewById(R.id.products_recycler_view);
                assertTrue(products.isShown());
                assertEquals(3, products.getAdapter().getItemCount());
            }
        }
        // the first page's "see all" beside its classes opens the Classes tab
        tabs.getTabAt(0).select();
        AppStart.settle();
        AppStart.tap(home.findViewById(R.id.seeClasses));
        assertEquals("Classes", tabs.getTabAt(pager.getCurrentItem()).getText().toString());
    }

    @Test
    public void homesPackagesAndEventsTabsStayThemselvesWhenHomeIsMadeAgain() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launchAgain().getIntent()).setup();
        AppStart.settle();
        screen.recreate();                                            // a rotation: the system makes home and its pages again
        AppStart.settle();
        AppStart.layOut(screen.get().getWindow().getDecorView());
        List<String> packages = new ArrayList<>();
        boolean events = false;
        for (Fragment home : screen.get().getSupportFragmentManager().getFragments())
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof MembershipFragment2) packages.addAll(AppStart.visibleText(page.requireView()));
                if (page instanceof ClassesFragment) events |= ((ClassesFragment) page).isEvent();
            }
        assertTrue(packages.toString(), packages.contains("10 Class Pack"));
        assertTrue(events);
    }

    @Test
    public void anEmptyEmailIsRefusedWithItsMessageOnLogInAndForgottenPassword() {
        LoginEmailActivity screen = openLogin();
        String message = screen.getString(R.string.email_error);
        // past the screen's guard against double taps; the message shows for a second and a half
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.binding.buttonLogin.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(AppStart.visibleText(screen).contains(message));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(AppStart.visibleText(screen).contains(message));
        screen.findViewById(R.id.linkForgotPassword).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(AppStart.visibleText(screen).contains(message));
    }
}
