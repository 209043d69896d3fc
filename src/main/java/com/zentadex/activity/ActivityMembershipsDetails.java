/*
 * Shows one customer membership: its name, date range, status banner and image come from the
 * launching intent extras, and its payments are fetched from the API into a paged RecyclerView.
 * onCreate reads the extras, styles the status block, then calls loadMemberships for page 1 with
 * 25 rows, while setupScrollListener wires loadPage to append later pages into the same payments
 * list and adapter. The cancel icon is made visible for statuses 1, 2 and 5 when
 * canCancelMembership allows it; tapping it opens a bottom sheet whose confirm button runs
 * cancelPlan, which on success restyles the screen as cancelled. progressDialog is shared by the
 * first load and cancelPlan, while loadPage creates its own dialog.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MemPaymentAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ActivityMembershipsDetailsBinding;
import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EndlessScrollListener;
import app.util.SessionState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import subjects.ResultSubject;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.memberMembership.MemPaymentResult;
import com.zentadex.model.memberMembership.MembershipPaymentModel;
import com.zentadex.motivationgym.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ActivityMembershipsDetails extends BaseActivity {

    /**
     * Key sent to both the payment query and the status update; it stays 0 when the intent has no
     * extras, since int fields default to 0.
     */
    int customerMembershipId;
    int membershipId;
    String membershipName;
    /**
     * Passed unchanged to updateMembershipStatus as the reason attached to the cancellation.
     */
    int cancellationReasonTypeId;
    /**
     * Raw end-date string kept for canCancelMembership, which parses it with a fixed pattern each
     * time it is called.
     */
    String endDate;

    String membershipStatus;

    String comingFrom;
    /**
     * Relative image path appended to the company URL in onCreate; an empty value selects the
     * placeholder drawable instead.
     */
    String imagePath;

    ActivityMembershipsDetailsBinding binding;
    /**
     * Created anew on every showCancelDialog call; the keep, close and confirm handlers all
     * dismiss whichever sheet was created last.
     */
    BottomSheetDialog cancelDialog;
    /**
     * Created in onCreate only when the network is available; cancelPlan shows and dismisses this
     * same instance.
     */
    ProgressDialog progressDialog;

    //creating member payment variables below
    List<MemPaymentResult> payments = new ArrayList<>();
    /**
     * Built by loadMemberships once page 1 returns rows; loadPage then sets its payments field and
     * refreshes it, so later pages rely on that first build.
     */
    MemPaymentAdapter adapter;
    /**
     * Assigned in onCreate after loadMemberships starts; because the response is delivered on the
     * main thread only after onCreate returns, the adapter built there receives this listener
     * rather than null.
     */
    MemPaymentAdapter.PaymentClickListener paymentCallback;

    /**
     * Builds the cancellation confirmation sheet with its title and messages set in code; confirm
     * calls cancelPlan, while the keep button and the close icon only dismiss it.
     */
    @SuppressLint("CheckResult")
    private void showCancelDialog() {

        cancelDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        cancelDialog.setContentView(R.layout.bottom_sheet_cancellation);
        // Back presses and outside taps cannot dismiss the sheet, so the three buttons below are
        // its only exits.
        cancelDialog.setCancelable(false);

        ImageView close = cancelDialog.findViewById(R.id.icClose);
        TextView text = cancelDialog.findViewById(R.id.cancellationMessageTxt);
        TextView cancellationTextLabel = cancelDialog.findViewById(R.id.cancellationTextLabel);
        TextView title = cancelDialog.findViewById(R.id.title_textview);
        Button okClick = cancelDialog.findViewById(R.id.btnConfirm);
        Button cancelClick = cancelDialog.findViewById(R.id.btnCancel);
        TextView pointsEarnedTextLabel = cancelDialog.findViewById(R.id.pointEarnedTextLabel);
        title.setText("Cancel Plan");
        cancellationTextLabel.setText("Are you sure you want to cancel this plan?");
        text.setText("Cancelling the plan would result in the immediate termination of all benefits and future payments.");
        okClick.setOnClickListener(this::cancelPlan);
        cancelClick.setOnClickListener(this::onKeepPlanClick);
        close.setOnClickListener(this::onCloseDialogClick);
        cancelDialog.show();

    }

    /**
     * Decides whether the cancel icon may appear: false when the session has cancellation
     * disabled, true when it is always allowed, and otherwise true only if endDate has already
     * passed. Any exception, such as a null or differently shaped endDate, is caught and yields
     * false.
     */
    private boolean canCancelMembership() {
        // The quotes around T and Z make them literal characters, so the value is parsed in the
        // device's default time zone, not as UTC.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date date = null;
        try {


            if (SessionState.getInstance().isCancellationEnabled()) {

                if (SessionState.getInstance().isCancellationAlwaysAllowed()) {
                    return true;
                } else {
                    // Reached only when cancellation is enabled but not always allowed; an end
                    // date still in the future falls through to return false.
                    date = dateFormat.parse(endDate);
                    if (date.before(new Date())) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Requests page 1 with 25 rows for customerMembershipId using the stored branch and company
     * codes, then on the main thread either binds a new adapter or shows the empty state,
     * dismissing the caller's dialog in both cases.
     */
    @SuppressLint("CheckResult")
    private void loadMemberships(ProgressDialog progressDialog) {

        ApiClient.getInstance()
                .getMembershipPayment(AppPreferences.getInstance(this).getString("branch_code", ""),
                        AppPreferences.getInstance(this).getString("company_code", "0"),
                        customerMembershipId, 1, 25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (o != null) {
                            if (o instanceof MembershipPaymentModel) {
                                MembershipPaymentModel responseModel = (MembershipPaymentModel) o;
                                // A non-empty result replaces the payments reference, so later
                                // pages from loadPage are appended to the list this response
                                // returned.
                                if (responseModel.getResult() != null && responseModel.getResult().size() > 0) {
                                    binding.titleLayout.setVisibility(View.GONE);
                                    binding.recyclerList.setVisibility(View.VISIBLE);
                                    payments = responseModel.getResult();
                                    adapter = new MemPaymentAdapter(ActivityMembershipsDetails.this, payments, paymentCallback);
                                    binding.recyclerList.setAdapter(adapter);

                                    progressDialog.dismiss();
                                } else {
                                    showEmptyState(progressDialog);
                                }
                            } else {
                                showEmptyState(progressDialog);
                            }
                        }

                    }

                    @Override
                    protected void onError(String errMsg, int seviceFlag) {
                        // Dismisses the dialog first, then maps the status: 401 with a message
                        // containing -23 shows the auth-failed dialog, any other non-empty 401
                        // message shows the session-expired dialog, 500 shows the server-error
                        // text, and everything else, including a 401 with no message, toasts
                        // errMsg as it is.
                        progressDialog.dismiss();
                        if (seviceFlag == 401) {
                            if (errMsg != null && !errMsg.isEmpty()) {
                                if (errMsg.contains("-23")) {
                                    ResultSubject<Boolean> alertDialogBuilder = DialogHelper.showAcknowledgeDialog(ActivityMembershipsDetails.this, "", ActivityMembershipsDetails.this.getString(R.string.auth_failed));
                                    alertDialogBuilder.subscribe(this::handleAuthFailed);
                                } else {
                                    ResultSubject<Boolean> alertDialogBuilder = DialogHelper.showAcknowledgeDialog(ActivityMembershipsDetails.this, "", ActivityMembershipsDetails.this.getString(R.string.session_expired_string));
                                    alertDialogBuilder.subscribe(this::handleSessionExpired);
                                }
                            } else {
                                DialogHelper.showToast(ActivityMembershipsDetails.this, errMsg);
                            }
                        } else if (seviceFlag == 500) {
                            DialogHelper.showToast(ActivityMembershipsDetails.this, ActivityMembershipsDetails.this.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(ActivityMembershipsDetails.this, errMsg);
                        }
                    }

                    // Logs out through DateTimeUtils.logout only when the acknowledge dialog emits
                    // true; false leaves the screen open.
                    private void handleSessionExpired(Boolean isStartLogin) {
                        if (isStartLogin) {
                            DateTimeUtils.logout(ActivityMembershipsDetails.this, true);
                        }
                    }

                    // Same effect as handleSessionExpired, but subscribed to the auth-failed
                    // dialog.
                    private void handleAuthFailed(Boolean isStartLogin) {
                        if (isStartLogin) {
                            DateTimeUtils.logout(ActivityMembershipsDetails.this, true);
                        }
                    }

                });

    }

    /**
     * Applies dark mode and the theme before inflating so the inflated views pick up the theme,
     * then reads the membership extras, styles the status block and starts the first payment load.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_mem_details);

        // In dark mode the back icon is tinted white and the toolbar is tinted to match.
        if (ZentadexApplication.isLoaded()) {
            ImageViewCompat.setImageTintList(binding.leftIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));

            DialogHelper.tintToolbar(binding.toolbar, this);

        }
        // Replaced by the layout manager that setupScrollListener installs later in this method.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerList.setLayoutManager(linearLayoutManager);

        // Every display field comes from extras; without extras the views keep their layout
        // defaults and the ids stay 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            membershipName = bundle.getString("membershipName");
            // Extra keys are case-sensitive and differ in style, so callers must send exactly
            // these spellings.
            customerMembershipId = bundle.getInt("CustomerMembershipID");
            membershipId = bundle.getInt("membershipID");
            cancellationReasonTypeId = bundle.getInt("membershipCancellationReasonTypeID");
            comingFrom = bundle.getString("comingFrom");
            endDate = bundle.getString("endDate");
            membershipStatus = bundle.getString("membershipStatus");

            binding.timeText.setText(membershipName);
            imagePath = bundle.getString("imagePath");
            // Both dates go through formatDateWithAppPattern and are joined as start - end.
            binding.dateText.setText(DateTimeUtils.formatDateWithAppPattern(bundle.getString("startDate")) + " - " + DateTimeUtils.formatDateWithAppPattern(bundle.getString("endDate")));

            // Statuses 1, 2 and 5 may offer cancellation, 3 and 4 hide the action icon; a missing
            // extra reads as 0 and matches no case, leaving the layout's styling untouched.
            int statusId = bundle.getInt("membershipStatusID");
            switch (statusId) {
                case 1 -> {//Started
                    binding.detailsLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_in_progress));
                    binding.titleText.setText(getString(R.string.membership_started));
                    // The divider and icon are only ever made visible here; when
                    // canCancelMembership is false they stay as the layout sets them.
                    if (canCancelMembership()) {
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.actionIcon.setVisibility(View.VISIBLE);
                    }
                }
                case 2 -> {//Blocked
                    binding.titleText.setText(getString(R.string.membership_suspended));

                    binding.detailsLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_block));
                    if (canCancelMembership()) {
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.actionIcon.setVisibility(View.VISIBLE);
                    }
                }
                case 3 -> {//Terminated
                    binding.titleText.setText(getString(R.string.membership_canceled));

                    binding.detailsLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_terminated));
                    binding.actionIcon.setVisibility(View.GONE);
                }
                case 4 -> {//Completed
                    binding.titleText.setText(getString(R.string.membership_completed));

                    binding.detailsLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_cancel));
                    binding.actionIcon.setVisibility(View.GONE);
                }
                case 5 -> {//renewed
                    binding.titleText.setText(getString(R.string.membership_renewed));

                    binding.detailsLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_renew));
                    if (canCancelMembership()) {
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.actionIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Attached whatever the status; it only matters while the icon is visible.
        binding.actionIcon.setOnClickListener(this::onCancelButtonClick);

        // The placeholder follows the same dark-mode flag used for the theme.
        int icon = (ZentadexApplication.isLoaded()) ? R.drawable.ic_place_holder_dark : R.drawable.ic_place_holder;
        if (imagePath.isEmpty()) {
            binding.arrowIcon.setImageResource(icon);
        } else {
            // The image URL is the company URL with imagePath appended directly, with no separator
            // added.
            Picasso.get().load(DateTimeUtils.getCompanyUrl(this, true) + imagePath).into(binding.arrowIcon);
        }
        binding.toolbar.setTitle(getString(R.string.title_mem_detail));
        setSupportActionBar(binding.toolbar);
        // Installs the endless-scroll listener that drives loadPage, together with a second layout
        // manager.
        setupScrollListener();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The shared progressDialog is only created on this path; offline, just the no-connection
        // alert appears.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            loadMemberships(progressDialog);
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }

        paymentCallback = this::onPaymentSelected;


        binding.setActivity(this);
        if (ZentadexApplication.isLoaded()) {
            binding.statusIcon.setImageDrawable(getDrawable(R.drawable.ic_no_data_dark));
        }
        DateTimeUtils.playUpFromBottomAnimation(binding.actionLayout, this);
        // Forces the binding to apply the activity variable now rather than on the next frame.
        binding.executePendingBindings();

    }

    /**
     * Shows the shared progress dialog, posts the status update with the stored branch, company
     * and member ids plus cancellationReasonTypeId, and closes the bottom sheet right after
     * subscribing, before any response arrives.
     */
    private void cancelPlan(View view) {
        try {

            progressDialog.show();
            String branchCode = AppPreferences.getInstance(getApplicationContext()).getString("branch_code", "");
            String companyCode = AppPreferences.getInstance(getApplicationContext()).getString("company_code", "");
            // member_id falls back to 0 when nothing is stored.
            int memberId = AppPreferences.getInstance(getApplicationContext()).getInt("member_id", 0);

            ApiClient.getInstance().updateMembershipStatus(branchCode, companyCode, customerMembershipId, memberId, cancellationReasonTypeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ApiCallback<GeneralModel>() {
                        @Override
                        protected void onError(String errMsg, int serviceFlag) {
                            DialogHelper.showToast(getApplicationContext(), errMsg);
                            progressDialog.dismiss();

                        }

                        @Override
                        protected void onSuccess(GeneralModel generalModel) {
                            // A positive messageCode counts as success; zero or a negative code
                            // shows the server's messageText and leaves the screen unchanged.
                            if (generalModel.getMessageCode() > 0) {
                                DialogHelper.showToast(getApplicationContext(), "Plan Cancelled Successfully.");
                                // Sets the shared session flag AppConstants.isGuestCheckout to true
                                // after a successful cancellation.
                                AppConstants.isGuestCheckout = true;
                                // The sheet was already dismissed after subscribing, so this
                                // second dismiss has no further effect.
                                cancelDialog.dismiss();
                                // Restyles the screen like status 3 without reloading, and hides
                                // both icon and divider so cancellation cannot be offered again.
                                binding.titleText.setText(getString(R.string.membership_canceled));
                                binding.detailsLayout.setBackground(ContextCompat.getDrawable(ActivityMembershipsDetails.this, R.drawable.bg_terminated));
                                binding.actionIcon.setVisibility(View.GONE);
                                binding.divider.setVisibility(View.GONE);

                            } else {
                                DialogHelper.showToast(getApplicationContext(), generalModel.getMessageText());

                            }

                            // Dismissed after both branches; onError dismisses it on its own path.
                            progressDialog.dismiss();
                        }
                    });
            // Runs as soon as the request is subscribed, not after the response.
            cancelDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void onKeepPlanClick(View view) {
        cancelDialog.dismiss();
    }

    private void onCloseDialogClick(View view) {
        cancelDialog.dismiss();
    }

    private void onCancelButtonClick(View view) {

        showCancelDialog();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it closes the screen the same way as the
     * back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Creates a fresh LinearLayoutManager, replacing the one set in onCreate, and gives it to an
     * EndlessScrollListener whose onLoadMore calls loadPage with the page number it supplies.
     */
    private void setupScrollListener() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerList.setLayoutManager(linearLayoutManager);
        EndlessScrollListener scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadPage(page);
            }
        };

        binding.recyclerList.addOnScrollListener(scrollListener);

    }

    /**
     * Dismisses the given dialog and swaps the list for the empty-state title block; both loaders
     * use it when there is nothing to show.
     */
    private void showEmptyState(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.recyclerList.setVisibility(View.GONE);
    }

    /**
     * Passes the payment's invoice list, collection date and status name, plus the stored branch
     * name, as extras.
     */
    private void onPaymentSelected(MemPaymentResult payment) {
        // A payment row opens the invoices of that payment.
        startActivity(new Intent(this, ActivityInvoiceHistory.class).putExtra("invoiceList", payment.getInvoiceList())
                .putExtra("branchName", AppPreferences.getInstance(this).getString("branch_name", ""))
                .putExtra("dateCreated", payment.getCollectedDate()).putExtra("invoiceStatus", payment.getPaymentStatusTypeName()));
    }

    /**
     * Fetches the given page of 25 rows and appends it to payments, refreshing the adapter built
     * by loadMemberships; each call creates and shows its own progress dialog.
     */
    @SuppressLint("CheckResult")
    public void loadPage(int page) {
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();


            ApiClient.getInstance()
                    .getMembershipPayment(AppPreferences.getInstance(this).getString("branch_code", ""),
                            AppPreferences.getInstance(this).getString("company_code", "0"),
                            customerMembershipId, page, 25)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ApiCallback<Object>() {

                        @Override
                        protected void onError(String errMsg, int serviseFlag) {
                            // Same status-code handling as the onError in loadMemberships, applied
                            // to this page's dialog.
                            progressDialog.dismiss();
                            if (serviseFlag == 401) {
                                if (errMsg != null && !errMsg.isEmpty()) {
                                    if (errMsg.contains("-23")) {
                                        ResultSubject<Boolean> alertDialogBuilder = DialogHelper.showAcknowledgeDialog(ActivityMembershipsDetails.this, "", ActivityMembershipsDetails.this.getString(R.string.auth_failed));
                                        alertDialogBuilder.subscribe(this::handleAuthFailed);
                                    } else {
                                        ResultSubject<Boolean> alertDialogBuilder = DialogHelper.showAcknowledgeDialog(ActivityMembershipsDetails.this, "", ActivityMembershipsDetails.this.getString(R.string.session_expired_string));
                                        alertDialogBuilder.subscribe(this::handleSessionExpired);
                                    }
                                } else {
                                    DialogHelper.showToast(ActivityMembershipsDetails.this, errMsg);
                                }
                            } else if (serviseFlag == 500) {
                                DialogHelper.showToast(ActivityMembershipsDetails.this, ActivityMembershipsDetails.this.getString(R.string.server_error));
                            } else {
                                DialogHelper.showToast(ActivityMembershipsDetails.this, errMsg);
                            }
                        }

                        private void handleSessionExpired(Boolean isStartLogin) {
                            if (isStartLogin) {
                                DateTimeUtils.logout(ActivityMembershipsDetails.this, true);
                            }
                        }

                        private void handleAuthFailed(Boolean isStartLogin) {
                            if (isStartLogin) {
                                DateTimeUtils.logout(ActivityMembershipsDetails.this, true);
                            }
                        }

                        @Override
                        protected void onSuccess(Object o) {
                            if (o != null) {
                                if (o instanceof MembershipPaymentModel) {
                                    MembershipPaymentModel responseModel = (MembershipPaymentModel) o;
                                    // Only message codes 1 and 200 append rows; for any other
                                    // code, and for a response that is not a
                                    // MembershipPaymentModel, an already filled list is kept and
                                    // an empty list shows the empty state. Example: page 3 returns
                                    // 204 while 50 rows are shown, so the title block stays hidden
                                    // and the 50 rows remain.
                                    if (responseModel.getMessageCode() == 1 || responseModel.getMessageCode() == 200) {
                                        if (responseModel.getResult() != null && responseModel.getResult().size() > 0) {
                                            binding.titleLayout.setVisibility(View.GONE);
                                            payments.addAll(responseModel.getResult());
                                            // Points the adapter at the same list before
                                            // notifyDataSetChanged, which redraws every row rather
                                            // than just the appended range.
                                            adapter.payments = payments;
                                            adapter.notifyDataSetChanged();
                                            progressDialog.dismiss();
                                        } else {
                                            if (payments.size() > 0) {

                                                binding.titleLayout.setVisibility(View.GONE);
                                                progressDialog.dismiss();
                                            } else {

                                                showEmptyState(progressDialog);
                                            }
                                        }
                                    } else if (responseModel.getMessageCode() != 204) {
                                        if (payments.size() > 0) {
                                            progressDialog.dismiss();
                                            binding.titleLayout.setVisibility(View.GONE);
                                        } else {
                                            showEmptyState(progressDialog);
                                        }

                                    } else {
                                        if (payments.size() > 0) {
                                            binding.titleLayout.setVisibility(View.GONE);
                                            progressDialog.dismiss();
                                        } else {
                                            showEmptyState(progressDialog);
                                        }
                                    }
                                } else {
                                    if (payments.size() > 0) {
                                        progressDialog.dismiss();
                                        binding.titleLayout.setVisibility(View.GONE);
                                    } else {
                                        showEmptyState(progressDialog);
                                    }

                                }
                            }
                        }
                    });


        } else {
            // With no network this branch checks again, and either restarts from page 1 through
            // loadMemberships or shows the no-connection alert.
            if (DateTimeUtils.isNetworkAvailable(this)) {
                ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
                progressDialog.show();
                loadMemberships(progressDialog);
            } else {
                DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
            }
        }
    }
}
