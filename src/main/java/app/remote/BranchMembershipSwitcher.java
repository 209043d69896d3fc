/*
 * Loads a member's details for a chosen company and branch, saves them to AppPreferences, and then
 * either hands off to CompanySelectRepository.loadCompanySettings or opens
 * SwitchMembershipActivity. loadMemberInfo is the entry point. When SessionState2 reports offline
 * mode it chains into applyDefaultMembership, which fetches the branch's membership list and looks
 * for the default membership; otherwise it saves the member with blank membership values. Both
 * paths write through saveMembershipPrefs, and the caller's ProgressDialog is passed along each
 * step. Requests run on the RxJava IO scheduler and their callbacks run on the Android main
 * thread, where the toasts and the activity launch happen.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.activity.SwitchMembershipActivity;
import com.zentadex.model.LocalUserModel;
import com.zentadex.model.MemberInfo;
import com.zentadex.model.MemberInfoResult;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.SessionState2;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * The Disposable returned by each subscribe call is not kept, so the lint check for ignored Rx
 * results is suppressed for the whole class, and nothing here cancels a request once it has
 * started.
 */
@SuppressLint("CheckResult")
public class BranchMembershipSwitcher {

    /**
     * Used for preference writes, string resources, toasts and starting SwitchMembershipActivity.
     */
    private Context context;

    public BranchMembershipSwitcher(Context context) {
        this.context = context;
    }

