/*
 * Switches the app to a chosen company and branch: it fetches the company settings, stores them in
 * AppPreferences, then routes the user into MainActivity or the membership picker. For a logged-in
 * user whose company has memberships, the chain continues to the member profile and then the
 * membership list; a default membership leads straight to MainActivity, no default opens
 * SwitchMembershipActivity, and an empty list goes through the location check. Guests and
 * companies without memberships go straight to the location check before MainActivity. Each
 * request runs on the io scheduler with callbacks on the main thread, and the progress dialog is
 * passed along the chain so later steps can dismiss it.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.zentadex.activity.MainActivity;
import com.zentadex.activity.SwitchMembershipActivity;
import com.zentadex.model.MemberInfo;
import com.zentadex.model.MemberInfoResult;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.SessionState2;

import app.api.ApiCallback;
import app.api.ApiClient;

@SuppressLint("CheckResult")
public class MembershipSwitcher {
    /**
     * The activity that started the switch; it is cast to AppCompatActivity before MainActivity
     * opens, so it must be one.
     */
    private Context context;

    public MembershipSwitcher(Context android_context) {
        this.context = android_context;
    }

    /**
     * Entry point of the chain. company_id, branch_id and branch_name are not sent with this
     * request; they are only stored and passed on once the settings arrive. progressDialog must
     * not be null, since the failure paths dismiss it.
     */
    public void loadCompanySettings(final ProgressDialog progressDialog, final String company_code,
                                    final int company_id, final String branch_code, final int branch_id, final String branch_name) {
        ApiClient.getInstance().getCompanySettings(branch_code, company_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onResponse(Object settings) {
                        if (settings != null) {

                            if (settings instanceof SettingsCompanyModel) {
                                SettingsCompanyModel settingsResult = (SettingsCompanyModel) settings;
                                int messageCode = settingsResult.getMessageCode();
                                // Codes 1 and 200 mean success; a null result with a success code
                                // still ends in the no-data toast.
                                if (messageCode == 1 || messageCode == 200) {

                                    if (settingsResult.getResult() != null) {

                                        // The logged-in flag picks between the member path, which
                                        // stores company identity and branch count, and the guest
                                        // path further down.
                                        if (AppPreferences.getInstance(context).getBoolean("logedin", false)) {
                                            AppPreferences.getInstance(context).putInt("company_id", company_id);
                                            AppPreferences.getInstance(context).putString("company_name", settingsResult.getResult().getCompanyName());
                                            AppPreferences.getInstance(context).putInt("branch_id", branch_id);
                                            AppPreferences.getInstance(context).putInt("branch_size", settingsResult.getResult().getBranchList().size());
                                            AppPreferences.getInstance(context).putString("branch_code", branch_code);
                                            AppPreferences.getInstance(context).putString("company_code", company_code);

                                            // The chosen branch also becomes the default branch,
                                            // so later calls that read default_branch_code or
                                            // de_branch_id, such as the booking load, use it.
                                            AppPreferences.getInstance(context).putString("default_branch_code", branch_code);
                                            AppPreferences.getInstance(context).putInt("de_branch_id", branch_id);
                                            AppPreferences.getInstance(context).putString("branch_name", branch_name);

                                            // Copies currency, time zone and country code from the
                                            // branch entry whose ID equals branch_id. If no entry
                                            // matches, these keys keep their earlier values; if
                                            // several match, the last one wins.
                                            for (int i = 0; i < settingsResult.getResult().getBranchList().size(); i++) {
                                                if (settingsResult.getResult().getBranchList().get(i).getBranchID() == branch_id) {
                                                    AppPreferences.getInstance(context).putString("currency_symbol", settingsResult.getResult().getBranchList().get(i).getCurrencySymbol());
                                                    AppPreferences.getInstance(context).putString("time_zone", settingsResult.getResult().getBranchList().get(i).getTimeZone());
                                                    AppPreferences.getInstance(context).putString("currency", settingsResult.getResult().getBranchList().get(i).getCurrency());
                                                    AppPreferences.getInstance(context).putString("branchCountryCode", settingsResult.getResult().getBranchList().get(i).getCountryCode());
                                                }
                                            }

                                            // The progress dialog stays open on both routes and is
                                            // handed to the next step.
                                            if (settingsResult.getResult().isHasMembership()) {
                                                // load the member profile, then the membership list to choose the membership
                                                loadMemberProfile(progressDialog, company_code, company_id, branch_code, branch_id, settingsResult.getResult().getBranchList().size());
                                            } else {
                                                // Without memberships a logged-in user goes straight
                                                // to the location check, skipping the profile and
                                                // list requests.
                                                verifyLocationAndEnter(progressDialog, company_code, company_id, branch_code, branch_id);
                                            }

                                        } else {

                                            // Guest path: it stores Client as the user name and
                                            // sets is_other, while company_id, company_code and
                                            // branch_size are not written, unlike the logged-in
                                            // path; it always ends in the location check.
                                            AppPreferences.getInstance(context).putString("user_name", "Client");
                                            AppPreferences.getInstance(context).putString("company_name", settingsResult.getResult().getCompanyName());
                                            AppPreferences.getInstance(context).putInt("branch_id", branch_id);
                                            AppPreferences.getInstance(context).putString("branch_code", branch_code);
                                            AppPreferences.getInstance(context).putString("default_branch_code", branch_code);
                                            AppPreferences.getInstance(context).putInt("de_branch_id", branch_id);
                                            AppPreferences.getInstance(context).putString("branch_name", branch_name);

                                            for (int i = 0; i < settingsResult.getResult().getBranchList().size(); i++) {
                                                if (settingsResult.getResult().getBranchList().get(i).getBranchID() == branch_id) {
                                                    AppPreferences.getInstance(context).putString("currency", settingsResult.getResult().getBranchList().get(i).getCurrency());
                                                    AppPreferences.getInstance(context).putString("branchCountryCode", settingsResult.getResult().getBranchList().get(i).getCountryCode());

                                                    AppPreferences.getInstance(context).putString("currency_symbol", settingsResult.getResult().getBranchList().get(i).getCurrencySymbol());
                                                    AppPreferences.getInstance(context).putString("time_zone", settingsResult.getResult().getBranchList().get(i).getTimeZone());
                                                }
                                            }

                                            AppPreferences.getInstance(context).putBoolean("is_other", true);

                                            verifyLocationAndEnter(progressDialog, company_code, company_id, branch_code, branch_id);
                                        }
                                    } else {
                                        // This path dismisses the progress dialog.
                                        progressDialog.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    }
                                } else {
                                    // A 204 and every other non-success code end the same way:
                                    // dismiss and show the no-data toast.
                                    if (messageCode == 204) {
                                        progressDialog.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    } else {
                                        progressDialog.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    }
                                }
                            }
                        } else {
                            // A null response dismisses the dialog and shows a fixed Login Error
                            // toast; a non-null response of another type falls through with no
                            // toast and no dismissal.
                            progressDialog.dismiss();
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        // 500 maps to the server-error string and any other status shows the API
                        // message as is; the dialog is dismissed afterwards, ending the chain.
                        if (statusCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Second step for logged-in members: fetches the member profile for the chosen branch and
     * hands it to the membership list load.
     */
    public void loadMemberProfile(final ProgressDialog progressDialog, final String company_code,
                                  final int company_id, final String branch_code, final int branch_id, final int bulletin_size) {
        ApiClient.getInstance().getMemberInfo(branch_code, company_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {

                    @Override
                    protected void onResponse(Object result) {
                        if (result != null) {
                            if (result instanceof MemberInfo) {
                                MemberInfo member = (MemberInfo) result;
                                // Only a non-null profile moves on; it is carried forward so it
                                // can be saved together with the chosen membership.
                                if (member.getResult() != null) {
                                    loadMembershipList(progressDialog, company_code, company_id, branch_code, branch_id, member.getResult());
                                } else {
                                    // A profile response without a result stops the chain with a
                                    // generic error toast.
                                    progressDialog.dismiss();
                                    DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                                }
                            }
                        } else {
                            DialogHelper.showToast(context, "Login Error");
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        if (statusCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Last request in the chain: loads the memberships for the branch and decides where the user
     * goes next. memberInfo is the profile from loadMemberProfile and is saved by
     * saveMemberAndRoute; the empty-list and 204 paths do not save it.
     */
    private void loadMembershipList(final ProgressDialog progressDialog, final String company_code, final int company_id, final String branch_code,
                                    final int branch_id, final MemberInfoResult memberInfo) {

        ApiClient.getInstance().getMembershipListByType(branch_code, company_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {

                    @Override
                    protected void onResponse(Object membership) {
                        if (membership != null) {
                            if (membership instanceof MembershipListModel) {
                                MembershipListModel membershipList = (MembershipListModel) membership;
                                int messageCode = membershipList.getMessageCode();
                                // For codes 1 and 200 the method always returns after this block,
                                // so the 204 and error handling below is reached only for other
                                // codes.
                                if (messageCode == 1 || messageCode == 200) {
                                    if (membershipList.getResult() != null && membershipList.getResult().size() > 0) {
                                        progressDialog.dismiss();
                                        // Stops at the first membership marked as the default.
                                        // allow_playlist is true if any membership in the whole
                                        // list allows the playlist, not only the default; for
                                        // example a default without playlist plus a second
                                        // membership with it stores true.
                                        for (MembershipListResult membershipListResult : membershipList.getResult()) {
                                            if (membershipListResult.isDefaultCustomerMembership()) {
                                                AppPreferences.getInstance(context).putBoolean("has_membership", true);
                                                // membership_size is written as 2 whenever a default
                                                // is found, whatever the list length; a list of five
                                                // memberships still stores 2.
                                                AppPreferences.getInstance(context).putInt("membership_size", 2);
                                                AppPreferences.getInstance(context).putInt("membership_id", membershipListResult.getCustomerMembershipID());
                                                AppPreferences.getInstance(context).putBoolean("allow_playlist", membershipList.getResult().stream().anyMatch(membershipListResult1 -> membershipListResult1.isPlayListAllowed()));
                                                AppPreferences.getInstance(context).putString("membership_name", membershipListResult.getMembershipName());
                                                // Passing true tells saveMemberAndRoute that a
                                                // default exists, which its findFirst().get() relies
                                                // on to find a value.
                                                saveMemberAndRoute(membershipList, memberInfo, true, company_code, company_id, branch_code, branch_id);
                                                progressDialog.dismiss();
                                                return;
                                            }
                                        }
                                        // No default membership: false sends the user to
                                        // SwitchMembershipActivity to pick one; the dialog was
                                        // already dismissed above.
                                        saveMemberAndRoute(membershipList, memberInfo, false, company_code, company_id, branch_code, branch_id);
                                    } else {
                                        // An empty or null list clears the membership keys and
                                        // goes through the location check to MainActivity.
                                        AppPreferences.getInstance(context).putBoolean("has_membership", false);

                                        AppPreferences.getInstance(context).putInt("membership_size", 0);
                                        AppPreferences.getInstance(context).putInt("membership_id", 0);
                                        AppPreferences.getInstance(context).putBoolean("allow_playlist", false);
                                        verifyLocationAndEnter(progressDialog, company_code, company_id, branch_code, branch_id);
                                    }
                                    return;
                                }

                                // 204 starts the location check first, then clears membership_size
                                // and has_membership, and shows no toast.
                                if (messageCode == 204) {
                                    progressDialog.dismiss();
                                    verifyLocationAndEnter(progressDialog, company_code, company_id, branch_code, branch_id);
                                    AppPreferences.getInstance(context).putInt("membership_size", 0);
                                    AppPreferences.getInstance(context).putBoolean("has_membership", false);
                                }
                                progressDialog.dismiss();

                                // Any other code shows the no-data toast and leaves the
                                // preferences unchanged.
                                if (membershipList.getMessageCode() != 204) {
                                    DialogHelper.showToast(context, context.getString(R.string.no_data));
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        if (statusCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Runs the MemberInfoLoader check for the company and branch and passes the emitted status to
     * openMainActivity, which does not branch on it.
     */
    private void verifyLocationAndEnter(ProgressDialog dialog, final String company_code, final int company_id,
                                        final String branch_code, final int branch_id) {
        new MemberInfoLoader(context)
                .fetchMemberInfo(company_code, branch_code)
                .subscribe(status -> openMainActivity(dialog, status));
    }

    private void openMainActivity(ProgressDialog dialog, Boolean result) {
        // The dialog is dismissed only while the activity is not finishing, and only if one was
        // given.
        if (!((AppCompatActivity) context).isFinishing()) {
            if (dialog != null)
                dialog.dismiss();
        }

        Intent i = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, removing existing
        // activities from the back stack; NO_ANIMATION and overridePendingTransition(0, 0)
        // suppress the transition.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        ((AppCompatActivity) context).finish();
        ((AppCompatActivity) context).overridePendingTransition(0, 0);
        context.startActivity(i);
    }

    /**
     * Writes the chosen membership to preferences on a background thread, then opens MainActivity
     * from onPostExecute on the main thread, so the writes come before navigation. When reached
     * from saveMemberAndRoute, its only caller here, all four values match what loadMembershipList
     * has just written.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveMembershipAndEnter(int membership_id, boolean allowPlayer) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                AppPreferences.getInstance(context).putBoolean("has_membership", true);
                AppPreferences.getInstance(context).putInt("membership_id", membership_id);
                AppPreferences.getInstance(context).putBoolean("allow_playlist", allowPlayer);

                AppPreferences.getInstance(context).putInt("membership_size", 2);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Open main page
                Intent i = new Intent(context, MainActivity.class);
                // Same flags as openMainActivity: a fresh task with MainActivity as its only
                // activity and no transition animation.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

                ((AppCompatActivity) context).finish();
                ((AppCompatActivity) context).overridePendingTransition(0, 0);
                context.startActivity(i);
            }
        }.execute();
    }

    /**
     * Saves the member profile when one is given, then routes by the flag: false opens the
     * membership picker for the new branch, true enters MainActivity with the default membership.
     * The flag is true only when loadMembershipList found a default membership.
     */
    private void saveMemberAndRoute(MembershipListModel membershipListModel, MemberInfoResult memberInfo, boolean playlistAllowedOnSwipeFetched,
                                    String company_code, int company_id, String branch_code, int branch_id) {

        if (memberInfo != null) {
            // The display name joins first and last name with one space; a null part is written as
            // the text null by Java string concatenation.
            AppPreferences.getInstance(context).putString("user_name", memberInfo.getFirstName() + " " + memberInfo.getLastName());
            AppPreferences.getInstance(context).putString("image_path", memberInfo.getImagePath());
            AppPreferences.getInstance(context).putInt("member_id", memberInfo.getCustomerID());
            AppPreferences.getInstance(context).putInt("customer_type_id", memberInfo.getCustomerTypeID());
            // The part-payment value is stored as a string through String.valueOf, while the four
            // cancellation and no-show counts below go through putCount.
            AppPreferences.getInstance(context).putString("user_part_percent", String.valueOf(memberInfo.getCustomerPartPayment()));
            AppPreferences.getInstance(context).putBoolean("cust_part_allowed", memberInfo.isAllowPartPaymentOnWidget());
            AppPreferences.getInstance(context).putBoolean("class_blocked", memberInfo.isClassBlocked());
            AppPreferences.getInstance(context).putBoolean("service_blocked", memberInfo.isServiceBlocked());
            AppPreferences.getInstance(context).putCount("class_late_cancellation_count", memberInfo.getClassLateCancellationCount());
            AppPreferences.getInstance(context).putCount("class_no_show_count", memberInfo.getClassNoShowCount());
            AppPreferences.getInstance(context).putCount("service_late_cancellation_count", memberInfo.getServiceLateCancellationCount());
            AppPreferences.getInstance(context).putCount("service_no_show_count", memberInfo.getServiceNoShowCount());
        }

        // Before opening the picker, the target branch and company go into SessionState2's local
        // user and switching-branch is set; unlike the true route, the current activity is not
        // finished here.
        if (!playlistAllowedOnSwipeFetched) {
            SessionState2.getInstance().setSwitchingBranch(true);
            SessionState2.getInstance().getLocalUser().setBranchID(branch_id);
            SessionState2.getInstance().getLocalUser().setCompanyID(company_id);
            SessionState2.getInstance().getLocalUser().setCompanyCode(company_code);
            SessionState2.getInstance().getLocalUser().setBranchCode(branch_code);
            Intent intent = new Intent(context, SwitchMembershipActivity.class);
            intent.putExtra("isFromBranchOrCompanyScreen", true);
            context.startActivity(intent);
        } else {
            // Enters with the default membership found earlier; the playlist flag is true if any
            // membership allows it.
            saveMembershipAndEnter(membershipListModel.getResult().stream().filter(MembershipListResult::isDefaultCustomerMembership).findFirst().get().getCustomerMembershipID(), membershipListModel.getResult().stream().anyMatch(MembershipListResult::isPlayListAllowed));
        }
    }
}
