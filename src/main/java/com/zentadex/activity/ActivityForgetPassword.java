package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zentadex.model.ForgetPassPostModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ForgetPasswordBinding;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Asks the server to send a password reset link to the address the member types in.
 */
public class ActivityForgetPassword extends BaseActivity {

    ForgetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        binding.backImage.setOnClickListener(v -> finish());
        binding.submitButton.setOnClickListener(v -> onSubmit());
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    private void onSubmit() {
        String email = binding.emailInput.getText().toString();
        if (!DateTimeUtils.isValidEmail(email)) {
            binding.emailLayout.setError(getString(R.string.enter_valid_email));
            return;
        }
        binding.emailLayout.setError(null);
        if (!DateTimeUtils.isNetworkAvailable(this)) {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
            return;
        }
        ProgressDialog progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
        progressDialog.show();
        requestPasswordReset(progressDialog, email);
    }

    @SuppressLint("CheckResult")
    private void requestPasswordReset(ProgressDialog progressDialog, String email) {
        ApiClient.getInstance().forgetPassword(new ForgetPassPostModel(email, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        progressDialog.dismiss();
                        DialogHelper.showThemedSnackbar(binding.rootLayout,
                                responseCode == 500 ? getString(R.string.server_error) : message, ActivityForgetPassword.this);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        progressDialog.dismiss();
                        if (data instanceof GeneralModel && ((GeneralModel) data).getMessageCode() > 0) {
                            binding.messageText.setText(getString(R.string.link_sent));
                            DialogHelper.showOkAlert(ActivityForgetPassword.this, "", getString(R.string.link_sent));
                        } else if (data instanceof GeneralModel && ((GeneralModel) data).getMessageCode() == -31) {
                            DialogHelper.showThemedSnackbar(binding.rootLayout, getString(R.string.invalid_credentials), ActivityForgetPassword.this);
                        } else {
                            DialogHelper.showThemedSnackbar(binding.rootLayout, getString(R.string.some_thing_went_wrong), ActivityForgetPassword.this);
                        }
                    }
                });
    }
}
