package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.zentadex.model.AppVersion;
import com.zentadex.model.customerForm.CustomerFormData;
import com.zentadex.model.getwayschemaandcountriesmodel.GatewaySchemaCountriesModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DialogHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import subjects.ResultSubject;

/**
 * Loads the payment gateway's countries and schemes for the bank details forms, and sends the
 * customer form query that decides whether a form must be filled before paying. A failed call is
 * shown on the given view and still answers, with an empty model (no message code), so the caller
 * can close its progress dialog.
 */
public class CountriesLoader {

    private final Context context;
    private final View view;

    public CountriesLoader(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public ResultSubject<GatewaySchemaCountriesModel> fetchCountries() {
        return load();
    }

    @SuppressLint("CheckResult")
    public ResultSubject<GatewaySchemaCountriesModel> load() {
        ResultSubject<GatewaySchemaCountriesModel> result = ResultSubject.create();
        ApiClient.getInstance().getPaymentGatewaySchemeAndCountries(branchCode(), companyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response instanceof GatewaySchemaCountriesModel) {
                            result.emit((GatewaySchemaCountriesModel) response);
                        } else {
                            result.emit(new GatewaySchemaCountriesModel());
                        }
                    }

                    @Override
                    protected void onError(String message, int statusCode) {
                        showError(statusCode == 500 ? context.getString(R.string.server_error) : message);
                        result.emit(new GatewaySchemaCountriesModel());
                    }
                });
        return result;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<AppVersion> loadCustomerForm(CustomerFormData customerFormData) {
        ResultSubject<AppVersion> result = ResultSubject.create();
        ApiClient.getInstance().queryCustomerForm(branchCode(), companyCode(), customerFormData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response instanceof AppVersion) {
                            result.emit((AppVersion) response);
                        } else {
                            result.emit(new AppVersion());
                        }
                    }

                    @Override
                    protected void onError(String message, int statusCode) {
                        showError(statusCode == 500 ? context.getString(R.string.server_error) : message);
                        result.emit(new AppVersion());
                    }
                });
        return result;
    }

    private void showError(String message) {
        if (message == null || message.isEmpty()) {
            message = context.getString(R.string.some_thing_went_wrong);
        }
        DialogHelper.showDefaultSnackbar(view, message, context);
    }

    private String branchCode() {
        return AppPreferences.getInstance(context).getString("branch_code", "");
    }

    private String companyCode() {
        return AppPreferences.getInstance(context).getString("company_code", "");
    }
}
