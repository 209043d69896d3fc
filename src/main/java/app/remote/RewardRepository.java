package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.customerRewardOptIn.CustomerRewardOptModel;
import com.zentadex.model.customerRewardOptIn.CustomerRewardOptModelResponse;
import com.zentadex.model.rewardProgram.JoinRewardProgramResponse;

import app.util.AppPreferences;
import app.util.DialogHelper;

import rh.a_2;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Fetches reward opt-in status and joins the reward program using the stored branch and company
 * codes. Each call returns its own result object.
 */
public class RewardRepository {
    private Context context;

    public RewardRepository(Context context) {
        this.context = context;
    }

    /**
     * Holds the most recent opt-in result delivered by fetchRewardOptIn. It stays null until a
     * successful reply with a non-null result arrives.
     */
    private CustomerRewardOptModelResponse rewardOptInResponse;

    /**
     * Opt-in failures show no message here. Every error and every non-success code only reports a
     * plain Throwable through a.
     */
    @SuppressLint("CheckResult")
    public a_2<CustomerRewardOptModelResponse> fetchRewardOptIn(Integer contactId) {
        a_2<CustomerRewardOptModelResponse> subject = a_2.t();
        String branchCode = AppPreferences.getInstance(context).getString("branch_code", "");
        String companyCode = AppPreferences.getInstance(context).getString("company_code", "");

        ApiClient.getInstance().getCustomerRewardOpt(branchCode, companyCode,
                        contactId
                )
                .p(qh.a_2.a())
                .h(bh.a_2.a())
                .q(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int statusCode) {
                        subject.a(new Throwable());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof CustomerRewardOptModel) {
                                CustomerRewardOptModel customerRewardOptModel = (CustomerRewardOptModel) response;
                                // Both 1 and 200 are success codes. 204 falls through to the same
                                // failure as any other code.
                                switch (customerRewardOptModel.getMessageCode()) {
                                    case 1:
                                    case 200:
                                        // A success reply whose result is null reports neither a
                                        // value nor a failure.
                                        if (customerRewardOptModel.getResult() != null) {
                                            rewardOptInResponse = customerRewardOptModel.getResult();
                                            subject.f(rewardOptInResponse);
                                        }
                                        break;
                                    case 204:
                                    default:
                                        subject.a(new Throwable());
                                        break;
                                }
                            }
                        } else {
                            subject.a(new Throwable());
                        }
                    }
                });
        return subject;
    }

    /**
     * Unlike the opt-in fetch, a join failure from an error or a non-success code shows the same
     * fixed toast before reporting failure. A null reply fails without a toast.
     */
    @SuppressLint("CheckResult")
    public a_2<JoinRewardProgramResponse> joinRewardProgram() {
        a_2<JoinRewardProgramResponse> subject = a_2.t();
        String branchCode = AppPreferences.getInstance(context).getString("branch_code", "");
        String companyCode = AppPreferences.getInstance(context).getString("company_code", "");

        ApiClient.getInstance().joinRewardProgram(branchCode, companyCode
                ).p(qh.a_2.a()).h(bh.a_2.a())
                .q(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int statusCode) {
                        DialogHelper.showToast(context, "Error joining reward program");
                        subject.a(new Throwable());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof JoinRewardProgramResponse) {
                                JoinRewardProgramResponse customerRewardOptModel = (JoinRewardProgramResponse) response;
                                switch (customerRewardOptModel.getMessageCode()) {
                                    case 1:
                                    case 200:
                                        // The whole response object is passed on, not just its
                                        // result, so callers can read its fields directly.
                                        subject.f(customerRewardOptModel);
                                        break;
                                    case 204:
                                        DialogHelper.showToast(context, "Error joining reward program");
                                        subject.a(new Throwable());
                                        break;
                                    default:
                                        DialogHelper.showToast(context, "Error joining reward program");
                                        subject.a(new Throwable());
                                        break;
                                }
                            }
                        } else {
                            subject.a(new Throwable());
                        }
                    }
                });
        return subject;
    }
}
