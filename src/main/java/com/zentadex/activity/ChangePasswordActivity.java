/*
 * Checks the three password fields on the device, then sends them with the stored branch and
 * company codes to the server, showing a progress dialog until the reply comes. onSubmit validates
 * the fields and builds the request model. changePassword runs the call off the main thread and
 * handles its result on it, closing the screen only on a success reply.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.zentadex.model.ChangePasswordModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ChangePasswordBinding;
import app.util.AppPreferences;
import app.util.DialogHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Changes the member's password: the current one, the new one and its repeat. The binding's
 * fields follow the layout's slots: gymCodeField is the current password, passwordField the new
 * one and emailField the repeat.
 */
public class ChangePasswordActivity extends BaseActivity {

    /**
     * Set in onCreate. The submit handler and both reply callbacks read the fields and the
     * snackbar anchor from it.
     */
    ChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.submitButton.setOnClickListener(v -> onSubmit());
        binding.setActivity(this);
    }

    /**
     * Sets or clears all three field errors before deciding, so every bad field is marked at once
     * and a corrected field loses its old message. For example, an empty current password, a
     * seven-character new one and a repeat that differs mark all three fields, and nothing is
     * sent.
     */
    private void onSubmit() {
        String oldPassword = binding.gymCodeField.getText().toString();
        String newPassword = binding.passwordField.getText().toString();
        String confirmPassword = binding.emailField.getText().toString();
        binding.gymCodeWrapper.setError(oldPassword.isEmpty() ? getString(R.string.enter_valid_password) : null);
        binding.passwordWrapper.setError(newPassword.length() < 8 ? getString(R.string.min_pass_length) : null);
        binding.emailWrapper.setError(!confirmPassword.equals(newPassword) ? getString(R.string.password_error) : null);
        // The same three tests decide whether the request goes out; a new password of exactly
        // eight characters passes.
        if (oldPassword.isEmpty() || newPassword.length() < 8 || !confirmPassword.equals(newPassword)) {
            return;
        }
        ChangePasswordModel model = new ChangePasswordModel();
        model.setOldPassword(oldPassword);
        model.setNewPassword(newPassword);
        model.setConfirmPassword(confirmPassword);
        // The dialog is handed on so that either reply path can dismiss it.
        ProgressDialog progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
        progressDialog.show();
        changePassword(progressDialog, model);
    }

    /**
     * The Disposable returned by subscribe is not kept, so the lint warning about the ignored
     * result is silenced.
     */
    @SuppressLint("CheckResult")
    private void changePassword(ProgressDialog progressDialog, ChangePasswordModel model) {
        // Both codes come from preferences, with an empty default. The work runs on the io
        // scheduler and the callbacks on the main thread, because they touch views and dialogs.
        ApiClient.getInstance().changePassword(
                        AppPreferences.getInstance(this).getString("branch_code", ""),
                        AppPreferences.getInstance(this).getString("company_code", ""), model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        progressDialog.dismiss();
                        // A 500 reply shows the generic server error text instead of the server's
                        // message.
                        DialogHelper.showThemedSnackbar(binding.frame,
                                responseCode == 500 ? getString(R.string.server_error) : message, ChangePasswordActivity.this);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        progressDialog.dismiss();
                        // Only a GeneralModel with a message code above zero counts as done: its
                        // text is toasted and the screen closes. A code of zero or less shows its
                        // text in a snackbar and keeps the form open. Any other reply type shows
                        // the generic error.
                        if (data instanceof GeneralModel && ((GeneralModel) data).getMessageCode() > 0) {
                            DialogHelper.showToast(ChangePasswordActivity.this, ((GeneralModel) data).getMessageText());
                            finish();
                        } else {
                            DialogHelper.showThemedSnackbar(binding.frame, data instanceof GeneralModel
                                    ? ((GeneralModel) data).getMessageText() : getString(R.string.some_thing_went_wrong), ChangePasswordActivity.this);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
