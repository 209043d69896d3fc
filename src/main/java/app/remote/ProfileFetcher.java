/*
 * Loads the member's profile using the branch and company codes saved in AppPreferences and
 * reports the outcome through a ResultSubject that is returned before the request completes. The
 * request runs on the io scheduler and its callbacks on the main thread, where user-facing
 * messages are shown alongside the subject's emit or fail. A 401 reply opens an acknowledgement
 * dialog whose confirmation logs the user out.
 */
package app.remote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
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

import io.reactivex.rxjava3.functions.Consumer;



public class
ProfileFetcher {
    /**
     * Supplies preferences, resources and the UI context for toasts, dialogs and logout.
     */
    private Context context;
    public ProfileFetcher(Context context) {
        this.context = context;
    }

    /**
     * A subscriber sees either emit with the profile result or fail with a Throwable that has no
     * message, so callers can only tell success from failure and rely on the toast or dialog for
     * the reason. Missing codes default to empty strings and are still sent.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<ProfileModelResult> fetchProfile() {
        
        ResultSubject<ProfileModelResult> subject = ResultSubject.create();
        String branch_code = AppPreferences.getInstance(context).getString("branch_code", "");
        String company_code = AppPreferences.getInstance(context).getString("company_code", "");

        ApiClient.getInstance().getProfile(branch_code, company_code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int statusCode) {
                        // Every error status, including 500 and 401, ends in subject.fail below.
                        // For a 401 the dialog is subscribed first, but logout happens only when
                        // the user's answer arrives.
                        if (statusCode == 500){
                            DialogHelper.showToast(
                                    context,
                                    context.getString(R.string.server_error));
                        } else if (statusCode == 401) {
                            // A 401 with a message opens a dialog; a 401 with a null or empty
                            // message falls back to a toast of that same text.
                            if (error != null && !error.isEmpty()) {
                                ResultSubject<Boolean> dialogResult ;
                                Consumer<Boolean> callback;
                                // Error text containing -23 selects the auth-failed message, and
                                // any other 401 text selects the session-expired message. Both
                                // callbacks run logout(context, true) only when the dialog result
                                // is true.
                                if (error.contains("-23")){
                                    dialogResult = DialogHelper.showAcknowledgeDialog(
                                            context,
                                            "",
                                            context.getString(R.string.auth_failed));
                                    callback = b -> {
                                        if(b) {
                                            DateTimeUtils.logout(context, true);
                                        }
                                    };

                                }else {//other errors.
                                    dialogResult = DialogHelper.showAcknowledgeDialog(
                                            context,
                                            "",
                                            context.getString(R.string.session_expired_string));

                                    callback = b -> {
                                        if (b) {
                                            DateTimeUtils.logout(context, true);

                                        }
                                    };

                                }
                                dialogResult.subscribe(callback);
                            }else {
                                DialogHelper.showToast(
                                        context,
                                        error);
                            }
                        } else {
                            DialogHelper.showToast(
                                    context,
                                    error);
                        }
                        subject.fail(new Throwable());
                    }

                    @Override
                    protected void onSuccess(Object response) {

                        if (response != null) {
                            if (response instanceof ProfileModel) {
                                ProfileModel profileModel = (ProfileModel) response;

                                // Codes 1 and 200 count as success; 204 and every other code fail
                                // with a no-data toast.
                                switch (profileModel.getMessageCode()) {
                                    case 1:
                                    case 200:
                                        // Both branches emit the same result. The network check
                                        // only decides whether a no-internet alert follows, so a
                                        // reply received while the device reports no connection is
                                        // still delivered.
                                        if (DateTimeUtils.isNetworkAvailable(context)) {
                                            subject.emit(profileModel.getResult());
                                        } else {
                                            subject.emit(profileModel.getResult());
                                            DialogHelper.showOkAlert(context, "", context.getString(R.string.no_internet_connection));
                                        }
                                        break;
                                    case 204:
                                        subject.fail(new Throwable());
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                        break;
                                    default:
                                        subject.fail(new Throwable());
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                        break;
                                }
                            } else {
                                // A non-null response of another type fails with no toast.
                                subject.fail(new Throwable());
                            }

                        }else {
                            // A null response fails with a generic error toast.
                            subject.fail(new Throwable());
                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                        }
                    }
                });
        return subject;
    }
}
