/*
 * Signs a user in with email and password, or sends a password-reset link, through the app's API,
 * then hands off to branch selection, membership selection or LoginFlow. onClickLogin validates
 * the input and calls performLogin; a success with an access token leads to fetchCompanySettings
 * for a fixed company code. That step opens LoginSelectBranch when more than one branch comes
 * back; otherwise it uses the first branch and goes on to fetchMembershipList or straight to
 * LoginFlow.checkMemberAndLogin. Each request runs on the RxJava io scheduler and reports on the
 * main thread through ApiCallback, while one ProgressDialog is passed down the chain and dismissed
 * on each error or dead end. Forgot-password taps and the complete-account flow started from the
 * intent both go through requestPasswordReset.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.CompanyList;
import com.zentadex.model.ForgetPassPostModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.Login;
import com.zentadex.model.LoginResponseModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.LoginEmailBinding;
import app.remote.LoginFlow;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EnvironmentAuth;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Fields are filled once from the intent extras in onCreate and then forwarded unchanged to
 * LoginSelectBranch, ActivityMembershipListUpdated or LoginFlow.
 */
public class LoginEmailActivity extends BaseActivity{

    /**
     * Comes from the "isInnerLogin" extra and is false when there are no extras; it is only passed
     * on to later screens and LoginFlow.
     */
    boolean isInnerLogin;
    /**
     * When true, onCreate sends a reset link at once for the intent's email. A successful reset
     * sets it back to false, so later forgot-password requests are built with false.
     */
    Boolean isCompleteAccountFlow = Boolean.FALSE;
    String from;
    /**
     * The "email" extra, defaulting to "". In the complete-account flow it is the address the
     * reset goes to; otherwise it prefills the email field.
     */
    String email;
    /**
     * Shared debounce stamp for login and forgot-password taps. A tap less than 2000 ms after the
     * last accepted one is ignored, e.g. accepted at 10000 ms elapsed, then a tap at 11500 gives
     * 1500 < 2000 and returns.
     */
    private long mLastClickTime = 0;

    LoginEmailBinding binding;
    /**
     * Holds only the dialog created in onClickLogin, which onStop dismisses. The dialogs made in
     * onCreate and onConfirmForgotPassword are locals and are not reached by onStop.
     */
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // The binding must exist before any listener below is attached, because each listener and
        // the text watcher read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Without extras, from and email stay null and both flags stay false.
        if(getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
            isInnerLogin = getIntent().getExtras().getBoolean("isInnerLogin");
            email = getIntent().getExtras().getString("email","");
            isCompleteAccountFlow = getIntent().getExtras().getBoolean("isCompleteAccountFlow",false);
        }

