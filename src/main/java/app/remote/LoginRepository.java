/*
 * Loads member info for a unique code and a company code and saves the member's class and service
 * flags. When a token is stored and "is_other" is set, it also sends a Firebase installation token
 * to the server and then saves the member's details. The chain runs: getMemberInfo, then
 * FirebaseInstallations getId, then getToken, then sendFcmToken, then saveMemberInfo. Every
 * failure branch after getMemberInfo still ends in saveMemberInfo, so details are saved even
 * without a token. login emits true once the member-info response has been handled, before the
 * Firebase and token steps finish.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.MemberInfo;
import com.zentadex.model.MemberInfoResult;
import com.zentadex.model.SendTokenModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

import io.reactivex.rxjava3.functions.Consumer;

public class LoginRepository {

    /**
     * The Firebase listeners are registered with this context cast to AppCompatActivity, so it has
     * to be one. Those activity-scoped listeners are removed when the activity stops.
     */
    private Context context;

    public LoginRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Boolean> login(final String uniqueCode, final String companyCode) {

        // Returned at once, and it receives true when the member-info call finishes on either
        // path.
        ResultSubject<Boolean> result = ResultSubject.create();
        ApiClient.getInstance().getMemberInfo(companyCode, uniqueCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof MemberInfo) {
                                try {
                                    final MemberInfo memberAppInfo = (MemberInfo) response;
                                    int code = memberAppInfo.getMessageCode();
                                    // Code 204, a null response, or a response that is not a
                                    // MemberInfo all skip straight to the emit below and save
                                    // nothing.
                                    if (code != 204) {
                                        if (memberAppInfo.getResult() != null) {
                                            try {
                                                // Both flags are written before the token check, so
                                                // they update even when the token step is skipped.
                                                AppPreferences.getInstance(context).putBoolean("show_class_online", memberAppInfo.getResult().isClassBlocked());
                                                AppPreferences.getInstance(context).putBoolean("show_service_online", memberAppInfo.getResult().isServiceBlocked());

                                                // Only when "token" is non-empty and "is_other" is
                                                // true. Otherwise nothing else happens, and member
                                                // details are not saved on this path.
                                                if (!AppPreferences.getInstance(context).getString("token", "").equals("") && AppPreferences.getInstance(context).getBoolean("is_other", false)) {

                                                    // The installation id itself is never used; its
                                                    // success only starts the token request.
                                                    FirebaseInstallations.getInstance().getId().addOnSuccessListener((AppCompatActivity) context, new OnSuccessListener<String>() {
                                                        @Override
                                                        public void onSuccess(String installationId) {
                                                            SendTokenModel sendTokenModel = new SendTokenModel();
                                                            // the installation auth token is sent, not the installation id
                                                            FirebaseInstallations.getInstance().getToken(true).addOnSuccessListener((AppCompatActivity) context, new OnSuccessListener<InstallationTokenResult>() {
                                                                @Override
                                                                public void onSuccess(InstallationTokenResult tokenResult) {
                                                                    sendTokenModel.setFcmToken(tokenResult.getToken());
                                                                    sendTokenModel.setProjectID("YOUR_FIREBASE_PROJECT_ID");
                                                                    // memberAppInfo is passed along so sendFcmToken can
                                                                    // save the member details once the server call has
                                                                    // finished.
                                                                    sendFcmToken(sendTokenModel, uniqueCode, companyCode, memberAppInfo);
                                                                }
                                                            }).addOnFailureListener((AppCompatActivity) context, new OnFailureListener() {
                                                                @Override
                                                                public void onFailure(@NonNull Exception e) {
                                                                    // If the token cannot be read, member details are
                                                                    // still saved, with no token sent.
                                                                    saveMemberInfo(memberAppInfo.getResult());
                                                                }
                                                            });
                                                        }
                                                    }).addOnFailureListener((AppCompatActivity) context, new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                            // If the id lookup fails, the details are saved
                                                            // without any token request.
                                                            saveMemberInfo(memberAppInfo.getResult());
                                                        }
                                                    });

                                                }
                                            } catch (Exception e) {
                                                // An exception while writing preferences or
                                                // registering listeners is only printed, and the
                                                // emit of true below still runs.
                                                e.printStackTrace();
                                            }
                                        } else {
                                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                        // Reached on every success path, so true means the call finished, not that
                        // the login succeeded.
                        result.emit(true);
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        // Same 401 rule as the other repositories: a message containing "-23"
                        // leads to the auth-failed dialog and any other non-empty message to the
                        // session-expired dialog. Acknowledging either one with true logs out.
                        if (errorCode == 401) {
                            if (message != null && !message.isEmpty()) {
                                if (message.contains("-23")) {
                                    DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe((Consumer<Boolean>) this::logoutAfterAuthFailure);
                                } else {
                                    DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe((Consumer<Boolean>) this::logoutAfterSessionExpired);
                                }
                            } else {
                                DialogHelper.showToast(context, message);
                            }
                        } else if (errorCode == 400) {
                            DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                        } else if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        // The error path also emits true, so subscribers cannot tell success from
                        // failure by the value.
                        result.emit(true);
                    }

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

    @SuppressLint("CheckResult")
    private void sendFcmToken(SendTokenModel sendTokenModel, String uniqueCode, String companyCode, MemberInfo memberAppInfo) {
        // Posts the token model for the given company and unique code. Its outcome decides only
        // whether a toast appears; member details are saved on most paths.
        ApiClient.getInstance().sendToken(companyCode, uniqueCode, sendTokenModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            // A GeneralModel response saves the details. A non-null response of
                            // any other type saves nothing, and a null response shows login_error
                            // and saves nothing.
                            if (response instanceof GeneralModel) {
                                GeneralModel loginInfo = (GeneralModel) response;
                                saveMemberInfo(memberAppInfo.getResult());
                            }
                        } else {

                            DialogHelper.showToast(context, context.getString(R.string.login_error));
                        }
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        // A 500 shows server_error, a 404 is silent, and other codes show the
                        // server message. On every error the member details are saved anyway.
                        if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else if (errorCode == 404) {
                            // not found is not reported to the user
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        saveMemberInfo(memberAppInfo.getResult());
                    }
                });
    }

    /**
     * The first four writes happen whenever the result is non-null. The inner block runs only
     * while "token" is non-empty and "is_other" is true. Because that block sets "is_other" to
     * false, a second call writes only the first four keys.
     */
    private void saveMemberInfo(MemberInfoResult memberInfoResult) {
        if (memberInfoResult != null) {
            // The display name is first and last name joined by one space, so a first name "A" and
            // last name "B" become "A B".
            AppPreferences.getInstance(context).putString("user_name", memberInfoResult.getFirstName() + " " + memberInfoResult.getLastName());
            AppPreferences.getInstance(context).putString("image_path", memberInfoResult.getImagePath());
            // The part-payment value is stored as its String.valueOf text, not as a number.
            AppPreferences.getInstance(context).putString("user_part_percent", String.valueOf(memberInfoResult.getCustomerPartPayment()));
            AppPreferences.getInstance(context).putBoolean("cust_part_allowed", memberInfoResult.isAllowPartPaymentOnWidget());
            if (!AppPreferences.getInstance(context).getString("token", "").equals("") && AppPreferences.getInstance(context).getBoolean("is_other", false)) {
                // Clearing "is_other" first means both this block and login's token step are
                // skipped from now on, until something sets the flag again.
                AppPreferences.getInstance(context).putBoolean("is_other", false);
                AppPreferences.getInstance(context).putBoolean("logedin", true);
                AppPreferences.getInstance(context).putBoolean("is_first_time_login", true);
                AppPreferences.getInstance(context).putString("user_name", memberInfoResult.getFirstName() + " " + memberInfoResult.getLastName());
                AppPreferences.getInstance(context).putString("image_path", memberInfoResult.getImagePath());
                // member_id and customer_type_id are written only inside this block, never by the
                // unconditional writes above.
                AppPreferences.getInstance(context).putInt("member_id", memberInfoResult.getCustomerID());
                AppPreferences.getInstance(context).putString("user_part_percent", String.valueOf(memberInfoResult.getCustomerPartPayment()));
                AppPreferences.getInstance(context).putBoolean("cust_part_allowed", memberInfoResult.isAllowPartPaymentOnWidget());
                AppPreferences.getInstance(context).putInt("customer_type_id", memberInfoResult.getCustomerTypeID());
            }
        }

    }
}
