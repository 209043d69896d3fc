/*
 * Password screen, filled from intent extras with the company, branch, email and logo link. For a
 * password reset, onClickForgotPassword checks connectivity, debounces and asks for confirmation.
 * The Boolean answer goes to onResetConfirmed, which shows a progress dialog and calls
 * sendResetEmail. A positive message code there opens LoginEmailActivity. onClickBranchInfo checks
 * the password field and connectivity, then fills a Login object from the stored fields and the
 * typed password.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zentadex.model.ForgetPassPostModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.Login;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.LoginPasswordBinding;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;


public class LoginPasswordActivity extends BaseActivity {
    public String email;
    public int companyId;
    public String companyName;
    LoginPasswordBinding binding;
    /**
     * Shared by onClickBranchInfo and onClickForgotPassword, so a tap on either blocks both for
     * 2000 ms.
     */
    private long lastClickTime = 0;
    private int branchId;

    /**
     * The value is the answer from the confirmation dialog. False does nothing, and true sends a
     * reset for the email read in onCreate.
     */
    private void onResetConfirmed(Boolean bool) {
        if (bool) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            sendResetEmail(progressDialog, email);
        }
    }

    @SuppressLint("CheckResult")
    private void sendResetEmail(final ProgressDialog progressDialog, String email) {
        // The email is posted with false as the second constructor argument. As with the other
        // requests, results arrive on the main thread.
        ApiClient.getService().forgetPassword(new ForgetPassPostModel(email, false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
            @Override
            protected void onError(String error, int statusCode) {
                // On failure the dialog is only dismissed; no message is shown.
                progressDialog.dismiss();
            }

            @Override
            protected void onSuccess(Object response) {
                if (response != null) {
                    if (!(response instanceof GeneralModel)) {
                        return;
                    }
                    GeneralModel generalModel = (GeneralModel) response;
                    // Any message code above zero counts as sent. Zero or a negative code shows
                    // the snackbar instead.
                    if (generalModel.getMessageCode() > 0) {
                        Intent intent = new Intent(LoginPasswordActivity.this, LoginEmailActivity.class);
                        intent.putExtra("isEmailSent", true);
                        intent.putExtra("email", email);
                        startActivity(intent);

                    } else {

                        DialogHelper.showThemedTextSnackbar(binding.frameContainer,
                                getString(R.string.some_thing_went_wrong), LoginPasswordActivity.this);
                    }
                }
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The keyboard is tied to the password field, so it is hidden before leaving the screen.
        DialogHelper.hideSoftKeyboard(this, binding.editPassword);
        super.onBackPressed();
        finish();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickBranchInfo(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        DialogHelper.hideSoftKeyboard(this, binding.editPassword);

        // Only emptiness is checked, so a password made of spaces passes.
        if (!TextUtils.isEmpty(binding.editPassword.getText().toString())) {
            if (DateTimeUtils.isNetworkAvailable(this)) {

                ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
                progressDialog.show();

                // Company, branch and email come from the intent extras. Without extras they are
                // 0, 0 and null.
                Login login = new Login();
                login.setCompanyID(companyId);
                login.setBranchID(branchId);
                login.setEmail(email);
                login.setPassword(binding.editPassword.getText().toString());

            } else {
                DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
            }
        } else {
            binding.layoutPasswordInput.setError("Please enter password");
            DialogHelper.showThemedSnackbar(binding.frameContainer, "Please enter a valid password", LoginPasswordActivity.this);
        }
    }

    @SuppressLint("CheckResult")
    public void onClickForgotPassword(View view) {
        // Connectivity is checked before the debounce. An offline tap therefore shows the alert
        // every time and does not update lastClickTime.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            // Subscribing passes the dialog's Boolean answer straight to onResetConfirmed.
            DialogHelper.showResetPasswordDialog(this, "",
                    "Are you sure you want to reset your password?  You will be sent an email with instructions to reset your password.")
                    .subscribe(this::onResetConfirmed);
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_password_activity);
        Bundle bundle = getIntent().getExtras();

        // Keys are case-sensitive: the sender must use "CompanyID", "Email" and "branchID"
        // exactly. Without extras the fields keep their defaults, and neither the logo nor the
        // password mask is set.
        if (bundle != null) {
            companyId = bundle.getInt("CompanyID");
            email = bundle.getString("Email");
            companyName = bundle.getString("companyName");
            branchId = bundle.getInt("branchID");
            String imageLink = bundle.getString("imageLink");
            DateTimeUtils.loadImage(imageLink, binding.imageLogo);
            binding.editPassword.setTransformationMethod(new DialogHelper.PasswordMask());
        }
        // Binding the activity lets the layout's click attributes reach onClickBack,
        // onClickBranchInfo and onClickForgotPassword.
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
