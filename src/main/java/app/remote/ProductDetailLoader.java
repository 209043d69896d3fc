/*
 * Fetches one product's details and checks product availability over the API, handing each outcome
 * to the caller through a ResultSubject that is returned before the request finishes. Both methods
 * read the branch and company codes from AppPreferences, run the call on the IO scheduler and
 * receive callbacks on the main thread. The detail call also keeps the last accepted result in a
 * field.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentadex.activity.ProductDetailActivity;
import com.zentadex.model.productdetail.ProductAvailabilityPostModel;
import com.zentadex.model.productdetail.ProductDetailResponseModel;
import com.zentadex.model.productdetail.ProductDetailResultModel;
import com.zentadex.model.productdetail.ProductsAvailabilityResponseModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

public class ProductDetailLoader {

    private Context context;
    private ProductDetailActivity productDetailActivity;
    /**
     * Set only when loadProductDetail accepts a response, and only after that result has been
     * emitted; a later failed load leaves the previous product here.
     */
    private ProductDetailResultModel productDetail;

    public ProductDetailLoader(Context context, ProductDetailActivity activity) {
        this.context = context;
        this.productDetailActivity = activity;
    }

    /**
     * The Disposable from subscribeWith is dropped, and this annotation keeps lint quiet about
     * that; nothing here can cancel the request once it has started.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<ProductDetailResultModel> loadProductDetail(int productID) {
        final ResultSubject<ProductDetailResultModel> subject = ResultSubject.create();
        // Branch and company codes come from preferences with an empty-string default, so they are
        // sent as empty strings until WidgetSettingsLoader.loadCompanySettings has stored them.
        ApiClient.getInstance().getProductDetail(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), productID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (o != null) {
                            if (o instanceof ProductDetailResponseModel) {
                                ProductDetailResponseModel productDetailResponseModel = (ProductDetailResponseModel) o;
                                ProductDetailResultModel result = productDetailResponseModel.getResult();
                                int messageCode = productDetailResponseModel.getMessageCode();
                                // Message codes 1 and 200 both mean success; any other code, for
                                // example 0 with a filled result, fails the subject without a
                                // toast.
                                if (messageCode == 1 || messageCode == 200) {
                                    subject.emit(result);
                                    productDetail = result;
                                } else {
                                    subject.fail(new Throwable());
                                }
                            } else return;
                        } else {
                            // A null body also fails without a toast, whereas onFailure shows one
                            // first.
                            subject.fail(new Throwable());
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Status 500 shows the app's generic server_error text instead of the
                        // server message; every path then fails with a bare Throwable, so
                        // subscribers cannot tell the causes apart.
                        if (code == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        subject.fail(new Throwable());
                    }
                });
        // Returned before the request finishes; the outcome reaches the subject later, on the main
        // thread.
        return subject;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<ProductsAvailabilityResponseModel> checkAvailability(ProductAvailabilityPostModel request) {
        final ResultSubject<ProductsAvailabilityResponseModel> subject = ResultSubject.create();
        ApiClient.getInstance().checkProductAvailability(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<ProductsAvailabilityResponseModel>() {
                    @Override
                    protected void onSuccess(ProductsAvailabilityResponseModel productsAvailabilityResponseModel) {
                        // The availability response is passed on whole, without the message-code
                        // check that loadProductDetail applies, and a failed call fails the
                        // subject with no toast.
                        subject.emit(productsAvailabilityResponseModel);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        subject.fail(new Throwable());
                    }
                });
        return subject;
    }
}
