/*
 * Loads member referrals for the stored branch and company codes and delivers them through a
 * ResultSubject. The success callback replaces the referrals field only when a success code comes
 * with a non-empty result. On failure the callback shows a toast or, for a 401 with error text, a
 * confirm dialog whose positive answer logs the user out. In every case that emits, the field's
 * current value goes out: the earlier list or an empty one.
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
import com.zentadex.model.memberMembership.MemberReferralModel;
import com.zentadex.model.memberMembership.MemberReferralResult;
import com.zentadex.motivationgym.R;
import subjects.ResultSubject;

import java.util.ArrayList;
import java.util.List;

public class MemberReferralLoader {
    private Context context;
    /**
     * Starts empty and keeps the last non-empty result across calls on the same instance, since a
     * response with no entries does not clear it.
     */
    private List<MemberReferralResult> referrals = new ArrayList<>();

    public MemberReferralLoader(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<List<MemberReferralResult>> loadMemberReferrals() {
        ResultSubject<List<MemberReferralResult>> subject = ResultSubject.create();
        ApiClient.getInstance().getMemberReferral(AppPreferences.getInstance(context).getString("branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        if (result != null) {
                            if (result instanceof MemberReferralModel) {
                                MemberReferralModel referralModel = (MemberReferralModel) result;
                                int messageCode = referralModel.getMessageCode();
                                // Codes 1 and 200 mean success; any code other than 204 leaves the
                                // list untouched.
                                if (messageCode == 1
                                        || messageCode == 200) {
                                    if (referralModel.getResult() != null && referralModel.getResult().size() > 0) {
                                        // The field now points to the model's own list, not to a
                                        // copy.
                                        referrals = referralModel.getResult();
                                    }

                                } else if (messageCode == 204) {
                                    // A 204 emits here and again at the end of the block, so
                                    // subscribers get the same list twice.
                                    subject.emit(referrals);
                                }
                            }

                            // Runs for any non-null response, even one of another type; a null
                            // response emits nothing.
                            subject.emit(referrals);
                        }

                    }

                    // Logs out only when the confirm dialog yields true; a false answer does
                    // nothing.
                    private void onAuthFailed(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    // Behaves the same as onAuthFailed; the two differ only in which dialog leads
                    // here.
                    private void onSessionExpired(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    @Override
                    protected void onFailure(String error, int responseCode) {
                        // For a 401 with text, text containing "-23" brings up the auth-failed
                        // confirm and any other text the session-expired one. Null or empty text
                        // goes to a toast instead.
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

                        // Every failure emits the current list, whether the dialog was shown or
                        // not, so the caller is not left waiting.
                        subject.emit(referrals);
                    }

                });

        return subject;
    }
}
