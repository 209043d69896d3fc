/*
 * Lists a company's branches and starts the login for the branch the user chooses. onCreate reads
 * whichever intent extras are present and sets up the RecyclerView. When online, it calls
 * loadBranches, which fetches company settings for companyCode and fills a BranchListAdapter with
 * the branch list. The public startLogin method combines the values stored from the extras with
 * the chosen branch's currency, id and name, and hands them to LoginFlowHandler. The stored
 * logedin flag decides whether to show the up arrow or hide the card view.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.adapter.BranchListAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.LoginSelectBranchBinding;
import app.remote.LoginFlowHandler;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;


import java.util.ArrayList;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginSelectBranch extends BaseActivity {

    LoginSelectBranchBinding binding;
    /**
     * Starts as an empty string, so the request sends "" rather than null when no companyCode
     * extra arrives.
     */
    private String companyCode = "";
    private int companyId;
    /**
     * Stays 0 unless the companySize extra is present. It is only passed on to LoginFlowHandler.
     */
    private int companySize = 0;
    private String email;
    private boolean isInnerLogin;
    private String from;
    private String companyName;
    private String accessToken;
    private RecyclerView.Adapter adapter;
    LoginResponseModel loginResponse;

    @SuppressLint("CheckResult")
    private void loadBranches(final ProgressDialog progressDialog) {
        // This is the same settings request used by the code screen, with "0" as the first
        // argument and the company code as the second.
        ApiClient.getService().getCompanySettings("0", companyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
            @Override
            protected void onError(String error, int statusCode) {
                if (statusCode == 500) {
                    DialogHelper.showToast(LoginSelectBranch.this, getString(R.string.server_error));
                } else if (statusCode == 401 && error != null && !error.isEmpty()) {
                    if (error.contains("-23")) {
                        DialogHelper.showAcknowledgeDialog(LoginSelectBranch.this, "", getString(R.string.auth_failed))
                                .subscribe(this::retryAuth);
                    } else {
                        DialogHelper.showAcknowledgeDialog(LoginSelectBranch.this, "", getString(R.string.session_expired_string))
                                .subscribe(this::retrySession);
                    }
                } else {
                    DialogHelper.showToast(LoginSelectBranch.this, error);
                }
                // The dialog is dismissed after every error branch, including while an acknowledge
                // dialog is still open.
                progressDialog.dismiss();
            }

            @Override
            protected void onSuccess(Object response) {
                if (response == null) {
                    progressDialog.dismiss();
                    DialogHelper.showToast(LoginSelectBranch.this, "Login Error");
                    return;
                }
                if (!(response instanceof SettingsCompanyModel)) {
                    return;
                }
                SettingsCompanyModel settingsModel = (SettingsCompanyModel) response;
                int code = settingsModel.getMessageCode();
                // As on the code screen, message code 1 or 200 counts as success, and anything
                // else shows no_data.
                if (code == 1 || code == 200) {
                    if (settingsModel.getResult() != null) {
                        // The branch list is passed to a new adapter through a raw ArrayList cast,
                        // so a successful load replaces the list shown before.
                        adapter = new BranchListAdapter((ArrayList) settingsModel.getResult().getBranchList());
                        binding.recyclerView.setAdapter(adapter);
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        DialogHelper.showToast(LoginSelectBranch.this, getString(R.string.no_data));
                    }
                } else {
                    progressDialog.dismiss();
                    DialogHelper.showToast(LoginSelectBranch.this, getString(R.string.no_data));
                }
            }

            // Both handlers behave the same: logout is called with true only when the dialog
            // returns true.
            private void retrySession(Boolean aBoolean) {
                if (aBoolean) {
                    DateTimeUtils.logout(LoginSelectBranch.this, true);
                }
            }

            private void retryAuth(Boolean aBoolean) {
                if (aBoolean) {
                    DateTimeUtils.logout(LoginSelectBranch.this, true);
                }
            }
        });
    }


    /**
     * Only the currency, branchId and branchName arguments come from the caller. Every other value
     * comes from the extras read in onCreate, or from defaults if they were missing.
     */
    public void startLogin(String currency, int branchId, String branchName) {
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            // The open progress dialog is handed to processLoginSettings. When offline, no dialog
            // is created and only the alert appears.
            new LoginFlowHandler(this, companySize, email, isInnerLogin, companyName,
                    from, accessToken, loginResponse, companyId, branchId, companyCode, currency, branchName)
                    .processLoginSettings(progressDialog);
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode is applied before the layout is inflated.
        DateTimeUtils.updateDarkMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_branch);
        binding.titleText.setText("Choose a branch");
        binding.titleText.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Each key is read only when present, so absent extras keep their field defaults.
        // loginResponse is read without a check and is null when missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("companySize")) {
                companySize = bundle.getInt("companySize");
            }
            if (bundle.containsKey("email")) {
                email = bundle.getString("email");
            }
            if (bundle.containsKey("isInnerLogin")) {
                isInnerLogin = bundle.getBoolean("isInnerLogin");
            }
            if (bundle.containsKey("from")) {
                from = bundle.getString("from");
            }
            if (bundle.containsKey("companyID")) {
                companyId = bundle.getInt("companyID");
            }
            if (bundle.containsKey("companyCode")) {
                companyCode = bundle.getString("companyCode");
            }
            if (bundle.containsKey("companyName")) {
                companyName = bundle.getString("companyName");
            }
            if (bundle.containsKey("accessToken")) {
                accessToken = bundle.getString("accessToken");
            }
            loginResponse = (LoginResponseModel) bundle.getSerializable("loginResponse");
        }
        // Branches load as soon as the screen is created. When offline, an alert appears and the
        // list stays empty.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            loadBranches(progressDialog);
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
        // Only when logedin is true is the up arrow shown. Otherwise the card view is removed from
        // the layout.
        if (AppPreferences.getInstance(this).getBoolean("logedin", false)) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } else {
            binding.cardView.setVisibility(View.GONE);
        }
        // Binding the activity lets the layout's click attributes reach onClickBack.
        binding.setActivity(this);
        binding.executePendingBindings();
    }
}
