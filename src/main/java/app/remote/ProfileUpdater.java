/*
 * Sends an edited profile to the server and reports, through a ResultSubject<Boolean>, whether the
 * update was accepted. The caller's progress dialog is closed here on failure but left open on
 * success, so the subscriber that receives true must close it. A 401 may prompt the user and then
 * log them out.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import com.zentadex.model.GeneralModel;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import subjects.ResultSubject;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ProfileUpdater {

    private Context context;


    public ProfileUpdater(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Boolean> updateProfile(ProfileModelResult profileModel, ProgressDialog dialog) {
        ResultSubject<Boolean> result = ResultSubject.create();
        ApiClient.getInstance()
                .updateProfile(profileModel,
                        AppPreferences.getInstance(context).getString("default_branch_code", "0"),
                        AppPreferences.getInstance(context).getString("company_code",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {

                        // Dismissed first, before any toast or dialog, so the spinner is gone even
                        // while the 401 prompt waits for an answer.
                        dialog.dismiss();
                        if (httpStatus == 401) {
                            if (message != null && !message.isEmpty()) {
                                if (message.contains("-23")) {
                                    DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe(value -> retryAuth(value));
                                } else
                                    DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe(value -> retrySession(value));
                            }else {
                                DialogHelper.showToast(context,message);
                            }
                        } else if (httpStatus == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        }else  if (httpStatus == 400){
                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                        }else {
                            DialogHelper.showToast(context, message);
                        }
                        result.emit(false);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // Any positive message code counts as success, not only 1 or 200.
                        // instanceof is false for null, so a null response takes the false branch.
                        if (response instanceof GeneralModel && response != null && ((GeneralModel) response).getMessageCode() > 0) {
                            result.emit(true);
                        } else {
                            dialog.dismiss();
                            result.emit(false);
                        }
                    }

                    // Confirming the acknowledge dialog logs out; declining keeps the session.
                    private void retryAuth(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    private void retrySession(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }
                });
        return result;
    }
}
