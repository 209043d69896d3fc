/*
 * Sends a cancel-booking request for the stored branch and company codes and returns a
 * ResultSubject that the caller subscribes to for the outcome. The request runs on the RxJava io
 * scheduler, and its callbacks run on the Android main thread, so dialogs and toasts can be shown
 * directly from them. A successful response is kept in a field and emitted. On failure the code
 * picks a message by error code, emits whatever the field holds, and dismisses the progress dialog
 * passed in.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import com.zentadex.model.cancelbookingmodel.CancelBookingModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

import io.reactivex.rxjava3.functions.Consumer;

public class CancelBookingRepository {
    /**
     * Holds the last successful response. Until a success arrives it is a bare new Object, and
     * that is what the error path emits on a fresh instance.
     */
    private Object cancelResult=new Object();
    private Context context;
    /**
     * The context is used for preferences, string resources and dialogs, so it has to stay usable
     * while a request is in flight.
     */
    public CancelBookingRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Object> cancelBooking(CancelBookingModel cancelBookingModel, ProgressDialog progressHUD) {
        // Created before the request starts and returned at once; the value reaches it later, on
        // the main thread.
        ResultSubject<Object> result = ResultSubject.create();
        Gson jsonSerializer=new Gson();
        String payload=jsonSerializer.toJson(cancelBookingModel);
        // The branch code falls back to "" and the company code to "0" when neither has been
        // stored yet.
        ApiClient.getInstance()
                .cancelBooking(cancelBookingModel, AppPreferences.getInstance(context).getString("default_branch_code", ""),AppPreferences.getInstance(context).getString("company_code", "0"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        cancelResult=response;
                        result.emit(response);
                    }
                    @Override
                    protected void onError(String message, int errorCode) {
                        // For a 401, a non-empty message containing "-23" shows the auth-failed
                        // dialog, and any other non-empty message shows the session-expired
                        // dialog. An empty message is shown as a toast, and a null message gets
                        // the generic error text.
                        if (errorCode == 401) {
                            if (message != null) {
                                if (!message.isEmpty()) {
                                    if (message.contains("-23")) {
                                        DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe((Consumer<Boolean>) this::logoutAfterAuthFailure);
                                    } else {
                                        DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe((Consumer<Boolean>) this::logoutAfterSessionExpired);
                                    }
                                } else {
                                    DialogHelper.showToast(context, message);
                                }
                            } else {
                                DialogHelper.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                            }
                        } else if (errorCode == 400) {
                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                        } else if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context,message);
                        }
                        // The error path still emits, so a subscriber gets a value either way: the
                        // last success, or the initial Object if none has arrived.
                        result.emit(cancelResult);
                        progressHUD.dismiss();
                    }

                    // Called with the acknowledge dialog's result, and it logs out only when that
                    // result is true.
                    private void logoutAfterAuthFailure(Boolean isOk) {
                        if (isOk) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    private void logoutAfterSessionExpired(Boolean isOk) {
                        if (isOk) {
                            DateTimeUtils.logout(context, true);
                        }
                    }
                });
        return result;
    }
}
