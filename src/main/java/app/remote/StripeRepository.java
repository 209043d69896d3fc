/*
 * Asks the server for the stored branch and company's Stripe key and reduces the answer to a
 * Boolean. The result is true only when the message code is 1 or 200 and the result has a
 * non-empty account ID and a non-null publishable key. Errors and a null response emit false after
 * a toast. The subject is returned before the request completes.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.model.cardModel.StripeKeyModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;

import subjects.ResultSubject;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class StripeRepository {

    private Context context;

    public StripeRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<Boolean> hasStripeAccount() {
        ResultSubject<Boolean> result = ResultSubject.create();
        ApiClient.getInstance()
                .getStripeKey(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        // A 500 shows the server-error string and any other status shows the
                        // server's message; false follows in both cases.
                        if(httpStatus == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        }else {
                            DialogHelper.showToast(context, message);
                        }
                        result.emit(false);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof StripeKeyModel) {
                                StripeKeyModel data = (StripeKeyModel)response;
                                int messageCode = data.getMessageCode();
                                if ((messageCode == 1) || (messageCode == 200)) {
                                    // A null account ID counts as no account, so equals is only
                                    // called once the ID is known to be set.
                                    if (data.getResult() != null && data.getResult().getStripeAccountID() != null && !data.getResult().getStripeAccountID().equals("") && data.getResult().getStripePublishablekey() != null) {
                                        result.emit(true);
                                    } else {
                                        result.emit(false);
                                    }
                                } else if (messageCode == 204) {
                                    result.emit(false);
                                }
                            }
                        } else {
                            // A null response shows the no-data toast before emitting false.
                            DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                            result.emit(false);
                        }
                    }
                });
        return result;
    }
}
