/*
 * Lets a signed-in user pick a company from the login response, then fetches that company's
 * settings to choose the next screen. onCreate reads the login context from the intent extras, and
 * setupCompanyList either shows a company list or goes straight to selectCompany when there is a
 * single company. selectCompany shows the shared progress dialog and calls fetchCompanySettings.
 * That method opens LoginSelectBranch for several branches; with one branch it goes to
 * loadMembership when the settings report memberships, or hands off to LoginFlow otherwise.
 * loadMembership either continues the login through LoginFlow or opens
 * ActivityMembershipListUpdated. The extras fields and the progressDialog field are carried
 * through this whole chain, and onDestroy closes the dialog.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.CompanyList;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.adapter.CompanyListAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.LoginCompanySelectBindingBase;
import app.remote.LoginFlow;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginCompanySelect extends BaseActivity {

    LoginCompanySelectBindingBase binding;
    private String email;
    private String from;
    private String accessToken;
    private boolean innerLogin;
    LoginResponseModel loginResponse;
    /**
     * Kept as a field so onDestroy can dismiss it; the same instance is passed as a parameter into
     * both request callbacks and on to LoginFlow.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity explicitly after the default back handling, so it does not stay on
        // the back stack.
        finish();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The dark-mode update and setTheme run before setContentView, because a theme set after
        // the layout is inflated would not apply to the views already created.
        DateTimeUtils.updateDarkMode(this);
        // load application style
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }

        // The activity_branch_select layout is bound here; its companyList RecyclerView needs the
        // layout manager set just below before an adapter can show anything.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_branch_select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.companyList.setLayoutManager(layoutManager);
        // With no extras, none of the login fields are read and setupCompanyList is skipped, so
        // the screen shows only the bound layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            email = bundle.getString("email");
            innerLogin = bundle.getBoolean("isInnerLogin");
            from = bundle.getString("from");
            accessToken = bundle.getString("accessToken");
            loginResponse = (LoginResponseModel) bundle.getSerializable("loginResponse");


            // Runs after all the extras are read, because it uses loginResponse and email, and
            // selectCompany also uses accessToken.
            setupCompanyList();


        }


        // Exposes this activity to the layout's binding expressions; executePendingBindings
        // applies them now instead of on the next frame.
        binding.setActivity(this);
        binding.executePendingBindings();
    }


    private void setupCompanyList() {
        // Example: with three companies the title, divider and list are shown and the user
        // chooses; with exactly one, its code, id and name go straight to selectCompany and no
        // list is shown.
        if (loginResponse.getResult().getCompanyList().size() > 1) {
            binding.titleLabel.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            CompanyListAdapter companyListAdapter = new CompanyListAdapter((ArrayList<CompanyList>) loginResponse.getResult().getCompanyList(), email);
            binding.companyList.setAdapter(companyListAdapter);
        } else {


            selectCompany(loginResponse.getResult().getCompanyList().get(0).getCompanyCode(), loginResponse.getResult().getCompanyList().get(0).getCompanyID(), loginResponse.getResult().getCompanyList().get(0).getCompanyName());

        }
    }

    /**
     * Public entry point that takes the chosen company's code, id and name and starts the settings
     * request under a progress dialog.
     */
    public void selectCompany(String companyCode, int companyID, String companyName) {
        progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
        progressDialog.show();


        // Puts the access token from the extras on the shared ApiClient instance before the
        // settings request is made.
        ApiClient.getInstance().setToken(accessToken);

        // Passes the total number of companies from the login response, which is forwarded
        // unchanged to later screens and to LoginFlow as companySize.
        fetchCompanySettings(progressDialog, companyCode, companyID, loginResponse.getResult().getCompanyList().size(), companyName);


    }

    /**
     * The Disposable returned by subscribe is not kept; the work runs on the io scheduler, and
     * results come back on the main thread so the callbacks can touch the dialog and start
     * activities.
     */
    @SuppressLint("CheckResult")
    private void fetchCompanySettings(final ProgressDialog progressDialog, final String companyCode, final int companyID, final int companySize, final String companyName) {
        // call api to get company settings data
        ApiClient.getInstance().getCompanySettings("0", companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {


                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            // Any other response type ends the callback here, leaving the dialog
                            // as it is.
                            if (!(response instanceof SettingsCompanyModel)) {
                                return;
                            }
                            SettingsCompanyModel settingsModel = (SettingsCompanyModel) response;

                            // Both message code 1 and message code 200 count as success; every
                            // other code dismisses the dialog and shows the no-data toast.
                            if (settingsModel.getMessageCode() == 1
                                    || settingsModel.getMessageCode() == 200) {
                                if (settingsModel.getResult() == null) {
                                    progressDialog.dismiss();
                                    DialogHelper.showToast(LoginCompanySelect.this, getString(R.string.no_data));
                                    return;
                                }
                                try {
                                    // Stores the package id in a static field, so it stays in
                                    // place for the rest of the process, whichever path is taken
                                    // next.
                                    AppConstants.companyPackageId = settingsModel.getResult().getCompanyPackageID();
                                    ZentadexApplication.setEmail(settingsModel.getResult().getBranchList().get(0).getCountryCode());
                                    ZentadexApplication.setSelectedId(settingsModel.getResult().getBranchList().get(0).getCountryID());
                                    // Example: two branches means the user picks a branch on the
                                    // next screen; this activity is not finished, so pressing back
                                    // returns here.
                                    if (settingsModel.getResult().getBranchList().size() > 1) {
                                        // several branches: let the user pick one
                                        progressDialog.dismiss();
                                        // The membership flag is stored on both branches of this
                                        // check, so it is in place before either the branch screen
                                        // or the single-branch path reads it.
                                        ZentadexApplication.setForeground(settingsModel.getResult().isHasMembership());

                                        Intent intent = new Intent(LoginCompanySelect.this, LoginSelectBranch.class);
                                        intent.putExtra("email", email);
                                        // gymCode "0" matches the "0" sent with the settings
                                        // request above.
                                        intent.putExtra("gymCode", "0");
                                        intent.putExtra("isInnerLogin", innerLogin);
                                        intent.putExtra("from", from);
                                        intent.putExtra("accessToken", accessToken);
                                        intent.putExtra("companySize", companySize);
                                        intent.putExtra("companyID", companyID);
                                        intent.putExtra("companyCode", companyCode);
                                        intent.putExtra("companyName", companyName);
                                        intent.putExtra("loginResponse", loginResponse);
                                        startActivity(intent);

                                    } else {
                                        ZentadexApplication.setForeground(settingsModel.getResult().isHasMembership());
                                        // Reads back the flag just set from isHasMembership; when
                                        // it is true, membership loading runs for the single
                                        // branch at index 0, and the network check and direct
                                        // login below are skipped.
                                        if (ZentadexApplication.isForeground()) {
                                            loadMembership(progressDialog, companyName, companyCode, companyID, settingsModel.getResult().getBranchList().get(0).getBranchCode(), settingsModel.getResult().getBranchList().get(0).getBranchID(), settingsModel.getResult().getBranchList().get(0).getBranchName(), settingsModel, companySize, accessToken, settingsModel.getResult().getBranchList().get(0).getCurrencySymbol(), settingsModel.getResult().getBranchList().get(0).getTimeZone(), loginResponse);
                                            return;
                                        }
                                        // If there is no network, only an alert is shown and no
                                        // login is attempted on this path.
                                        if (!DateTimeUtils.isNetworkAvailable(LoginCompanySelect.this)) {
                                            DialogHelper.showOkAlert(LoginCompanySelect.this, "", getString(R.string.no_internet_connection));
                                            return;
                                        }
                                        LoginFlow loginFlow = new LoginFlow(LoginCompanySelect.this);
                                        // Continues the login with the single branch; the last
                                        // arguments pass the branch count, which is 1 here, along
                                        // with the branch currency symbol and time zone.
                                        loginFlow.checkMemberAndLogin(loginResponse, progressDialog, innerLogin, from, companyCode, companyID, settingsModel.getResult().getBranchList().get(0).getBranchCode(), settingsModel.getResult().getBranchList().get(0).getBranchID(), settingsModel.getResult().getCompanyName(), email, settingsModel.getResult().getBranchList().get(0).getBranchName(), companySize, settingsModel.getResult().getBranchList().size(), settingsModel.getResult().getBranchList().get(0).getCurrencySymbol(), settingsModel.getResult().getBranchList().get(0).getTimeZone());

                                    }

                                } catch (NumberFormatException e) {
                                    // Only NumberFormatException is caught here; the stack trace
                                    // is printed and nothing else is done.
                                    e.printStackTrace();
                                }
                            } else {
                                progressDialog.dismiss();
                                DialogHelper.showToast(LoginCompanySelect.this, getString(R.string.no_data));
                            }
                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showToast(LoginCompanySelect.this, "Login Error");
                        }
                    }

                    @Override
                    protected void onError(String errorMessage, int responseCode) {
                        // Only a 500 response shows the error text; every error code dismisses the
                        // dialog.
                        if (responseCode == 500) {
                            DialogHelper.showToast(LoginCompanySelect.this, errorMessage);
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadMembership(ProgressDialog progressDialog, String companyName, String companyCode, int companyId, String branchCode, int branchId, String branchName, SettingsCompanyModel settingsModel, int companySize, String accessToken, String currencySymbol, String timeZone, LoginResponseModel loginResponse) {


        // The dialog from selectCompany is reused and shown again only if something has already
        // dismissed it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        ApiClient.getInstance()
                .getMembershipListByType(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (!(response instanceof MembershipListModel)) {
                                return;
                            }
                            MembershipListModel model = (MembershipListModel) response;

                            // Same success codes as the settings request, 200 and 1.
                            if (model.getMessageCode() == 200 || model.getMessageCode() == 1) {
                                if (model.getResult() == null || model.getResult().size() <= 0) {
                                    // When there is no membership, membership_id is stored as 0
                                    // and allow_playlist as false, then login continues without a
                                    // membership.
                                    AppPreferences.getInstance(LoginCompanySelect.this).putInt("membership_id", 0);

                                    AppPreferences.getInstance(LoginCompanySelect.this).putBoolean("allow_playlist", false);
                                    LoginFlow loginFlow = new LoginFlow(LoginCompanySelect.this);
                                    loginFlow.checkMemberAndLogin(loginResponse, progressDialog, innerLogin, from, companyCode, companyId,
                                            branchCode, branchId, companyName, email, branchName, companySize, settingsModel.getResult().getBranchList().size(), currencySymbol, timeZone);

                                } else {
                                    // we have membership
                                    if (DateTimeUtils.applyDefaultMembership(getApplicationContext(), model.getResult())) {
                                        // continue the login with the applied membership

                                        LoginFlow loginFlow = new LoginFlow(getApplicationContext());
                                        // applyDefaultMembership returned true, so login continues
                                        // straight away; this LoginFlow is built with the
                                        // application context, unlike the other two calls, which
                                        // use the activity.
                                        loginFlow.checkMemberAndLogin(loginResponse, progressDialog, innerLogin, from, companyCode, companyId,
                                                branchCode, branchId, companyName, email, branchName, companySize, settingsModel.getResult().getBranchList().size(), currencySymbol, timeZone);


                                    } else {
                                        // select your membership
                                        Intent intent = new Intent(LoginCompanySelect.this, ActivityMembershipListUpdated.class);
                                        // Otherwise the user picks a membership: the full branch
                                        // and company context is forwarded, including the fetched
                                        // list, so the next screen can continue the login itself.
                                        intent.putExtra("companySize", companySize);
                                        intent.putExtra("branchSize", settingsModel.getResult().getBranchList().size());
                                        intent.putExtra("email", email);
                                        intent.putExtra("isInnerLogin", innerLogin);
                                        intent.putExtra("gymCode", "0");
                                        intent.putExtra("from", from);
                                        intent.putExtra("accessToken", accessToken);
                                        intent.putExtra("currencySymbol", currencySymbol);
                                        intent.putExtra("timeZone", timeZone);
                                        intent.putExtra("branchID", branchId);
                                        intent.putExtra("branchCode", branchCode);
                                        intent.putExtra("branchName", branchName);
                                        intent.putExtra("companyName", companyName);
                                        intent.putExtra("companyID", companyId);
                                        intent.putExtra("companyCode", companyCode);
                                        intent.putExtra("loginResponse", loginResponse);
                                        intent.putExtra("membershipListModelResponse", model);
                                        startActivity(intent);
                                        // The dialog is dismissed only after the membership screen
                                        // has been started.
                                        progressDialog.dismiss();
                                    }

                                }
                            } else if (model.getMessageCode() == 204) {
                                // no data found
                                progressDialog.dismiss();
                                // Message code 204 means no memberships for this branch and
                                // company; the dialog is closed and the no-data toast is shown.
                                DialogHelper.showToast(LoginCompanySelect.this, getString(R.string.no_data));
                            } else {
                                // no data found
                                progressDialog.dismiss();
                                if (model.getMessageCode() == 204) {
                                    return;
                                }
                                DialogHelper.showToast(LoginCompanySelect.this, getString(R.string.no_data));
                            }
                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showToast(LoginCompanySelect.this, "Login Error");
                        }
                    }

                    @Override
                    protected void onError(String errorMessage, int responseCode) {
                        // A 500 response shows the generic server_error string; any other code
                        // shows the message from the callback.
                        if (responseCode == 500) {
                            DialogHelper.showToast(LoginCompanySelect.this, getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(LoginCompanySelect.this, errorMessage);
                        }
                        progressDialog.dismiss();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing when the activity is destroyed, so its window
        // is not left attached to a finished activity; any exception from dismiss is caught and
        // printed.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
