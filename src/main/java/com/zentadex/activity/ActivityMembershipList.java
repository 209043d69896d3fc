/*
 * Shows the memberships passed in the launching intent as a vertical list, and starts a login for
 * the one the user picks. onCreate must run first: it copies the intent extras into fields, then
 * builds the adapter from the membership list. proceedWithLogin records the chosen user and
 * payment flag on the application object, then passes the stored context unchanged to LoginFlow.
 * Company and branch codes are not taken from the intent but read from preferences at login time.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.DateTimeUtils;

import app.adapter.MembershipListAdapter;

import app.databinding.ActivityMembershipListBinding;

import app.remote.LoginFlow;

public class ActivityMembershipList extends BaseActivity {

    ActivityMembershipListBinding binding;

    private RecyclerView.Adapter adapter;
    LoginResponseModel loginResponse;
    private MembershipListModel membershipListResponse;

    /**
     * Login context copied from intent extras in onCreate and forwarded to
     * LoginFlow.checkMemberAndLogin.
     */
    private String branchName, email, origin, companyName, currencySymbol, timeZone, accessToken;
    private int branchId;
    /**
     * The size fields start at 0, and any missing integer extra also ends up as 0 because
     * Bundle.getInt returns 0 for an absent key.
     */
    private int companyId, branchSize = 0, companySize = 0;
    private boolean innerLogin;

    @SuppressLint("CheckResult")
    public void proceedWithLogin(Integer userId, boolean paymentActionsEnabled) {
        // Connectivity is checked before the progress dialog is created, so nothing is shown when
        // offline. The open dialog is then handed to LoginFlow with the rest of the context.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            if (DateTimeUtils.isNetworkAvailable(this)) {
                // Selected user and payment flag go onto the application object before the login
                // call starts.
                ZentadexApplication.setUserId(userId);
                ZentadexApplication.setPaymentEnabled(paymentActionsEnabled);
                // Stores the list length as the selected index, for example 3 for a three-entry
                // list. This needs membershipListResponse to have been set by onCreate.
                ZentadexApplication.setSelectedIndex(membershipListResponse.getResult().size());
                LoginFlow loginFlow = new LoginFlow(this);
                // Company and branch codes come from preferences and default to empty strings;
                // every other argument is a field filled from the intent.
                loginFlow.checkMemberAndLogin(loginResponse, progressDialog, innerLogin, origin, AppPreferences.getInstance(this).getString("company_code", ""), companyId, AppPreferences.getInstance(this).getString("branch_code", ""), branchId, companyName, email, branchName, companySize, branchSize, currencySymbol, timeZone);
            } else {
                DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
            }
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode and theme are applied before setContentView, because a theme set after
        // inflation would not style the layout.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memberships_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Absent keys yield null for strings and 0 or false for primitives.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            companySize = b.getInt("companySize");
            branchSize = b.getInt("branchSize");
            email = b.getString("email");
            innerLogin = b.getBoolean("isInnerLogin");
            origin = b.getString("from");
            companyId = b.getInt("companyID");
            timeZone = b.getString("timeZone");
            currencySymbol = b.getString("currencySymbol");
            accessToken = b.getString("accessToken");
            branchId = b.getInt("branchID");
            branchName = b.getString("branchName");
            companyName = b.getString("companyName");
            loginResponse = (LoginResponseModel) b.getSerializable("loginResponse");
            membershipListResponse = (MembershipListModel) b.getSerializable("membershipListModelResponse");
        }
        // The extras must carry membershipListModelResponse, since its result list is dereferenced
        // here to feed the adapter.
        adapter = new MembershipListAdapter(this, membershipListResponse.getResult());
        binding.recyclerView.setAdapter(adapter);
        binding.toolbar.setTitle(getString(R.string.title_switch_account));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Exposes the activity to layout binding expressions; executePendingBindings applies them
        // now rather than on the next frame.
        binding.setActivity(this);
        binding.executePendingBindings();
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
