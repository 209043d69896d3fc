/*
 * Loads the signed-in member's booking list and profile from the API, using branch, company and
 * member values read from AppPreferences, and returns each result through a ResultSubject that the
 * caller subscribes to. Requests run on the io scheduler and their callbacks on the main thread,
 * where toasts and dialogs are shown. The booking load falls back to emitting an empty list on
 * empty, null or failed responses, while the profile load emits only a non-null result. A 401 on
 * the booking load opens an acknowledge dialog whose confirmation logs the user out.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.MemberInfo;
import com.zentadex.model.MemberInfoResult;
import com.zentadex.model.memberMembership.MemberBookedModel;
import com.zentadex.model.memberMembership.MemberBookedResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import subjects.ResultSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ApiCallback;
import app.api.ApiClient;

import subjects.ResultSubject;

public class MemberBookingRepository {

    private Context context;
    /**
     * Nothing here adds to this list, so each fallback path below emits this same empty instance;
     * a subscriber that adds to it changes what later fallbacks emit.
     */
    private List<MemberBookedResult> bookings = new ArrayList<>();

    public MemberBookingRepository(Context mContext) {
        this.context = mContext;
    }

    /**
     * Reads default_branch_code rather than branch_code and passes empty strings for the two text
     * arguments. pageIndex and pageSize go to the API as given, with no range check here.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<List<MemberBookedResult>> loadMemberBookings(int membershipID, int pageIndex, int pageSize) {

        ResultSubject<List<MemberBookedResult>> bookingsResult = ResultSubject.create();

        ApiClient.getInstance().getMemberBooked(AppPreferences.getInstance(context).getString("default_branch_code", ""), AppPreferences.getInstance(context).getString("company_code", "0"), AppPreferences.getInstance(context).getInt("member_id", 0), "", "", membershipID, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {

                    @Override
                    protected void onResponse(Object result) {
                        if (result != null) {
                            // A non-null result of another type returns without emitting, so the
                            // subject stays silent for this call.
                            if (!(result instanceof MemberBookedModel)) return;

                            MemberBookedModel memberBooked = (MemberBookedModel) result;
                            int messageCode = memberBooked.getMessageCode();
                            // Message codes 1 and 200 both count as success, but only a non-empty
                            // list is emitted; for example code 200 with zero bookings emits the
                            // empty fallback list instead.
                            if ((messageCode == 1 || messageCode == 200) && (memberBooked.getResult() != null && memberBooked.getResult().size() > 0)) {
                                bookingsResult.emit(memberBooked.getResult());
                            } else {
                                bookingsResult.emit(bookings);
                            }
                        } else {
                            bookingsResult.emit(bookings);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        // For 401 a null or empty message goes straight to a toast; otherwise the
                        // message text picks which acknowledge dialog opens.
                        if (statusCode == 401) {
                            if (message == null || message.isEmpty()) {
                                DialogHelper.showToast(context, message);
                            } else {
                                ResultSubject<Boolean> alertDialogBuilder;

                                Consumer<Boolean> onConfirmed;
                                // A message containing -23 gets the auth-failed text; every other
                                // 401 message is shown as an expired session.
                                if (message.contains("-23")) {
                                    alertDialogBuilder = DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed));
                                    onConfirmed = this::onAuthFailedConfirmed;
                                } else {
                                    alertDialogBuilder = DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string));
                                    onConfirmed = this::onSessionExpiredConfirmed;
                                }

                                // The subscription result is dropped, which the CheckResult
                                // suppression on the method allows.
                                alertDialogBuilder.subscribe(onConfirmed);
                            }
                        } else {
                            if (statusCode == 500) {
                                DialogHelper.showToast(context, context.getString(R.string.server_error));
                            } else {
                                DialogHelper.showToast(context, message);
                            }
                        }

                        // Runs after every failure branch, so subscribers receive the empty list
                        // even while the 401 dialog is still open.
                        bookingsResult.emit(bookings);
                    }

                    // Both confirm handlers log out through DateTimeUtils.logout with true only
                    // when the dialog emits true; false does nothing.
                    private void onAuthFailedConfirmed(Boolean isLoggedIn) {
                        if (isLoggedIn) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    private void onSessionExpiredConfirmed(Boolean isLoggedIn) {
                        if (isLoggedIn) {
                            DateTimeUtils.logout(context, true);
                        }
                    }
                });

        return bookingsResult;
    }

    /**
     * Reads branch_code, not default_branch_code as the booking load does, with company_code
     * defaulting to "0".
     */
    @SuppressLint("CheckResult")
    public ResultSubject<MemberInfoResult> loadMemberInfo() {
        ResultSubject<MemberInfoResult> memberInfoResult = ResultSubject.create();

        ApiClient.getInstance().getMemberInfo(
                AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {

                    @Override
                    protected void onResponse(Object object) {
                        if (object != null) {
                            if (object instanceof MemberInfo) {
                                MemberInfo memberInfo = (MemberInfo) object;
                                // A missing result emits nothing; a failed request shows its
                                // message and emits nothing either.
                                if (memberInfo.getResult() != null) {
                                    memberInfoResult.emit(memberInfo.getResult());
                                }
                            }
                        } else {
                            // A null response shows a fixed Login Error toast and emits nothing.
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        // 500 maps to the server-error string; any other status shows the API
                        // message as is.
                        DialogHelper.showToast(context, statusCode == 500 ? context.getString(R.string.server_error) : message);
                    }
                });

        return memberInfoResult;
    }
}
