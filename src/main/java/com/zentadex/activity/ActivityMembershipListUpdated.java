/*
 * Lists the memberships passed in the launching intent, plus one extra row for continuing without
 * a membership, and starts a login for the chosen entry. onCreate must run first: it copies the
 * intent extras into fields, appends the extra row and builds the adapter. It also passes the
 * current branch and company ids to the adapter. proceedWithLogin puts the chosen user, token and
 * payment flag on the application object, then passes the stored context to LoginFlow. Here the
 * company and branch codes come from the intent rather than from preferences.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import app.util.DialogHelper;
import app.util.DateTimeUtils;

import app.adapter.MembershipListAdapter2;

import app.databinding.MembershipListBindingBase;

import app.remote.LoginFlow;

public class ActivityMembershipListUpdated extends BaseActivity {

    MembershipListBindingBase binding;

    private RecyclerView.Adapter adapter;
    LoginResponseModel loginResponse;
    private MembershipListModel membershipListResponse;

    /**
     * Context fields filled from intent extras in onCreate. All of them except accessToken are
     * forwarded to LoginFlow.
     */
    private String branchName, email, origin, companyName, currencySymbol, timeZone, accessToken, branchCode, companyCode;
    /**
     * Integer fields read 0 when their extra is missing, because Bundle.getInt returns 0 for an
     * absent key.
     */
    private int companyId, branchId, branchSize = 0, companySize = 0;
    private boolean innerLogin;

    @SuppressLint("CheckResult")
    public void proceedWithLogin(Integer userId, String token, boolean enabledPayments) {
        if (DateTimeUtils.isNetworkAvailable(this)) {
            // Any exception from creating the dialog or starting the login is only printed. The
            // dialog may then stay open, and no alert is shown.
            try {
                ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
                progressDialog.show();
                if (DateTimeUtils.isNetworkAvailable(this)) {
                    ZentadexApplication.setUserId(userId);
                    ZentadexApplication.setPaymentEnabled(enabledPayments);
                    // Token is stored alongside user and payment flag, so all three are in place
                    // before LoginFlow runs.
                    ZentadexApplication.setToken(token);
                    // Counts the appended no-membership row as well, so three memberships give a
                    // selected index of 4.
                    ZentadexApplication.setSelectedIndex(membershipListResponse.getResult().size());
                    LoginFlow loginFlow = new LoginFlow(this);
                    // Codes come from the intent's companyCode and branchCode extras and may be
                    // null if those keys were absent.
                    loginFlow.checkMemberAndLogin(loginResponse, progressDialog, innerLogin, origin, companyCode, companyId, branchCode, branchId, companyName, email, branchName, companySize, branchSize, currencySymbol, timeZone);
                } else {
                    DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
                }
            } catch (Exception e) {
                e.printStackTrace();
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

    /**
     * Public with a View parameter so the layout can invoke it through the activity bound in
     * onCreate.
     */
    public void onClickBack(View view){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme work happens before setContentView so the inflated layout picks up the dark style.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_companies);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The shared company-selection layout is reused, with its title label forced visible and
        // retitled for memberships.
        binding.titleLabel.setVisibility(View.VISIBLE);
        binding.titleLabel.setText("Choose a Membership");
        // Absent string keys give null, and absent booleans give false.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            companySize = b.getInt("companySize");
            branchSize = b.getInt("branchSize");
            email = b.getString("email");
            innerLogin = b.getBoolean("isInnerLogin");
            origin = b.getString("from");
            companyId = b.getInt("companyID");
            companyCode = b.getString("companyCode");
            timeZone = b.getString("timeZone");
            currencySymbol = b.getString("currencySymbol");
            accessToken = b.getString("accessToken");
            branchId = b.getInt("branchID");
            branchCode = b.getString("branchCode");
            branchName = b.getString("branchName");
            companyName = b.getString("companyName");
            loginResponse = (LoginResponseModel) b.getSerializable("loginResponse");
            membershipListResponse = (MembershipListModel) b.getSerializable("membershipListModelResponse");
        }
        // Extra entry at the end of the list for continuing without a membership
        MembershipListResult membershipListResult = new MembershipListResult("", "", 0, "", "", "", 0, "", "", false, false, "", 0, 0, 0, getString(R.string.apply_no_membership), 0, "");
        // Appending mutates the list held by membershipListResponse itself, so proceedWithLogin
        // later sees the longer size. The extras must include membershipListModelResponse or this
        // dereference fails.
        membershipListResponse.getResult().add(membershipListResult);
        // The adapter gets the current branch and company ids together with the list, which now
        // includes the extra row.
        adapter = new MembershipListAdapter2(this, membershipListResponse.getResult(), this.branchId, this.companyId);
        binding.recyclerView.setAdapter(adapter);
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
