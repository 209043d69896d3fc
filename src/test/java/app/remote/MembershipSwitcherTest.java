/*
 * Runs MembershipSwitcher.loadCompanySettings against a GymServer started from the seed data and
 * reads back what it writes to AppPreferences. The logedin flag set before the call decides the
 * path. A logged-in member, whose token was put on the ApiClient from a blocking login, gets the
 * SOUTH branch values stored and MainActivity started. A guest gets the default branch code, the
 * user name and the is_other flag. setUp and tearDown reset ApiClient around the server's
 * lifetime.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zentadex.activity.MainActivity;
import com.zentadex.model.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import app.api.ApiClient;
import app.util.ApiConfig;
import app.util.AppPreferences;
import stubs.backend.GymServer;

/**
 * Switching branch: a logged-in member moved to SOUTH gets that branch's values stored and the main
 * screen opened afresh; a guest is stored as the Client of the new branch.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipSwitcherTest {

    private GymServer server;
    private AppCompatActivity activity;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = GymServer.start(0, Paths.get("stubs/server/data.json"));
        ApiConfig.widgetApiUrlLive = server.url();
        ApiClient.resetInstance();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences.init(activity);
        prefs = AppPreferences.getInstance(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.resetInstance();
    }

    /** Lets the requests run on their io threads and their answers reach the main looper. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loggedInMemberMovesToTheOtherBranchAndReentersTheApp() throws InterruptedException {
        Login login = new Login();
        login.setEmail("member@example.com");
        login.setPassword("Member#2024");
        // The token goes onto the shared ApiClient instance the switcher then uses, and
        // blockingFirst makes the login finish before the switch starts.
        ApiClient.getInstance().setToken(ApiClient.getInstance().login(login).blockingFirst()
                .getResult().getToken().getAccessToken());
        // Marks the session as logged in, which selects the member path.
        prefs.putBoolean("logedin", true);

        new MembershipSwitcher(activity).loadCompanySettings(new ProgressDialog(activity),
                "ExampleStudioCo", 236, "SOUTH", 2, "South Studio");
        settle();

        assertEquals("SOUTH", prefs.getString("branch_code", ""));
        assertEquals(2, prefs.getInt("branch_id", 0));
        // currency is not among the call's arguments, so GBP shows the new branch's settings were
        // fetched and stored.
        assertEquals("GBP", prefs.getString("currency", ""));
        // getNextStartedActivity returns the next intent Robolectric recorded from this activity,
        // and it must target MainActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestIsStoredAsClientOfTheNewBranch() throws InterruptedException {
        // With logedin false and no token set, the switcher takes the guest path.
        prefs.putBoolean("logedin", false);

        new MembershipSwitcher(activity).loadCompanySettings(new ProgressDialog(activity),
                "ExampleStudioCo", 236, "SOUTH", 2, "South Studio");
        settle();

        // The guest path writes default_branch_code, the key read here, for the new branch.
        assertEquals("SOUTH", prefs.getString("default_branch_code", ""));
        assertEquals("Client", prefs.getString("user_name", ""));
        assertEquals(true, prefs.getBoolean("is_other", false));
    }
}
