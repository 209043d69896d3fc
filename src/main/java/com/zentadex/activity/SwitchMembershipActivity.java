/*
 * Lists the memberships of a branch and stores the one the user confirms in AppPreferences before
 * returning to MainActivity. onCreate reads the "isFromBranchOrCompanyScreen" extra, which decides
 * whether branch and company codes come from the SessionState2 local user or from preferences.
 * loadMemberships then fetches the list and appends a no-membership row. Tapping a row only
 * records it in fields; confirmSelection checks it and calls applyMembership. That either copies
 * the local user's profile into preferences and reloads company settings through
 * CompanySelectRepository, or writes the membership in the background and restarts MainActivity in
 * a fresh task.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.LocalUserModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import app.adapter.MembershipAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.SwitchMembershipActivityBinding;
import app.remote.CompanySelectRepository;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState2;

import java.util.ArrayList;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SwitchMembershipActivity extends BaseActivity {


    SwitchMembershipActivityBinding binding;
    private MembershipAdapter membershipAdapter;
    /**
     * Taken from the launch extra; it stays false when the activity starts without extras.
     */
    private boolean fromCompanyScreen;
    /**
     * These fields hold the pending choice: seeded from preferences in onCreate, overwritten by
     * onMembershipSelected, and read by confirmSelection. membershipSize is not seeded, so it
     * stays 0 until a row is chosen.
     */
    private String membershipName;
    private int membershipId;
    private boolean allowPlaylist;
    private int membershipSize;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onConfirmClicked(View view) {
        confirmSelection();
    }

    private void onHomeClicked(View view) {
        Intent intent = new Intent(SwitchMembershipActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes MainActivity the only activity in a new task, dropping
        // this screen and anything below it. Finishing first and overriding the transition with 0,
        // 0 keeps the change free of animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    private void saveMembershipAndGoHome(int membershipId, String membershipName, boolean allowPlaylist, int membershipSize) {
        // The five preference writes run on a background thread. Navigation waits in
        // onPostExecute, which runs on the main thread after them, so MainActivity starts only
        // once the new membership is stored.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                AppPreferences.getInstance(SwitchMembershipActivity.this).putBoolean("has_membership", true);
                AppPreferences.getInstance(SwitchMembershipActivity.this).putString("membership_name", membershipName);
                AppPreferences.getInstance(SwitchMembershipActivity.this).putInt("membership_id", membershipId);
                AppPreferences.getInstance(SwitchMembershipActivity.this).putInt("membership_size", membershipSize);
                AppPreferences.getInstance(SwitchMembershipActivity.this).putBoolean("allow_playlist", allowPlaylist);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                Intent intent = new Intent(SwitchMembershipActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }.execute();
    }

    @SuppressLint("CheckResult")
    private void loadMemberships(ProgressDialog progressDialog, String branchCode, String companyCode) {
        // Branch code is passed first, then company code. Both callbacks are observed on the main
        // thread, so they can update the list and the dialog.
        ApiClient.getInstance().getMembershipListByType(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onFailure(String message, int statusCode) {
                        progressDialog.dismiss();
                        // The dialog is dismissed before any message. A 500 toasts a server error.
                        // A 401 with a message opens an acknowledge dialog chosen by whether the
                        // message contains "-23". Anything else toasts the message itself.
                        if (statusCode == 500) {
                            DialogHelper.showToast(SwitchMembershipActivity.this, getString(R.string.server_error));
                        } else if (statusCode == 401 && message != null && !message.isEmpty()) {
                            if (message.contains("-23")) {
                                DialogHelper
                                        .showAcknowledgeDialog(SwitchMembershipActivity.this, "", getString(R.string.auth_failed))
                                        .subscribe(b -> {
                                            onAuthFailedRetry(b);
                                        });
                            } else {
                                DialogHelper.
                                        showAcknowledgeDialog(SwitchMembershipActivity.this, "", getString(R.string.session_expired_string))
                                        .subscribe(b1 -> {
                                            onSessionExpiredRetry(b1);
                                        });
                            }

                        } else {

                            DialogHelper.showToast(SwitchMembershipActivity.this, message);
                        }
                    }

                    @Override
                    protected void onSuccess(Object s) {
                        if (s != null) {
                            if (!(s instanceof MembershipListModel)) {
                                return;
                            }
                            MembershipListModel membershipListModel = (MembershipListModel) s;
                            if ((membershipListModel.getMessageCode() == 1 || membershipListModel.getMessageCode() == 200) && membershipListModel.getResult() != null) {

                                // The list from the model is extended in place, so the
                                // no-membership row always comes last, after the server's entries.
                                ArrayList<MembershipListResult> result = membershipListModel.getResult();
                                // Extra entry that lets the user choose to have no membership
                                result.add(new MembershipListResult("", "", 0, "", "", "", 0, "", "", false, false, "", 0, 0, 0, getString(R.string.apply_no_membership), 0, ""));
                                membershipAdapter = new MembershipAdapter(SwitchMembershipActivity.this, result, fromCompanyScreen);
                                // The row matching the stored "membership_id" (0 when none is
                                // stored) is marked as selected before the adapter is attached.
                                membershipAdapter.setSelectedMembershipId(AppPreferences.getInstance(getApplicationContext()).getInt("membership_id", 0));
                                binding.membershipList.setAdapter(membershipAdapter);
                            } else {

                                progressDialog.dismiss();
                                DialogHelper.showToast(SwitchMembershipActivity.this, getString(R.string.no_data));
                                return;
                            }
                            progressDialog.dismiss();
                            // The no-membership row is recognised by comparing the stored name
                            // case-insensitively with the same string resource. When it matches,
                            // the switch starts disabled and unchecked, just as
                            // onMembershipSelected does on a later tap.
                            if (AppPreferences.getInstance(getApplicationContext()).getString("membership_name", "").equalsIgnoreCase(getString(R.string.apply_no_membership))) {
                                binding.membershipSwitch.setEnabled(false);
                                binding.membershipSwitch.setChecked(false);
                            }
                            return;
                        }
                        progressDialog.dismiss();
                        DialogHelper.showToast(SwitchMembershipActivity.this, "Login Error");
                    }
                });
    }

    private void onAuthFailedRetry(Boolean b) {
        if (b) {
            DateTimeUtils.logout(SwitchMembershipActivity.this, true);
        }
    }

    private void onSessionExpiredRetry(Boolean b) {
        if (b) {
            DateTimeUtils.logout(SwitchMembershipActivity.this, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode and the theme are applied before setContentView, so the inflated views pick
        // them up.
        DateTimeUtils.updateDarkMode(SwitchMembershipActivity.this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_memberships);
        if (getIntent().getExtras() != null) {
            fromCompanyScreen = getIntent().getExtras().getBoolean("isFromBranchOrCompanyScreen");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.membershipList.setLayoutManager(linearLayoutManager);

        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(SwitchMembershipActivity.this, "Please wait");
            progressDialog.show();
            // Both codes come from the same source: the local user when opened from the company or
            // branch screen, otherwise preferences with "0" as the default.
            String branch = fromCompanyScreen ? SessionState2.getInstance().getLocalUser().getBranchCode()
                    : AppPreferences.getInstance(this).getString("branch_code", "0");
            String company = fromCompanyScreen ? SessionState2.getInstance().getLocalUser().getCompanyCode()
                    : AppPreferences.getInstance(this).getString("company_code", "0");
            loadMemberships(progressDialog, branch, company);
        }
        binding.toolbar.setTitle(getString(R.string.string_switch_membership));
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (!DateTimeUtils.isNetworkAvailable(this)) {
            binding.toolbar.setTitle("Offline Mode");
            binding.membershipList.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        binding.secondButton.setOnClickListener(v -> onCloseClicked(v));
        binding.bindActivity(SwitchMembershipActivity.this);
        binding.executePendingBindings();
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, SwitchMembershipActivity.this);
        }
        // Seeds the pending choice with the current membership. Confirming without tapping a row
        // therefore compares the stored id with itself in confirmSelection.
        membershipName = AppPreferences.getInstance(getApplicationContext()).getString("membership_name", "");
        membershipId = AppPreferences.getInstance(getApplicationContext()).readInt("membership_id", 0);
        allowPlaylist = AppPreferences.getInstance(getApplicationContext()).getBoolean("allow_playlist", false);
        binding.thirdButton.setOnClickListener(v -> onConfirmClicked(v));
        binding.firstButton.setOnClickListener(v -> onHomeClicked(v));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Writes the membership and the local user's profile fields into preferences before reloading
     * company settings; "user_email" is filled from the user name. The progress dialog is handed
     * to CompanySelectRepository and is not dismissed here. Company id and code come from the
     * local user when fromCompanyScreen is set, otherwise from preferences with -1 and "-1" as
     * defaults.
     */
    private void applyMembershipFromCompanyScreen(int membershipId, String membershipName, boolean allowPlaylist, int membershipSize) {
        LocalUserModel localUser = SessionState2.getInstance().getLocalUser();
        AppPreferences.getInstance(SwitchMembershipActivity.this).putBoolean("has_membership", true);
        AppPreferences.getInstance(SwitchMembershipActivity.this).putInt("membership_id", membershipId);
        AppPreferences.getInstance(SwitchMembershipActivity.this).putBoolean("allow_playlist", allowPlaylist);
        AppPreferences.getInstance(SwitchMembershipActivity.this).putInt("membership_size", membershipSize);
        AppPreferences.getInstance(this).putString("user_name", localUser.getUserName());
        AppPreferences.getInstance(this).putString("image_path", localUser.getUserImagePath());
        AppPreferences.getInstance(this).putInt("member_id", localUser.getMemberID());
        AppPreferences.getInstance(this).putString("membership_name", membershipName);
        AppPreferences.getInstance(this).putInt("customer_type_id", localUser.getCustomerTypeID());
        AppPreferences.getInstance(this).putString("user_email", localUser.getUserName());
        AppPreferences.getInstance(this).putString("user_part_percent", String.valueOf(localUser.getCustomerLevelPartPaymentPercentage()));
        AppPreferences.getInstance(this).putBoolean("cust_part_allowed", localUser.isPartPaymentAllowedOnCustomerLevel());
        ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(SwitchMembershipActivity.this, "Please wait");
        progressDialog.show();
        int companyID;
        String companyCode;
        if (fromCompanyScreen) {
            companyID = SessionState2.getInstance().getLocalUser().getCompanyID();
            companyCode = SessionState2.getInstance().getLocalUser().getCompanyCode();
            new CompanySelectRepository(this).loadCompanySettings(progressDialog, companyCode, companyID);
        } else {
            companyID = AppPreferences.getInstance(this).getInt("company_id", -1);
            companyCode = AppPreferences.getInstance(this).getString("company_code", "-1");
            new CompanySelectRepository(this).loadCompanySettings(progressDialog, companyCode, companyID);
        }

    }

    @SuppressLint("CheckResult")
    private void sendGeneralRequest() {
        ApiClient.getInstance().fetchGeneralInfo(
                AppPreferences.getInstance(getApplicationContext()).getString("branch_code", ""),
                AppPreferences.getInstance(getApplicationContext()).getString("company_code", ""),
                membershipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GeneralModel>() {
                    @Override
                    protected void onFailure(String message, int statusCode) {
                        Log.d("GENERAL", message);

                    }

                    @Override
                    protected void onSuccess(GeneralModel generalModel) {

                        Log.d("GENERAL", generalModel.getMessageText());

                    }
                });
    }

    /**
     * When offline, only an alert is shown. When online, the local user's isFromCompanyScreen
     * flag, not the fromCompanyScreen field, picks the path. One path copies the profile and
     * reloads company settings; the other writes the preferences and restarts MainActivity.
     */
    private void applyMembership(int membershipId, String membershipName, boolean allowPlaylist, int membershipSize) {
        if (DateTimeUtils.isNetworkAvailable(SwitchMembershipActivity.this)) {
            if (SessionState2.getInstance().getLocalUser().isFromCompanyScreen()) {
                applyMembershipFromCompanyScreen(membershipId, membershipName, allowPlaylist, membershipSize);
            } else {
                saveMembershipAndGoHome(membershipId, membershipName, allowPlaylist, membershipSize);
            }
        } else {
            DialogHelper.showOkAlert(SwitchMembershipActivity.this, "", getString(R.string.no_internet_connection));
        }
    }

    @SuppressLint("CheckResult")
    public void onMembershipSelected(int membershipId, String membershipName, boolean allowPlaylist, int membershipSize) {

        membershipAdapter.setSelectedMembershipId(membershipId);
        membershipAdapter.notifyDataSetChanged();
        this.membershipId = membershipId;
        this.membershipName = membershipName;
        this.allowPlaylist = allowPlaylist;
        this.membershipSize = membershipSize;
        if (membershipName.equalsIgnoreCase(getString(R.string.apply_no_membership))) {
            binding.membershipSwitch.setEnabled(false);
            binding.membershipSwitch.setChecked(false);
        } else {
            binding.membershipSwitch.setEnabled(true);
        }
    }

    /**
     * A null or empty name stops with a prompt. From the company screen, the choice is applied
     * even if it matches the stored one. Otherwise a checked switch first fires
     * sendGeneralRequest, and the choice is applied only if its id differs from the stored
     * "membership_id". With 12 stored, picking 12 shows the "different membership" toast, while
     * picking 7 applies it. The request is sent in both cases.
     */
    public void confirmSelection() {
        if (membershipName != null && !membershipName.isEmpty()) {
            if (fromCompanyScreen) {
                applyMembership(membershipId, membershipName, allowPlaylist, membershipSize);
            } else {
                if (binding.membershipSwitch.isChecked()) {
                    //call web api
                    sendGeneralRequest();
                }
                if (membershipName != null) {
                    if (AppPreferences.getInstance(SwitchMembershipActivity.this).getInt("membership_id", 0) != membershipId) {
                        applyMembership(membershipId, membershipName, allowPlaylist, membershipSize);
                    } else {
                        Toast.makeText(SwitchMembershipActivity.this, "Please select a different membership to proceed.", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(SwitchMembershipActivity.this, "Please select a different membership to proceed.", Toast.LENGTH_SHORT).show();

                }

            }
        } else {
            Toast.makeText(SwitchMembershipActivity.this, "Please select a membership to proceed.", Toast.LENGTH_SHORT).show();

        }

    }
}
