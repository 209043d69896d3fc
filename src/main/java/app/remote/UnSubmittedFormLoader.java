/*
 * Fetches unsubmitted forms for a given actID and the stored branch and company codes, and passes
 * the whole response model to the caller through a ResultSubject. On success the callback emits
 * the response itself and closes the progress dialog of the hosting MainActivity. On failure it
 * emits an empty UnSubmittedFormData after a toast or a logout prompt. The dialog closes only when
 * the context is a MainActivity, since a failed cast is caught and ignored.
 */
package app.remote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.customerForm.UnSubmittedForm;
import com.zentadex.model.customerForm.UnSubmittedFormData;
import com.zentadex.motivationgym.R;
import subjects.ResultSubject;

import java.util.ArrayList;
import java.util.List;

public class UnSubmittedFormLoader {
    private Context context;
    /**
     * Empty model emitted for null responses and for failures, so those cases give the caller a
     * model object rather than nothing. The same instance is reused each time.
     */
    UnSubmittedFormData formData = new UnSubmittedFormData();
    /**
     * Replaced by the response's list when a success code comes with entries; a response without
     * entries leaves the previous list.
     */
    private List<UnSubmittedForm> forms = new ArrayList<>();

    public UnSubmittedFormLoader(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<UnSubmittedFormData> loadUnSubmittedForms(int actID) {
        ResultSubject<UnSubmittedFormData> subject = ResultSubject.create();

        // The codes are read from preferences at call time, so a branch change stored before the
        // call changes which branch is queried.
        ApiClient.getInstance().getUnSubmittedForms(AppPreferences.getInstance(context).getString("branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", ""),  actID,
                25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        if (data != null) {
                            // A non-null response of another type emits nothing, but the dialog
                            // below is still closed.
                            if (data instanceof UnSubmittedFormData) {
                                UnSubmittedFormData result = (UnSubmittedFormData) data;
                                int messageCode = result.getMessageCode();
                                // The model is emitted whatever its message code; the code only
                                // decides whether the forms list is refreshed.
                                if (messageCode == 1
                                        || messageCode == 200) {
                                    if (result.getResult() != null && result.getResult().size() > 0) {
                                        // The clear empties the old list object, and then the
                                        // field is pointed at the response's list.
                                        forms.clear();
                                        forms = result.getResult();
                                    }

                                }
                                subject.emit(result);
                            }
                        } else {
                            // A null response emits the shared empty model.
                            subject.emit(formData);
                        }

                        // Runs after every success callback, whatever the response. Each exception
                        // is printed and ignored, including the ClassCastException thrown when
                        // context is not a MainActivity.
                        try {
                            if (((MainActivity)context).getProgressDialog() != null &&
                                    ((MainActivity)context).getProgressDialog().isShowing()) {
                                ((MainActivity)context).getProgressDialog().dismiss();
                            }
                        } catch (WindowManager.BadTokenException ex1) {
                            ex1.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(String error, int responseCode) {
                        // For a 401 with text, text containing "-23" brings up the auth-failed
                        // confirm and other text the session-expired one. Unlike success, failure
                        // leaves MainActivity's progress dialog open.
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

                        // Every failure emits the shared empty model, without waiting for an
                        // answer to any confirm dialog.
                        subject.emit(formData);
                    }

                    // Logs out only when the auth-failed confirm returns true.
                    private void onAuthFailed(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    // Logs out only when the session-expired confirm returns true.
                    private void onSessionExpired(Boolean aBoolean) {
                        if (aBoolean) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                });

        return subject;
    }

}
