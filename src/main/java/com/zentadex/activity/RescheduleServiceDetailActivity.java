/*
 * Shows a reschedule screen for a service package: a date field whose picker allows only today
 * onward, a grid of time slots, a horizontal staff list and a price area. bindPackageDetails,
 * called once from onCreate, builds the slot grid from the first entry of timeSlotsByDate, the
 * staff list from staffList, and the price from servicePackages at selectedPackageIndex, depending
 * on how selectedDate compares with originalDate. loadPackages asks ServiceRepository for packages
 * by the stored membership_id when a network is present. Staff taps update selectedStaff and clear
 * the chosen slot, and countDownTimer is cancelled in both onStop and onDestroy.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.transition.Fade;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.adapter.StaffAdapter;
import app.adapter.TimeSlotAdapter;
import app.databinding.RescheduleServiceDetailBinding;
import app.remote.ServiceRepository;
import app.util.AppPreferences;
import app.util.DateTimeUtils;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.services.PackageTimeSlots;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.services.StaffModel;
import com.zentadex.motivationgym.R;
import com.zentadex.utils.GridAutoFitLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Suppresses the lint warning for the subscribe result that loadPackages does not keep.
 */
@SuppressLint("CheckResult")
public class RescheduleServiceDetailActivity extends BaseActivity implements View.OnClickListener, StaffAdapter.OnStaffClickListener {

    RescheduleServiceDetailBinding binding;
    CountDownTimer countDownTimer;
    ArrayList<ServicePackageList> servicePackages;
    TimeSlotAdapter packageAdapter;
    StaffAdapter staffAdapter;
    /**
     * Index of the last tapped staff member; onStaffClick compares a new tap against it to choose
     * the scroll direction before overwriting it.
     */
    public int selectedStaffPosition;
    private boolean isLoaded;
    private StaffModel selectedStaff;
    private PackageTimeSlots selectedTimeSlot;
    private boolean showDiscount;
    private boolean pendingLoad = false;
    /**
     * selectedDate is set by onDateSelected; bindPackageDetails compares the two dates to choose
     * between full and discounted pricing.
     */
    Date originalDate = null;
    Date selectedDate = null;
    /**
     * Insertion order is kept, so the first key is the first date added, which bindPackageDetails
     * treats as the current day.
     */
    private LinkedHashMap<Integer, List<PackageTimeSlots>> timeSlotsByDate = new LinkedHashMap<>();
    private List<PackageTimeSlots> timeSlots = new ArrayList<>();
    private List<StaffModel> staffList = new ArrayList<>();
    /**
     * Index into servicePackages that the price display reads.
     */
    int selectedPackageIndex = 0;

