/*
 * Hosts the app's pages in one container behind a drawer. A drawer item either swaps in a page
 * fragment or starts a separate activity. A page fragment's display name serves as its tag, its
 * back stack name and the toolbar title. Values in AppPreferences decide which drawer items show,
 * fill the drawer header and supply the cart badge count. Toolbar search text flows into
 * SearchViewModel for pages to observe, and pages call back to show or hide the search, filter and
 * cart items, which exist only after onCreateOptionsMenu. The door button appears through
 * checkMembershipStatus and refresh, and a chosen door opens as an AccessControl page.
 */
package com.zentadex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.zentadex.model.nfc.BranchDoorsModel;
import com.zentadex.motivationgym.R;
import com.zentadex.nfcdooraccess.AccessControl;

import java.util.List;

import app.adapter.BranchDoorAdapter;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;
import app.viewmodel2.AttendanceAlertViewModel;
import app.viewmodel2.CardViewModel;
import app.viewmodel2.EmptyListViewModel;
import app.viewmodel2.FormsFragment;
import app.viewmodel2.HomeFragment;
import app.viewmodel2.ItemModel;
import app.viewmodel2.MembershipBenefitsFragment;
import app.viewmodel2.MembershipFragment;
import app.viewmodel2.MembershipListFragment;
import app.viewmodel2.MyVideosFragment;
import app.viewmodel2.OfflineFragment;
import app.viewmodel2.PaymentMethodFragment;
import app.viewmodel2.PlanYourVisitFragment;
import app.viewmodel2.QRAccessControlFragment;
import app.viewmodel2.ReferralsFragment;
import app.viewmodel2.RewardsFragment;
import app.viewmodel2.ShowCartsFragment;
import app.viewmodel2.WaitListFragment;
import callback.PageRefresher;

/**
 * The home host: a drawer of pages, a toolbar with search, filter and cart items that the pages
 * show as they need, and the page container, which starts on the home tabs (HomeFragment).
 * Guests and logged-in members both land here; the drawer shows the items of each.
 */
