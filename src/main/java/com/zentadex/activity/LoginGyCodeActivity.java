/*
 * Checks a code against the server's company settings and, when it is accepted, resets the stored
 * preferences to that company and opens MainActivity. onClickLogin screens the tap, then shows a
 * progress dialog and calls verifyCode. A successful response goes on to saveCompanySettings,
 * which parses the code as the company id and reads the cart and clears preferences on a
 * background thread. Back on the main thread it restores the cart, writes the company and branch
 * settings and starts MainActivity. The one progress dialog is passed down this chain so that the
 * step that ends the flow can dismiss it.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginGyCodeActivity extends BaseActivity {
    EditText codeField;
    FrameLayout parentLayout;
    TextInputLayout codeWrapper;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime(). It is shared by
     * onClickLogin and onClickForgotPassword, so a tap on either one blocks both for one second.
     */
    private long lastClickTime = 0;

    @SuppressLint("CheckResult")
    private void verifyCode(final ProgressDialog progressDialog, final String code) {
        // The code goes as the second argument, with "0" as the first. The request runs on an io
        // thread and its result comes back on the main thread, which is why the callbacks below
        // can touch views and dialogs directly.
        ApiClient.getService().getCompanySettings("0", code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
            @Override
            protected void onError(String error, int statusCode) {

                // A 500 whose message contains "Input string was not" is treated as a malformed
                // code and marked on the field. Any other 500 shows the generic server error
                // string instead.
                if (statusCode == 500) {
                    if (error.contains("Input string was not")) {
                        codeWrapper.setError("Enter a valid code");
                        DialogHelper.showThemedSnackbar(parentLayout, "Code error please enter a valid code", LoginGyCodeActivity.this);

                    } else {
                        DialogHelper.showToast(LoginGyCodeActivity.this, getString(R.string.server_error));
                    }
                } else if (statusCode == 401) {
                    // A 401 means the server rejected this code, so it is reported on the field
                    // the same way as a malformed code.
                    codeWrapper.setError("Enter a valid code");
                    DialogHelper.showThemedSnackbar(parentLayout, "Code error please enter a valid code", LoginGyCodeActivity.this);
                } else {
                    DialogHelper.showToast(LoginGyCodeActivity.this, error);
                }
                // This runs after whichever error branch was taken, so an error never leaves the
                // dialog on screen.
                progressDialog.dismiss();
            }

            @Override
            protected void onSuccess(Object response) {
                if (response == null) {
                    progressDialog.dismiss();
                    DialogHelper.showToast(LoginGyCodeActivity.this, "Login Error");
                    return;
                }
                if (!(response instanceof SettingsCompanyModel)) {
                    return;
                }
                SettingsCompanyModel settingsModel = (SettingsCompanyModel) response;

                int messageCode = settingsModel.getMessageCode();
                // Message code 1 or 200 counts as success. Any other value, for example 0, shows
                // no_data.
                if (messageCode == 1 || messageCode == 200) {
                    if (settingsModel.getResult() != null) {
                        // Success needs a non-null result as well, because saveCompanySettings
                        // reads the company name, branches and image path from it.
                        saveCompanySettings(progressDialog, settingsModel, code);
                    } else {
                        progressDialog.dismiss();
                        DialogHelper.showToast(LoginGyCodeActivity.this, getString(R.string.no_data));
                    }

                } else {
                    progressDialog.dismiss();
                    DialogHelper.showToast(LoginGyCodeActivity.this, getString(R.string.no_data));
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void saveCompanySettings(final ProgressDialog progressDialog,
                                     final SettingsCompanyModel resultModel, final String code) {
        // The id is final so that the anonymous task below can capture it after preferences are
        // cleared.
        final int companyId;
        try {
            // The code is trimmed before parsing, so " 123 " gives 123. A value such as "12a", or
            // a number outside int range, throws. It is then reported as a bad code and the task
            // never starts, leaving preferences untouched.
            companyId = Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            progressDialog.dismiss();
            codeWrapper.setError("Enter a valid code");
            DialogHelper.showThemedSnackbar(parentLayout, "Code error please enter a valid code", LoginGyCodeActivity.this);
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            // The list starts empty, so the size checks work even when the stored cart is null.
            List<ShoppingCartModel> cartList = new ArrayList<>();
            // This stays 0 when the cart is empty. It is only compared when the cart has items.
            int cartCompanyID;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The cart has to be read before the clear further down, or it would be lost along
                // with the other preferences.
                if (AppPreferences.getInstance(LoginGyCodeActivity.this).getCartList() != null) {
                    cartList = AppPreferences.getInstance(LoginGyCodeActivity.this).getCartList();
                }

                if (cartList.size() > 0) {
                    // The company of the first item stands for the whole cart.
                    cartCompanyID = cartList.get(0).getCompanyID();
                }

                // Clear stored preferences but keep the image path
                String imagePath = AppPreferences.getInstance(LoginGyCodeActivity.this).getString("image_path", "");
                AppPreferences.getInstance(LoginGyCodeActivity.this).clear();
                AppPreferences.getInstance(LoginGyCodeActivity.this).putString("image_path", imagePath);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                // Restore the cart only if it belongs to the same company
                if (cartList.size() > 0) {
                    // The code was parsed to companyId before preferences were cleared.
                    if (companyId == cartCompanyID) {
                        // The cart is written back after the clear only when it belongs to the new
                        // company. For example, a cart from company 7 is dropped when the code is
                        // "12".
                        AppPreferences.getInstance(LoginGyCodeActivity.this).saveCartList(cartList);
                    }
                }

                // These writes land on the freshly cleared preferences, so they make up the whole
                // new session state along with the restored cart and image path.
                AppPreferences.getInstance(LoginGyCodeActivity.this).putString("user_name", "Client");
                AppPreferences.getInstance(LoginGyCodeActivity.this).putString("company_name", resultModel.getResult().getCompanyName());
                AppPreferences.getInstance(LoginGyCodeActivity.this).putInt("company_id", companyId);

                // The first branch becomes the default, and its id is stored under both branch_id
                // and de_branch_id. With a null or empty list, none of these four keys is written
                // after the clear.
                if (resultModel.getResult().getBranchList() != null && resultModel.getResult().getBranchList().size() > 0) {
                    AppPreferences.getInstance(LoginGyCodeActivity.this).putString("currency", resultModel.getResult().getBranchList().get(0).getCurrency());
                    AppPreferences.getInstance(LoginGyCodeActivity.this).putInt("branch_id", resultModel.getResult().getBranchList().get(0).getBranchID());
                    AppPreferences.getInstance(LoginGyCodeActivity.this).putString("branch_name", resultModel.getResult().getBranchList().get(0).getBranchName());
                    AppPreferences.getInstance(LoginGyCodeActivity.this).putInt("de_branch_id", resultModel.getResult().getBranchList().get(0).getBranchID());
                }

                resultModel.getResult().getBranchList();

                // A non-empty server image path replaces the one kept from before the clear.
                // Otherwise the old path stays.
                if (resultModel.getResult().getImagePath() != null && !resultModel.getResult().getImagePath().equalsIgnoreCase("")) {

                    AppPreferences.getInstance(LoginGyCodeActivity.this).putString("image_path", resultModel.getResult().getImagePath());
                }
                AppPreferences.getInstance(LoginGyCodeActivity.this).putBoolean("is_other", true);
                AppPreferences.getInstance(LoginGyCodeActivity.this).putBoolean("logedin", false);

                progressDialog.dismiss();
                Intent i = new Intent(LoginGyCodeActivity.this, MainActivity.class);
                // New task, clearing the back stack
                i.setFlags(268468224);
                startActivity(i);
            }
        }.execute();

    }

    /**
     * Any non-empty text passes, including spaces only.
     */
    private boolean isFieldFilled(EditText loitField) {
        return !loitField.getText().toString().isEmpty();
    }

    public void onClickForgotPassword(View view) {
        // Taps less than 1000 ms after the last accepted tap are ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intent forgetPassword = new Intent(this, ActivityForgetPassword.class);
        startActivity(forgetPassword);
    }

    public void onClickLogin(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        DialogHelper.hideSoftKeyboard(this, codeField);

        // Being offline stops the flow before any dialog or request is created.
        if (!DateTimeUtils.isNetworkAvailable(this)) {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
            return;
        }

        if (isFieldFilled(codeField)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            // The text is sent untrimmed. The trimmed form is only used later, when parsing the
            // company id.
            verifyCode(progressDialog, codeField.getText().toString()); // gymCode
        } else {
            codeWrapper.setError("Enter a valid code");
            DialogHelper.showThemedSnackbar(parentLayout, "Code error", LoginGyCodeActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_gym_code_activity);
        codeField = findViewById(R.id.gyCodeField);
        parentLayout = findViewById(R.id.parentLayout);
        codeWrapper = findViewById(R.id.gyCodeWrapper);
        // A code scanned on the first screen (LivePreviewActivity) arrives filled in.
        if (getIntent().getStringExtra("gymCode") != null) codeField.setText(getIntent().getStringExtra("gymCode"));

    }
}