    /**
     * Records the position passed to the most recent onStaffClick.
     */
    private int lastSelectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }

        // System bar backgrounds are excluded from the fade so the status and navigation bars stay
        // put during enter and exit transitions.
        Fade fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(RescheduleServiceDetailActivity.this, R.layout.activity_service_reschedule);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);
        DateTimeUtils.slideUpToPosition(binding.deselectAllLayout);
        binding.setActivity(this);
        binding.executePendingBindings();
        bindPackageDetails();
        // Packages are requested only when a network is available; otherwise the screen keeps the
        // state built by bindPackageDetails.
        if (DateTimeUtils.isNetworkAvailable(getApplicationContext())) {
            loadPackages();
        }
    }

    private void loadPackages() {
        ServiceRepository repository = new ServiceRepository(getApplicationContext());
        // membership_id defaults to 0 when it has never been stored.
        repository.fetchServices(AppPreferences.getInstance(getApplicationContext()).getInt("membership_id", 0)).subscribe(RescheduleServiceDetailActivity::onPackagesLoaded);
    }

    private static void onPackagesLoaded(List<?> servicePackageList) {
        servicePackageList.size();
    }

    private void showProgress() {
        binding.progressBarForCart.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the picked day at midnight, as PurchaseFilterActivity does, stores it as selectedDate
     * and writes it back to the field in "MMM dd, yyyy" form.
     */
    private void onDateSelected(SimpleDateFormat format, DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day, 0, 0, 0);
        Date chosenDate = calendar.getTime();
        String formattedDate = format.format(chosenDate);
        selectedDate = chosenDate;
        binding.editText.setText(formattedDate);
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date date = null;
            // The field is parsed to open the picker on its current date; text that does not match
            // the pattern is logged and the picker opens on today.
            date = format.parse(binding.editText.getText().toString());
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        int yearOfCalendar = calendar.get(Calendar.YEAR);
        int monthOfCalendar = calendar.get(Calendar.MONTH);
        int dayOfCalendar = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, ZentadexApplication.isLoaded() ? R.style.datePickerDark : R.style.datepicker, (view, year1, monthOfYear, dayOfMonth) -> {
            onDateSelected(format, view, year1, monthOfYear, dayOfMonth);
        }, yearOfCalendar, monthOfCalendar, dayOfCalendar);
        // The minimum is one second before now, so today stays selectable while every earlier day
        // is disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }


    private void bindPackageDetails() {
        try {
            // The date field starts with today's formatted value, which showDatePicker later
            // parses.
            binding.editText.setText(DateTimeUtils.getTodayFormatted());
            ArrayList<PackageTimeSlots> currentDayList = new ArrayList<>();
            // With an empty map the grid is built from an empty list.
            if (timeSlotsByDate.size() > 0)
                currentDayList = new ArrayList<>(timeSlotsByDate.get(new ArrayList<>(timeSlotsByDate.keySet()).get(0)));
            isLoaded = true;

            GridAutoFitLayoutManager layoutManager = new GridAutoFitLayoutManager(this, 95);
            binding.tabList.setLayoutManager(layoutManager);

            binding.tabList.setItemAnimator(new DefaultItemAnimator());
            List<PackageTimeSlots> dayList = currentDayList;
            // The click callback looks up the slot by grid position in dayList, so the selection
            // relies on grid positions lining up with dayList.
            packageAdapter = new TimeSlotAdapter(ServiceAddToCartActivity.toGridSlots(dayList), (slot, position) -> selectedTimeSlot = dayList.get(position), this);
            binding.tabList.setAdapter(packageAdapter);
            // With staff present the list is shown and index 0 is preselected; without staff the
            // staff control is disabled and the alternate amount layout is shown.
            if (staffList.size() > 0) {
                binding.layAmountDetails1.setVisibility(View.GONE);
                binding.dueCardView.setVisibility(View.VISIBLE);
                selectedStaffPosition = 0;
                staffAdapter = new StaffAdapter(this, staffList, this, 0);
                binding.tabDetailList.setLayoutManager(DateTimeUtils.createSlowScrollLayoutManager(this));
                binding.tabDetailList.setAdapter(staffAdapter);
            } else {
                binding.deselectAllLayout.setEnabled(false);
                binding.layAmountDetails1.setVisibility(View.VISIBLE);
                binding.dueCardView.setVisibility(View.INVISIBLE);
            }
            if (timeSlotsByDate.size() > 0) {
                // Having slots preselects the first staff member and clears any chosen slot; if
                // staffList or staffAdapter is empty or null here, the exception is caught below
                // and the rest of the method is skipped.
                selectedStaff = staffList.get(0);
                selectedTimeSlot = null;
                staffAdapter.selectedPosition = 0;
            }
            // Pricing is shown only when both dates are known: a selected date after the original
            // shows the full price alone, while the same day or earlier shows the discounted price
            // with the original struck through.
            if (selectedDate != null && originalDate != null) {
                if (originalDate.before(selectedDate)) {
                    binding.notificationId.setVisibility(View.GONE);
                    binding.paymetDetailCardView.setVisibility(View.GONE);
                    binding.rescheduleCoachList.setGravity(Gravity.CENTER);
                    showDiscount = false;
                    binding.priceTxt.setVisibility(View.GONE);
                    binding.selectedDateTxt.setText(DateTimeUtils.formatCurrencyPrecise(servicePackages.get(selectedPackageIndex).getPrice(), RescheduleServiceDetailActivity.this));
                } else {
                    if (servicePackages.get(selectedPackageIndex).isFree()) {
                        binding.paymetDetailCardView.setVisibility(View.VISIBLE);
                    }
                    binding.paymetDetailCardView.setVisibility(View.VISIBLE);
                    binding.rescheduleCoachList.setGravity(Gravity.LEFT);
                    showDiscount = true;
                    binding.priceTxt.setVisibility(View.VISIBLE);
                    binding.priceTxt.setPaintFlags(binding.priceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.priceTxt.setText(DateTimeUtils.formatCurrencyPrecise(servicePackages.get(selectedPackageIndex).getPrice(), RescheduleServiceDetailActivity.this));
                    binding.selectedDateTxt.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(servicePackages.get(selectedPackageIndex).getPrice(), servicePackages.get(selectedPackageIndex).getDiscountPercentage()), RescheduleServiceDetailActivity.this));
                    binding.selectedDateTxt.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(servicePackages.get(selectedPackageIndex).getPrice(), servicePackages.get(selectedPackageIndex).getDiscountPercentage()), RescheduleServiceDetailActivity.this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void onClickDate(View view) {
        showDatePicker();
    }

    @Override
    public void onStaffClick(StaffModel staff, int staffPosition) {
        // Handle staff selection
        lastSelectedPosition = staffPosition;
        selectedTimeSlot = null;
        selectedStaff = staffAdapter.getStaff(staffPosition);
        if (selectedStaffPosition < staffPosition) {
            if (staffPosition < staffList.size()) {
                binding.tabDetailList.smoothScrollToPosition(staffPosition + 1);
            }
        } else if (staffPosition > 0) {
            binding.tabDetailList.smoothScrollToPosition(staffPosition - 1);
        }
        if (selectedStaffPosition != staffPosition)
            new Handler().postDelayed(this::showProgress, 200);
        selectedStaffPosition = staffPosition;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after cancel lets whichever of onStop or onDestroy runs second skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