    /**
     * Stores the member's default membership for the branch, or opens the
     * membership switcher when none of the memberships is the default.
     */
    private void applyDefaultMembership(ProgressDialog progressDialog, String companyCode, int companyID, String branchCode, int branchID, MemberInfoResult model) {
        // The request runs on the IO scheduler and the callback on the main thread, which the
        // toasts and startActivity below need.
        ApiClient.getInstance().getMembershipListByType(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object pTraceObject) {
                        if (pTraceObject != null) {
                            if (pTraceObject instanceof MembershipListModel) {
                                MembershipListModel membershipDetail = (MembershipListModel) pTraceObject;
                                // Message code 1 or 200 counts as success. 204 and any other code
                                // end with the no_data toast.
                                if ((membershipDetail.getMessageCode() == 1) || (membershipDetail.getMessageCode() == 200)) {
                                    // A non-empty list is scanned for a default membership. A null
                                    // or empty list goes to the else branch, which saves the
                                    // member with a blank name, ID 0, size 0 and playlist off,
                                    // then loads company settings.
                                    if (membershipDetail.getResult() != null && membershipDetail.getResult().size() > 0) {
                                        boolean flag = false;
                                        // The first default membership wins. For example, with
                                        // three results where the second is the default and only
                                        // the third allows playlists, membership_id and
                                        // membership_name come from the second, membership_size is
                                        // 3, and allow_playlist is true, because anyMatch checks
                                        // every result and not just the default.
                                        for (MembershipListResult membershipListResult : membershipDetail.getResult()) {
                                            if (membershipListResult.isDefaultCustomerMembership()) {
                                                flag = true;
                                                saveMembershipPrefs(model, membershipListResult.getMembershipName(), membershipListResult.getCustomerMembershipID(), membershipDetail.getResult().size(), membershipDetail.getResult().stream().anyMatch(MembershipListResult::isPlayListAllowed));
                                                CompanySelectRepository repository = new CompanySelectRepository(context);
                                                repository.loadCompanySettings(progressDialog, companyCode, companyID);
                                                progressDialog.dismiss();
                                                // break stops at the first default, so
                                                // loadCompanySettings is started only once even if
                                                // several results are flagged as default.
                                                break;
                                            }
                                        }
                                        // No default was found. The member's details and the
                                        // company and branch identifiers go into a LocalUserModel
                                        // on SessionState2, and SwitchMembershipActivity opens
                                        // with isFromBranchOrCompanyScreen set to true.
                                        // saveMembershipPrefs is not called on this path.
                                        if (!flag) {
                                            LocalUserModel userModel = new LocalUserModel();
                                            // First and last name are joined by one space, the
                                            // same format saveMembershipPrefs stores under
                                            // user_name.
                                            userModel.setUserName(model.getFirstName() + " " + model.getLastName());
                                            userModel.setUserImagePath(model.getImagePath());
                                            userModel.setUserEmail(model.getEmail());
                                            userModel.setMemberID(model.getCustomerID());
                                            userModel.setCustomerTypeID(model.getCustomerTypeID());
                                            userModel.setPartPaymentAllowedOnCustomerLevel(model.isAllowPartPaymentOnWidget());
                                            userModel.setCustomerLevelPartPaymentPercentage(model.getCustomerPartPayment());

                                            userModel.setFromCompanyScreen(true);
                                            userModel.setCompanyID(companyID);
                                            userModel.setBranchID(branchID);
                                            userModel.setCompanyCode(companyCode);
                                            userModel.setBranchCode(branchCode);

                                            // Set before startActivity, so the session already
                                            // holds this model when the switcher screen opens.
                                            SessionState2.getInstance().setLocalUser(userModel);
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(context, SwitchMembershipActivity.class);
                                            intent.putExtra("isFromBranchOrCompanyScreen", true);
                                            context.startActivity(intent);
                                        }
                                    } else {
                                        saveMembershipPrefs(model, "", 0, 0, false);
                                        CompanySelectRepository repository = new CompanySelectRepository(context);
                                        repository.loadCompanySettings(progressDialog, companyCode, companyID);
                                    }
                                } else if (membershipDetail.getMessageCode() == 204) {
                                    progressDialog.dismiss();
                                    DialogHelper.showToast(context, context.getString(R.string.no_data));
                                    progressDialog.dismiss();
                                    DialogHelper.showToast(context, context.getString(R.string.no_data));
                                } else {
                                    progressDialog.dismiss();
                                    DialogHelper.showToast(context, context.getString(R.string.no_data));
                                }
                            }
                        } else {
                            // A null response is reported with a literal Login Error toast.
                            progressDialog.dismiss();
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onError(String cause, int errorCode) {
                        // A code of 500 maps to the server_error string, and any other code shows
                        // the cause text unchanged. The dialog is closed after the toast in both
                        // cases.
                        if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, cause);
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Writes the member's profile and the selected membership to AppPreferences under fixed keys,
     * including member_id, which RewardRepository2 reads for its requests. Callers without a
     * membership pass an empty name, ID 0, size 0 and false. The part-payment percentage is stored
     * as its String.valueOf form.
     */
    private void saveMembershipPrefs(MemberInfoResult model, String membershipName, int customerMembershipID, int customerMembershipSize, boolean anyMatch) {
        AppPreferences.getInstance(context).putString("user_name", model.getFirstName() + " " + model.getLastName());
        AppPreferences.getInstance(context).putString("image_path", model.getImagePath());
        AppPreferences.getInstance(context).putInt("member_id", model.getCustomerID());
        AppPreferences.getInstance(context).putInt("customer_type_id", model.getCustomerTypeID());
        AppPreferences.getInstance(context).putString("user_email", model.getEmail());
        AppPreferences.getInstance(context).putString("user_part_percent", String.valueOf(model.getCustomerPartPayment()));
        AppPreferences.getInstance(context).putBoolean("cust_part_allowed", model.isAllowPartPaymentOnWidget());
        AppPreferences.getInstance(context).putInt("membership_id", customerMembershipID);
        AppPreferences.getInstance(context).putBoolean("allow_playlist", anyMatch);
        AppPreferences.getInstance(context).putString("membership_name", membershipName);
        AppPreferences.getInstance(context).putInt("membership_size", customerMembershipSize);
    }

    /**
     * Fetches member info for the branch and company. The caller's ProgressDialog is dismissed
     * here on failure, or handed on to applyDefaultMembership or loadCompanySettings on success.
     */
    public void loadMemberInfo(ProgressDialog progressDialog, String companyCode, int companyID, String branchCode, int branchID) {
        ApiClient.getInstance().getMemberInfo(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String cause, int errorCode) {
                        if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, cause);
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object pTraceObject) {
                        if (pTraceObject != null) {
                            if (pTraceObject instanceof MemberInfo) {
                                MemberInfo model = (MemberInfo) pTraceObject;
                                // A response whose result is null shows the some_thing_went_wrong
                                // toast.
                                if (model.getResult() != null) {
                                    // In offline mode the default membership is looked up and
                                    // saved. Otherwise the member is saved with blank membership
                                    // values and company settings load straight away.
                                    if (SessionState2.getInstance().isOfflineMode()) {
                                        applyDefaultMembership(progressDialog, companyCode, companyID, branchCode, branchID, model.getResult());
                                    } else {
                                        saveMembershipPrefs(model.getResult(), "", 0, 0, false);
                                        CompanySelectRepository repository = new CompanySelectRepository(context);
                                        repository.loadCompanySettings(progressDialog, companyCode, companyID);
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                                }
                            }
                        } else {
                            DialogHelper.showToast(context, "Login Error");
                            progressDialog.dismiss();
                        }
                    }
                });
    }

}
