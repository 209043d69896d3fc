/*
 * Shows one waitlist entry. onCreate reads the intent extras: saleDetailId selects the record,
 * itemTypeId and isEvent pick the type label, isHideDuration drops the duration, and
 * membershipName fills an optional row. loadDetail requests the record when a network is
 * available. A success with code 1 or 200 passes the Result to bindResult, which fills the views
 * through the formatting helpers below. Errors are mapped by response code to toasts or to dialogs
 * that log out.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.waitlistdetailmodel.Result;
import com.zentadex.model.waitlistdetailmodel.WaitListDetailModel;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import app.databinding.WaitlistDetailBinding;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class WaitlistDetailActivity extends BaseActivity {

    WaitlistDetailBinding binding;

    /**
     * Record id sent to getWaitListDetail; 0 when the extra is missing.
     */
    int saleDetailId = 0;
    int itemTypeId = 0;
    boolean hideDuration = false;
    boolean isEvent = false;
    String membershipName = "";
    /**
     * Stays an empty string unless the intent carries serviceAddOn.
     */
    String serviceAddOn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WaitlistDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DateTimeUtils.updateDarkMode(this);

        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }

        isEvent = getIntent().getBooleanExtra("isEvent", false);
        hideDuration = getIntent().getBooleanExtra("isHideDuration", false);
        membershipName = getIntent().getStringExtra("membershipName");
        saleDetailId = getIntent().getIntExtra("saleDetailId", 0);
        itemTypeId = getIntent().getIntExtra("itemTypeId", 0);
        if (getIntent().hasExtra("serviceAddOn")) {
            serviceAddOn = getIntent().getStringExtra("serviceAddOn");
        }
        setupToolbar();
        loadDetail();
    }

    private void setupToolbar() {
        binding.toolbar.setTitle("Waitlist Details");
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @SuppressLint("CheckResult")
    private void loadDetail() {
        // When offline, only an OK alert is shown and no request is made.
        if (DateTimeUtils.isNetworkAvailable(WaitlistDetailActivity.this)) {
            ApiClient.getInstance().getWaitListDetail(AppPreferences.getInstance(this).getString("branch_code", ""), AppPreferences.getInstance(this).getString("company_code", ""), saleDetailId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
                @Override
                protected void onSuccess(Object o) {
                    // The progress bar is hidden first on every success and error path.
                    binding.progressBar.setVisibility(View.GONE);

                    if (o != null) {
                        // A response of any other type returns without a message.
                        if (!(o instanceof WaitListDetailModel)) {
                            return;
                        }
                        WaitListDetailModel model = (WaitListDetailModel) o;
                        int code = model.getMessageCode();
                        // Codes 1 and 200 both count as success; binding returns before the
                        // fallback toast.
                        if (code == 1 || code == 200) {
                            Result result = model.getResult();
                            bindResult(result);
                            return;
                        }
                        if (code == 204) {
                            showMessage("No data Found");
                        }
                    }
                    // Reached for a null response and for every code other than 1 or 200.
                    showMessage("No data Found");
                }


                @Override
                protected void onError(String errorMessage, int responseCode) {
                    binding.progressBar.setVisibility(View.GONE);
                    // For 401: a null message gives the generic error, a message containing -23
                    // gives the auth-failed dialog, any other non-empty message gives the
                    // session-expired dialog, and an empty message gives an empty toast. A 500
                    // gives the server-error string, and other codes show the message as received.
                    if (responseCode == 401) {
                        if (errorMessage == null) {
                            showMessage(getString(R.string.some_thing_went_wrong));
                        } else if (!errorMessage.isEmpty()) {
                            if (errorMessage.contains("-23")) {
                                DialogHelper.showAcknowledgeDialog(WaitlistDetailActivity.this, "", getString(R.string.auth_failed)).subscribe(b -> onAuthAcknowledged(b));
                            } else {
                                DialogHelper.showAcknowledgeDialog(WaitlistDetailActivity.this, "", getString(R.string.session_expired_string)).subscribe(b -> onSessionAcknowledged(b));
                            }
                        } else {
                            showMessage(errorMessage);
                        }
                    } else if (responseCode == 500) {
                        showMessage(getString(R.string.server_error));
                    } else {
                        showMessage(errorMessage);
                    }
                }

                // Both acknowledge handlers log out only when the emitted value is true.
                private void onAuthAcknowledged(Boolean b) {
                    if (b)
                        DateTimeUtils.logout(WaitlistDetailActivity.this, true);
                }

                private void onSessionAcknowledged(Boolean b) {
                    if (b)
                        DateTimeUtils.logout(WaitlistDetailActivity.this, true);
                }
            });
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    private void showMessage(String message) {
        DialogHelper.showToast(this, message);
    }

    private void bindResult(Result result) {

        binding.createdOnText.setText(formatDateTime(result.getCreatedOn(), true));

        // service info
        binding.serviceNameText.setText(result.getServiceName());
        binding.typeText.setText(getTypeLabel(result));

        // membership
        if (!membershipName.trim().isEmpty()) {
            // Shown only for a non-blank membership name; otherwise the row keeps its layout
            // visibility.
            binding.membershipLayout.setVisibility(View.VISIBLE);
            binding.membershipText.setText(membershipName);
        }

        // request section
        binding.requestDateText.setText(formatDateTime(result.getRequestDate(), false));
        binding.timeText.setText(getTimeRange(result));
        binding.serviceTitleText.setText(getServiceTitle(result));
        binding.statusText.setText(getStatusLabel(result));

        // resources
        if (!result.getResourceNames().isEmpty()) {
            // Non-empty resource names show their row, trimmed; otherwise only the text becomes
            // N/A and the row keeps its layout visibility.
            binding.resourcesLayout.setVisibility(View.VISIBLE);
            binding.resourcesText.setText(result.getResourceNames().trim());
        } else {
            binding.resourcesText.setText("N/A");
        }

        // notes
        if (!result.getNotes().isEmpty()) {
            binding.notesText.setText(result.getNotes());
        } else {
            binding.notesText.setText("N/A");
        }
    }

    /**
     * Maps the status type id to a label; an id outside 1 to 4 gives an empty string.
     */
    private String getStatusLabel(Result result) {
        switch (result.getWaitListStatusTypeID()) {
            case 1:
                return "All";

            case 2:
                return "Available to Book";

            case 3:
                return "Added to Waitlist";

            case 4:
                return "Timed out";
        }
        return "";
    }

    /**
     * With hideDuration set, only the package name is shown. An empty package name leaves the
     * duration alone; otherwise both are joined with " - ".
     */
    private String getServiceTitle(Result result) {
        if (hideDuration) {
            return result.getServicePackageName();
        } else if (result.getServicePackageName().isEmpty()) {
            return formatDuration(result.getDurationValue(), result.getDurationTypeID());
        } else {
            return result.getServicePackageName() + " - " + formatDuration(result.getDurationValue(), result.getDurationTypeID());
        }
    }

    /**
     * Hides the time view when there is no start time but still returns a value; with no end time,
     * only the start is shown.
     */
    private String getTimeRange(Result result) {
        if (result.getStartTime().isEmpty())
            binding.timeText.setVisibility(View.GONE);

        if (result.getEndTime().isEmpty())
            return DateTimeUtils.formatTimeWithAmPm(result.getStartTime(), this);
        else
            return DateTimeUtils.formatTimeWithAmPm(result.getStartTime(), this) + " - " + DateTimeUtils.formatTimeWithAmPm(result.getEndTime(), this);
    }

    private String getTypeLabel(Result result) {
        // Type 1 gives events or classes depending on isEvent, 2 gives services and 9 products;
        // any other id falls back to the record's own booking type.
        switch (itemTypeId) {
            case 1:
                return isEvent
                        ? AppConstants.navEvents
                        : AppConstants.navClasses;

            case 2:
                return AppConstants.navServices;

            case 9:
                return AppConstants.navProducts;

            default:
                return result.getBookingType();
        }
    }

    /**
     * The flag picks both patterns: true parses yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and prints MMM dd,
     * yyyy; false parses without milliseconds and prints the weekday form EEE, MMMM dd, yyyy.
     */
    private String formatDateTime(String date, boolean showWeekday) {
        return DateTimeUtils.reformatDate(
                date,
                "yyyy-MM-dd'T'HH:mm:ss" + (showWeekday ? ".SSS" : "") + "'Z'",
                (showWeekday ? "MMM dd, yyyy" : "EEE, MMMM dd, yyyy")
        );
    }

    /**
     * Converts value to minutes by its unit id, then splits the result into hours and minutes: 45
     * minutes gives "45 min", 60 gives "1 hr", and 90 gives "1 hr 30min".
     */
    public String formatDuration(int value, int typeId) {
        int minutes = DateTimeUtils.toMinutesByUnit(value, typeId);
        int h = minutes / 60;
        int m = minutes % 60;
        if (h == 0) return m + " min";
        return m == 0 ? h + " hr" : h + " hr " + m + "min";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
