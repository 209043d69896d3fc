/*
 * Drives member-facing screens end to end under Robolectric. Each test logs in through MemberLogIn
 * or launches through AppStart, reaches a screen by the navigation drawer, a tab, a button or a
 * built intent, acts on its views, and then checks what is shown and what the test server's store
 * now holds. The two tests that edit server records directly put them back in a finally block.
 * Private helpers search view and fragment trees, lay out recycler views so their rows exist,
 * hit-test the window, and play the Bluetooth door's side of an unlock. Many steps advance the
 * main looper by three seconds before laying out or tapping, so delayed main-thread work has run.
 */
package com.zentadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.zentadex.model.videos.MyVideoModel;
import com.zentadex.motivationgym.R;
import com.zentadex.nfcdooraccess.AccessControl;
import com.zentadex.start.AppStart;
import com.zentadex.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.viewmodel2.EmptyListViewModel;
import app.viewmodel2.EnvironmentBottomSheet;
import app.viewmodel2.FormsFragment;
import app.viewmodel2.OnboardingState;
import app.viewmodel2.CommerceViews;
import app.viewmodel2.VideoDetailFragment;
import app.viewmodel2.VideoPlayerFragment;
import app.viewmodel2.VideosFilterFragment;
import app.viewmodel2.WebPageFragment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;

