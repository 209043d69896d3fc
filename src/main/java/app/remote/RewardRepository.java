/*
 * Fetches a contact's reward opt-in status and joins the reward program. Each call reads the
 * branch and company codes from AppPreferences and returns a ResultSubject at once, which later
 * emits or fails on the main thread. In both calls, message codes 1 and 200 count as success and
 * other codes fail with a Throwable that has no message. The opt-in call never shows a user
 * message, while the join call shows a fixed error toast on network errors and unsuccessful codes.
 */
package app.remote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.customerRewardOptIn.CustomerRewardOptModel;
import com.zentadex.model.customerRewardOptIn.CustomerRewardOptModelResponse;
import com.zentadex.model.rewardProgram.JoinRewardProgramResponse;

import app.util.AppPreferences;
import app.util.DialogHelper;

import subjects.ResultSubject;

import app.api.ApiCallback;
import app.api.ApiClient;

public class RewardRepository {
    private Context context;

    public RewardRepository(Context context) {
        this.context = context;
    }

    /**
     * Set only by fetchRewardOptIn when a successful reply has a non-null result; a later failed
     * fetch leaves the earlier value in place.
     */
    private CustomerRewardOptModelResponse rewardOptInResponse;

    /**
     * contactId is passed to the request unchanged. A subscriber gets the opt-in result on code 1
     * or 200, or fail on any error, a null response, 204 or any other code.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<CustomerRewardOptModelResponse> fetchRewardOptIn(Integer contactId) {
        ResultSubject<CustomerRewardOptModelResponse> subject = ResultSubject.create();
        String branchCode = AppPreferences.getInstance(context).getString("branch_code", "");
        String companyCode = AppPreferences.getInstance(context).getString("company_code", "");

        ApiClient.getInstance().getCustomerRewardOpt(branchCode, companyCode,
                        contactId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int statusCode) {
                        // Errors fail quietly here, with no toast, unlike joinRewardProgram.
                        subject.fail(new Throwable());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            // A non-null response that is not a CustomerRewardOptModel gives the
                            // subject no signal at all.
                            if (response instanceof CustomerRewardOptModel) {
                                CustomerRewardOptModel customerRewardOptModel = (CustomerRewardOptModel) response;
                                switch (customerRewardOptModel.getMessageCode()) {
                                    case 1:
                                    case 200:
                                        // A success code with a null result neither emits nor
                                        // fails, so a subscriber hears nothing for that reply.
                                        if (customerRewardOptModel.getResult() != null) {
                                            rewardOptInResponse = customerRewardOptModel.getResult();
                                            subject.emit(rewardOptInResponse);
                                        }
                                        break;
                                    case 204:
                                    default:
                                        subject.fail(new Throwable());
                                        break;
                                }
                            }
                        } else {
                            subject.fail(new Throwable());
                        }
                    }
                });
        return subject;
    }

    /**
     * On success the whole response is emitted, not just its result.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<JoinRewardProgramResponse> joinRewardProgram() {
        ResultSubject<JoinRewardProgramResponse> subject = ResultSubject.create();
        String branchCode = AppPreferences.getInstance(context).getString("branch_code", "");
        String companyCode = AppPreferences.getInstance(context).getString("company_code", "");

        ApiClient.getInstance().joinRewardProgram(branchCode, companyCode
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int statusCode) {
                        DialogHelper.showToast(context, "Error joining reward program");
                        subject.fail(new Throwable());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            // A non-null response of another type takes no branch, and the subject
                            // gets no signal.
                            if (response instanceof JoinRewardProgramResponse) {
                                JoinRewardProgramResponse customerRewardOptModel = (JoinRewardProgramResponse) response;
                                switch (customerRewardOptModel.getMessageCode()) {
                                    case 1:
                                    case 200:
                                        subject.emit(customerRewardOptModel);
                                        break;
                                    case 204:
                                        DialogHelper.showToast(context, "Error joining reward program");
                                        subject.fail(new Throwable());
                                        break;
                                    default:
                                        DialogHelper.showToast(context, "Error joining reward program");
                                        subject.fail(new Throwable());
                                        break;
                                }
                            }
                        } else {
                            // A null response fails without the toast shown on the other failure
                            // paths.
                            subject.fail(new Throwable());
                        }
                    }
                });
        return subject;
    }
}