        binding.email.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(binding.password.getText().toString()))
                    binding.passwordTIL.setError(null);
            }
        });
        // When the password field gains focus, the email is checked, and the email error is shown
        // or cleared before the user types a password.
        binding.password.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.emailTIL.setError((DateTimeUtils.isValidEmail(binding.email.getText().toString())) ? null
                        : getString(R.string.enter_valid_email));
            }
        });
        // replaces the email listener set above
        binding.email.setOnFocusChangeListener((view, hasFocus) -> {
        });
        // A long press on the login image is consumed (returns true) and opens the EnvironmentAuth
        // dialog.
        binding.imgLogin.setOnLongClickListener(view -> showDialogOnLongClick(view));


        // The complete-account flow skips the login form and requests a reset link for the
        // intent's email as soon as the screen opens. It uses its own local progress dialog, which
        // requestPasswordReset dismisses.
        if(isCompleteAccountFlow)
        {
            ProgressDialog progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
            progressDialog.show();
            requestPasswordReset(progressDialog,email);
        }

        // Returning false leaves the long press unconsumed, so normal long-click handling still
        // runs.
        binding.titleText.setOnLongClickListener(v -> onLongClickIgnored(v));

        // The login button's enabled state follows the password length through mTextWatcher, not
        // the email field.
        binding.password.addTextChangedListener(mTextWatcher);
        binding.password.setTransformationMethod(new DialogHelper.PasswordMask());

        // Replaces the TextInputLayout's default end-icon action, so showing and hiding the
        // password goes through togglePasswordVisibility.
        binding.passwordTIL.setEndIconOnClickListener(v -> onPasswordToggleClicked(v));

        // In the complete-account flow the email field is left empty, and the reset uses the
        // intent email instead.
        if(!isCompleteAccountFlow)
            binding.email.setText(email);

        // Hands this activity to the layout so bound click handlers such as onClickLogin and
        // onClickForgotPassword can be reached.
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    /**
     * Created in a field initializer, before onCreate runs. It touches binding only inside its
     * callbacks, after the listener is attached.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // charSequence is the whole password text after the edit. The button is enabled only
            // from 8 characters up; for example, "abc12" (5 characters) keeps it disabled at alpha
            // 0.2.
            if(charSequence.length()>7)
            {
                binding.buttonLogin.setEnabled(true);
                binding.buttonLogin.setAlpha(1.0f);
            }
            else
            {
                binding.buttonLogin.setEnabled(false);
                binding.buttonLogin.setAlpha(.2f);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {


        }

    };

    /**
     * The confirm dialog's result is subscribed to without keeping the subscription, which is why
     * the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    public void onClickForgotPassword(View view) {

        // The email is validated before the debounce is checked, so a tap with a bad email or no
        // network does not update mLastClickTime.
        if (DateTimeUtils.isValidEmail(binding.email.getText().toString())) {
            binding.emailTIL.setError(null);

            if (DateTimeUtils.isNetworkAvailable(this)) {

                if ((SystemClock.elapsedRealtime() - mLastClickTime < 2000)) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // A confirmed dialog goes on to onConfirmForgotPassword. A declined one does
                // nothing.
                DialogHelper.showConfirmDialog(this, "", getString(R.string.confirm_send_link)).subscribe(aBoolean -> onConfirmForgotPassword(aBoolean));
            } else
                DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        } else {

            binding.emailTIL.setError(getString(R.string.enter_valid_email));

            DialogHelper.showThemedSnackbar(binding.mainLayout,
                    getString(R.string.email_error), this);
        }
    }

    /**
     * Only a true confirmation sends the request. The address is read from the email field at that
     * moment, not from the intent email.
     */
    private void onConfirmForgotPassword(Boolean aBoolean) {
        if (aBoolean) {
            ProgressDialog progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
            progressDialog.show();
            requestPasswordReset(progressDialog, binding.email.getText().toString());
        }
    }

    private boolean showDialogOnLongClick(final View v) {

        new EnvironmentAuth().show2(this,getSupportFragmentManager());
        return true;
    }

    /**
     * Unlike forgot-password, the debounce is checked first, so every accepted tap restarts the
     * 2-second window, even if validation then fails.
     */
    public void onClickLogin(View view) {

        if ((SystemClock.elapsedRealtime() - mLastClickTime < 2000)) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        DialogHelper.hideSoftKeyboard(this, binding.email);

        if (DateTimeUtils.isValidEmail(binding.email.getText().toString())) {
            binding.emailTIL.setError(null);

            // Empty and too-short passwords get different field errors but share the same snackbar
            // text.
            if (!TextUtils.isEmpty(binding.password.getText().toString())) {
                // Login needs at least 3 characters here, but the text watcher keeps the button
                // disabled below 8. This check only matters if onClickLogin is reached another
                // way.
                if (binding.password.getText().toString().length() > 2) {
                    binding.passwordTIL.setError(null);
                    if (DateTimeUtils.isNetworkAvailable(this)) {
                        // Stored in the field so onStop can dismiss it if the user leaves while
                        // the login chain is running.
                        progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
                        if (progressDialog != null)
                            progressDialog.show();
                        Login login = new Login();

                        login.setEmail(binding.email.getText().toString());
                        login.setPassword(binding.password.getText().toString());

                        // The same dialog instance is passed through performLogin,
                        // fetchCompanySettings and fetchMembershipList, and each of them may
                        // dismiss it.
                        performLogin(login, progressDialog);
                    } else {
                        DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
                    }
                } else {
                    binding.passwordTIL.setError(getString(R.string.min_pass_length));
                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                            getString(R.string.password_error), this);
                }
            } else {
                binding.passwordTIL.setError(getString(R.string.enter_valid_password));
                DialogHelper.showThemedSnackbar(binding.mainLayout,
                        getString(R.string.password_error), this);
            }
        } else {

            binding.emailTIL.setError(getString(R.string.enter_valid_email));

            DialogHelper.showThemedSnackbar(binding.mainLayout,
                    getString(R.string.email_error), this);
        }
    }

    @SuppressLint("CheckResult")
    private void performLogin(Login login, ProgressDialog progressDialog) {

        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // they can touch views and the dialog.
        ApiClient.getInstance().login(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        // A 500 shows a generic server-error toast instead of the server's
                        // message. Every other code shows the message in a snackbar.
                        if (responseCode == 500) {

                            DialogHelper.showToast(LoginEmailActivity.this, getString(R.string.server_error));
                        } else {

                            DialogHelper.showThemedSnackbar(binding.mainLayout,
                                    message, LoginEmailActivity.this);
                        }
                         // A message containing the weak-connection text also gets this snackbar,
                         // including after the 500 toast.
                         if(message.contains("Weak internet connection detected"))
                            DialogHelper.showThemedSnackbar(binding.mainLayout,
                                    message, LoginEmailActivity.this);
                        progressDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (data != null) {
                            // Non-null data of any other type leaves the dialog up and shows
                            // nothing.
                            if (data instanceof LoginResponseModel) {
                                LoginResponseModel model = (LoginResponseModel) data;

                                // For codes -33 and -5, the server's own message text is shown and
                                // the chain stops.
                                if (model.getMessageCode() == -33 ||(model.getMessageCode() == -5 )) {
                                    progressDialog.dismiss();
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            model.getMessageText(), LoginEmailActivity.this);
                                    return;
                                }

                                if (model.getMessageCode() == -45) {
                                    progressDialog.dismiss();
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            getString(R.string.inactive_customer_found), LoginEmailActivity.this);

                                } else if (model.getMessageCode() == 1 ||
                                        model.getMessageCode() == 200) {
                                    // Resets the stored branch-selection flag before a new company
                                    // and branch are chosen downstream.
                                    AppPreferences.getInstance(LoginEmailActivity.this).putBoolean("IS_BRANCH_SELECTED", false);

                                    // The first company's ISO code is stored through
                                    // ZentadexApplication.setEmail, but only when the result has
                                    // at least one company and that code is not null.
                                    if (model.getResult() != null && model.getResult().getCompanyList().size() > 0 && model.getResult().getCompanyList().get(0).getIsoCode() != null)
                                        ZentadexApplication.setEmail(model.getResult().getCompanyList().get(0).getIsoCode());
                                    // A success code without an access token is treated as a
                                    // failure, because every later request needs that token.
                                    if (model.getResult() != null && model.getResult().getToken() != null &&
                                            model.getResult().getToken().getAccessToken() != null) {
                                        String companyName = "";
                                        // Takes the name of the first company with ID 236 and
                                        // stops at the first match. If none matches, companyName
                                        // stays "" and is forwarded that way.
                                        for (CompanyList model1 :
                                                model.getResult().getCompanyList()) {
                                            if (model1.getCompanyID() == 236) {
                                                companyName = model1.getCompanyName();
                                                break;
                                            }
                                        }

                                        // The dialog stays shown, and fetchCompanySettings becomes
                                        // responsible for dismissing it.
                                        fetchCompanySettings(progressDialog, model,
                                                model.getResult().getToken().getAccessToken(),
                                                companyName);
                                    } else {
                                        progressDialog.dismiss();
                                        DialogHelper.showThemedSnackbar(binding.mainLayout, getString(R.string.some_thing_went_wrong), LoginEmailActivity.this);
                                    }
                                } else if (model.getMessageCode() == 204) {

                                    progressDialog.dismiss();
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            model.getMessageText(), LoginEmailActivity.this);
                                    progressDialog.dismiss();
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            model.getMessageText(), LoginEmailActivity.this);
                                } else if (model.getMessageCode() == -14) {
                                    progressDialog.dismiss();
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            getString(R.string.account_suspended), LoginEmailActivity.this);
                                } else {
                                    progressDialog.dismiss();
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            model.getMessageText(), LoginEmailActivity.this);
                                }
                            }
                        } else {

                            progressDialog.dismiss();
                            DialogHelper.showThemedSnackbar(binding.mainLayout, getString(R.string.some_thing_went_wrong), LoginEmailActivity.this);

                        }
                    }
                });
    }
    /**
     * Returns true when the field is currently masked by a PasswordTransformationMethod, that is,
     * when the text is hidden. It reads passwordTIL directly, not the layout passed to
     * togglePasswordVisibility.
     */
    private boolean isPasswordVisible()
    {
        EditText editText = binding.passwordTIL.getEditText();
        return (editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
    /**
     * If the field is masked, the transformation is cleared to show plain text; otherwise a
     * DialogHelper.PasswordMask is applied. With no EditText inside the layout, nothing happens.
     */
    private void togglePasswordVisibility(final TextInputLayout til)
    {
        EditText editText = til.getEditText();
        if ( editText == null )
            return;
        // The cursor position is saved first because replacing the transformation method redraws
        // the text. Restoring it keeps the caret where the user left it.
        int selectionEnd = editText.getSelectionEnd();
        editText.setTransformationMethod( isPasswordVisible() ? null : new DialogHelper.PasswordMask() );
        editText.setSelection( selectionEnd );
    }

    private boolean onLongClickIgnored(View v) {
        return false;
    }

    private void onPasswordToggleClicked(View v)
    {
        togglePasswordVisibility( binding.passwordTIL );
    }
    @SuppressLint("CheckResult")
    private void requestPasswordReset(ProgressDialog progressDialog, String email) {

        // The flag is sent with the email, so a reset started from the complete-account flow is
        // sent as true until a success clears it.
        ApiClient.getInstance().forgetPassword(new ForgetPassPostModel(email, isCompleteAccountFlow))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {

                        // A failed request only closes the dialog and shows no message.
                        progressDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object data) {

                        if (data != null) {

                            if (data instanceof GeneralModel) {
                                GeneralModel model = (GeneralModel) data;
                                // Any positive code counts as success. In the complete-account
                                // flow it shows a success snackbar naming the intent's email;
                                // otherwise it shows a plain alert.
                                if (model.getMessageCode() > 0) {

                                    if(isCompleteAccountFlow)
                                    {
                                        DialogHelper.showSuccessSnackbar(binding.mainLayout, getString(R.string.link_sent_purchase_flow,LoginEmailActivity.this.email), LoginEmailActivity.this);
                                        isCompleteAccountFlow = false;
                                    }else
                                    DialogHelper.showOkAlert(LoginEmailActivity.this, "", getString(R.string.link_sent));
                                } else if (model.getMessageCode() == -31)
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            getString(R.string.invalid_credentials), LoginEmailActivity.this);
                                else
                                    DialogHelper.showThemedSnackbar(binding.mainLayout,
                                            getString(R.string.some_thing_went_wrong), LoginEmailActivity.this);

                            } else
                                DialogHelper.showThemedSnackbar(binding.mainLayout,
                                        getString(R.string.some_thing_went_wrong), LoginEmailActivity.this);

                        }
                        // Runs on every success path, including null data, which closes the dialog
                        // without any message.
                        progressDialog.dismiss();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void fetchCompanySettings(ProgressDialog progressDialog, LoginResponseModel loginResponseModel,
                                      String accessToken,
                                      String companyName) {

        // Company settings are always requested with gym code "0", the fixed company code
        // "ExampleStudioCo" and the token from the login response.
        ApiClient.getInstance().getCompanySettings("0","ExampleStudioCo", accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        // Only a 500 shows anything, and it shows the server's message. Other
                        // error codes just close the dialog.
                        if (responseCode == 500) {

                            DialogHelper.showToast(LoginEmailActivity.this, message);
                        }

                        progressDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (data != null) {
                            // Other non-null types return without dismissing the dialog.
                            if (!(data instanceof SettingsCompanyModel))
                                return;

                            SettingsCompanyModel model = (SettingsCompanyModel) data;
                            if ((model.getMessageCode() == 1 || model.getMessageCode() == 200)
                                    && model.getResult() != null) {

                                // AppConstants.companyPackageId is a shared static, so the package
                                // ID is visible to the rest of the app after this point.
                                AppConstants.companyPackageId = model.getResult().getCompanyPackageID();
                                if (model.getResult().getImagePath() != null)
                                    AppPreferences.getInstance(LoginEmailActivity.this).putString("image_path", model.getResult().getImagePath());
                                // With more than one branch, the user picks one in
                                // LoginSelectBranch, and the access token and login response
                                // travel as extras. The branch cases below do not call
                                // setAccessToken on ApiClient.
                                if (model.getResult().getBranchList().size() > 1) {
                                    progressDialog.dismiss();
                                    ZentadexApplication.setForeground(model.getResult().isHasMembership());
                                    Intent intent = new Intent(LoginEmailActivity.this, LoginSelectBranch.class);
                                    intent.putExtra("email", binding.email.getText().toString());
                                    intent.putExtra("gymCode", "0");
                                    intent.putExtra("isInnerLogin", isInnerLogin);
                                    intent.putExtra("from", from);
                                    intent.putExtra("accessToken", accessToken);
                                    // companySize is always 1 and companyID is always 236 here,
                                    // matching the single fixed company code above.
                                    intent.putExtra("companySize", 1);
                                    intent.putExtra("companyName", companyName);
                                    intent.putExtra("companyID", 236);
                                    intent.putExtra("companyCode", "ExampleStudioCo");
                                    intent.putExtra("loginResponse", loginResponseModel);
                                    startActivity(intent);

                                } else
                                {
                                    // The hasMembership flag is stored through setForeground and
                                    // read back at once with isForeground to choose the next step.
                                    ZentadexApplication.setForeground(model.getResult().isHasMembership());
                                    // The token is set on the shared ApiClient before the
                                    // membership request, which runs without passing the token
                                    // itself.
                                    ApiClient.getInstance().setAccessToken(accessToken);

                                    // This branch reads index 0, so it assumes the list holds the
                                    // single branch. With an empty branch list, get(0) would
                                    // throw.
                                    if(ZentadexApplication.isForeground())
                                        fetchMembershipList(progressDialog, "ExampleStudioCo",236,companyName,
                                            model.getResult().getBranchList().get(0).getBranchCode(),
                                                model.getResult().getBranchList().get(0).getBranchID(),
                                                model.getResult().getBranchList().get(0).getBranchName(),
                                                model,1,accessToken,
                                            model.getResult().getBranchList().get(0).getCurrencySymbol(),
                                            model.getResult().getBranchList().get(0).getTimeZone(),loginResponseModel);
                                    else if(DateTimeUtils.isNetworkAvailable(LoginEmailActivity.this))
                                        new LoginFlow(LoginEmailActivity.this).checkMemberAndLogin(loginResponseModel,
                                                progressDialog,isInnerLogin,from,model.getResult().getCompanyCode(),236,
                                                model.getResult().getBranchList().get(0).getBranchCode(),
                                                model.getResult().getBranchList().get(0).getBranchID(),
                                                companyName,binding.email.getText().toString(),
                                                model.getResult().getBranchList().get(0).getBranchName(),
                                                1,model.getResult().getBranchList().size(),
                                                model.getResult().getBranchList().get(0).getCurrencySymbol(),model.getResult().getBranchList().get(0).getTimeZone());
                                    else
                                        DialogHelper.showOkAlert(LoginEmailActivity.this, "", getString(R.string.no_internet_connection));
                                }
                            } else {
                                progressDialog.dismiss();
                                DialogHelper.showToast(LoginEmailActivity.this, getString(R.string.no_data));
                            }

                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showToast(LoginEmailActivity.this, getString(R.string.login_error));
                        }

                    }
                });
    }

    /**
     * The dialog is shown again here because it may already be dismissed by the caller. If it is
     * still showing, this keeps it up.
     */
    @SuppressLint("CheckResult")
    public void fetchMembershipList(ProgressDialog progressDialog, String companyCode, int companyID, String companyName, String branchCode, int branchID, String branchName,
                                     SettingsCompanyModel settingsCompanyModel,
                                     int companySize, String accessToken, String symbol, String timeZone, LoginResponseModel loginResponseModel) {

        progressDialog.show();

        // Only branchCode and companyCode are sent. The access token comes from the earlier
        // setAccessToken call on ApiClient.
        ApiClient.getInstance().getMembershipList(branchCode, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        // A 500 shows a generic server-error toast. Other errors show the server's
                        // message as a toast.
                        if (responseCode == 500) {

                            DialogHelper.showToast(LoginEmailActivity.this, getString(R.string.server_error));
                        } else {

                            DialogHelper.showToast(LoginEmailActivity.this, message);
                        }
                        progressDialog.dismiss();

                    }

                    @Override
                    protected void onSuccess(Object data) {

                        if (data != null) {
                            // Other non-null types return without dismissing the dialog.
                            if (!(data instanceof MembershipListModel))
                                return;

                            MembershipListModel model = (MembershipListModel) data;
                            if ((model.getMessageCode() == 1 ||
                                    model.getMessageCode() == 200)) {

                                if (model.getResult() != null && model.getResult().size() > 0) {
                                    // DateTimeUtils.applyDefaultMembership decides the route. When
                                    // it returns true, login continues in LoginFlow with the
                                    // chosen branch; when false, the user is sent to pick a
                                    // membership.
                                    if (DateTimeUtils.applyDefaultMembership(getApplicationContext(), model.getResult())) {

                                        new LoginFlow(LoginEmailActivity.this).checkMemberAndLogin(loginResponseModel,
                                                progressDialog,isInnerLogin,from,companyCode, companyID, branchCode, branchID,
                                                companyName, binding.email.getText().toString(), branchName, companySize,
                                                settingsCompanyModel.getResult().getBranchList().size(),symbol,timeZone);
                                    } else {
                                        progressDialog.dismiss();
                                        Intent intent = new Intent(LoginEmailActivity.this, ActivityMembershipListUpdated.class);
                                        // branchSize is the branch count from company settings.
                                        // For this path that is 1 or fewer, because more than one
                                        // branch goes to LoginSelectBranch.
                                        intent.putExtra("companySize", companySize);
                                        intent.putExtra("branchSize", settingsCompanyModel.getResult().getBranchList().size());
                                        intent.putExtra("email", binding.email.getText().toString());
                                        intent.putExtra("isInnerLogin", isInnerLogin);
                                        intent.putExtra("gymCode", "0");
                                        intent.putExtra("from", from);
                                        intent.putExtra("companyName", companyName);
                                        intent.putExtra("branchName", branchName);
                                        intent.putExtra("accessToken", accessToken);
                                        intent.putExtra("currencySymbol", symbol);
                                        intent.putExtra("timeZone", timeZone);
                                        intent.putExtra("branchID", branchID);
                                        intent.putExtra("branchCode", branchCode);
                                        // Unlike the LoginFlow calls, these two extras are the
                                        // fixed values, not the companyID and companyCode
                                        // parameters.
                                        intent.putExtra("companyID", 236);
                                        intent.putExtra("companyCode", "ExampleStudioCo");
                                        intent.putExtra("loginResponse", loginResponseModel);
                                        intent.putExtra("membershipListModelResponse", model);
                                        startActivity(intent);
                                    }
                                } else {

                                    // With no memberships returned, the stored membership ID is
                                    // reset to 0 and playlists are turned off before login
                                    // continues.
                                    AppPreferences.getInstance(LoginEmailActivity.this).putInt("membership_id", 0);
                                    AppPreferences.getInstance(LoginEmailActivity.this.getApplicationContext()).putBoolean("allow_playlist", false);
                                    new LoginFlow(LoginEmailActivity.this).checkMemberAndLogin(loginResponseModel,
                                            progressDialog,isInnerLogin,from,companyCode, companyID, branchCode, branchID,
                                            companyName, binding.email.getText().toString(), branchName, companySize,
                                            settingsCompanyModel.getResult().getBranchList().size(),symbol,timeZone);
                                }
                            } else if (model.getMessageCode() == 204) {
                                progressDialog.dismiss();
                                DialogHelper.showToast(LoginEmailActivity.this, getString(R.string.no_data));
                                progressDialog.dismiss();
                                DialogHelper.showToast(LoginEmailActivity.this, getString(R.string.no_data));
                            } else {
                                // Any code other than 1, 200 or 204 shows the same no-data toast
                                // as 204.
                                progressDialog.dismiss();
                                DialogHelper.showToast(LoginEmailActivity.this, getString(R.string.no_data));
                            }

                        } else {
                            progressDialog.dismiss();
                            DialogHelper.showToast(LoginEmailActivity.this, "Login Error");
                        }

                    }
                });
    }

    /**
     * Dismisses the login dialog when the screen stops, for example when LoginSelectBranch or
     * ActivityMembershipListUpdated is started. Reset-link dialogs are locals and are not covered
     * here.
     */
    @Override
    protected void onStop() {
        if(progressDialog!=null)
        progressDialog.dismiss();
        super.onStop();
    }
}
