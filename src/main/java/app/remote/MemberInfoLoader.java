/*
 * Fetches the member's profile for a company and branch, stores part of it in AppPreferences, and
 * signals completion through a ResultSubject. fetchMemberInfo sends the request on the IO
 * scheduler and handles the reply on the main thread. Both callbacks emit true once they have
 * handled the reply or error, so a caller learns only that the call finished, not whether data was
 * saved. A 401 error shows a dialog which, when answered with true, logs the user out.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.MemberInfo;
import com.zentadex.model.MemberInfoResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

public class MemberInfoLoader {
    private Context context;

    public MemberInfoLoader(Context context) {
        this.context = context;
    }

    /**
     * Saves six profile values, a subset of what BranchMembershipSwitcher.saveMembershipPrefs
     * writes: email and the membership keys are left untouched. A null result writes nothing.
     */
    private void saveMemberInfo(MemberInfoResult result) {
        if (result != null) {
            AppPreferences.getInstance(context).putString("user_name", result.getFirstName() + " " + result.getLastName());
            AppPreferences.getInstance(context).putString("image_path", result.getImagePath());
            AppPreferences.getInstance(context).putInt("member_id", result.getCustomerID());
            AppPreferences.getInstance(context).putInt("customer_type_id", result.getCustomerTypeID());
            AppPreferences.getInstance(context).putString("user_part_percent", String.valueOf(result.getCustomerPartPayment()));
            AppPreferences.getInstance(context).putBoolean("cust_part_allowed", result.isAllowPartPaymentOnWidget());
        }
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Boolean> fetchMemberInfo(String companyCode, String branchCode) {
        ResultSubject<Boolean> subject = ResultSubject.create();
        ApiClient.getInstance().getMemberInfo(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    // Both confirm handlers log out through DateTimeUtils.logout only when the
                    // dialog yields true. A false result leaves the session as it is.
                    private void onSessionExpiredConfirmed(Boolean result) {
                        if (result)
                            DateTimeUtils.logout(context, true);
                    }

                    private void onAuthFailedConfirmed(Boolean result) {
                        if (result)
                            DateTimeUtils.logout(context, true);
                    }

                    @Override
                    protected void onSuccess(Object pTraceObject) {
                        if (pTraceObject!=null) {
                            if (pTraceObject instanceof MemberInfo) {
                                MemberInfo model = (MemberInfo) pTraceObject;
                                // Code 204 skips saving and shows nothing. With any other code, a
                                // null result shows the some_thing_went_wrong toast.
                                if (model.getMessageCode() != 204) {
                                    if (model.getResult() != null) {
                                        saveMemberInfo(model.getResult());
                                    } else {
                                        DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                                    }
                                }
                            }
                        }
                        // Sits after all the branches, so it also fires for 204, null and
                        // unexpected-type replies.
                        subject.emit(true);
                    }

                    @Override
                    protected void onError(String cause, int errorCode) {
                        // A 401 error is split by its cause text. A cause containing -23 shows the
                        // auth_failed dialog, and any other non-empty cause shows the
                        // session_expired_string dialog. Codes 400 and 500 map to fixed strings,
                        // and all other codes toast the cause.
                        if (errorCode == 401) {
                            if (cause == null || cause.isEmpty()) {
                                DialogHelper.showToast(context, cause);
                            } else if (cause.contains("-23")) {
                                DialogHelper.showAcknowledgeDialog(
                                        context,
                                        "",
                                        context.getString(R.string.auth_failed)
                                ).subscribe(result -> {
                                    onAuthFailedConfirmed(result);
                                });
                            } else {
                                DialogHelper.showAcknowledgeDialog(
                                        context,
                                        "",
                                        context.getString(R.string.session_expired_string)
                                ).subscribe(result -> {
                                    onSessionExpiredConfirmed(result);
                                });
                            }
                        } else if (errorCode == 400) {
                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                        } else if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, cause);
                        }
                        subject.emit(true);
                    }
                });
        return subject;
    }
}
