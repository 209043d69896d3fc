/*
 * Fetches a company's settings by its code and sends the user on from there. The request runs on
 * the io scheduler and its callback on the main thread. The caller's progress dialog is closed on
 * every path except the single-branch one, which hands it on to BranchMembershipSwitcher. The
 * membership flag in the result either goes to SessionState2 or resets four membership keys in
 * AppPreferences. With more than one branch, the company details are stored as the session's local
 * user and SwitchBranchActivity starts; with one branch, that branch's code and ID go straight to
 * the member-info load.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.activity.SwitchBranchActivity;
import com.zentadex.model.LocalUserModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.SessionState2;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class CompanyLoader {

    /**
     * Used for toasts, string lookups, preferences and starting SwitchBranchActivity.
     */
    private Context context;

    public CompanyLoader(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public void loadCompanyBranches(ProgressDialog pDialog, String companyCode, Integer companyId) {
        ApiClient.getInstance()
                .getCompanySettings("0", String.valueOf(companyCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        // A 500 shows the generic server-error string in place of the server's
                        // message; every other status shows the message as given.
                        if(httpStatus == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        }else {
                            DialogHelper.showToast(context, message);
                        }
                        // Dismissed after the toast on every error status, so the caller's spinner
                        // does not outlive a failed request.
                        pDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof SettingsCompanyModel) {
                                SettingsCompanyModel data = (SettingsCompanyModel)response;
                                int messageCode = data.getMessageCode();
                                // Both 1 and 200 count as success codes; any other code ends in
                                // the no-data toast below.
                                if ((messageCode == 1) || (messageCode == 200)) {
                                    if (data.getResult() != null) {

                                        // When the company has a membership, the flag is passed to
                                        // setOfflineMode. Otherwise the stored membership state is
                                        // reset to false and zero, so later reads of those keys
                                        // see no membership.
                                        if (data.getResult().isHasMembership()) {
                                            SessionState2.getInstance().setOfflineMode(data.getResult().isHasMembership());
                                        } else {
                                            AppPreferences.getInstance(context).putBoolean("has_membership", false);
                                            AppPreferences.getInstance(context).putInt("membership_id", 0);
                                            AppPreferences.getInstance(context).putBoolean("allow_playlist", false);
                                            AppPreferences.getInstance(context).putInt("membership_size", 0);
                                        }

                                        // Several branches: let the user pick one, otherwise continue with the only branch
                                        if (data.getResult().getBranchList().size() > 1) {
                                            // The company identity is placed in SessionState2
                                            // rather than in intent extras, with sync marked
                                            // pending, before the picker activity starts.
                                            LocalUserModel localUserModel = new LocalUserModel();
                                            localUserModel.setCompanyID(companyId);
                                            localUserModel.setCompanyCode(companyCode);
                                            localUserModel.setCompanyName(data.getResult().getCompanyName());
                                            localUserModel.setCompanyImagePath(data.getResult().getImagePath());
                                            SessionState2.getInstance().setSyncPending(true);
                                            SessionState2.getInstance().setLocalUser(localUserModel);
                                            pDialog.dismiss();
                                            Intent branches = new Intent(context, SwitchBranchActivity.class);
                                            context.startActivity(branches);
                                        } else {
                                            // With a single branch, the first entry's code and ID
                                            // are used and the dialog is handed on rather than
                                            // dismissed. The list must hold at least one entry
                                            // here, since get(0) is read directly.
                                            new BranchMembershipSwitcher(context).loadMemberInfo(pDialog,
                                                    companyCode, companyId, data.getResult().getBranchList().get(0).getBranchCode(),
                                                    data.getResult().getBranchList().get(0).getBranchID());
                                        }
                                    } else {
                                        // A null result closes the dialog and shows the toast.
                                        pDialog.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    }
                                } else {
                                    // 204 and every other non-success code end the same way: the
                                    // dialog closes and the no-data toast shows.
                                    if (messageCode == 204) {
                                        pDialog.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    } else {
                                        pDialog.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    }
                                }
                            }
                        } else {
                            // A null response shows the fixed text "Login Error" rather than a
                            // string resource.
                            pDialog.dismiss();
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }
                });
    }

}
