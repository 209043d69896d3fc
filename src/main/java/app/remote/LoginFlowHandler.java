/*
 * Finishes a login once a company and branch are known. It loads the company settings with the
 * access token, stores the chosen company and branch details in preferences, and decides where the
 * user goes next. processLoginSettings makes the first request. Depending on a stored
 * branch-selected flag and on whether the company has memberships, it opens MainActivity directly,
 * calls checkMembership, or hands off to LoginFlow.checkMemberAndLogin. checkMembership fetches
 * the membership list and then either continues to LoginFlow or opens the membership list screen
 * with the login details as extras. currencySymbol and timeZone are filled in by
 * processLoginSettings before checkMembership reads them.
 */
package app.remote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityMembershipListUpdated;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

public class LoginFlowHandler {
    private Context context;
    /**
     * currencySymbol, timeZone and countryCode are not set by the constructor. They stay null
     * until a settings response lists a branch whose ID equals branchId.
     */
    private String email, branchCode, from, accessToken, companyName, branchName, companyCode, timeZone,
            currencySymbol, countryCode;
    private boolean isInnerLogin;
    private int companySize, companyId, branchId;
    private LoginResponseModel loginResponse;

    /**
     * Only stores the values; no request is made until processLoginSettings is called. The
     * parameter order differs from the field order, with companySize second.
     */
    public LoginFlowHandler(Context context, int companySize, String email, boolean isInnerLogin,
                            String companyName, String from, String accessToken,
                            LoginResponseModel loginResponse, int companyId, int branchId,
                            String companyCode, String branchCode, String branchName) {
        this.context = context;
        this.email = email;
        this.isInnerLogin = isInnerLogin;
        this.from = from;
        this.accessToken = accessToken;
        this.companyName = companyName;
        this.companySize = companySize;
        this.companyId = companyId;
        this.branchId = branchId;
        this.companyCode = companyCode;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.loginResponse = loginResponse;
    }

