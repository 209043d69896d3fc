/*
 * Finishes a sign-in by resetting local preferences, writing the new login data and then opening
 * the main screen. performLogin runs an AsyncTask whose background step reads the first-launch
 * flag, this branch's cart and the stored image path. It then wipes every preference and writes
 * the image path back. Its main-thread step restores the cart, writes company, branch, member,
 * flag and token values through saveMemberInfo and direct calls, and restores the first-launch
 * flag. Finally it calls fetchCompanyAndOpenMain, which loads company settings and starts
 * MainActivity in a fresh task when the reply succeeds. The order matters: anything written before
 * clearAll is lost, and the ProgressDialog passed in stays up until a settings callback dismisses
 * it.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.MemberInfo;
import com.zentadex.model.MemberInfoResult;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

class LoginHandler {
    /**
     * Used for preferences, toasts, string lookups and for starting MainActivity, so it must stay
     * valid until the settings request answers.
     */
    private Context context;

    LoginHandler(Context context) {
        this.context = context;
    }

    /**
     * Fetches company settings and navigates to MainActivity.
     */
    @SuppressLint("CheckResult")
    private void fetchCompanyAndOpenMain(ProgressDialog progressDialog, String companyCode, String branchCode, boolean isInnerLogin, String data) {
        // getCompanySettings takes the branch code first and the company code second, the reverse
        // of this method's parameters. The request runs on an IO thread, and its callbacks come
        // back on the main thread so toasts and startActivity run on the UI thread.
        ApiClient.getInstance().getCompanySettings(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String error, int code) {
                        // HTTP-style code 500 shows the localized server_error text, while any
                        // other code shows the error text as the API returned it.
                        if (code == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, error);
                        }
                        // Dismissing can throw, for example when the dialog's window is already
                        // gone. The exception is printed and swallowed so the callback still ends
                        // normally.
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(Object responseModel) {
                        // The response is typed as Object and only SettingsCompanyModel is acted
                        // on. A non-null reply of any other type shows nothing and only reaches
                        // the dismiss below.
                        if (responseModel != null) {
                            if (responseModel instanceof SettingsCompanyModel) {
                                SettingsCompanyModel settingsCompanyModel = (SettingsCompanyModel) responseModel;
                                // Both 1 and 200 count as success. For example, 200 with a result
                                // opens MainActivity, 200 with a null result shows no_data, and
                                // 204 or any other code also shows no_data.
                                if (settingsCompanyModel.getMessageCode() == 1 || settingsCompanyModel.getMessageCode() == 200) {
                                    if (settingsCompanyModel.getResult() != null) {
                                        AppPreferences.getInstance(context).removeKey("IS_BRANCH_SELECTED");

                                        //Save has_membership flag globally
                                        AppPreferences.getInstance(ZentadexApplication.getAppContext()).setBoolean("has_membership", settingsCompanyModel.getResult().isHasMembership());

                                        Intent intent = new Intent(context, MainActivity.class);
                                        // NEW_TASK is required when context is not an Activity.
                                        // Together with CLEAR_TASK, it finishes every activity
                                        // already in the task, so MainActivity becomes the only
                                        // screen and Back does not return to login.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        // The receiver must read the extras under the same keys,
                                        // "isInnerLogin" and "from".
                                        intent.putExtra("isInnerLogin", isInnerLogin);
                                        intent.putExtra("from", data);
                                        context.startActivity(intent);
                                    } else {
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    }
                                } else {
                                    if (settingsCompanyModel.getMessageCode() == 204) {
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    } else {
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                    }
                                }
                            }
                        } else {
                            // A null response gets this fixed English text rather than a string
                            // resource.
                            DialogHelper.showToast(context, "Login Error");
                        }
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Saves member and login-related preferences.
     */
    private void saveMemberInfo(MemberInfoResult result, String companyName, String companyCode, int companyId, String memberEmail,
                                String branchCode, int branchId, String branchName, int type, int size,
                                String currencySymbol, String timeZone) {

        // Called only after clearAll, so every key written here starts from an empty store. Note
        // that company_size receives the type argument and branch_size receives size, so callers
        // must keep that argument order.
        AppPreferences.getInstance(context).setString("company_name", companyName);
        AppPreferences.getInstance(context).setIntValue("company_id", companyId);
        AppPreferences.getInstance(context).setString("user_email", memberEmail);
        AppPreferences.getInstance(context).setIntValue("branch_id", branchId);
        AppPreferences.getInstance(context).setInt("company_size", type);
        AppPreferences.getInstance(context).setInt("branch_size", size);
        // The current and default keys get the same branch id here and the same branch code below,
        // so right after login the default branch equals the selected one.
        AppPreferences.getInstance(context).setIntValue("de_branch_id", branchId);
        AppPreferences.getInstance(context).setString("branch_name", branchName);
        AppPreferences.getInstance(context).setString("company_code", companyCode);
        AppPreferences.getInstance(context).setString("branch_code", branchCode);
        AppPreferences.getInstance(context).setString("default_branch_code", branchCode);

        // Save additional info
        AppPreferences.getInstance(context).setString("currency_symbol", currencySymbol);
        AppPreferences.getInstance(context).setString("time_zone", timeZone);

        // When result is null, only the company, branch, currency and time-zone values above are
        // saved, and every member key stays absent.
        if (result != null) {
            // The membership keys are written only while the app is in the foreground. Otherwise
            // has_membership stays unset until the company-settings reply stores it.
            if (ZentadexApplication.isForeground()) {
                AppPreferences.getInstance(context).setBoolean("has_membership", true);

                // Skipped when no user id is held, which leaves allow_playlist, membership_id and
                // membership_name absent.
                if (ZentadexApplication.getUserID() != null) {
                    AppPreferences.getInstance(context).setBoolean("allow_playlist", ZentadexApplication.isPaymentEnabled());
                    AppPreferences.getInstance(context).setIntValue("membership_id", ZentadexApplication.getUserID());
                    AppPreferences.getInstance(context).setString("membership_name", ZentadexApplication.getToken());
                }

                if (ZentadexApplication.getUserID() != null) {
                    AppPreferences.getInstance(context).setInt("membership_size", ZentadexApplication.getSelectedIndex());
                }
            }

            // String concatenation turns a null part into the text "null", so a null last name
            // yields "First null".
            AppPreferences.getInstance(context).setString("user_name", result.getFirstName() + " " + result.getLastName());

            // The image path is overwritten only by a non-empty value. Otherwise the path that
            // performLogin carried across clearAll remains.
            if (result.getImagePath() != null && !result.getImagePath().equalsIgnoreCase("")) {
                AppPreferences.getInstance(context).setString("image_path", result.getImagePath());
            }

            AppPreferences.getInstance(context).setIntValue("member_id", result.getCustomerID());
            // The part-payment value is stored as its text form, so a numeric 25 becomes "25" or
            // "25.0" depending on its type.
            AppPreferences.getInstance(context).setString("user_part_percent", String.valueOf(result.getCustomerPartPayment()));
            AppPreferences.getInstance(context).setBoolean("cust_part_allowed", result.isAllowPartPaymentOnWidget());
            AppPreferences.getInstance(context).setIntValue("customer_type_id", result.getCustomerTypeID());
        }
    }

    /**
     * Clears the preferences while keeping the cart and image path, saves the login data and opens the main screen.
     */
    @SuppressLint("StaticFieldLeak")
    void performLogin(ProgressDialog progressDialog,
                      LoginResponseModel responseModel,
                      MemberInfo memberInfo,
                      boolean isInnerLogin,
                      String data,
                      String companyCode,
                      int companyId,
                      String branchCode,
                      int branchId,
                      String companyName,
                      String memberEmail,
                      String branchName,
                      int type,
                      int size,
                      String currencySymbol,
                      String timezone) {

        // execute() must be called on the main thread. doInBackground runs off it, and
        // onPostExecute runs back on the main thread once doInBackground returns. All method
        // parameters are captured by the anonymous task.
        new AsyncTask<Void, Void, Void>() {
            // These two fields carry values read before the clear into onPostExecute, after the
            // store has been wiped.
            private boolean firstTimeLaunch;
            // Starts as an empty list, so when no cart is stored an empty list is saved back
            // rather than null.
            List<ShoppingCartModel> cart = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Save first-time launch flag
                firstTimeLaunch = AppPreferences.getInstance(context).isFirstTimeLaunch();

                // Only the cart for this companyId and branchId is kept. Carts of other branches
                // are removed by clearAll and not restored.
                if (AppPreferences.getInstance(context).getCartForBranch(companyId, branchId) != null) {
                    cart = AppPreferences.getInstance(context).getCartForBranch(companyId, branchId);
                }

                // Keep the image path across the clear
                String imagePath = AppPreferences.getInstance(context).getString("image_path", "");

                // Removes every key, including any old token and login flags. This is why the
                // cart, image path and first-launch flag are read before this line.
                AppPreferences.getInstance(context).clearAll();

                // The image path goes back right away on the background thread, while the cart
                // waits until onPostExecute.
                AppPreferences.getInstance(context).setString("image_path", imagePath);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Restore cart after clearing prefs
                AppPreferences.getInstance(context).saveCartForBranch(cart, companyId, branchId);

                AppPreferences.getInstance(context).setInt("company_package_id", AppConstants.companyPackageId);

                // Save login info
                saveMemberInfo(memberInfo.getResult(), companyName, companyCode, companyId, memberEmail,
                        branchCode, branchId, branchName, type, size, currencySymbol, timezone);

                // Flags and preferences
                if (memberInfo.getMessageCode() == 204) {
                    AppPreferences.getInstance(context).setBoolean("is_other", true);
                    AppPreferences.getInstance(context).setBoolean("logedin", false);
                } else {
                    AppPreferences.getInstance(context).setBoolean("logedin", true);
                }

                // Example: code 200 gives logedin true and is_first_time_login true, while 204
                // gives logedin false and is_first_time_login false.
                AppPreferences.getInstance(context).setBoolean("is_first_time_login", memberInfo.getMessageCode() != 204);

                // The token is written only when every link of the chain is non-null. Otherwise no
                // token key exists, since clearAll removed the old one.
                if (responseModel != null && responseModel.getResult() != null && responseModel.getResult().getToken() != null &&
                        responseModel.getResult().getToken().getAccessToken() != null) {
                    AppPreferences.getInstance(context).setString("token", responseModel.getResult().getToken().getAccessToken());
                }

                // Restore first-time launch flag
                AppPreferences.getInstance(context).setFirstTimeLaunch(firstTimeLaunch);

                // Called last so MainActivity starts only after all login preferences are written.
                fetchCompanyAndOpenMain(progressDialog, companyCode, branchCode, isInnerLogin, data);
            }
        }.execute();
    }
}
