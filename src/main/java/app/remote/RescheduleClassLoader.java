/*
 * Sends a class reschedule request for the stored default branch and company code and returns the
 * raw response, of any type, through a ResultSubject. Success emits the response as received.
 * Failure shows a message chosen by status code, emits the last stored result and dismisses the
 * caller's progress dialog. On success the dialog is left for the caller to close.
 */
package app.remote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.motivationgym.R;
import com.google.gson.Gson;
import subjects.ResultSubject;

public class RescheduleClassLoader {
    private Context context;
    /**
     * Starts as a plain placeholder object, so a failure on the first call emits that object
     * rather than null. After a success it holds the last response.
     */
    private Object result = new Object();

    public RescheduleClassLoader(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Object> rescheduleClass(RescheduleClassModel request, ProgressDialog pDialog) {
        ResultSubject<Object> subject = ResultSubject.create();
        new Gson().toJson(request);
         // Reads default_branch_code rather than branch_code; LoginFlowHandler writes the same
         // value to both at login.
         ApiClient.getInstance().submitReschedule(AppPreferences.getInstance(context).getString("default_branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", ""),  request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Stored in the field, so a later failure on this instance emits this
                        // response again.
                        result = data;
                        subject.emit(result);
                    }

                    @Override
                    protected void onFailure(String error, int responseCode) {
                        // For a 401, text containing "-23" brings up the auth-failed confirm,
                        // other non-empty text the session-expired one, and empty text is toasted
                        // as is. A null text gets a generic error toast. A 500 and a 400 map to
                        // fixed messages, and any other code shows the error text.
                        if (responseCode == 401) {
                            if (error != null) {
                                if (!error.isEmpty()) {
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
                            } else {
                                DialogHelper.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                            }
                        } else if (responseCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else if (responseCode == 400) {
                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                        } else {
                            DialogHelper.showToast(context, error);
                        }

                        // The result is emitted before the dialog is dismissed. pDialog is used
                        // only on this failure path, so it must be non-null for a failing request.
                        subject.emit(result);
                        pDialog.dismiss();
                    }

                    // Logs out only when the auth-failed confirm returns true.
                    private void onAuthFailed(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context,true);
                        }
                    }

                    // Logs out only when the session-expired confirm returns true.
                    private void onSessionExpired(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context,true);
                        }
                    }
                });

        return subject;
    }
}