    /**
     * Both callbacks run on the main thread, which lets them dismiss the dialog, show toasts and
     * start activities. The caller's progress dialog is dismissed on request failure, on a null
     * response and on non-success codes. The success paths either dismiss it before opening
     * MainActivity or pass it on.
     */
    @SuppressLint("CheckResult")
    public void processLoginSettings(ProgressDialog progressDialog) {
        // The access token is passed as an argument here; ApiClient.setToken is called only later,
        // after a successful settings response.
        ApiClient.getInstance().loadCompanySettingsWithToken(branchCode,
                companyCode, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        if (result != null) {
                            // A non-null response of another type returns without dismissing the
                            // dialog or showing anything.
                            if (!(result instanceof SettingsCompanyModel)) {
                                return;
                            }

                            SettingsCompanyModel settingsModel = (SettingsCompanyModel) result;
                            int code = settingsModel.getMessageCode();
                            // Both 1 and 200 count as success. 204 and any other code dismiss the
                            // dialog and show the same no-data toast.
                            if (code == 1 || code == 200) {
                                if (settingsModel.getResult() != null) {
                                    // Any exception in this block is caught and only printed,
                                    // leaving the dialog as it was. One example is a null branch
                                    // list at the size call.
                                    try {
                                        AppPreferences.getInstance(context).putInt("company_id", companyId);
                                        AppPreferences.getInstance(context).putInt("branch_id", branchId);
                                        // branch_id and de_branch_id get the same value, as do
                                        // branch_code and default_branch_code.
                                        // RescheduleClassLoader later reads default_branch_code
                                        // for its request, and the other loaders read branch_code.
                                        AppPreferences.getInstance(context).putInt("de_branch_id", branchId);
                                        AppPreferences.getInstance(context).putString("branch_name", branchName);
                                        AppPreferences.getInstance(context).putString("company_code", companyCode);
                                        AppPreferences.getInstance(context).putString("branch_code", branchCode);
                                        AppPreferences.getInstance(context).putString("default_branch_code", branchCode);
                                        // branch_size records how many branches the settings list
                                        // holds, for example 3 for a company with three branches;
                                        // the same count is passed on to LoginFlow and to the
                                        // membership screen.
                                        AppPreferences.getInstance(context).putInt("branch_size", settingsModel.getResult().getBranchList().size());

                                        // Scans every branch for the one matching branchId. If
                                        // several match, the last one's values win. If none match,
                                        // currencySymbol, timeZone and countryCode stay unchanged
                                        // and no currency or time zone preference is written.
                                        for (int i = 0; i < settingsModel.getResult().getBranchList().size(); i++) {
                                            if (settingsModel.getResult().getBranchList().get(i).getBranchID() == branchId) {

                                                currencySymbol = settingsModel.getResult().getBranchList().get(i).getCurrencySymbol();
                                                timeZone = settingsModel.getResult().getBranchList().get(i).getTimeZone();
                                                countryCode = settingsModel.getResult().getBranchList().get(i).getCountryCode();
                                                AppPreferences.getInstance(context).putString("currency_symbol",
                                                        currencySymbol);
                                                AppPreferences.getInstance(context).putString("time_zone",
                                                        timeZone);


                                                // The matched branch's country code and country ID
                                                // are handed to the application class's static
                                                // setters.
                                                ZentadexApplication.setEmail(countryCode);
                                                ZentadexApplication.setSelectedId(settingsModel.getResult().getBranchList().get(i).getCountryID());

                                            }

                                        }


                                        // The token is installed on the shared client before
                                        // checkMembership or LoginFlow make further requests.
                                        ApiClient.getInstance().setToken(accessToken);
                                        // A first branch choice (flag false or missing) with a
                                        // non-null token goes on to the membership or member
                                        // checks. If the flag is already set or the token is null,
                                        // the user goes straight to MainActivity.
                                        if (!AppPreferences.getInstance(context).getBoolean("IS_BRANCH_SELECTED", false)
                                                && accessToken != null) {
                                            // Companies with memberships go through
                                            // checkMembership. Without them, LoginFlow runs
                                            // directly, but only when a network is available.
                                            if (settingsModel.getResult().isHasMembership()) {
                                                checkMembership(progressDialog, companyCode, companyId,
                                                        branchCode, branchId, branchName, settingsModel);
                                            } else {
                                                if (DateTimeUtils.isNetworkAvailable(context)) {
                                                    LoginFlow loginFlow = new LoginFlow(context);
                                                    loginFlow.checkMemberAndLogin(loginResponse, progressDialog,
                                                            isInnerLogin, from,
                                                            companyCode, companyId, branchCode, branchId,
                                                            companyName, email, branchName,
                                                            companySize, settingsModel.getResult().getBranchList().size(),
                                                            currencySymbol, timeZone);
                                                } else {
                                                    // With no network the alert is shown, but the
                                                    // progress dialog stays open.
                                                    DialogHelper.showOkAlert(context, "", context.getString(R.string.no_internet_connection));


                                                }
                                            }
                                        } else {
                                            // Only this path stores has_membership, and it writes
                                            // through the application context rather than the
                                            // passed one.
                                            AppPreferences.getInstance(ZentadexApplication.getAppContext()).putBoolean("has_membership",
                                                    settingsModel.getResult().isHasMembership());

                                            // Once set, the flag sends every later
                                            // processLoginSettings call down this same path.
                                            AppPreferences.getInstance(context).putBoolean("IS_BRANCH_SELECTED", true);
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(context, MainActivity.class);
                                            // NEW_TASK with CLEAR_TASK removes the existing
                                            // activities, so back does not return to the login
                                            // screens. NEW_TASK also allows starting from a
                                            // non-activity context.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.putExtra("isInnerLogin", isInnerLogin);
                                            intent.putExtra("from", from);
                                            context.startActivity(intent);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A success code with a null result shows a toast but does not
                                    // dismiss the dialog.
                                    DialogHelper.showToast(context, context.getResources()
                                            .getString(R.string.no_data));
                                }
                            } else if (code == 204) {
                                progressDialog.dismiss();
                                DialogHelper.showToast(context, context.getResources()
                                        .getString(R.string.no_data));
                            } else {
                                progressDialog.dismiss();
                                DialogHelper.showToast(context, context.getResources()
                                        .getString(R.string.no_data));
                            }
                        } else {
                            // A null response is reported as a login error.
                            progressDialog.dismiss();
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onFailure(String error, int responseCode) {
                        // A 500 uses the generic server error text. Other codes show the error
                        // text as given, which may be null.
                        if (responseCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, error);
                        }

                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Called from processLoginSettings after the token is set and the branch values are stored. It
     * reads currencySymbol and timeZone from the fields, so calling it on its own passes null for
     * both unless processLoginSettings has already set them. Its code, ID and name parameters
     * shadow the fields of the same name. The settings model is used only for its branch count.
     */
    @SuppressLint("CheckResult")
    public void checkMembership(ProgressDialog progressDialog, String companyCode,
                                int companyId, String branchCode,
                                int branchId, String branchName,
                                SettingsCompanyModel settingsCompanyModel) {
        // Takes only the branch and company codes; the token was set on the client in
        // processLoginSettings.
        ApiClient.getInstance().getMembershipListByType(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        if (result != null) {
                            if (!(result instanceof MembershipListModel)) {
                                return;
                            }

                            MembershipListModel membershipListModel = (MembershipListModel) result;
                            int code = membershipListModel.getMessageCode();
                            // 1 and 200 mean success. 204 also continues to LoginFlow, while any
                            // other code stops with a no-data toast.
                            if (code == 1 || code == 200) {
                                if (membershipListModel.getResult() != null
                                        && membershipListModel.getResult().size() > 0) {
                                    // applyDefaultMembership decides using the fetched list: true
                                    // continues to LoginFlow, false opens the membership list
                                    // screen.
                                    if (DateTimeUtils.applyDefaultMembership(context, membershipListModel.getResult())) {
                                        LoginFlow loginFlow = new LoginFlow(context);
                                        loginFlow.checkMemberAndLogin(loginResponse, progressDialog,
                                                isInnerLogin, from, companyCode, companyId,
                                                branchCode, branchId, companyName, email, branchName,
                                                companySize, settingsCompanyModel.getResult().getBranchList().size(),
                                                currencySymbol, timeZone);
                                        // Here the dialog is dismissed right after LoginFlow
                                        // receives it. The empty-list path below does not dismiss
                                        // it, and the 204 path dismisses it before the call.
                                        progressDialog.dismiss();
                                    } else {
                                        progressDialog.dismiss();
                                        // The login values and the membership response travel as
                                        // extras, with gymCode fixed at "0". putExtra accepts the
                                        // two models, so they are Serializable or Parcelable.
                                        Intent intent = new Intent(context, ActivityMembershipListUpdated.class);
                                        intent.putExtra("companySize", companySize);
                                        intent.putExtra("branchSize", settingsCompanyModel.getResult().getBranchList().size());
                                        intent.putExtra("email", email);
                                        intent.putExtra("isInnerLogin", isInnerLogin);
                                        intent.putExtra("gymCode", "0");
                                        intent.putExtra("from", from);
                                        intent.putExtra("accessToken", accessToken);
                                        intent.putExtra("currencySymbol", currencySymbol);
                                        intent.putExtra("timeZone", timeZone);
                                        intent.putExtra("branchID", branchId);
                                        intent.putExtra("branchCode", branchCode);
                                        intent.putExtra("companyCode", companyCode);
                                        intent.putExtra("companyID", companyId);
                                        intent.putExtra("companyName", companyName);
                                        intent.putExtra("branchName", branchName);
                                        intent.putExtra("loginResponse", loginResponse);
                                        intent.putExtra("membershipListModelResponse", membershipListModel);
                                        context.startActivity(intent);
                                    }

                                } else {
                                    // A null or empty list goes straight to LoginFlow without
                                    // dismissing the dialog here.
                                    LoginFlow loginFlow = new LoginFlow(context);
                                    loginFlow.checkMemberAndLogin(loginResponse, progressDialog,
                                            isInnerLogin, from, companyCode, companyId,
                                            branchCode, branchId, companyName, email, branchName,
                                            companySize, settingsCompanyModel.getResult().getBranchList().size(),
                                            currencySymbol, timeZone);
                                }
                            } else if (code == 204) {
                                progressDialog.dismiss();

                                LoginFlow loginFlow = new LoginFlow(context);
                                loginFlow.checkMemberAndLogin(loginResponse, progressDialog,
                                        isInnerLogin, from, companyCode, companyId,
                                        branchCode, branchId, companyName, email, branchName,
                                        companySize, settingsCompanyModel.getResult().getBranchList().size(),
                                        currencySymbol, timeZone);
                            } else {
                                progressDialog.dismiss();
                                DialogHelper.showToast(context, context.getString(R.string.no_data));
                            }
                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onFailure(String error, int responseCode) {
                        // Same failure handling as the settings request: a toast, then the dialog
                        // is dismissed.
                        if (responseCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, error);
                        }

                        progressDialog.dismiss();
                    }

                });
    }
}
