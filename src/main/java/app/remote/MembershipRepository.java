/*
 * Loads a customer's membership purchase details by id, using the branch and company codes saved
 * in preferences. The request runs on an IO thread with callbacks on the main thread. Results come
 * through a ResultSubject that is returned immediately, before the reply arrives. A reply with
 * message code 1 or 200 emits its result, while other replies, null replies and network errors
 * call fail. Errors also show a toast.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.buymembershipcustomerdetailModel.BuyMembershipCustomerDetailModel;
import com.zentadex.model.buymembershipcustomerdetailModel.Result;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;
import subjects.ResultSubject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.api.ApiCallback;
import app.api.ApiClient;

public class MembershipRepository {

    private Context context;
    Result result = new Result();

    public MembershipRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Result> fetchMembership(Integer id) {
        // Created before subscribing and returned at the end, so callers receive values later on
        // the main thread, not from this call.
        ResultSubject<Result> resultSubject = ResultSubject.create();
        ApiClient.getInstance()
                .getBuyMembershipCustomerDetail(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {

                    @Override
                    protected void onError(String message, int code) {
                        // Code 500 shows the localized server_error toast, and other codes show
                        // the API message. Either way, fail carries the original message.
                        if (code == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        resultSubject.fail(new Throwable(message));
                    }

                    @Override
                    protected void onSuccess(Object responseModel) {
                        if (responseModel != null) {
                            if (responseModel instanceof BuyMembershipCustomerDetailModel) {
                                BuyMembershipCustomerDetailModel post = (BuyMembershipCustomerDetailModel) responseModel;

                                // Comparing with Integer.valueOf(...).equals avoids unboxing, so a
                                // null message code falls to the else branch and fails instead of
                                // throwing.
                                if (Integer.valueOf(1).equals(post.getMessageCode()) || Integer.valueOf(200).equals(post.getMessageCode())) {
                                    if (post.getMessageCode() != null) {
                                        Result result = post.getResult();
                                    }
                                    // The emitted value is whatever result the reply holds, which
                                    // may be null.
                                    resultSubject.emit(post.getResult());

                                } else {
                                    if (Integer.valueOf(204).equals(post.getMessageCode())) {
                                        resultSubject.fail(new Throwable("Something went wrong"));
                                    }
                                    resultSubject.fail(new Throwable("Something went wrong"));
                                }
                            }
                        } else {
                            // A null reply fails with a generic message and shows no toast.
                            resultSubject.fail(new Throwable("Something went wrong"));
                        }

                    }
                });

        return resultSubject;
    }
}