/**
 * The account and content jobs, each run from the launcher with the stand-in's member logged in
 * (MemberLogIn) against the backend stand-in (stubs/server, seeded from its data.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AccountJobsTest {

    /**
     * Fires the drawer menu item as if the user chose it, then hands the launcher screen to
     * AppStart.follow. Callers cast the result to the screen the item opens; for a page shown
     * inside home, one test expects home itself back.
     */
    private static Activity openFromDrawer(MainActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return AppStart.follow(home);
    }

    @Test
    public void theMemberEditsTheirProfileAndSeesTheChangeAfterItIsSaved() {
        MainActivity home = MemberLogIn.home();
        ProfileActivity profile = (ProfileActivity) openFromDrawer(home, R.id.nav_profile);
        // the binding shows the full name in its userRelationTxt view
        assertEquals("Ms Alex Morgan", profile.binding.userRelationTxt.getText().toString());
        // Tapping the profile card leads to the editor, which follow returns from the profile
        // screen.
        AppStart.tap(profile.binding.cardView);
        ActivityEditProfile edit = (ActivityEditProfile) AppStart.follow(profile);
        assertEquals("Alex", edit.binding.firstName.getText().toString());

        // the date picker opens on the birth date shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppStart.tap(edit.binding.pickerDate);
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // DatePicker months are zero-based, so April is Calendar.APRIL (3) and the expected text
        // reads 1990-3-12 while the stored date further down reads 1990-04-12.
        assertEquals("1990-" + Calendar.APRIL + "-12", picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
        // The picker is cancelled rather than confirmed, so the save below sends the date loaded
        // from the profile.
        ShadowDialog.getLatestDialog().cancel();
        edit.binding.lastName.setText("Moreno");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppStart.tap(edit.binding.saveProfileButton);
        AppStart.settle();
        // The save ends in an AlertDialog whose text sits in the platform's android.R.id.message
        // view.
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Profile Successfully updated", ((TextView) saved.findViewById(android.R.id.message)).getText().toString());
        AppStart.tap(saved.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settle();
        assertTrue(edit.isFinishing());
        // the birth date, not picked again, is saved as it was
        assertEquals("1990-04-12T00:00:00.000Z", AppStart.server().store().list("Customers").get(0).getAsJsonObject().get("BirthDate").getAsString());

        // shown again as the server now holds it
        profile = (ProfileActivity) openFromDrawer(home, R.id.nav_profile);
        // The profile is opened afresh from the drawer, so its name reflects the saved last name
        // Moreno, not just the edited field.
        assertEquals("Ms Alex Moreno", profile.binding.userRelationTxt.getText().toString());
        assertEquals("1 High Street", profile.binding.userAddressTxt.getText().toString());
        // The birth date is shown formatted as Apr 12, 1990 in the view named userEmergencyTxt.
        assertEquals("Apr 12, 1990", profile.binding.userEmergencyTxt.getText().toString());

        // and saved again as it now stands: the home country the server sends back passes the editor's check
        AppStart.tap(profile.binding.cardView);
        edit = (ActivityEditProfile) AppStart.follow(profile);
        assertEquals("United Kingdom", edit.binding.homeCountrySpinner.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppStart.tap(edit.binding.saveProfileButton);
        AppStart.settle();
        saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Profile Successfully updated", ((TextView) saved.findViewById(android.R.id.message)).getText().toString());
        AppStart.tap(saved.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settle();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aMemberWhoseProfileHoldsOnlyAHomeAddressOpensAndEditsIt() {
        // Rewrites the first stored customer in place so it keeps only the first CustomerAddress
        // entry; the original array is kept to be put back in the finally block.
        com.google.gson.JsonObject me = AppStart.server().store().list("Customers").get(0).getAsJsonObject();
        com.google.gson.JsonArray addresses = me.getAsJsonArray("CustomerAddress");
        com.google.gson.JsonArray homeOnly = new com.google.gson.JsonArray();
        homeOnly.add(addresses.get(0));
        me.add("CustomerAddress", homeOnly);
        // as on a device, an error the app leaves unhandled (a binding's, thrown in a subscriber) ends it: here it ends the test
        Thread main = Thread.currentThread();
        // The previous handler is kept so the finally block can restore it for the tests that run
        // next on this thread.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, error) -> { throw new AssertionError(error); });
        try {
            ProfileActivity profile = (ProfileActivity) openFromDrawer(MemberLogIn.home(), R.id.nav_profile);
            assertEquals("1 High Street", profile.binding.userAddressTxt.getText().toString());
            AppStart.tap(profile.binding.cardView);
            ActivityEditProfile edit = (ActivityEditProfile) AppStart.follow(profile);
            // The editor must show the same single address in its homeAddress field without the
            // missing second address raising an error.
            assertEquals("1 High Street", edit.binding.homeAddress.getText().toString());
        } finally {
            main.setUncaughtExceptionHandler(before);
            // Restores the full address array, so later tests see the record as seeded.
            me.add("CustomerAddress", addresses);
        }
    }

    @Test
    public void theMemberOpensANotificationFromTheList() {
        MainActivity home = MemberLogIn.home();
        openFromDrawer(home, R.id.nav_forms);
        // The forms item shows the notification list as a fragment in home's main_container, not
        // as a new activity, so the list is read from home.
        EmptyListViewModel page = (EmptyListViewModel) home.getSupportFragmentManager().findFragmentById(R.id.main_container);
        RecyclerView list = page.getView().findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Measuring and laying out at 1000x2000 makes the adapter bind rows, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // the newest first, opened by touching its title
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notificationTitle));
        ActivityNotificationDetails details = (ActivityNotificationDetails) AppStart.follow(home);
        assertTrue(AppStart.visibleText(details).contains("New class"));
        assertTrue(AppStart.visibleText(details).contains("Spin Express now runs every evening."));
    }

    @Test
    public void aMemberOutsideTheRewardProgramReadsItAndJoinsFromTheDrawer() {
        MainActivity home = MemberLogIn.home("regular@example.com", "Regular#2024");
        RewardProgram rewards = (RewardProgram) openFromDrawer(home, R.id.nav_rewards);
        assertTrue(AppStart.visibleText(rewards).contains("Studio Rewards"));
        assertTrue(AppStart.visibleText(rewards).contains("Join Now"));
        // The join button is clicked directly; settle then lets the join request finish before the
        // finishing check.
        rewards.findViewById(R.id.btn_join).performClick();
        AppStart.settle();
        // the server took the member in, so the screen closes
        assertTrue(rewards.isFinishing());
    }

    @Test
    public void aMemberInTheRewardProgramSeesTheirBalanceFromTheDrawer() {
        MainActivity home = MemberLogIn.home();
        // For a member already in the program the drawer item shows the balance inside home, so
        // follow returns home itself.
        assertEquals(home, openFromDrawer(home, R.id.nav_rewards));
        // 250 points at 1.00 for each 20 points
        assertEquals("250 Points", ((TextView) home.findViewById(R.id.balanceTxt)).getText().toString());
        // 250 / 20 = 12.5 units of 1.00, shown to two decimals with the pound sign as £12.50.
        assertEquals("£12.50", ((TextView) home.findViewById(R.id.valueTxt)).getText().toString());
    }

    @Test
    public void theMemberSeesWhomTheyReferred() {
        MainActivity home = MemberLogIn.home();
        openFromDrawer(home, R.id.nav_referrals);
        RecyclerView list = home.findViewById(R.id.mem_referral_recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The seed holds one referral, so the list must have exactly one row after layout.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chris Young", ((TextView) row.findViewById(R.id.membershipName)).getText().toString());
    }

    @Test
    public void theMemberOpensThePlanPickerOfTheirMembershipBenefits() {
        MainActivity home = MemberLogIn.home();
        openFromDrawer(home, R.id.nav_membership_benefits);
        assertEquals("Monthly Unlimited", ((TextView) home.findViewById(R.id.categoriesAutocompleteTextview)).getText().toString());
        AppStart.tap(home.findViewById(R.id.plan_selection_layout));
        // The plan picker is a dialog; getLatestDialog returns the one shown most recently.
        Dialog plans = ShadowDialog.getLatestDialog();
        assertTrue(plans.isShowing());
        assertEquals("Plans", ((TextView) plans.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals("Monthly Unlimited", ((TextView) firstRow(plans.findViewById(R.id.recyclerView)).findViewById(R.id.tv_title)).getText().toString());
        // back on the page from another one, which loads the memberships again: still one plan
        plans.dismiss();
        openFromDrawer(home, R.id.nav_referrals);
        home.onBackPressed();
        AppStart.settle();
        AppStart.tap(home.findViewById(R.id.plan_selection_layout));
        plans = ShadowDialog.getLatestDialog();
        // An item count of 1 checks that reloading the memberships did not append a second copy of
        // the same plan.
        assertEquals(1, ((RecyclerView) plans.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A member whose membership is gone on the server gets the no-data message on the benefits page, not a crash. */
    @Test
    public void theMemberWhoseMembershipIsGoneOpensTheirMembershipBenefits() {
        MainActivity home = MemberLogIn.home();
        com.google.gson.JsonArray memberships = AppStart.server().store().list("CustomerMemberships");
        JsonElement mine = null;
        for (JsonElement e : memberships)
            if (e.getAsJsonObject().get("CustomerID").getAsInt() == 5001) mine = e;
        memberships.remove(mine);
        try {
            openFromDrawer(home, R.id.nav_membership_benefits);
            // The benefits page reports the missing membership through a toast carrying the
            // no_data string.
            assertEquals(home.getString(R.string.no_data), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            // The row is appended back at the end of the array, not at its old position.
            memberships.add(mine);
        }
    }

    @Test
    public void theEnvironmentSwitchPointsTheAppAtTheEnteredHostAndTheLogInReachesIt() {
        // Clearing the first-launch flag beforehand is what the MainActivity cast on the next line
        // relies on.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity home = (MainActivity) AppStart.launch();
        LoginEmailActivity login = (LoginEmailActivity) openFromDrawer(home, R.id.nav_login);
        // A long press on the login image asks for a PIN before the environment sheet can appear.
        login.binding.imgLogin.performLongClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((TextView) pin.findViewById(R.id.pinEditText)).setText("ENV_PIN_PLACEHOLDER");
        pin.findViewById(R.id.btnEnter).performClick();
        AppStart.settle();

        // The environment sheet is taken as the first fragment of the login screen's manager.
        EnvironmentBottomSheet sheet = (EnvironmentBottomSheet) login.getSupportFragmentManager().getFragments().get(0);
        View panel = sheet.getView();
        // The typed host is the test server's loopback address and port, with no path or trailing
        // slash.
        String host = "http://127.0.0.1:" + AppStart.server().port();
        panel.findViewById(R.id.customTv).performClick();
        ((TextView) panel.findViewById(R.id.et_custom_url)).setText(host);
        panel.findViewById(R.id.btnEnter).performClick();
        AppStart.settle();

        // The switch's choices persist in the environmentPrefs file under env, serverUrl and
        // webFormUrl, read here as the app would on its next start.
        SharedPreferences environment = login.getSharedPreferences("environmentPrefs", Context.MODE_PRIVATE);
        assertEquals("Custom", environment.getString("env", ""));
        assertEquals(AppStart.server().url(), environment.getString("serverUrl", ""));
        // The static ApiConfig field must match the stored URL as well, so the running app uses
        // the switched host without a restart.
        assertEquals(AppStart.server().url(), ApiConfig.widgetApiUrlLive);
        // form pages go under the host's own path
        assertEquals(host + "/", environment.getString("webFormUrl", ""));
        // the client made anew from the switched settings logs the member in
        login.binding.email.setText(MemberLogIn.EMAIL);
        login.binding.password.setText(MemberLogIn.PASSWORD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.binding.buttonLogin.performClick();
        // A successful log-in is recognised by the branch picker screen following the login
        // screen.
        assertTrue(AppStart.follow(login) instanceof LoginSelectBranch);
    }

    @Test
    public void homesAboutUsTabShowsThePageTheServerHolds() {
        MainActivity home = MemberLogIn.home();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The tab is matched by its label, so the test does not depend on tab order; every tab
        // with that label would be selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("About us".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        AppStart.settle();
        // find also searches child fragment managers, so the page is found wherever it is nested.
        WebPageFragment page = find(home.getSupportFragmentManager(), WebPageFragment.class);
        WebView view = page.getView().findViewById(R.id.webView);
        // Robolectric draws no web pages: the HTML the fragment hands its web view is the boundary
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<h1>About Example Studio Co</h1>"));

        // the page has a sub-page: the tab opened the page picker, which lists the page and it; the sub-page touched shows
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView pages = picker.findViewById(R.id.recyclerView);
        assertEquals("About us", ((TextView) firstRow(pages).findViewById(R.id.nameTv)).getText().toString());
        // Row 1 is the sub-page, listed after the page itself in row 0.
        View team = pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Our team", ((TextView) team.findViewById(R.id.nameTv)).getText().toString());
        AppStart.tap(team.findViewById(R.id.relativeBg));
        AppStart.settle();
        // Touching a row dismisses the picker and loads the chosen page, so the web view is looked
        // up again before its HTML is read.
        assertFalse(picker.isShowing());
        view = find(home.getSupportFragmentManager(), WebPageFragment.class).getView().findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<h1>Our team</h1>"));
    }

    @Test
    public void aBookingsCustomerFormOpensAtTheWebFormHostAndItsSaveClosesIt() {
        MainActivity home = MemberLogIn.home();
        AppPreferences preferences = AppPreferences.getInstance(home);
        // as the bookings page opens the form of booking 77
        Intent open = new Intent(home, CustomerFormWebActivity.class)
                .putExtra("branchId", preferences.getInt("branch_id", 0)).putExtra("companyId", preferences.getInt("company_id", 0))
                .putExtra("queryIdInt", 77).putExtra("formQueryTypeID", 5);
        // Built directly with Robolectric; setup drives the activity through create, start, resume
        // and visible so the web view has loaded its URL before the check.
        CustomerFormWebActivity form = Robolectric.buildActivity(CustomerFormWebActivity.class, open).setup().get();
        // The loaded URL ends in /5/77, the formQueryTypeID and queryIdInt put in the intent.
        WebView view = form.findViewById(R.id.webView);
        // the form page is the web form host's (the stand-in's setting), for this booking
        assertEquals("http://127.0.0.1:" + AppStart.server().port() + "/236/1/4/5/77", shadowOf(view).getLastLoadedUrl());
        // the page's save request is what closes the form (Robolectric loads no page, so it is handed over here)
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view, new FormRequest("http://127.0.0.1/Api/Widget/SaveCustomerForm"));
        // Handing the SaveCustomerForm request to the client alone, with no response, must finish
        // the activity with RESULT_OK.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void theMemberOpensAFormStillToFillInFromTheirFormsPage() {
        MainActivity home = MemberLogIn.home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_forms, 0);
        // The drawer item is fired directly instead of through openFromDrawer, since the forms
        // page is read from home's fragments rather than from a followed screen.
        AppStart.settle();
        RecyclerView forms = CommerceViews.forms(find(home.getSupportFragmentManager(), FormsFragment.class));
        forms.measure(0, 0);
        forms.layout(0, 0, 1000, 2000);
        View row = forms.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Health questionnaire", ((TextView) row.findViewById(R.id.tv_form_name)).getText().toString());
        // The row shows its form as Not Submitted, the state in which the form button opens it.
        assertEquals("Not Submitted", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        AppStart.tap(row.findViewById(R.id.formButtonLayout));
        Activity form = AppStart.follow(home);
        // The screen's string form is the failure message, naming whichever activity opened
        // instead.
        assertTrue(String.valueOf(form), form instanceof CustomerFormWebActivity);
        // the web form host's page for the form query that asked the member for it
        assertEquals("http://127.0.0.1:" + AppStart.server().port() + "/236/1/4/1/9701",
                shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aMemberWithDoorAccessOpensTheDoorAndTheServerRecordsTheVisit() {
        MainActivity home = MemberLogIn.home();
        // The count is read before unlocking so the check is relative to whatever visits the seed
        // already holds.
        int before = visits(5001);
        BluetoothGatt gatt = unlockTheDoor(home);
        // Any bytes written to the door's characteristic show that the app sent its unlock
        // message.
        assertTrue(shadowOf(gatt).getLatestWrittenBytes().length > 0);
        assertEquals(before + 1, visits(5001));
    }

    @Test
    public void leavingTheDoorScreenWhileTheDoorIsSoughtEndsTheSearch() {
        MainActivity home = MemberLogIn.home();
        ShadowBluetoothLeScanner scanner = startUnlocking(home);
        // One scan callback is registered while the door is sought; going back must unregister it
        // and leave none.
        assertEquals(1, scanner.getScanCallbacks().size());
        home.getOnBackPressedDispatcher().onBackPressed();
        AppStart.settle();
        assertTrue(scanner.getScanCallbacks().isEmpty());
    }

    /** From home's door button to the unlock's tap, with Bluetooth on; returns the scanner that seeks the door. */
    private static ShadowBluetoothLeScanner startUnlocking(MainActivity home) {
        View button = home.findViewById(R.id.access_control_button);
        // performClick works on a hidden view too, so visibility is asserted for the click to
        // reflect what a member could do.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The button opens a dialog with a list; tapping its first row picks the first door and
        // brings up the AccessControl page.
        MemberLogIn.tapFirst(first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class));
        AppStart.settle();
        AccessControl door = find(home.getSupportFragmentManager(), AccessControl.class);

        BluetoothAdapter adapter = ((BluetoothManager) home.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth is enabled on the shadow adapter before the unlock tap; the scanner returned
        // afterwards is the one the unlock scans with.
        shadowOf(adapter).setEnabled(true);
        door.binding.primaryButton.performClick();
        return shadowOf(adapter.getBluetoothLeScanner());
    }

    /**
     * From home's door button to the unlock, with the test as the door: it answers the app's scan
     * under the door's name, connects and offers the door's service; returns the door's connection.
     */
    private static BluetoothGatt unlockTheDoor(MainActivity home) {
        ShadowBluetoothLeScanner scanner = startUnlocking(home);
        AccessControl door = find(home.getSupportFragmentManager(), AccessControl.class);
        BluetoothAdapter adapter = ((BluetoothManager) home.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The app filters its scan by device name, so the test checks the filter names the door
        // before answering as it.
        assertEquals("North Studio Door", scanner.getActiveScans().get(0).scanFilters().get(0).getDeviceName());
        // Any valid hardware address works; the ScanResult carries no scan record, an RSSI of -50
        // and a timestamp of 0.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        scanner.getScanCallbacks().iterator().next().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        // Reporting the result makes the app connect, which Robolectric records as a GATT
        // connection on the device.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The service and characteristic use the UUIDs AppConstants.clientId and deviceId; the
        // characteristic is writable so the unlock message can be written to it.
        BluetoothGattService service = new BluetoothGattService(AppConstants.clientId, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(AppConstants.deviceId,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Simulating a successful connection lets the app discover the offered service and write;
        // settle runs that work, after which isDoorUnlocked must be true.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        AppStart.settle();
        assertTrue(door.isDoorUnlocked);
        return gatt;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // 1080x1920 px is a phone of 360x640 dp
    public void aMemberWithPlaylistAccessOpensAPlaylistAndHandsAVideoOfItToThePlayer() {
        MainActivity home = MemberLogIn.home();
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_my_videos).isVisible());
        openFromDrawer(home, R.id.nav_my_videos);
        View playlist = firstRow(home.findViewById(R.id.playListRecyclerView));
        assertEquals("Core Strength", ((TextView) playlist.findViewById(R.id.tvPlaylistName)).getText().toString());
        // The playlist's detail image opens its page over My Videos.
        AppStart.tap(playlist.findViewById(R.id.seeDetailImg));
        AppStart.settle();

        // each page covers My Videos to the bottom of the window and takes the touches there
        assertTrue(coveredBy(home, OnboardingState.class));
        RecyclerView videos = find(home.getSupportFragmentManager(), OnboardingState.class).getView().findViewById(R.id.videosRecyclerView);
        View video = firstRow(videos);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("Plank Basics", ((TextView) video.findViewById(R.id.videoName)).getText().toString());
        // the seed's Dead Bug is liked, Plank Basics is not: only the liked row draws its mark
        View liked = videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.likeLayout);
        // isShown alone is not enough: a shown view with zero height draws nothing, so the height
        // is checked as well.
        assertTrue(liked.isShown() && liked.getHeight() > 0);
        assertFalse(video.findViewById(R.id.likeLayout).isShown());
        AppStart.tap(video.findViewById(R.id.card_view));
        AppStart.settle();
        assertTrue(coveredBy(home, VideoDetailFragment.class));
        AppStart.tap(find(home.getSupportFragmentManager(), VideoDetailFragment.class).getView().findViewById(R.id.btnPlay));
        AppStart.settle();
        assertTrue(coveredBy(home, VideoPlayerFragment.class));

        // the app makes no player without the backend's licence key (the stand-in sends none):
        // the video the player screen is handed is the boundary
        VideoPlayerFragment player = find(home.getSupportFragmentManager(), VideoPlayerFragment.class);
        // param1 is the argument key the player fragment is given the video under; its partial
        // path identifies Plank Basics.
        assertEquals("/videos/411/plank-basics.m3u8", ((MyVideoModel) player.requireArguments().getSerializable("param1")).getVideoPartialPath());
    }

    @Test
    public void aLevelPickedInTheVideosFilterLeavesOnlyTheVideosOfThatLevel() {
        MainActivity home = MemberLogIn.home();
        openFromDrawer(home, R.id.nav_my_videos);
        // Before filtering, the first playlist holds two videos, the count the filtered list is
        // compared against.
        assertEquals(2, ((RecyclerView) firstRow(home.findViewById(R.id.playListRecyclerView)).findViewById(R.id.videosRecyclerView)).getAdapter().getItemCount());
        assertTrue(home.getFilterItem().isVisible());
        // The filter item is triggered through onMenuItemSelected, the way the options menu would
        // call it.
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, home.getFilterItem());
        AppStart.settle();

        assertTrue(coveredBy(home, VideosFilterFragment.class));
        View filter = find(home.getSupportFragmentManager(), VideosFilterFragment.class).getView();
        AppStart.tap(filter.findViewById(R.id.toggleSwitch));
        View level = firstRow(filter.findViewById(R.id.listRecycler));
        assertEquals("Level", ((TextView) level.findViewById(R.id.tvCustomFilter)).getText().toString());
        AppStart.tap(level.findViewById(R.id.customFilterLayout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View beginner = firstRow(sheet.findViewById(R.id.recyclerView));
        assertEquals("Beginner", ((TextView) beginner.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Select all", ((TextView) sheet.findViewById(R.id.tvSelectAll)).getText().toString());
        assertEquals("Done", ((TextView) sheet.findViewById(R.id.tvDone)).getText().toString());
        // Tapping Beginner and then Done selects the level; Save applies it to the playlists.
        AppStart.tap(beginner);
        AppStart.tap(sheet.findViewById(R.id.tvDone));
        AppStart.tap(filter.findViewById(R.id.saveButton));
        AppStart.settle();

        RecyclerView videos = firstRow(home.findViewById(R.id.playListRecyclerView)).findViewById(R.id.videosRecyclerView);
        // Of the playlist's two videos only Plank Basics remains, so the Beginner level leaves one
        // row.
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("Plank Basics", ((TextView) firstRow(videos).findViewById(R.id.videoName)).getText().toString());
    }

    @Test
    public void aPlaylistPageAndTheVideosFilterStillWorkWhenTheSystemMakesThemAgain() {
        // A controller is built from home's intent so the test can recreate the activity; the
        // screen MemberLogIn.home returns is used only for its intent.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, MemberLogIn.home().getIntent()).setup();
        openFromDrawer(screen.get(), R.id.nav_my_videos);
        AppStart.tap(firstRow(screen.get().findViewById(R.id.playListRecyclerView)).findViewById(R.id.seeDetailImg));
        AppStart.settle();
        screen.recreate();                                            // a rotation
        AppStart.settle();
        // After recreation the fragment is looked up again from the new activity, because the old
        // instance is gone.
        View playlist = find(screen.get().getSupportFragmentManager(), OnboardingState.class).getView();
        assertEquals("Core Strength", ((TextView) playlist.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals(2, ((RecyclerView) playlist.findViewById(R.id.videosRecyclerView)).getAdapter().getItemCount());

        // Back leaves the playlist page before the filter is opened from the menu.
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        AppStart.settle();
        screen.get().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, screen.get().getFilterItem());
        AppStart.settle();
        screen.recreate();
        AppStart.settle();
        AppStart.tap(find(screen.get().getSupportFragmentManager(), VideosFilterFragment.class).getView().findViewById(R.id.saveButton));
        AppStart.settle();
        // Saving in the recreated filter must still close it, so it is found in no fragment
        // manager afterwards.
        assertNull(find(screen.get().getSupportFragmentManager(), VideosFilterFragment.class));
    }

    /**
     * Whether what a finger meets at the bottom of the 1080x1920 window, (540,1900), the topmost shown
     * view there that draws a background or takes touches, belongs to the page.
     */
    private static boolean coveredBy(MainActivity home, Class<? extends Fragment> page) {
        View root = AppStart.layOut(home.getWindow().getDecorView());
        View pageView = find(home.getSupportFragmentManager(), page).getView();
        // Walks from the hit view up through its parents; a null hit, or reaching the root without
        // meeting the page's view, ends the loop and gives false.
        for (View at = hit(root, 540, 1900); at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == pageView) return true;
        }
        return false;
    }

    /**
     * Hit test of a point in window coordinates. A view not shown, or not containing the point,
     * gives null. Children are tried last to first, as later children draw on top, and the first
     * non-null result wins. A view none of whose children take the point answers for itself only
     * if it is clickable or has a background.
     */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        // The index starts at -1 for a view that is not a group, so the loop never runs and the
        // cast is never reached.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View inner = hit(((ViewGroup) view).getChildAt(i), x, y);
            if (inner != null) return inner;
        }
        return view.isClickable() || view.getBackground() != null ? view : null;
    }

    /**
     * Runs the looper, then measures and lays the list out at 1000x2000 so row 0 has a bound
     * holder; an empty list gives a null holder and a NullPointerException on itemView.
     */
    private static View firstRow(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void theMemberUnticksAPreferenceAndReopeningShowsItSaved() {
        MainActivity home = MemberLogIn.home();
        PreferencesActivity preferences = (PreferencesActivity) openFromDrawer(home, R.id.nav_preferences);
        // Group 0, row 0 is the marketing email switch, ticked in the seed.
        SwitchMaterial marketingEmail = preferenceSwitch(preferences, 0, 0);
        assertTrue(marketingEmail.isChecked());
        marketingEmail.performClick();
        preferences.findViewById(R.id.btnPrefSave).performClick();
        AppStart.settle();
        assertTrue(preferences.isFinishing());
        // The first stored Preferences record must now hold false, so the save reached the server.
        assertFalse(AppStart.server().store().list("Preferences").get(0).getAsJsonObject().get("IsMarketingEmailAllowed").getAsBoolean());

        preferences = (PreferencesActivity) openFromDrawer(home, R.id.nav_preferences);
        assertFalse(preferenceSwitch(preferences, 0, 0).isChecked());
        // the group's other rows are as they were
        assertTrue(preferenceSwitch(preferences, 0, 2).isChecked());
    }

    /** The switch of a preference row: the group's row in the list, then the row in the group's own list. */
    private static SwitchMaterial preferenceSwitch(PreferencesActivity screen, int group, int row) {
        // The outer list is the first RecyclerView in the window; each group row holds its own
        // inner RecyclerView, which needs its own idle, measure and layout before its rows exist.
        RecyclerView groups = first(screen.getWindow().getDecorView(), RecyclerView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        RecyclerView rows = first(groups.findViewHolderForAdapterPosition(group).itemView, RecyclerView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return first(rows.findViewHolderForAdapterPosition(row).itemView, SwitchMaterial.class);
    }

    // The rules these screens rest on.

    @Test
    public void aMemberTheServerRefusesAtTheDoorIsLeftToTheDoorsOwnCheckOfTheirAccessId() {
        // the regular member has no active membership, so the online check refuses them
        MainActivity home = MemberLogIn.home("regular@example.com", "Regular#2024");
        BluetoothGatt gatt = unlockTheDoor(home);
        // The written bytes are read as UTF-8 text: with the server refusing, the app writes HTTP:
        // followed by the customer ID 5002 for the door to check itself.
        assertEquals("HTTP:5002", new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8));
        // No attendance is recorded for 5002, since the server refused the visit.
        assertEquals(0, visits(5002));
    }

    @Test
    public void aWrongPinOpensNoEnvironmentSwitch() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        LoginEmailActivity login = (LoginEmailActivity) openFromDrawer((MainActivity) AppStart.launch(), R.id.nav_login);
        login.binding.imgLogin.performLongClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((TextView) pin.findViewById(R.id.pinEditText)).setText("1234");
        pin.findViewById(R.id.btnEnter).performClick();
        AppStart.settle();
        // No fragment means the environment sheet never opened, and env keeps its Local value.
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("Local", login.getSharedPreferences("environmentPrefs", Context.MODE_PRIVATE).getString("env", ""));
    }

    @Test
    public void aProfileWithoutAFirstNameIsNotSaved() {
        MainActivity home = MemberLogIn.home();
        ProfileActivity profile = (ProfileActivity) openFromDrawer(home, R.id.nav_profile);
        String name = profile.binding.userRelationTxt.getText().toString();
        AppStart.tap(profile.binding.cardView);
        ActivityEditProfile edit = (ActivityEditProfile) AppStart.follow(profile);
        edit.binding.firstName.setText("");
        edit.binding.lastName.setText("Lee");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // An empty first name must keep the editor open after save.
        edit.binding.saveProfileButton.performClick();
        AppStart.settle();
        assertFalse(edit.isFinishing());
        profile = (ProfileActivity) openFromDrawer(home, R.id.nav_profile);
        // The reopened profile shows the name it had before, so nothing was sent to the server.
        assertEquals(name, profile.binding.userRelationTxt.getText().toString());
    }

    /** The visits the server has recorded for a member at the doors. */
    private static int visits(int customerId) {
        // Counts Attendance records whose CustomerID matches; zero when none do.
        int count = 0;
        for (JsonElement visit : AppStart.server().store().list("Attendance")) {
            if (visit.getAsJsonObject().get("CustomerID").getAsInt() == customerId) count++;
        }
        return count;
    }

    /**
     * Depth-first pre-order search: the root is tested before its children, and children in index
     * order, so the first match in that order is returned, or null if none.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T inner = first(((ViewGroup) root).getChildAt(i), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Depth-first over the manager's fragments and, for added ones, their child managers;
     * fragments not added are skipped because asking an unattached fragment for its child manager
     * throws.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** A request of the form page, as the web view hands it to its client. */
    private static final class FormRequest implements WebResourceRequest {
        private final Uri url;

        FormRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return false; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        /**
         * Only the URL varies; every request made this way is a POST with no headers, not for the
         * main frame, and with no redirect or gesture.
         */
        @Override public String getMethod() { return "POST"; }
        @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
    }
}
