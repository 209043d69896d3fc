/*
 * Loads the user's profile for the branch and company stored in AppPreferences. The request runs
 * on the io scheduler and the result is delivered on the main thread through a ResultSubject.
 * Every branch emits a ProfileModelResult, with an empty one standing for failure, so subscribers
 * can tell a failure only by its empty fields. The HTTP status and the message code decide which
 * toast or dialog appears first, and a 401 can end in logout.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.ProfileModel;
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

public class ProfileRepository {

    private Context context;
    public ProfileRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<ProfileModelResult> getProfile() {
        ResultSubject<ProfileModelResult> result = ResultSubject.create();
        ApiClient.getInstance()
                .getProfile(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        // A 500 shows the server-error string. A 401 with "-23" in a non-empty
                        // message shows auth-failed, and other 401 messages show session-expired;
                        // confirming either logs out. Any other status shows the message as text.
                        if(httpStatus == 500){
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        }else if(httpStatus == 401){
                            if(message!=null&&!message.isEmpty()){
                                if(message.contains("-23")){
                                    DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe(value -> retryAuth(value));
                                }else DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe(value -> retrySession(value));
                            }else {
                                DialogHelper.showToast(context, message);
                            }
                        }else {
                            DialogHelper.showToast(context, message);
                        }
                        // Emitted as soon as the toast or dialog is shown, without waiting for the
                        // user's answer.
                        result.emit(new ProfileModelResult());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof ProfileModel) {
                                ProfileModel data = (ProfileModel)response;
                                int messageCode = data.getMessageCode();
                                if ((messageCode == 1) || (messageCode == 200)) {
                                    // A success code with a null result is treated like a failure,
                                    // but without a toast.
                                    if (data.getResult() != null) {
                                        result.emit(data.getResult());
                                    } else {
                                        result.emit(new ProfileModelResult());
                                    }
                                } else {
                                    // 204 and any other non-success code both show the no-data
                                    // toast before the empty result is emitted.
                                    if (messageCode == 204) {
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                        result.emit(new ProfileModelResult());
                                    } else {
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                        result.emit(new ProfileModelResult());
                                    }
                                }
                            } else {
                                result.emit(new ProfileModelResult());
                            }
                        } else {
                            // A null response uses the generic something-went-wrong string rather
                            // than no-data.
                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                            result.emit(new ProfileModelResult());
                        }
                    }

                    // The acknowledge dialog passes true when confirmed; only then is the session
                    // ended through DateTimeUtils.logout.
                    private void retryAuth(Boolean value) {
                        if(value) DateTimeUtils.logout(context, true);
                    }

                    private void retrySession(Boolean value) {
                        if(value)DateTimeUtils.logout(context,true);
                    }
                });
        return result;
    }
}
