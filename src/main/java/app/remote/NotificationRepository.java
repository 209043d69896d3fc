/*
 * Fetches notifications page by page, and a membership count, for the branch and company stored in
 * AppPreferences. getNotifications keeps the last non-empty page in a field and emits that list on
 * each handled outcome, so failures and empty pages replay what was shown before. A 401 leads to a
 * dialog that can log the user out. After a response it also tries to close MainActivity's
 * progress dialog. getMembershipCount reports through a ResultHolder instead, setting either a
 * success or an error.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;

import com.zentadex.activity.MainActivity;
import com.zentadex.model.membershipcount.MembershipCountModel;
import com.zentadex.model.membershipcount.MembershipCountResponseModel;
import com.zentadex.model.notification.NotificationNewModel;
import com.zentadex.model.notification.NotificationNewModelResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import subjects.ResultSubject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResultHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class NotificationRepository {

    private Context context;
    /**
     * Shared by every getNotifications call on this instance. It is replaced, not appended to,
     * when a page returns data, so it holds at most one page.
     */
    private List<NotificationNewModelResult> notifications=new ArrayList<>();
    public NotificationRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<List<NotificationNewModelResult>> getNotifications(int a_pageNumber) {
        ResultSubject<List<NotificationNewModelResult>> result = ResultSubject.create();
        ApiClient.getInstance()
                .getNotifications(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code",""),
                        a_pageNumber, 25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        // On a 401, a message containing "-23" shows the auth-failed dialog and
                        // any other non-empty message shows the session-expired one; confirming
                        // either logs out. An empty or null message only produces a toast.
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
                        } else {
                            DialogHelper.showToast(context, message);
                        }

                        // Emitted after any error so the screen keeps its previous list; on the
                        // first call this is the initial empty list.
                        result.emit(notifications);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof NotificationNewModel) {
                                NotificationNewModel data = (NotificationNewModel)response;
                                int messageCode = data.getMessageCode();
                                if ((messageCode == 1) || (messageCode == 200)) {
                                    // A null or empty page leaves the field untouched. For
                                    // example, if page 1 returns 25 items and page 2 returns none,
                                    // page 2 emits the same 25 items again.
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        // clear() empties the old list object before the reference
                                        // is swapped, so any subscriber still holding the
                                        // previously emitted list sees it become empty.
                                        notifications.clear();
                                        notifications = data.getResult();
                                    }
                                }
                                result.emit(notifications);
                            }
                        }else {
                            result.emit(notifications);
                        }

                        // Closing the dialog works only when context is a MainActivity. Any other
                        // context throws ClassCastException, which the final catch absorbs.
                        try{
                            if(((MainActivity) context).getProgressDialog() != null ){
                                if(((MainActivity) context).getProgressDialog().isShowing())
                                    ((MainActivity) context).getProgressDialog().dismiss();
                            }
                        }catch (WindowManager.BadTokenException e){
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Receives the user's answer from the acknowledge dialog: true logs out
                    // through DateTimeUtils.logout and false does nothing. retryAuth below behaves
                    // the same way.
                    private void retrySession(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    private void retryAuth(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }
                });
        return result;
    }


    @SuppressLint("CheckResult")
    public ResultHolder<MembershipCountModel> getMembershipCount() {
        // The holder is returned before the request finishes; callers read the success or the
        // error from it later.
        ResultHolder<MembershipCountModel> result = new ResultHolder<>();
        ApiClient.getInstance()
                .getMembershipCount(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        // A null message becomes an empty string so the Throwable always carries
                        // text. The status code is not used here and no toast is shown.
                        if (message == null) message = "";
                        result.setError(new Throwable(message));
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof MembershipCountResponseModel) {
                                MembershipCountResponseModel data = (MembershipCountResponseModel)response;
                                int messageCode = data.getMessageCode();
                                // Codes 1 and 200 pass data.getModel() on as the success value;
                                // any other code becomes a generic error.
                                if ((messageCode == 1) || (messageCode == 200)) {
                                    result.setSuccess(data.getModel());
                                }else {
                                    result.setError(new Throwable("Something went wrong"));
                                }
                            }
                        }
                    }
                });
        return result;
    }


}
