/*
 * Shows the details of a reward program and lets the user join it or skip it, returning the choice
 * to the caller as an activity result. The "fromSideMenu" extra selects the mode: from the side
 * menu only a "Join Now" button shows, and it calls the join API; otherwise "Join & Next" and the
 * secondary button just set PointsCalculator.enabled and return a rewardProgrammeSkipped flag
 * without any network call. loadProgramDetails fills the HTML description and program name, and
 * each network call shows a progress dialog that its callbacks dismiss.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.RewardProgramActivityBinding;
import app.remote.RewardRepository;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.SessionState;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.customerRewardOptIn.CustomerRewardOptModelResponse;
import com.zentadex.model.rewardProgram.JoinRewardProgramResponse;
import com.zentadex.motivationgym.R;

public class RewardProgram extends BaseActivity {
    private RewardProgramActivityBinding binding;
    /**
     * Read once from the launching intent and used again by onNextClick to choose between joining
     * and returning a result.
     */
    boolean fromSideMenu = false;
    /**
     * Read only when the intent carries extras, under the key "hasCustomerID".
     */
    boolean hasCustomerId = false;
    String description = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(RewardProgram.this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_program);
        binding.bindActivity(RewardProgram.this);
        binding.toolbar.setTitle("Reward Program Details");

        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, RewardProgram.this);
        }

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fromSideMenu = getIntent().getBooleanExtra("fromSideMenu", false);
        if (fromSideMenu) {
            binding.secondaryButton.setVisibility(View.GONE);
            binding.primaryButton.setText("Join Now");
            if (getIntent().getExtras() != null) {
                hasCustomerId = getIntent().getBooleanExtra("hasCustomerID", false);
            }
            // The detail content is shown and getMaxBookings supplies the id only for a logged-in
            // user with zero max quantity, no customer id, and a current page other than
            // paymentMethodCard; otherwise getMinQuantity supplies it and the content is hidden.
            if(SessionState.getInstance().getMaxQuantity() == 0 && SessionState.getInstance().isLoggedIn() && !hasCustomerId && SessionState.getInstance().getCurrentPage() != AppConstants.paymentMethodCard) {
                loadProgramDetails(SessionState.getInstance().getMaxBookings());
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                loadProgramDetails(SessionState.getInstance().getMinQuantity());
                binding.contentLayout.setVisibility(View.GONE);
            }
        } else {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setText("Join & Next");
            loadProgramDetails(SessionState.getInstance().getMaxBookings());
            binding.contentLayout.setVisibility(View.VISIBLE);

        }
        binding.secondaryButton.setOnClickListener(this::onSkipClick);

        binding.primaryButton.setOnClickListener(this::onNextClick);
        binding.executePendingBindings();
    }
    @SuppressLint("CheckResult")
    private void loadProgramDetails(Integer programId) {
        // Without a network only an alert is shown, and no dialog or request is made.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();

            RewardRepository rewardRepository = new RewardRepository(this);
            rewardRepository.fetchRewardOptIn(programId).subscribe(
                    response -> showDetails(progressDialog, response),
                    error -> onDetailsError(progressDialog, error)
            );
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    @SuppressLint("CheckResult")
    private void joinProgram() {
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();

            RewardRepository rewardRepository = new RewardRepository(this);
            rewardRepository.joinRewardProgram().subscribe(
                    response -> onJoinSuccess(progressDialog, response),
                    error -> onJoinError(progressDialog, error)
            );
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    private void showDetails(ProgressDialog progressDialog, CustomerRewardOptModelResponse response) {
        if (response != null) {
            try {
                description = response.getDescription();
                // The description is loaded as HTML with no base URL.
                binding.webView.loadDataWithBaseURL(null, response.getDescription(), "text/html", "utf-8", null);
                binding.messageText.setText(response.getRewardProgramName());
                progressDialog.dismiss();
            } catch (Exception ex) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * An error only dismisses the progress dialog and leaves the screen as it is.
     */
    private static void onDetailsError(ProgressDialog progressDialog, Throwable error) {
        progressDialog.dismiss();
    }

    private void onJoinSuccess(ProgressDialog progressDialog, JoinRewardProgramResponse response) {
        // Only a positive message code returns RESULT_OK and closes the screen; any other code
        // leaves it open.
        if (response.getMessageCode() > 0) {
            try {
                setResult(RESULT_OK);
                finish();
                progressDialog.dismiss();
            } catch (Exception ex) {
                progressDialog.dismiss();
            }
        }
    }
    private static void onJoinError(ProgressDialog progressDialog, Throwable error) {
        progressDialog.dismiss();
    }


    private void onSkipClick(View v){
        // Skipping turns PointsCalculator on and reports rewardProgrammeSkipped as true.
        PointsCalculator.enabled = true;
        Intent intent = new Intent();
        intent.putExtra("rewardProgrammeSkipped", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    private void onNextClick(View v){
        // From the side menu the result is set only after the join call succeeds; from elsewhere
        // joining is reported straight away with points turned off.
        if(fromSideMenu)
            joinProgram();
        else {
            PointsCalculator.enabled = false;
            Intent intent = new Intent();
            intent.putExtra("rewardProgrammeSkipped", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the up arrow as handled, so the superclass does not handle it
        // again.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The cancelled result is set before the superclass finishes the activity, so the caller
        // receives it.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
 }
