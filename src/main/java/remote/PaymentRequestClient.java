/*
 * Both calls read the branch and company codes from AppPreferences each time. Each runs its
 * request on the io scheduler and delivers the result on the main thread. validatePromo returns
 * its Observable for the caller to subscribe to. submitPayment subscribes at once, reports through
 * a ResultSubject, and shows a toast on failure.
 */
package remote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;

import com.zentadex.model.GeneralModel;
import com.zentadex.model.promocode.PromoReschedulePostModel;
import com.zentadex.model.promocode.ValidatePromoResponseModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DialogHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import subjects.ResultSubject;

/**
 * The reschedule screens' calls: whether the booking's promo code still holds for the new slot
 * (PromoCode/ValidatePromoCode), and the reschedule itself with its payment modes
 * (Class/SaveReschedule). The progress dialog is closed when the promo check ends.
 */
public class PaymentRequestClient {

    private final Activity activity;
    private final ProgressDialog progressDialog;

    public PaymentRequestClient(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public Observable<ValidatePromoResponseModel> validatePromo(PromoReschedulePostModel promoReschedulePostModel) {
        // Nothing is sent until the caller subscribes. doFinally also runs on disposal, so a
        // cancelled check still closes the dialog.
        return ApiClient.getInstance()
                .validatePromo(branchCode(), companyCode(), promoReschedulePostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissProgress);
    }

    /** Emits true when the server took the reschedule, false (after a message) otherwise. */
    @SuppressLint("CheckResult")
    public ResultSubject<Boolean> submitPayment(RescheduleClassModel rescheduleClassModel) {
        // The reply comes later, on the main thread, so a subscriber added right after this
        // returns is in time. A value emitted while no one is subscribed is lost.
        ResultSubject<Boolean> result = ResultSubject.create();
        ApiClient.getInstance()
                .submitReschedule(branchCode(), companyCode(), rescheduleClassModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GeneralModel>() {
                    @Override
                    protected void onSuccess(GeneralModel response) {
                        // A positive message code means success. Zero, a negative code or a null
                        // body counts as failure.
                        if (response != null && response.getMessageCode() > 0) {
                            result.emit(true);
                        } else {
                            // Shows the server's message text when there is one, otherwise the
                            // generic string resource.
                            DialogHelper.showToast(activity, response != null && response.getMessageText() != null
                                    ? response.getMessageText() : activity.getString(R.string.some_thing_went_wrong));
                            result.emit(false);
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // A 500 status shows the app's own server-error text instead of the
                        // message passed in.
                        DialogHelper.showToast(activity, code == 500 ? activity.getString(R.string.server_error) : message);
                        result.emit(false);
                    }
                });
        return result;
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empty when nothing is stored; the request is still sent with the empty value.
     */
    private String branchCode() {
        return AppPreferences.getInstance(activity).getString("branch_code", "");
    }

    private String companyCode() {
        return AppPreferences.getInstance(activity).getString("company_code", "");
    }
}
