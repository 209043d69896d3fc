/*
 * Shows the branches of the current company in a list and starts a branch switch. onCreate picks
 * the company code and loadBranches fetches the company settings on an IO thread, handing the
 * branch list to a BranchAdapter on the main thread. The code comes from the SessionState2 local
 * user when a sync is pending, otherwise from the stored "company_code" preference. switchBranch
 * clears the stored membership preferences and passes the chosen branch, with the company code and
 * id, to MembershipSwitcher. Without a network the list is hidden, an offline panel is shown
 * instead, and no request is made.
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
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.adapter.BranchAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.SwitchBranchActivityBinding;
import app.remote.MembershipSwitcher;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState2;

import java.util.ArrayList;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SwitchBranchActivity extends BaseActivity {

    /**
     * Assigned in onCreate before loadBranches is called, so the callbacks that fill the list can
     * rely on it.
     */
    SwitchBranchActivityBinding binding;

    /**
     * Stays null until the first successful response and is replaced on each later one.
     */
    private RecyclerView.Adapter branchAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @SuppressLint("CheckResult")
    private void loadBranches(ProgressDialog dialog, String companyCode) {
        // The "0" first argument is passed as is. Results and errors are observed on the main
        // thread, so both callbacks can touch views and the dialog. The returned Disposable is not
        // kept, which is why CheckResult is suppressed.
        ApiClient.getInstance().getCompanySettings("0", companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onFailure(String message, int statusCode) {
                        dialog.dismiss();
                        // Every failure path dismisses the dialog first. A 500 shows a generic
                        // server error. A 401 with a non-empty message opens an acknowledge dialog
                        // whose text depends on whether the message contains "-23". Anything else,
                        // including a 401 with no message, toasts the raw message.
                        if (statusCode == 500) {
                            DialogHelper.showToast(SwitchBranchActivity.this, getString(R.string.server_error));
                        } else if (statusCode == 401 && message != null && !message.isEmpty()) {
                            if (message.contains("-23")) {
                                DialogHelper
                                        .showAcknowledgeDialog(SwitchBranchActivity.this, "", getString(R.string.auth_failed))
                                        .subscribe(b -> {
                                            onAuthFailedRetry(b);
                                        });
                            } else {
                                DialogHelper.
                                        showAcknowledgeDialog(SwitchBranchActivity.this, "", getString(R.string.session_expired_string))
                                        .subscribe(b1 -> {
                                            onSessionExpiredRetry(b1);
                                        });
                            }

                        } else {

                            DialogHelper.showToast(SwitchBranchActivity.this, message);
                        }
                    }

                    @Override
                    protected void onSuccess(Object s) {
                        // A null body toasts "Login Error". A SettingsCompanyModel with message
                        // code 1 or 200 and a non-null result fills the list. Any other code, or a
                        // null result, toasts no_data instead.
                        if (s != null) {
                            if (!(s instanceof SettingsCompanyModel)) {

                                return;
                            }
                            SettingsCompanyModel companyModel = (SettingsCompanyModel) s;
                            if ((companyModel.getMessageCode() == 1 || companyModel.getMessageCode() == 200) && companyModel.getResult() != null) {
                                branchAdapter = new BranchAdapter((ArrayList) companyModel.getResult().getBranchList());
                                binding.branchList.setAdapter(branchAdapter);
                            } else {
                                dialog.dismiss();
                                DialogHelper.showToast(SwitchBranchActivity.this, getString(R.string.no_data));
                                return;
                            }
                            dialog.dismiss();
                            return;
                        }
                        dialog.dismiss();
                        DialogHelper.showToast(SwitchBranchActivity.this, "Login Error");
                    }
                });
    }

    /**
     * Logs out only when the acknowledge dialog emits true; false leaves the user on this screen.
     */
    private void onAuthFailedRetry(Boolean b) {
        if (b) {
            DateTimeUtils.logout(SwitchBranchActivity.this, true);
        }
    }

    /**
     * Same handling as onAuthFailedRetry, reached from the session-expired dialog.
     */
    private void onSessionExpiredRetry(Boolean b) {
        if (b) {
            DateTimeUtils.logout(SwitchBranchActivity.this, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode and the theme are applied before setContentView, because a theme set after
        // inflation would not reach views already created.
        DateTimeUtils.updateDarkMode(SwitchBranchActivity.this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_company);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.branchList.setLayoutManager(linearLayoutManager);

        // The request only starts with a network, and the dialog shown here is dismissed by the
        // callbacks in loadBranches rather than in this method.
        if (DateTimeUtils.isNetworkAvailable(SwitchBranchActivity.this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(SwitchBranchActivity.this, "Please wait");
            progressDialog.show();
            // With no stored preference the company code falls back to "0".
            String companyCode =
                    SessionState2.getInstance().isSyncPending() ? SessionState2.getInstance().getLocalUser().getCompanyCode() : AppPreferences.getInstance(SwitchBranchActivity.this).getString("company_code", "0");
            loadBranches(progressDialog, companyCode);
        }
        binding.toolbar.setTitle(getString(R.string.string_switch_branch));
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Checked again after the toolbar is set up, so the offline title replaces the
        // switch-branch title set above.
        if (!DateTimeUtils.isNetworkAvailable(this)) {
            binding.toolbar.setTitle("Offline Mode");
            binding.branchList.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        binding.actionButton.setOnClickListener(v -> onCloseClicked(v));
        binding.setActivity(SwitchBranchActivity.this);
        binding.executePendingBindings();
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, SwitchBranchActivity.this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    public void switchBranch(String branchCode, int branchId, final String branchName) {
        int previousBranchId = AppPreferences.getInstance(SwitchBranchActivity.this).getInt("branch_id", 0);
        if (previousBranchId != branchId) {
            if (DateTimeUtils.isNetworkAvailable(SwitchBranchActivity.this)) {

                ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(SwitchBranchActivity.this, "Please wait");
                progressDialog.show();
                AppPreferences.getInstance(SwitchBranchActivity.this).putBoolean("has_membership", false);
                AppPreferences.getInstance(SwitchBranchActivity.this).putString("membership_name", "");
                AppPreferences.getInstance(SwitchBranchActivity.this).putInt("membership_id", -1);
                AppPreferences.getInstance(SwitchBranchActivity.this).putBoolean("allow_playlist", false);
                AppPreferences.getInstance(SwitchBranchActivity.this).putInt("membership_size", 0);
                String companyCode;
                int companyId;
                if (SessionState2.getInstance().isSyncPending()) {
                    companyCode = SessionState2.getInstance().getLocalUser().getCompanyCode();
                    companyId = SessionState2.getInstance().getLocalUser().getCompanyID();

                } else {
                    companyCode = AppPreferences.getInstance(this).getString("company_code", "");
                    companyId = AppPreferences.getInstance(this).readInt("company_id", 0);
                }
                new MembershipSwitcher(this).loadCompanySettings(progressDialog, companyCode, companyId, branchCode, branchId, branchName);
            } else {
                DialogHelper.showOkAlert(SwitchBranchActivity.this, "", getString(R.string.no_internet_connection));
            }
        }
    }

}