public class MainActivity extends BaseActivity implements PageRefresher, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set when an item was added to the cart on another screen; the checkout screens clear it.
     */
    public static boolean cartAddedPending;
    /**
     * The running home screen, which pop-ups return to when another screen closes.
     */
    public static MainActivity currentActivity;

    /**
     * Obtained through ViewModelProvider scoped to this activity, so pages that fetch it from the
     * activity share one query.
     */
    public SearchViewModel viewModel;
    /**
     * Shown while the pop-ups of a page load.
     */
    public LinearLayout progressLayout;
    public boolean checkoutOpened;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private FloatingActionButton accessControlButton;
    /**
     * Created in onCreate and shown there only when returning from an in-app log-in;
     * getProgressDialog exposes it to other code.
     */
    private ProgressDialog progressDialog;
    /**
     * These three items and the search view stay null until onCreateOptionsMenu inflates the menu,
     * which runs after onCreate. The toolbar methods below return early while searchItem is null.
     */
    private MenuItem searchItem;
    private MenuItem filterItem;
    private MenuItem addToCartItem;
    private SearchView searchView;
    /**
     * Besides typed text, it carries the "from" page of an in-app log-in; onCreate sets it, and
     * getSearchQuery exposes it.
     */
    private String searchQuery = "";
    /**
     * True only after an in-app log-in that named a page to return to; getForceReload and
     * setForceReload let pages read and reset it.
     */
    private boolean forceReload;
    /**
     * The last value given to checkMembershipStatus, false until then; refresh reads it to show or
     * hide the door button.
     */
    private boolean doorAccessAllowed;

    /**
     * The text typed into the toolbar search; the shop pages filter their lists by it.
     */
    public static class SearchViewModel extends ViewModel {
        /**
         * Starts as an empty string, so observers never receive null.
         */
        public MutableLiveData<String> searchQuery = new MutableLiveData<>("");

        /**
         * null clears the query.
         */
        public void setSearchQuery(String query) {
            // setValue delivers on the calling thread, which must be the main thread; the search
            // view callbacks are.
            searchQuery.setValue(query == null ? "" : query);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set early so other screens can reach this instance as soon as it exists; onResume sets
        // it again when this screen returns to the front.
        currentActivity = this;
        attachLocaleContext(this);
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        coordinatorLayout = findViewById(R.id.main_coordinator);
        toolbar = findViewById(R.id.main_toolbar);
        progressLayout = findViewById(R.id.main_progress_layout);
        accessControlButton = findViewById(R.id.access_control_button);
        accessControlButton.setOnClickListener(v -> chooseDoor());

        setSupportActionBar(toolbar);
        // The toggle ties the drawer's open state to the toolbar's navigation icon, and syncState
        // sets the icon to match the current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.shell_drawer_open, R.string.shell_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // A log-in started from inside the app (for example from the cart) comes back here with
        // the page it came from; the pages reopen it once their data has reloaded.
        Bundle extras = getIntent().getExtras();
        // Both the flag and a non-null "from" are needed. The drawer's log-in item sends
        // isInnerLogin true with from "Home", which makes forceReload true and stores "Home" in
        // searchQuery.
        if (extras != null && extras.getBoolean("isInnerLogin", false) && extras.getString("from") != null) {
            forceReload = true;
            searchQuery = extras.getString("from");
        }

        progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
        if (forceReload) {
            progressDialog.show();
        }

        // The header, social links and session items are drawn from AppPreferences once here;
        // later changes need these methods called again.
        updateNavHeader();
        updateSocialMediaMenu();
        updateSessionMenu();

        // On a recreation the fragment manager restores the pages itself, so the home page is
        // placed only on a first start. A notification launch then opens Notifications on top, and
        // Back returns to home.
        if (savedInstanceState == null) {
            resetToHomeScreen();
            if (extras != null && extras.getBoolean("is_notification", false)) {
                showFragment("Notifications", true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        attachLocaleContext(this);
        // Rebuilding the menu runs onCreateOptionsMenu again, which redraws the badge with the
        // current count. The flag itself is left for the checkout screens to clear.
        if (cartAddedPending) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // From here on the toolbar items exist. The badge shows cartCount as text, for instance
        // "0" for an empty or missing cart.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        searchItem = menu.findItem(R.id.action_search);
        filterItem = menu.findItem(R.id.action_filter);
        addToCartItem = menu.findItem(R.id.action_add_cart);
        searchView = (SearchView) searchItem.getActionView();
        // Every keystroke and every submit push the text into the view model, so pages can filter
        // as the user types. Returning true marks the event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.setSearchQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.setSearchQuery(newText);
                return true;
            }
        });
        DialogHelper.updateCartBadge(this, String.valueOf(cartCount()), menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The drawer closes before any action, so it is shut when the page or screen appears.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_home) {
            resetToHomeScreen();
        } else if (id == R.id.nav_bookings) {
            showFragment("Bookings", true);
        } else if (id == R.id.nav_waitlist) {
            showFragment("Waitlist", true);
        } else if (id == R.id.nav_memberships) {
            showFragment("Memberships", true);
        } else if (id == R.id.nav_membership_benefits) {
            showFragment("Membership Benefits", true);
        } else if (id == R.id.nav_qr_access) {
            showFragment("QR Access", true);
        } else if (id == R.id.nav_purchases) {
            showFragment("Purchases", true);
        } else if (id == R.id.nav_forms) {
            // The forms item opens the page named "Notifications", the same page a notification
            // launch opens.
            showFragment("Notifications", true);
        } else if (id == R.id.nav_my_forms) {
            showFragment("My Forms", true);
        } else if (id == R.id.nav_gift_cards) {
            showFragment("Gift Cards", true);
        } else if (id == R.id.nav_cart) {
            showFragment("Cart", true);
        } else if (id == R.id.nav_referrals) {
            showFragment("Referrals", true);
        } else if (id == R.id.nav_plan_visit) {
            showFragment("Plan Your Visit", true);
        } else if (id == R.id.nav_my_videos) {
            showFragment("My Videos", true);
        } else if (id == R.id.nav_membership_payments) {
            showFragment("Membership Payments", true);
        } else if (id == R.id.nav_preferences) {
            startActivity(new Intent(this, PreferencesActivity.class));
        } else if (id == R.id.nav_payment_methods) {
            showFragment("Payment Methods", true);
        } else if (id == R.id.nav_rewards && SessionState.getInstance().getMaxQuantity() > 0) {
            // a member already in the program (CustomerRewardProgramID) sees their balance
            showFragment("Rewards", true);
        } else if (id == R.id.nav_rewards) {
            // Reached when the quantity check above fails, that is, a maximum of zero or less; the
            // program screen is told it came from the drawer.
            startActivity(new Intent(this, RewardProgram.class).putExtra("fromSideMenu", true));
        } else if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (id == R.id.nav_change_password) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        } else if (id == R.id.nav_switch_account) {
            startActivity(new Intent(this, SwitchAccountActivity.class));
        } else if (id == R.id.nav_switch_branch) {
            startActivity(new Intent(this, SwitchBranchActivity.class));
        } else if (id == R.id.nav_switch_membership) {
            startActivity(new Intent(this, SwitchMembershipActivity.class));
        } else if (id == R.id.nav_login) {
            // The log-in screen gets the same two extras that onCreate reads on return, so coming
            // back through this activity restores "Home" with a reload.
            startActivity(new Intent(this, InitialScreenActivity.class)
                    .putExtra("isInnerLogin", true)
                    .putExtra("from", "Home"));
        } else if (id == R.id.nav_logout) {
            DateTimeUtils.logout(this, false);
        } else if (id == R.id.nav_facebook) {
            openLink("facebook");
        } else if (id == R.id.nav_twitter) {
            openLink("twitter");
        } else if (id == R.id.nav_instagram) {
            openLink("instagram");
        } else if (id == R.id.nav_youtube) {
            openLink("youtube");
        }
        // Returning true for every id, including ones not matched, marks the tapped item as
        // selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer shut does it pop a page or leave.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens a page of the drawer by name; without a network connection the offline page stands in
     * for it (home shows its own retry). Pages opened with addToBackStack return to the previous page on Back.
     */
    public void showFragment(String name, boolean addToBackStack) {
        // The network is checked only for names other than "Home", and only when the page is
        // opened.
        Fragment fragment = name.equals("Home") || DateTimeUtils.isNetworkAvailable(this) ? createPage(name) : new OfflineFragment();
        // The name becomes both the fragment tag and the back stack name; updateToolbar later
        // turns the tag back into the title.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        // commitAllowingStateLoss lets the switch go through even after the state was saved. The
        // change can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        setTitle(name);
    }

    private Fragment createPage(String name) {
        // Names must match the drawer's strings exactly, including case and spaces. Any other
        // name, "Home" included, gives a new HomeFragment.
        switch (name) {
            case "Cart":
                return new ShowCartsFragment();
            case "Bookings":
                return new AttendanceAlertViewModel();
            case "Waitlist":
                return new WaitListFragment();
            case "Memberships":
                return new MembershipListFragment();
            case "Membership Benefits":
                return new MembershipBenefitsFragment();
            case "QR Access":
                return new QRAccessControlFragment();
            case "Purchases":
                return new CardViewModel();
            case "Notifications":
                return new EmptyListViewModel();
            case "My Forms":
                return new FormsFragment();
            case "Gift Cards":
                return new MembershipFragment();
            case "Referrals":
                return new ReferralsFragment();
            case "Plan Your Visit":
                return new PlanYourVisitFragment();
            case "Rewards":
                return new RewardsFragment();
            case "My Videos":
                return new MyVideosFragment();
            case "Membership Payments":
                // The membership id comes from preferences, with 0 when none is stored.
                return ItemModel.newInstance(AppPreferences.getInstance(this).getInt("membership_id", 0));
            case "Payment Methods":
                return new PaymentMethodFragment();
            default:
                return new HomeFragment(this);
        }
    }

    /**
     * Drops the opened pages and shows the home tabs again.
     */
    public void resetToHomeScreen() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE drops every back stack entry, so
        // the home page placed next has nothing under it.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment("Home", false);
        // Must follow showFragment, which sets the title to "Home". The company name replaces it,
        // or the app name when none is stored.
        setTitle(AppPreferences.getInstance(this).getString("company_name", getString(R.string.app_name)));
        navigationView.setCheckedItem(R.id.nav_home);
    }

    /**
     * After a checkout the cart and the home pages have changed, so home loads again.
     */
    public void refreshMain() {
        resetToHomeScreen();
    }

    /**
     * Called by HomeFragment when its landing tab shows: the door access button shows there for a
     * member whose membership allows it.
     */
    @Override
    public void refresh() {
        // While doorAccessAllowed is still false, as before any checkMembershipStatus call, the
        // button stays hidden.
        accessControlButton.setVisibility(doorAccessAllowed ? View.VISIBLE : View.GONE);
    }

    public void checkMembershipStatus(boolean doorAccessAllowed) {
        // A true value only records the permission, and the button appears at the next refresh; a
        // false value also hides it at once.
        this.doorAccessAllowed = doorAccessAllowed;
        if (!doorAccessAllowed) {
            hideAccessControlButton();
        }
    }

    /**
     * The door access button lists the branch's doors (BranchDoorsList, stored with the branch
     * settings); the chosen one opens on the door access page.
     */
    private void chooseDoor() {
        List<BranchDoorsModel> doors = AppPreferences.getInstance(this).getBranchDoorsList();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The dialog is built before the adapter so the item callback can dismiss it.
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle(R.string.shell_access_control).setView(list).create();
        // The click position indexes the same list the adapter was given, and that door's name is
        // passed on.
        list.setAdapter(new BranchDoorAdapter(this, doors, position -> {
            dialog.dismiss();
            openDoor(doors.get(position).getDoorName());
        }));
        dialog.show();
    }

    private void openDoor(String doorName) {
        // The door name goes to AccessControl as its "door_name" argument. It also serves as tag,
        // back stack name and title, so Back returns to the page before it.
        Bundle arguments = new Bundle();
        arguments.putString("door_name", doorName);
        AccessControl door = new AccessControl();
        door.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, door, doorName)
                .addToBackStack(doorName)
                .commitAllowingStateLoss();
        setTitle(doorName);
    }

    public void hideAccessControlButton() {
        accessControlButton.setVisibility(View.GONE);
    }

    /**
     * For the pages that sell nothing: no search or filter, and the cart item only while the cart
     * holds something.
     */
    public void updateAddToCartVisibility() {
        // Before the menu is inflated this does nothing. Checking searchItem alone is enough,
        // since onCreateOptionsMenu sets all three items together.
        if (searchItem == null) return;
        searchItem.setVisible(false);
        filterItem.setVisible(false);
        addToCartItem.setVisible(cartCount() > 0);
    }

    /**
     * For pages without any toolbar item.
     */
    public void refreshToolbar() {
        if (searchItem == null) return;
        searchItem.setVisible(false);
        filterItem.setVisible(false);
        addToCartItem.setVisible(false);
    }

    /**
     * The title follows the page in front.
     */
    public void updateToolbar() {
        // The container's fragment carries its page name as tag, so this restores the title after
        // Back. A page without a tag leaves the title as it is.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (current != null && current.getTag() != null) {
            setTitle(current.getTag());
        }
    }

    public void updateNavHeader() {
        // Uses the drawer's first header view; each text defaults to an empty string when
        // preferences hold none.
        View header = navigationView.getHeaderView(0);
        AppPreferences preferences = AppPreferences.getInstance(this);
        ((TextView) header.findViewById(R.id.nav_header_name)).setText(preferences.getString("user_name", ""));
        ((TextView) header.findViewById(R.id.nav_header_email)).setText(preferences.getString("user_email", ""));
        ((TextView) header.findViewById(R.id.nav_header_branch)).setText(preferences.getString("branch_name", ""));
    }

    public void loadProfileImage() {
        String imagePath = AppPreferences.getInstance(this).getString("image_path", "");
        // An empty stored path loads nothing. Otherwise the path is appended to the company URL
        // and loaded into the header image.
        if (!imagePath.isEmpty()) {
            ImageView imageView = navigationView.getHeaderView(0).findViewById(R.id.nav_header_image);
            Picasso.get().load(DateTimeUtils.getCompanyUrl(this, false) + imagePath).into(imageView);
        }
    }

    /**
     * Shows a drawer link for each social page that the company settings name, and the QR access
     * page to a member when the branch settings allow it.
     */
    public void updateSocialMediaMenu() {
        Menu menu = navigationView.getMenu();
        AppPreferences preferences = AppPreferences.getInstance(this);
        menu.findItem(R.id.nav_qr_access).setVisible(preferences.getBoolean("logedin", false)
                && preferences.getBoolean("member_qr_code_access", false));
        // An empty or missing stored link hides its item, so openLink is reached only for a link
        // that is set.
        menu.findItem(R.id.nav_facebook).setVisible(!preferences.getString("facebook", "").isEmpty());
        menu.findItem(R.id.nav_twitter).setVisible(!preferences.getString("twitter", "").isEmpty());
        menu.findItem(R.id.nav_instagram).setVisible(!preferences.getString("instagram", "").isEmpty());
        menu.findItem(R.id.nav_youtube).setVisible(!preferences.getString("youtube", "").isEmpty());
    }

    public void setRewardsVisible(boolean visible) {
        navigationView.getMenu().findItem(R.id.nav_rewards).setVisible(visible);
    }

    public void setMembershipMenuVisible(boolean visible) {
        navigationView.getMenu().findItem(R.id.nav_memberships).setVisible(visible);
        navigationView.getMenu().findItem(R.id.nav_membership_benefits).setVisible(visible);
        navigationView.getMenu().findItem(R.id.nav_membership_payments).setVisible(visible);
    }

    public void clearNotificationBadge() {
        // Clearing the action view removes whatever badge was attached to the forms item.
        navigationView.getMenu().findItem(R.id.nav_forms).setActionView(null);
    }

    /**
     * Member pages show once logged in; a guest gets the log-in item. The switch items show only
     * when there is more than one company, branch or membership to switch to.
     */
    private void updateSessionMenu() {
        AppPreferences preferences = AppPreferences.getInstance(this);
        boolean loggedIn = preferences.getBoolean("logedin", false);
        Menu menu = navigationView.getMenu();
        // Every one of these items follows the log-in state alone.
        int[] memberItems = {R.id.nav_bookings, R.id.nav_waitlist, R.id.nav_memberships, R.id.nav_membership_benefits, R.id.nav_membership_payments, R.id.nav_purchases,
                R.id.nav_forms, R.id.nav_my_forms, R.id.nav_referrals, R.id.nav_payment_methods, R.id.nav_profile, R.id.nav_change_password, R.id.nav_preferences, R.id.nav_logout};
        for (int id : memberItems) {
            menu.findItem(id).setVisible(loggedIn);
        }
        // Hidden here for everyone, guests and members alike; only setRewardsVisible shows it
        // later.
        menu.findItem(R.id.nav_rewards).setVisible(false);
        // part: videos — the videos page for a member whose membership allows playlists
        menu.findItem(R.id.nav_my_videos).setVisible(loggedIn && preferences.getBoolean("allow_playlist", false));
        menu.findItem(R.id.nav_login).setVisible(!loggedIn);
        // A count of 1 or less, or a missing count read as 0, hides a switch item. The branch
        // switch is offered to guests too, unlike the company and membership switches.
        menu.findItem(R.id.nav_switch_account).setVisible(loggedIn && preferences.getInt("company_size", 0) > 1);
        menu.findItem(R.id.nav_switch_branch).setVisible(preferences.getInt("branch_size", 0) > 1);
        menu.findItem(R.id.nav_switch_membership).setVisible(loggedIn && preferences.getInt("membership_size", 0) > 1);
    }

    private void openLink(String key) {
        String url = AppPreferences.getInstance(this).getString(key, "");
        // The stored value passes through DateTimeUtils.ensureHttp before it is parsed and handed
        // to whatever app handles the view intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DateTimeUtils.ensureHttp(url))));
    }

    private int cartCount() {
        // A null cart counts as 0. The preferences are read twice, once for the null test and once
        // for the size.
        return AppPreferences.getInstance(this).getCart() == null ? 0 : AppPreferences.getInstance(this).getCart().size();
    }

    public MenuItem getSearchItem() {
        return searchItem;
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public MenuItem getFilterItem() {
        return filterItem;
    }

    public MenuItem getAddToCartItem() {
        return addToCartItem;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public boolean getForceReload() {
        return forceReload;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }
}
