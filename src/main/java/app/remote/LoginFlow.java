/*
 * Continues a login after credentials have produced a LoginResponseModel. checkMemberAndLogin
 * fetches member info. It then either calls LoginHandler.performLogin directly, or first gets an
 * FCM token and posts it through updateTokenThenLogin, which may make one more attempt through
 * loginAfterTokenUpdate before logging in. Each request runs on the io scheduler, and its
 * callbacks are observed on the Android main thread, so they can show toasts and dismiss the
 * shared ProgressDialog directly. The same login arguments pass unchanged through every step, so
 * whichever branch ends the flow can hand them to performLogin.
 */
package app.remote;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.MemberInfo;
import com.zentadex.model.SendTokenModel;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Drives the login steps after credentials succeed. It looks up member info, registers the FCM
 * token, and then hands off to LoginHandler.performLogin. The progress dialog passed in is dismissed
 * on every path that does not reach performLogin.
 */
public class LoginFlow {

    /**
     * Used for string resources, toasts, preferences and to build each LoginHandler; it is held
     * for the lifetime of this object.
     */
    private Context context;

    public LoginFlow(Context context) {
        this.context = context;
    }

    /**
     * Only companyCode and clientCode go into the member-info request; every other argument is
     * just forwarded. The call returns at once and the outcome arrives later in the callback. The
     * Disposable from subscribe is dropped, which is what the CheckResult suppression covers, so
     * the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void checkMemberAndLogin(
            LoginResponseModel loginResponseModel,
            ProgressDialog progressDialog, boolean isMemberCode,
            String email,
            String clientCode,
            int typeCode,
            String companyCode,
            int branchId,
            String password,
            String phone, String countryLabel, int countryCode, int step,
            String workoutInstanceIDLink, String packageName) {

        ApiClient.getInstance().getMemberInfo(companyCode, clientCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
                    // A 500 status shows the generic server-error string instead of the server's
                    // text, and any other failure shows the error text as given. The dialog is
                    // dismissed on every error, so the flow stops here.
                    @Override
                    protected void onError(String error, int statusCode) {

                        if (statusCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, error);
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // A parsed MemberInfo has three outcomes. Message code 204 goes straight
                        // to performLogin with no token step, a non-null result registers the
                        // token first, and anything else is reported as user not found.
                        if (response != null) {
                            // A non-null response that is not a MemberInfo takes no branch: no
                            // toast is shown and the dialog stays up.
                            if (response instanceof MemberInfo) {
                                MemberInfo memberInfo = (MemberInfo) response;
                                // Code 204 is checked before getResult, so a 204 reply proceeds to
                                // login even when its result is null, and no FCM token is sent on
                                // this path.
                                if (memberInfo.getMessageCode() == 204) {
                                    LoginHandler workoutFlow = new LoginHandler(context);
                                    workoutFlow.performLogin(progressDialog, loginResponseModel,memberInfo,  isMemberCode, email, clientCode, typeCode,
                                            companyCode, branchId, password, phone, countryLabel, countryCode,
                                            step, workoutInstanceIDLink,packageName);

                                } else if(memberInfo.getResult() != null) {
                                    // The try only covers starting the token request, because the
                                    // listener lambda runs later. If starting it throws, the
                                    // exception is only logged, so the dialog stays as it is and
                                    // performLogin is not reached.
                                    try {
                                        // Fetch the FCM token and send it before continuing the login.
                                        FirebaseMessaging.getInstance()
                                                .getToken()
                                                .addOnCompleteListener(task -> {
                                                    // Token registration runs only when the task succeeds.
                                                    // On failure the error is logged and the login
                                                    // continues without registering a token.
                                                    if(task.isSuccessful()){
                                                        // The token result is cast to String and packaged
                                                        // with a project id as the body of the sendToken
                                                        // request made by updateTokenThenLogin.
                                                        SendTokenModel sendTokenModel = new SendTokenModel();
                                                        sendTokenModel.setFcmToken((String) task.getResult());
                                                        sendTokenModel.setProjectID("your-firebase-project-id");
                                                        updateTokenThenLogin(progressDialog, loginResponseModel,
                                                                sendTokenModel, clientCode, typeCode, companyCode, branchId,
                                                                isMemberCode, email, password, phone, countryLabel, countryCode,
                                                                step, memberInfo, workoutInstanceIDLink, packageName);
                                                    } else {
                                                        LoginHandler workoutFlow = new LoginHandler(context);
                                                        workoutFlow.performLogin(progressDialog, loginResponseModel, memberInfo, isMemberCode, email, clientCode, typeCode,
                                                                companyCode, branchId, password, phone, countryLabel, countryCode,
                                                                step, workoutInstanceIDLink, packageName);
                                                    }
                                                })
                                                .addOnFailureListener(e -> Log.e("AppConstants", e.getMessage()));
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                        Log.e("AppConstants", "onError: new Token error: " + ex.toString());
                                    }

                                } else {
                                    // Reached when the message code is not 204 and the result is
                                    // null, for example a reply with code 200 and no result.
                                    progressDialog.dismiss();
                                    DialogHelper.showToast(context, context.getString(R.string.user_not_found));
                                }
                            }

                        } else {
                            // A null response ends the flow with a generic login error.
                            DialogHelper.showToast(context, context.getString(R.string.login_error));
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * This is the second token-send attempt, reached from updateTokenThenLogin when the first
     * reply's message code is zero, negative or 204. Every error and every typed reply ends in
     * performLogin, so login is not blocked by token problems.
     */
    @SuppressLint("CheckResult")
    private void loginAfterTokenUpdate(ProgressDialog progressDialog,
                                       LoginResponseModel loginResponseModel,
                                       SendTokenModel sendTokenModel,
                                       String clientCode,
                                       int typeCode,
                                       String companyCode,
                                       int branchId,
                                       boolean isMemberCode,
                                       String email,
                                       String password,
                                       String phone, String countryLabel, int countryCode, int step, MemberInfo memberInfo,
                                       String workoutInstanceIDLink, String packageName) {

        // Repeats the request from updateTokenThenLogin with the same endpoint, codes and
        // SendTokenModel.
        ApiClient.getInstance().sendToken(companyCode, clientCode, sendTokenModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int statusCode) {
                        // Unlike updateTokenThenLogin, there is no network check here, so
                        // performLogin runs after any error even when offline. A 404 shows no
                        // toast, a 500 shows the generic server message, and other codes show the
                        // server's text.
                        if (statusCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else if (statusCode != 404) {
                            DialogHelper.showToast(context, error);
                        }

                        LoginHandler workoutFlow = new LoginHandler(context);
                        workoutFlow.performLogin(progressDialog, loginResponseModel,memberInfo,  isMemberCode, email, clientCode, typeCode,
                                companyCode, branchId, password, phone, countryLabel, countryCode, step, workoutInstanceIDLink,packageName);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // For a GeneralModel reply both branches below call performLogin with
                        // identical arguments, so the message code does not change the outcome. A
                        // non-null reply of another type takes no branch.
                        if (response != null) {
                            if (response instanceof GeneralModel) {
                                GeneralModel responseModel = (GeneralModel) response;
                                if (responseModel.getMessageCode() > 0 && responseModel.getMessageCode() != 204) {
                                    LoginHandler workoutFlow = new LoginHandler(context);
                                    workoutFlow.performLogin(progressDialog, loginResponseModel,memberInfo,  isMemberCode, email, clientCode, typeCode,
                                            companyCode, branchId, password, phone, countryLabel, countryCode, step, workoutInstanceIDLink,packageName);
                                } else {
                                    LoginHandler workoutFlow = new LoginHandler(context);
                                    workoutFlow.performLogin(progressDialog, loginResponseModel,memberInfo,  isMemberCode, email, clientCode, typeCode,
                                            companyCode, branchId, password, phone, countryLabel, countryCode, step, workoutInstanceIDLink,packageName);
                                }
                            }
                        } else {
                            // Only a null reply stops the flow before login: the dialog is
                            // dismissed and a generic login error is shown.
                            progressDialog.dismiss();
                            DialogHelper.showToast(context, context.getString(R.string.login_error));
                        }
                    }
                });
    }

    /**
     * First attempt to register the token. A GeneralModel reply with a positive code other than
     * 204, such as 1 or 200, logs in directly. A code of 0, a negative code or 204 saves the
     * company package id and hands off to loginAfterTokenUpdate for one more attempt.
     */
    @SuppressLint("CheckResult")
    private void updateTokenThenLogin(ProgressDialog progressDialog,
                                      LoginResponseModel loginResponseModel,
                                      SendTokenModel sendTokenModel,
                                      String clientCode,
                                      int typeCode,
                                      String companyCode,
                                      int branchId,
                                      boolean isMemberCode,
                                      String email,
                                      String password,
                                      String phone, String countryLabel, int countryCode, int step,
                                      MemberInfo memberInfo, String workoutInstanceIDLink,
                                      String packageName) {

        ApiClient.getInstance().sendToken(companyCode, clientCode, sendTokenModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int statusCode) {
                        // A 404 fails quietly with no toast, a 500 maps to the generic server
                        // error, and anything else shows the server's text.
                        if (statusCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else if (statusCode != 404) {
                            DialogHelper.showToast(context, error);
                        }
                        // After a failed send, login continues only if the device reports a
                        // network connection. Otherwise the dialog is dismissed and a no-internet
                        // alert is shown, so an offline failure stops the flow.
                        if (DateTimeUtils.isNetworkAvailable(context)) {
                            LoginHandler workoutFlow = new LoginHandler(context);
                            workoutFlow.performLogin(progressDialog, loginResponseModel, memberInfo, isMemberCode, email, clientCode, typeCode,
                                    companyCode, branchId, password, phone, countryLabel, countryCode, step, workoutInstanceIDLink, packageName);
                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showOkAlert(context, "", context.getString(R.string.no_internet_connection));
                        }
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            // A non-null reply that is not a GeneralModel matches no branch, so
                            // the dialog stays up and performLogin is not called.
                            if (response instanceof GeneralModel) {
                                GeneralModel responseModel = (GeneralModel) response;
                                if (responseModel.getMessageCode() > 0 && responseModel.getMessageCode() != 204) {
                                    LoginHandler workoutFlow = new LoginHandler(context);
                                    workoutFlow.performLogin(progressDialog, loginResponseModel, memberInfo, isMemberCode, email, clientCode, typeCode,
                                            companyCode, branchId, password, phone, countryLabel, countryCode, step, workoutInstanceIDLink, packageName);
                                } else {
                                    // The package id from AppConstants is written under
                                    // company_package_id only on this retry path. It is not
                                    // written when the first send succeeds or errors.
                                    AppPreferences.getInstance(context).put("company_package_id", AppConstants.companyPackageId);
                                    loginAfterTokenUpdate(progressDialog, loginResponseModel, sendTokenModel, clientCode, typeCode, companyCode, branchId,
                                            isMemberCode, email, password, phone, countryLabel, countryCode, step, memberInfo, workoutInstanceIDLink, packageName);
                                }
                            }
                        } else {
                            // A null reply ends the flow without a retry.
                            progressDialog.dismiss();
                            DialogHelper.showToast(context, context.getString(R.string.login_error));
                        }
                    }
                });
    }

}
