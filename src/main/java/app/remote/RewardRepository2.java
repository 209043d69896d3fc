/*
 * Loads the branch's reward program and the member's own reward program, and redeems gift card
 * codes, returning each result through a ResultSubject straight away. Requests read branch_code,
 * company_code and, for the reward calls, member_id from AppPreferences. They run on the IO
 * scheduler and deliver replies on the main thread. A message code of 1 or 200 with a non-null
 * result is emitted, and failures are passed on through the subject's onError. The two reward
 * loads also keep their latest result in a field of this instance.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.giftcard.GiftCardRedeemModel;
import com.zentadex.model.giftcard.GiftCardRedeemResponseModel;
import com.zentadex.model.rewardProgram.CustomerRewardProgramModel;
import com.zentadex.model.rewardProgram.CustomerRewardProgramResponse;
import com.zentadex.model.rewardProgram.RewardProgramModel;

import app.util.AppPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

import app.api.ApiCallback;
import app.api.ApiClient;

public class RewardRepository2 {
    private Context context;
    /**
     * Latest result from getRewardProgram. It stays null until that call first succeeds.
     */
    private CustomerRewardProgramResponse rewardProgram;
    /**
     * Latest result from getCustomerRewardProgram. It stays null until that call first succeeds.
     */
    private CustomerRewardProgramResponse customerRewardProgram;

    public RewardRepository2(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<CustomerRewardProgramResponse> getRewardProgram() {
        ResultSubject<CustomerRewardProgramResponse> subject = ResultSubject.create();
        // member_id defaults to 0 when none has been saved, and that 0 is sent unchanged.
        ApiClient.getInstance().getRewardProgram(
                AppPreferences.getInstance(context).getString("branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", ""),
                AppPreferences.getInstance(context).getInt("member_id", 0)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object pTraceObject) {
                        if (pTraceObject != null) {
                            if (pTraceObject instanceof RewardProgramModel) {
                                RewardProgramModel model = (RewardProgramModel) pTraceObject;
                                // A success code with a null result, or a reply of any other type,
                                // neither emits nor calls onError.
                                if ((model.getMessageCode() == 1) || (model.getMessageCode() == 200)) {
                                    if (model.getResult() != null) {
                                        rewardProgram = model.getResult();
                                        subject.emit(rewardProgram);
                                    }
                                } else {
                                    // Every failure carries a Throwable with no message, so
                                    // subscribers cannot tell a bad code, a null reply and a
                                    // transport error apart.
                                    subject.onError(new Throwable());
                                }
                            }
                        } else {
                            subject.onError(new Throwable());
                        }
                    }

                    @Override
                    protected void onError(String cause, int errorCode) {
                        subject.onError(new Throwable());
                    }
                });
        return subject;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<CustomerRewardProgramResponse> getCustomerRewardProgram() {
        ResultSubject<CustomerRewardProgramResponse> subject = ResultSubject.create();
        ApiClient.getInstance().getCustomerRewardProgram(
                AppPreferences.getInstance(context).getString("branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", ""),
                AppPreferences.getInstance(context).getInt("member_id", 0)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object pTraceObject) {
                        if (pTraceObject != null) {
                            if (pTraceObject instanceof CustomerRewardProgramModel) {
                                CustomerRewardProgramModel model = (CustomerRewardProgramModel) pTraceObject;
                                if ((model.getMessageCode() == 1) || (model.getMessageCode() == 200)) {
                                    if (model.getResult() != null) {
                                        customerRewardProgram = model.getResult();
                                        subject.emit(customerRewardProgram);
                                    }
                                } else {
                                    subject.onError(new Throwable());
                                }
                            }
                        } else {
                            subject.onError(new Throwable());
                        }
                    }

                    @Override
                    protected void onError(String cause, int errorCode) {
                        subject.onError(new Throwable());
                    }
                });
        return subject;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<GiftCardRedeemModel> redeemGiftCard(String giftCode) {
        ResultSubject<GiftCardRedeemModel> subject = ResultSubject.create();
        // The company code is passed before the branch code here, the opposite order from the two
        // reward calls above.
        ApiClient.getInstance().redeemGiftCard(AppPreferences.getInstance(context).getString("company_code", ""),
                AppPreferences.getInstance(context).getString("branch_code", ""),
                giftCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object responseObject) {
                        if (responseObject != null) {
                            if (responseObject instanceof GiftCardRedeemResponseModel) {
                                GiftCardRedeemResponseModel model = (GiftCardRedeemResponseModel) responseObject;
                                // Code 1 or 200 with a result emits it. Code 204 errors with the
                                // text Invalid Code, and any other code errors with the server's
                                // message text. A null reply errors with a fixed message, and a
                                // transport error passes its cause on as the Throwable message.
                                if ((model.getMessageCode() == 1) || (model.getMessageCode() == 200)) {
                                    if (model.getResult() != null) {
                                        subject.emit(model.getResult());
                                    }
                                } else if(model.getMessageCode()!=204) {
                                    subject.onError(new Throwable(model.getMessageText()));
                                }else {
                                    subject.onError(new Throwable("Invalid Code"));
                                }
                            }
                        } else {
                            subject.onError(new Throwable("Error in getting giftCard."));
                        }
                    }

                    @Override
                    protected void onError(String cause, int errorCode) {
                        subject.onError(new Throwable(cause));
                    }
                });
        return subject;
    }
}
