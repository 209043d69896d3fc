/*
 * Lets the user pick a start and end date for a filter, then sends the chosen range to whichever
 * screen listens on EventRelay. On creation the two dates are restored from SessionState2's saved
 * classFilter, or else default to DateTimeUtils.getDateWeekAgo(1) and today, and the class
 * category, level and staff lists are fetched into fields. The startDate and endDate strings are
 * the shared state: the click handlers set selectingStartDate, open showDatePicker, and onDateSet
 * writes whichever bound was chosen, then pulls the other bound so the start never falls after the
 * end. onApplyClick turns the pair into a ClassFilterModelData, emits it and closes the screen.
 */
package com.zentadex.activity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.PurchaseFilterBinding;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EventRelay;
import app.util.SessionState2;

import io.reactivex.rxjava3.disposables.Disposable;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.ClassFilterModelData;
import com.zentadex.model.ClassFilterSelectModel;
import com.zentadex.model.classFilterModel.ClassCategoryList;
import com.zentadex.model.classFilterModel.ClassFilterModel;
import com.zentadex.model.classFilterModel.ClassLevelList;
import com.zentadex.model.classFilterModel.StaffList;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.core.Observer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PurchaseFilterActivity extends BaseActivity {

    PurchaseFilterBinding binding;
    /**
     * Elapsed-realtime stamp of the last date picker that was actually opened; showDatePicker
     * ignores any open within 2000 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Kept from onSubscribe so onDestroy can end the EventRelay subscription made in onCreate.
     */
    private Disposable selectionDisposable;
    /**
     * Tells onDateSet which bound a picked date belongs to; the click handlers set it before each
     * picker opens, and picking a start date resets it.
     */
    boolean selectingStartDate = false;
    ArrayList<ClassLevelList> classLevelList = new ArrayList<>();
    ArrayList<ClassCategoryList> classCategoryList = new ArrayList<>();
    ArrayList<StaffList> staffList = new ArrayList<>();
    /**
     * Meant to hold yyyy-MM-dd strings, but an end date restored from the session may be in
     * another form without a dash until onDateSet or onApplyClick converts it with toIsoDate.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * US-locale yyyy-MM-dd pattern used both to store picked dates and to parse the two bounds
     * when comparing them.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-mode setting and theme are applied before setContentView, because a theme only
        // affects views inflated after it is set.
        DateTimeUtils.updateDarkMode(PurchaseFilterActivity.this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_filter);
        binding.toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.setFilterActivity(this);
        try {
            // A saved, non-empty start date is reused as is; the label shows the weekday form,
            // while startDate keeps the stored string.
            if (SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getStartDate() != null && !SessionState2.getInstance().classFilter.getStartDate().isEmpty()) {
                binding.minPriceText.setText(DateTimeUtils.formatDateWithWeekdayAny(SessionState2.getInstance().classFilter.getStartDate()));
                startDate = SessionState2.getInstance().classFilter.getStartDate();
            } else {
                String dateWeekBefore = DateTimeUtils.getDateWeekAgo(1);
                binding.minPriceText.setText(DateTimeUtils.formatDateWithWeekdayAny(dateWeekBefore));
                startDate = DateTimeUtils.getDateWeekAgo(1);
            }
            // A stored end date containing a dash is treated as ISO and reformatted for the label;
            // any other form is shown exactly as stored.
            if(SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getEndDate() != null && !SessionState2.getInstance().classFilter.getEndDate().isEmpty()) {
                endDate = SessionState2.getInstance().classFilter.getEndDate();
                if(SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getEndDate().contains("-"))
                // already in ISO format
                    binding.filterText.setText(DateTimeUtils.formatDateWithWeekdayAny(SessionState2.getInstance().classFilter.getEndDate()));
                else
                    binding.filterText.setText(SessionState2.getInstance().classFilter.getEndDate());
            }
            else {
                // With no saved end date, the range ends today.
                binding.filterText.setText(DateTimeUtils.formatDateWithWeekdayAny(DateTimeUtils.getTodayDate(PurchaseFilterActivity.this)));
                endDate = DateTimeUtils.getTodayDate(PurchaseFilterActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, PurchaseFilterActivity.this);
            binding.searchIcon.setBackgroundTintList(ContextCompat.getColorStateList(PurchaseFilterActivity.this, R.color.white));
            binding.sortIcon.setBackgroundTintList(ContextCompat.getColorStateList(PurchaseFilterActivity.this, R.color.white));
            binding.filterCard.setCardBackgroundColor(ContextCompat.getColor(PurchaseFilterActivity.this, R.color.card_grey));
            binding.priceCard.setCardBackgroundColor(ContextCompat.getColor(PurchaseFilterActivity.this, R.color.card_grey));

        }
        // The observer stores its Disposable in selectionDisposable as soon as it subscribes.
        EventRelay.getInstance().getStream().subscribe(createSelectObserver());
        // The price layout opens the start-date picker and the filter layout opens the end-date
        // picker.
        binding.priceLayout.setOnClickListener(this::onStartDateClick);
        binding.filterLayout.setOnClickListener(this::onEndDateClick);
        binding.applyButton.setOnClickListener(this::onApplyClick);

        // The filter lists are requested only with a network; the progress dialog is handed to
        // loadFilterData, whose callbacks dismiss it.
        if (DateTimeUtils.isNetworkAvailable(PurchaseFilterActivity.this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(PurchaseFilterActivity.this, "Please wait");
            progressDialog.show();
            loadFilterData(progressDialog);
        } else {
            DialogHelper.showOkAlert(PurchaseFilterActivity.this, "", "No internet connection detected to load saved payment methods");
        }
        binding.executePendingBindings();
    }

    @SuppressLint("CheckResult")
    private void loadFilterData(ProgressDialog progressDialog) {
        // Branch and company codes come from preferences, defaulting to an empty string; work runs
        // on the io scheduler and results return on the main thread, so the callbacks may touch
        // views.
        ApiClient
                .getApi().getClassFilter(AppPreferences.getInstance(PurchaseFilterActivity.this).getString("branch_code", ""), AppPreferences.getInstance(PurchaseFilterActivity.this).getString("company_code", ""), false, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
            @Override
            protected void onSuccess(Object o) {
                if (o != null) {
                    progressDialog.dismiss();
                    if (o instanceof ClassFilterModel) {
                        ClassFilterModel response = (ClassFilterModel) o;
                        int messageCode = response.getMessageCode();
                        // Only message code 1 or 200 with a non-null result replaces the lists;
                        // each list is cleared first so a reload does not duplicate entries, and a
                        // null sub-list leaves that list empty.
                        if (messageCode == 1 || messageCode == 200) {
                            if (response.getResult() != null) {
                                classCategoryList.clear();
                                classLevelList.clear();
                                staffList.clear();
                                if (response.getResult().getClassCategoryList() != null) {
                                    classCategoryList.addAll(response.getResult().getClassCategoryList());
                                }
                                if (response.getResult().getClassLevelList() != null) {
                                    classLevelList.addAll(response.getResult().getClassLevelList());
                                }
                                if (response.getResult().getStaffList() != null) {
                                    staffList.addAll(response.getResult().getStaffList());
                                }
                            }
                        }

                    }
                }
            }

            @Override
            protected void onFailure(String messageText, int webErrorCode) {
                progressDialog.dismiss();
                // On 401, a message containing "-23" shows the auth-failed dialog and any other
                // non-empty message shows the session-expired dialog; both log out only when the
                // dialog emits true.
                if (webErrorCode == 401) {

                    if (messageText != null && !messageText.isEmpty()) {
                        if (messageText.contains("-23")) {
                            DialogHelper.showAcknowledgeDialog(PurchaseFilterActivity.this, "", getString(R.string.auth_failed)).subscribe(value -> {
                                if (value) {
                                    DateTimeUtils.logout(PurchaseFilterActivity.this, true);

                                }
                            });
                        } else {
                            DialogHelper.showAcknowledgeDialog(PurchaseFilterActivity.this, "", getString(R.string.session_expired_string)).subscribe(value -> {
                                if (value) {
                                    DateTimeUtils.logout(PurchaseFilterActivity.this, true);

                                }
                            });
                        }

                    } else {
                        DialogHelper.showToast(PurchaseFilterActivity.this, messageText);
                    }
                } else if (webErrorCode == 500) {
                    DialogHelper.showToast(PurchaseFilterActivity.this, getString(R.string.server_error));
                } else {
                    DialogHelper.showToast(PurchaseFilterActivity.this, messageText);
                }
            }
        });
    }

    private Observer<Object> createSelectObserver() {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored so the subscription can be disposed in onDestroy.
                selectionDisposable = disposable;
            }

            @Override
            public void onNext(Object o) {
                if (EventRelay.getInstance() != null) {
                    if (o instanceof ClassFilterSelectModel) {

                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Rebuilds the picked day at midnight, shows it in the picker's "EEE, MMM dd, yyyy" form and
     * stores it as yyyy-MM-dd; month is zero-based, as DatePicker delivers it.
     */
    private void onDateSet(SimpleDateFormat format,DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set with six fields leaves milliseconds unchanged, so zeroing the time first
        // makes the resulting Date depend only on the picked day.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        Date chosenDate = calendar.getTime();
        DateFormat df_medium_us = format;
        String df_medium_us_str = df_medium_us.format(chosenDate);
        if (selectingStartDate) {
            selectingStartDate = false;
            startDate = dateFormat.format(chosenDate);
            binding.minPriceText.setText(df_medium_us_str);

            if (endDate == null) return;

            // Check if start date is after end date, and adjust end date accordingly
            Date startDateObj = null;
            Date endDateObj = null;
            try {
                startDateObj = dateFormat.parse(startDate);
                // An end date without a dash goes through toIsoDate before parsing; if the end
                // falls before the new start, both the end label and endDate become the start, so
                // picking a start one day after the end makes the range a single day.
                endDateObj = (!endDate.contains("-") ? dateFormat.parse(DateTimeUtils.toIsoDate(endDate)) : dateFormat.parse(endDate));
                if (endDateObj.compareTo(startDateObj) < 0) {
                    // End date is earlier than start date, so update end date to match start date
                    binding.filterText.setText(DateTimeUtils.formatDateWithWeekdayAny(startDate));
                    endDate = startDate;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Check if end date is before start date, and adjust start date accordingly
            endDate = dateFormat.format(chosenDate);
            binding.filterText.setText(df_medium_us_str);

            try {
                Date endDateObj = dateFormat.parse(endDate);
                Date startDateObj = (!startDate.contains("-") ? dateFormat.parse(DateTimeUtils.toIsoDate(startDate)) : dateFormat.parse(startDate));
                if (startDateObj.compareTo(endDateObj) > 0) {
                    // Start date is later than end date, so update start date to match end date
                    binding.minPriceText.setText(DateTimeUtils.formatDateWithWeekdayAny(endDate));
                    startDate = endDate;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void onStartDateClick(View v){
        selectingStartDate = true;
        showDatePicker();
    }

    private void onEndDateClick(View v){
        selectingStartDate = false;
        showDatePicker();
    }

    /**
     * The two maps are emitted empty; endDate is normalised to ISO first, so listeners always
     * receive a dashed end date, and finish closes the screen right after emitting.
     */
    private void onApplyClick(View v){
        HashMap<String, Integer> paramsHashMap = new HashMap<>();
        HashMap<String, String> nameParamsHashMap = new HashMap<>();
        ClassFilterModelData classFilterModelData = new ClassFilterModelData();
        classFilterModelData.setStartDate(startDate);
        if (!endDate.contains("-")) {
            endDate = DateTimeUtils.toIsoDate(endDate);
        }
        classFilterModelData.setEndDate(endDate);
        classFilterModelData.setParamsHashMap(paramsHashMap);
        classFilterModelData.setNameParamsHashMap(nameParamsHashMap);
        EventRelay.getInstance().emit(classFilterModelData);
        finish();
    }

    private void showDatePicker() {
        // Debounces double taps: a second open within 2000 ms of the last accepted one is dropped,
        // and only accepted opens update lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Calendar calendar = Calendar.getInstance();
        // Labels are parsed with this pattern to seed the picker; text that does not match logs a
        // ParseException and the picker opens on today. The same format object is handed to
        // onDateSet, so labels written by the picker always parse back.
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
        try {
            Date date = null;
            if(selectingStartDate) {
                date = format.parse(binding.minPriceText.getText().toString());
                if (date != null) {
                    calendar.setTime(date);
                }
            } else {
                date = format.parse(binding.filterText.getText().toString());
                if (date != null) {
                    calendar.setTime(date);
                }
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        int yearOfCalendar = calendar.get(Calendar.YEAR);
        int monthOfCalendar = calendar.get(Calendar.MONTH);
        int dayOfCalendar = calendar.get(Calendar.DAY_OF_MONTH);

        // The dark picker style is used when the application reports it is loaded, matching the
        // dark theme chosen in onCreate.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, ZentadexApplication.isLoaded()?R.style.datePickerDark:R.style.datepicker, (view, year1, monthOfYear, dayOfMonth) -> {
            onDateSet(format, view, year1, monthOfYear, dayOfMonth);
        }, yearOfCalendar, monthOfCalendar, dayOfCalendar);

        datePickerDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // EventRelay is reset when leaving by back, after the superclass has handled the press;
        // the screen then closes with no transition animation.
        EventRelay.reset();
        finish();
        overridePendingTransition(0, 0);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button, including the EventRelay
        // reset.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Ends the EventRelay subscription before the activity is torn down.
        if (selectionDisposable != null) selectionDisposable.dispose();
        super.onDestroy();
    }
}
