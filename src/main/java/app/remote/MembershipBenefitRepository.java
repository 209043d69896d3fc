/*
 * Loads the benefits of one membership for the branch and company stored in AppPreferences. It
 * returns a ResultSubject at once; the request runs on the io scheduler and the value arrives
 * later on the main thread. Failures and a null response emit an empty Result, so a subscriber
 * receives an object rather than an error.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.membershipBenefitModel.MembershipBenefitModel;
import com.zentadex.model.membershipBenefitModel.Result;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;

import subjects.ResultSubject;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MembershipBenefitRepository {

    private Context context;

    public MembershipBenefitRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Result> getMembershipBenefit(Integer membershipId) {
        ResultSubject<Result> result = ResultSubject.create();
        ApiClient.getInstance()
                .getMembershipBenefits(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code",""),
                        membershipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        if(httpStatus == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        }else {
                            DialogHelper.showToast(context, message);
                        }
                        // Emitted after the toast so the subscriber still receives a value on
                        // failure; a 500 shows the server-error string, other statuses the
                        // server's text.
                        result.emit(new Result());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof MembershipBenefitModel) {
                                MembershipBenefitModel data = (MembershipBenefitModel)response;
                                Result result1 = data.getResult();
                                // The model's result is emitted as it is, with no null check and
                                // no message-code check.
                                result.emit(data.getResult());
                            }
                        } else {
                            result.emit(new Result());
                        }
                    }
                });
        return result;
    }
}
