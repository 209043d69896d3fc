/*
 * Requests the location details for the branch and company codes stored in AppPreferences and
 * hands the outcome back through a ResultSubject. The request runs on the io scheduler and its
 * callbacks run on the Android main thread, so the progress dialog and toasts are touched only
 * there. Callers subscribe to the returned subject to receive the model, and the caller's progress
 * dialog is dismissed when the request ends.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import com.zentadex.model.LocationInfoModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import subjects.ResultSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ApiCallback;
import app.api.ApiClient;

public class LocationInfoLoader {

    private Context context;

    public LocationInfoLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns the subject at once, before the request finishes, so a caller must subscribe to see
     * the result. progressDialog must not be null, because every callback path calls dismiss on
     * it.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<LocationInfoModel> loadLocationInfo(ProgressDialog progressDialog) {

        ResultSubject<LocationInfoModel> locationInfo = ResultSubject.create();

        ApiClient.getInstance().getLocationInfo(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {

                    @Override
                    protected void onResponse(Object result) {
                        // Any exception here, including one thrown while dismissing the dialog, is
                        // only printed.
                        try {

                            if (result != null) {

                                // A non-null result of another type emits nothing, so subscribers
                                // get no value, though the dialog is still dismissed below.
                                if (result instanceof LocationInfoModel) {
                                    LocationInfoModel locationInfoModel = (LocationInfoModel) result;
                                    locationInfo.emit(locationInfoModel);
                                }
                            } else {
                                // A null result shows a generic error and emits an empty
                                // LocationInfoModel so subscribers still receive a value.
                                DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                                locationInfo.emit(new LocationInfoModel());
                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {

                        // Status 500 shows a fixed server-error string and any other status shows
                        // the callback's message; either way an empty model is emitted after the
                        // dialog is dismissed.
                        if (statusCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        progressDialog.dismiss();
                        locationInfo.emit(new LocationInfoModel());
                    }
                });

        return locationInfo;
    }
}
