/*
 * Loads the full membership list for the stored branch and company codes and passes it to the
 * caller through a ResultSubject. Unlike the referral loader, success does not check a message
 * code: any non-empty result of the expected type replaces the memberships field. Success and
 * failure both end by emitting that field, and a 401 with error text also offers logout through a
 * confirm dialog.
 */
package app.remote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import com.zentadex.model.memberMembership.MembershipViewAllModel;
import com.zentadex.model.memberMembership.MembershipViewAllResult;
import com.zentadex.motivationgym.R;
import subjects.ResultSubject;

import java.util.ArrayList;
import java.util.List;

public class MembershipListLoader {
    private Context context;
    /**
     * Keeps the last non-empty list across calls on one instance; an empty or null result leaves
     * it unchanged.
     */
    private List<MembershipViewAllResult> memberships = new ArrayList<>();

    public MembershipListLoader(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<List<MembershipViewAllResult>> loadMembershipList() {
        ResultSubject<List<MembershipViewAllResult>> subject = ResultSubject.create();
        // company_code falls back to "0" here, where the other loaders fall back to an empty
        // string.
        ApiClient.getInstance().getMembershipViewAll(AppPreferences.getInstance(context).getString("branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        if (result != null) {
                            // Null responses and responses of another type fall through to the
                            // emit with the earlier list.
                            if (result instanceof MembershipViewAllModel) {
                                MembershipViewAllModel viewAllModel = (MembershipViewAllModel) result;
                                if (viewAllModel.getResult() != null && viewAllModel.getResult().size() > 0) {
                                    // Assigns the model's list itself, not a copy.
                                    memberships = viewAllModel.getResult();
                                }
                            }
                        }

                        // Emits on every success callback, null response or not, so each
                        // successful request yields exactly one value.
                        subject.emit(memberships);
                    }

                    // Logs out only on a true answer from the auth-failed confirm dialog.
                    private void onAuthFailed(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    // Logs out only on a true answer from the session-expired confirm dialog.
                    private void onSessionExpired(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    @Override
                    protected void onFailure(String error, int responseCode) {
                        // For a 401 with text, text containing "-23" brings up the auth-failed
                        // confirm and other text the session-expired one. Empty or null text, a
                        // 500 and other codes show toasts.
                        if (responseCode == 401) {
                            if (error != null && !error.isEmpty()) {
                                if (error.contains("-23")) {
                                    DialogHelper.showConfirmDialog(context, "", context.getString(R.string.auth_failed))
                                            .subscribe(result -> {
                                                onAuthFailed(result);
                                            });
                                } else {
                                    DialogHelper.showConfirmDialog(context, "", context.getString(R.string.session_expired_string))
                                            .subscribe(result -> {
                                                onSessionExpired(result);
                                            });
                                }
                            } else {
                                DialogHelper.showToast(context, error);
                            }
                        } else if (responseCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, error);
                        }

                        // The list is emitted whichever message was shown, and the emit does not
                        // wait for an answer to the confirm dialog.
                        subject.emit(memberships);
                    }

                });

        return subject;
    }
}
