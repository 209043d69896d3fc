/*
 * Drives the network steps of buying a membership: fetching the Stripe publishable key,
 * authenticating a card, and saving the membership. Each method reads branch_code and company_code
 * from AppPreferences, sends its request on the IO scheduler and handles the reply on the main
 * thread. Replies are pushed back into the hosting Activity by casting it to
 * ActivityMembershipPlanSummary or ActivityMembershipBillingBankDetails, so each method needs the
 * matching screen. The shared ProgressDialog is dismissed on most end states, except where control
 * moves on to the summary screen's next step.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

import com.stripe.android.PaymentConfiguration;
import com.zentadex.activity.ActivityMembershipBillingBankDetails;
import com.zentadex.activity.ActivityMembershipPlanSummary;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.AuthCardResponseModel;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.StripeKeyModel;
import com.zentadex.model.memberMembership.SaveMemberMembership;
import com.zentadex.model.savemembershipmodel.SaveMembershipModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import app.api.ApiCallback;
import app.api.ApiClient;

import subjects.ResultSubject;

public class MembershipPaymentHelper {
    /**
     * authenticateCard and saveMembership cast this to ActivityMembershipPlanSummary in their
     * success callbacks, and loadStripeKey casts it to ActivityMembershipBillingBankDetails.
     */
    private Activity activity;
    private ProgressDialog progressDialog;

    /**
     * A freshly constructed model that saveMembership emits on a transport error, so subscribers
     * receive a value rather than an error signal.
     */
    private SaveMembershipModel saveMembershipResult = new SaveMembershipModel();


    public MembershipPaymentHelper(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @SuppressLint("CheckResult")
    public void authenticateCard(AuthenticateCardModel model, Button submitButton) {
        ApiClient.getInstance().authenticateCard(AppPreferences.getInstance(activity).getString("branch_code", ""),
                AppPreferences.getInstance(activity).getString("company_code", ""),
                model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<AuthCardResponseModel>() {
            @Override
            protected void onSuccess(AuthCardResponseModel pTraceObject) {
                // A positive message code means success. The saveCard choice from the request is
                // copied onto the returned response before it reaches the summary screen. The
                // screen then runs confirmSetup when authentication is required, or otherwise
                // submits the membership directly.
                if (pTraceObject.getMessageCode() > 0) {
                    if (model.getSaveCard() != null) {
                        pTraceObject.getAuthCardResponse().setSaveCard(model.getSaveCard());
                    }
                    ((ActivityMembershipPlanSummary) activity).setAuthCardResponse(pTraceObject.getAuthCardResponse());
                    if (pTraceObject.getAuthCardResponse().isAuthRequired()) {
                        ((ActivityMembershipPlanSummary) activity).confirmSetup();
                    } else {
                        ((ActivityMembershipPlanSummary) activity).submitMembership(true);
                    }
                    // the summary screen carries on with the dialog still shown
                    return;
                } else if (pTraceObject.getMessageCode() == -5 || pTraceObject.getMessageCode() == -118 || pTraceObject.getMessageCode() == -103) {
                    DialogHelper.showOkAlert(activity, "", pTraceObject.getMessageText());
                } else if (pTraceObject.getMessageCode() == -166) {
                    DialogHelper.showAcknowledgeDialog(activity, "Time Error", pTraceObject.getMessageText());
                } else if (pTraceObject.getMessageCode() == -172 || pTraceObject.getMessageCode() == -260) {
                    DialogHelper.showAcknowledgeDialog(activity, "Memberships Error", pTraceObject.getMessageText());
                } else if (pTraceObject.getMessageCode() == -173) {
                    DialogHelper.showAcknowledgeDialog(activity, "Payment Error", pTraceObject.getMessageText());
                } else if (pTraceObject.getMessageCode() == -125) {
                    DialogHelper.showAcknowledgeDialog(activity, "Account Error", pTraceObject.getMessageText());
                } else {
                    // Any other code re-enables the button and toasts the server's message text.
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    DialogHelper.showToast(activity, pTraceObject.getMessageText());
                }
                progressDialog.dismiss();
            }

            @Override
            protected void onError(String cause, int errorCode) {
                DialogHelper.showOkAlert(activity, "Authentication Error", cause);
                progressDialog.dismiss();
                submitButton.setClickable(true);
                submitButton.setEnabled(true);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadStripeKey() {
        ApiClient.getInstance().getStripeKey(AppPreferences.getInstance(activity).getString("branch_code", ""),
                AppPreferences.getInstance(activity).getString("company_code", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    // Both confirm handlers log out only when the dialog result is true.
                    private void onSessionExpiredConfirmed(Boolean result) {
                        if (result)
                            DateTimeUtils.logout(activity, true);
                    }

                    private void onAuthFailedConfirmed(Boolean result) {
                        if (result)
                            DateTimeUtils.logout(activity, true);
                    }

                    // Both navigation handlers restart MainActivity with NEW_TASK and CLEAR_TASK,
                    // which clears the current task so the back button cannot return to the
                    // payment screens. A false result does nothing.
                    private void goToMainAfterStripeError(Boolean result) {
                        if (result) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    private void goToMainAfterNoStripeKey(Boolean result) {
                        if (result) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    protected void onError(String cause, int errorCode) {
                        // A 401 error follows the same -23 split as MemberInfoLoader. A 500 error
                        // shows stripe_key_not_found and, when confirmed, returns to MainActivity.
                        // Other codes toast the cause, and the dialog is dismissed for every code.
                        if (errorCode == 401) {
                            if (cause == null || cause.isEmpty()) {
                                DialogHelper.showToast(activity, cause);
                            } else if (cause.contains("-23")) {
                                DialogHelper.showAcknowledgeDialog(
                                        activity,
                                        "",
                                        activity.getString(R.string.auth_failed)
                                ).subscribe(result -> {
                                    onAuthFailedConfirmed(result);
                                });
                            } else {
                                DialogHelper.showAcknowledgeDialog(
                                        activity,
                                        "",
                                        activity.getString(R.string.session_expired_string)
                                ).subscribe(result -> {
                                    onSessionExpiredConfirmed(result);
                                });
                            }
                        } else if (errorCode == 500) {
                           ResultSubject<Boolean> builder= DialogHelper.showAcknowledgeDialog(
                                    activity,
                                    "",
                                    activity.getString(R.string.stripe_key_not_found)
                            );
                           builder.subscribe(result -> {
                               goToMainAfterStripeError(result);
                           });
                        } else {
                            DialogHelper.showToast(activity, cause);
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object pTraceObject) {
                        if (pTraceObject != null) {
                            if (pTraceObject instanceof StripeKeyModel) {
                                StripeKeyModel model = (StripeKeyModel) pTraceObject;
                                // Code 1 or 200 with a non-null key initialises Stripe and hands
                                // the key to the screen. A null result or a null key only closes
                                // the dialog, and setStripeKey is not called.
                                if ((model.getMessageCode() == 1) || (model.getMessageCode() == 200)) {
                                    try {
                                        if (model.getResult() != null) {
                                            if (model.getResult().getStripePublishablekey() != null) {
                                                String stripePublishablekey = model.getResult().getStripePublishablekey();
                                                PaymentConfiguration.init(activity, stripePublishablekey);
                                                ((ActivityMembershipBillingBankDetails) activity).setStripeKey(stripePublishablekey);
                                            }
                                            progressDialog.dismiss();
                                        } else {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else if(model.getMessageCode()==204){
                                    progressDialog.dismiss();
                                    DialogHelper.showAcknowledgeDialog(
                                            activity,
                                            "",
                                            activity.getString(R.string.stripe_key_not_found)
                                    ).subscribe(result -> {
                                        goToMainAfterNoStripeKey(result);
                                    });
                                } else {
                                    progressDialog.dismiss();
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showToast(activity, activity.getResources().getString(R.string.no_data));
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public ResultSubject<SaveMembershipModel> saveMembership(SaveMemberMembership saveMemberMembership) {
        ResultSubject<SaveMembershipModel> subject = ResultSubject.create();
        ApiClient.getInstance().saveMembership(AppPreferences.getInstance(activity).getString("branch_code", ""),
                AppPreferences.getInstance(activity).getString("company_code", ""),
                saveMemberMembership).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SaveMembershipModel>() {
                    @Override
                    protected void onError(String cause, int errorCode) {
                        // A transport error shows an Error alert and emits the empty
                        // saveMembershipResult. The dialog is dismissed only if it exists and is
                        // showing.
                        DialogHelper.showOkAlert(activity, "Error", cause);
                        subject.emit(saveMembershipResult);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(SaveMembershipModel saveMembershipResponseModel) {

                        if (saveMembershipResponseModel.getMessageCode() > 0) {
                            // A positive code with no authentication required emits the response
                            // and closes the dialog.
                            if (saveMembershipResponseModel.getResult().getIsAuthenticationRequire()) {
                                ((ActivityMembershipPlanSummary) activity).confirmPayment(saveMembershipResponseModel);
                            } else {
                                subject.emit(saveMembershipResponseModel);
                                progressDialog.dismiss();
                            }
                        } else {
                            // Code -118 emits the response, so the caller sees its code, and also
                            // shows an untitled alert. Other non-positive codes show an Error
                            // alert and emit nothing.
                            if (saveMembershipResponseModel.getMessageCode() == -118) {
                                subject.emit(saveMembershipResponseModel);
                                DialogHelper.showOkAlert(activity, "", saveMembershipResponseModel.getMessageText());
                                progressDialog.dismiss();
                            } else {
                                DialogHelper.showOkAlert(activity, "Error", saveMembershipResponseModel.getMessageText());
                            }
                            progressDialog.dismiss();
                        }
                    }
                });
        return subject;
    }
}
