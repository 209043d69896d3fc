/*
 * Drives LoginFlowHandler.processLoginSettings against a GymServer started from the seed data.
 * setUp points ApiConfig at the server, resets ApiClient, builds an activity and initialises
 * AppPreferences. Each test logs in synchronously to get a real response, builds the handler with
 * fixed member, company and branch values, and runs the settings step. After waiting with settle
 * it reads preferences, the application's stored token, or the latest toast.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.Login;
import com.zentadex.model.LoginResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import app.api.ApiClient;
import app.util.ApiConfig;
import app.util.AppPreferences;
import stubs.backend.GymServer;

/**
 * The login's settings step against the backend stand-in on 127.0.0.1: with the member's token the
 * chosen branch is stored and his default membership picked; a refused token stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowHandlerTest {

    private GymServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = GymServer.start(0, Paths.get("stubs/server/data.json"));
        ApiConfig.widgetApiUrlLive = server.url();
        ApiClient.resetInstance();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences.init(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.resetInstance();
    }

    /**
     * Logs in on the calling thread. blockingFirst waits for the first emission, so the response
     * and token exist before the handler is built.
     */
    private LoginResponseModel login() {
        Login login = new Login();
        login.setEmail("member@example.com");
        login.setPassword("Member#2024");
        login.setCompanyID(236);
        login.setBranchID(1);
        return ApiClient.getInstance().login(login).blockingFirst();
    }

    /**
     * Only the response and token vary between tests. The company and branch values are fixed so
     * the first test can check them back from preferences.
     */
    private LoginFlowHandler handler(LoginResponseModel response, String token) {
        return new LoginFlowHandler(activity, 1, "member@example.com", false, "Example Studio Co", "login",
                token, response, 236, 1, "ExampleStudioCo", "NORTH", "North Studio");
    }

    /** Lets the requests run on their io threads and their answers reach the main looper. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void memberTokenStoresTheBranchAndPicksTheDefaultMembership() throws InterruptedException {
        LoginResponseModel response = login();
        String token = response.getResult().getToken().getAccessToken();

        handler(response, token).processLoginSettings(new ProgressDialog(activity));
        settle();

        AppPreferences prefs = AppPreferences.getInstance(activity);
        assertEquals("ExampleStudioCo", prefs.getString("company_code", ""));
        assertEquals("NORTH", prefs.getString("branch_code", ""));
        // Neither branch_size nor time_zone is among the handler's arguments, so these values show
        // the server's settings were fetched and stored.
        assertEquals(2, prefs.getInt("branch_size", 0));
        assertEquals("Europe/London", prefs.getString("time_zone", ""));
        // the company has memberships: the member's default one is chosen before the member check
        assertEquals("Monthly Unlimited", ZentadexApplication.getToken());
    }

    @Test
    public void refusedTokenShowsTheServersAnswerAndStoresNothing() throws InterruptedException {
        // The dialog is shown first, so the assertion below proves the refusal path dismisses it.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();

        // A valid login response is paired with a token the server refuses, so only the settings
        // request fails.
        handler(login(), "not-a-token").processLoginSettings(dialog);
        settle();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("Authorization has been denied"));
        assertFalse(dialog.isShowing());
        // company_code stays empty even though the handler was given a company code, so nothing
        // from the settings step was stored.
        assertEquals("", AppPreferences.getInstance(activity).getString("company_code", ""));
    }
}
