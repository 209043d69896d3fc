/*
 * Builds waitlist requests for one service: the user picks a package duration, a date, an optional
 * staff member and one or more time brackets, and each tap on a bracket updates a pending list of
 * WaitListDetail entries. onCreate loads the bracket set and the allowed-day setting from
 * AppPreferences, fills the duration spinner from the intent's "list" extra and builds the date
 * picker. onResume and onDateSet then fetch the staff for the displayed date through ApiClient.
 * Changing staff, package or date calls resetBrackets, because each pending entry records the
 * staff, package and date in force when it was made. On add, pending entries move into
 * waitListDetails, and a WaitListModel holding them is stored in AppConstants.waitListModel and
 * passed to the ButtonModel screen.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.model.services.PackageModel;
import com.zentadex.model.services.PackageResultModel;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.services.StaffModel;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;
import com.zentadex.model.waitlist.WaitListSelectedBracketsRequests;
import com.zentadex.model.waitlistmodel.WaitListDetail;
import com.zentadex.model.waitlistmodel.WaitListModel;
import com.zentadex.motivationgym.R;

import app.adapter.StaffAdapter;
import app.adapter.WaitlistTimeAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.screens.ButtonModel;
import app.databinding.ServiceWaitlistActivityBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Serves as the bracket adapter's tap listener and the date picker's callback, so onTimeSelected
 * and onDateSet are driven by those widgets rather than called from this class.
 */
public class ServiceWaitlistActivity extends BaseActivity implements
        WaitlistTimeAdapter.OnTimeSelectedListener,
        DatePickerDialog.OnDateSetListener {

    private ServiceWaitlistActivityBinding binding;

    /**
     * Package id sent to getPackages when staff are loaded for a date.
     */
    private int packageId;
    private String serviceName;
    private int serviceId;
    private String serviceImagePath;
    private String membershipEndDate;
    private String serviceDescription;
    private int customerMembershipId;
    /**
     * Packages from the intent's "list" extra; setupDurationSpinner copies them into
     * servicePackageList, whose order matches the spinner positions.
     */
    private List<ServicePackageList> servicePackages = new ArrayList<>();
    /**
     * Midnight of the date last chosen in the picker; request dates themselves are read back from
     * dateText.
     */
    private Date selectedDate;
    private PackageModel packageModel;
    private ArrayList<StaffModel> staffList;
    private StaffAdapter staffAdapter;
    /**
     * Entries already handed to the next screen by earlier submits on this activity;
     * onTimeSelected refuses a bracket that one of them already covers for the same date, package
     * and staff.
     */
    private ArrayList<WaitListDetail> waitListDetails;
    /**
     * Pending entries for the current selection; replaced by resetBrackets and appended to
     * waitListDetails on submit.
     */
    private ArrayList<WaitListDetail> newWaitListDetails;
    private ArrayList<ServicePackageList> servicePackageList = new ArrayList<>();
    private WidgetWaitlistSetting widgetSetting;
    /**
     * One counter per slashed request date, raised by one on every submit for that date.
     */
    private ArrayList<WaitListSelectedBracketsRequests> bracketRequests;
    /**
     * Indexed by the 1-based day numbers of the waitlist day setting minus one, so "1" gives
     * SUNDAY.
     */
    private String[] weekdayNames = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
    /**
     * Null means any employee: entries then carry staff id 0 and the name "Any Employee".
     */
    private StaffModel selectedStaff;
    private WaitlistTimeAdapter bracketAdapter;
    /**
     * Built in onCreate, and built again on demand if still null when a date button is clicked.
     */
    DatePickerDialog datePickerDialog;
    private StaffAdapter.OnStaffClickListener staffClickListener;
    private ProgressDialog progressDialog;
    /**
     * Null until the spinner reports a selection; onTimeSelected reads its package id and price.
     */
    private ServicePackageList selectedPackage;
    /**
     * Format of the text in dateText; onDateSet writes with it, and the text is later converted to
     * slashed form for requests.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    /**
     * True when today is one of the blocked waitlist days; it disables the add button and makes
     * onTimeSelected ignore taps until onDateSet clears it.
     */
    boolean dateFullyBooked = false;


    /**
     * Fetches the packages result for pickedDate on an IO thread and handles it on the main
     * thread, where the staff list is rebuilt from getWaitListStaffs. Success, error and failure
     * each dismiss progressDialog if it is showing, since onDateSet shows it before calling here
     * while onResume calls without one. Branch and company codes come from AppPreferences and
     * default to empty strings.
     */
    @SuppressLint("CheckResult")
    private void loadStaff(String pickedDate) {
        ApiClient.getInstance()
                .getPackages(AppPreferences.getInstance(ServiceWaitlistActivity.this)
                                .getString("branch_code", ""),
                        AppPreferences.getInstance(ServiceWaitlistActivity.this)
                                .getString("company_code", ""),
                        pickedDate, packageId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // The staff list is rebuilt on each response. The adapter is replaced when
                        // the response contains staff, and an empty result clears the shown staff
                        // and the staff choice.
                        if (response != null && response instanceof PackageModel) {
                            staffList = new ArrayList<>();
                            packageModel = (PackageModel) response;

                            if (packageModel.getResult() != null
                                    && packageModel.getResult().getWaitListStaffs() != null
                                    && packageModel.getResult().getWaitListStaffs().size() > 0) {

                                StaffModel staffModel;
                                for (int i = 0; i < packageModel.getResult().getWaitListStaffs().size(); i++) {
                                    // Each staff row is read as a PackageResultModel, and only its
                                    // full name, id and image path are kept.
                                    staffModel = new StaffModel(((PackageResultModel) packageModel.getResult().getWaitListStaffs().get(i)).getStaffFullName(), ((PackageResultModel) packageModel.getResult().getWaitListStaffs().get(i)).getStaffID(), ((PackageResultModel) packageModel.getResult().getWaitListStaffs().get(i)).getImagePath());
                                    staffList.add(staffModel);
                                }

                                setupStaffAdapter();
                            } else {
                                binding.staffRecycler.setAdapter(null);
                                selectedStaff = null;
                            }
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Creates the picker first if the field is still null, then shows it.
     */
    private void showDatePicker(View view) {
        if (datePickerDialog == null) {
            initDatePicker();
        }
        datePickerDialog.show(getSupportFragmentManager(), "DatePiclerDialog");
    }

    private void onAddClicked(View view) {
        submitWaitlist();
    }

    /**
     * Drops "0" entries from the comma-separated day setting; split never yields null elements, so
     * equals always has a string to run on.
     */
    private static boolean isNotZero(String s) {
        return !s.equals("0");
    }

    /**
     * Converts a 1-based day number to its name: "1" gives SUNDAY and "7" gives SATURDAY. A
     * non-number throws NumberFormatException and a value outside 1 to 7 throws an index error,
     * both caught in initDatePicker.
     */
    private String getWeekdayName(String index) {
        return weekdayNames[Integer.parseInt(index) - 1];
    }

    /**
     * Matches on day of month and month only, so two calendars in different years with the same
     * day and month count as the same day.
     */
    private static boolean isSameDay(Calendar today, Calendar dateFromApi) {
        return today.get(Calendar.DAY_OF_MONTH) == dateFromApi.get(Calendar.DAY_OF_MONTH) &&
                today.get(Calendar.MONTH) == dateFromApi.get(Calendar.MONTH);
    }

    /**
     * The staff is taken from the adapter by position, and pending brackets are cleared because
     * each entry stores the staff it was made for.
     */
    private void onStaffSelected(StaffModel staffModel, int position) {
        selectedStaff = staffAdapter.getStaff(position);
        resetBrackets();
    }

    /**
     * Builds the date picker opening on today with today as the minimum date, and disables the
     * dates that DateTimeUtils returns for the weekdays named in the waitlist day setting. If
     * today is among those dates, the add button is disabled, the unavailable text is shown and
     * dateFullyBooked is set. Any exception is only printed.
     */
    private void initDatePicker() {
        try {
            Calendar currentDate = Calendar.getInstance();
            Calendar[] dates = null;
            int year = currentDate.get(Calendar.YEAR);
            int month = currentDate.get(Calendar.MONTH);
            int day = currentDate.get(Calendar.DAY_OF_MONTH);

            // An empty setting leaves dates null, so no days are disabled.
            if (!(widgetSetting.getServiceWaitListDaysList().isEmpty())) {

                String[] weekDays = widgetSetting.getServiceWaitListDaysList().split(",");
                // A setting made only of "0" entries also disables nothing; for example "2,0,4"
                // becomes MONDAY and WEDNESDAY below.
                if (Arrays.stream(weekDays).anyMatch(ServiceWaitlistActivity::isNotZero)) {

                    // Entries of "0" are skipped, and every other entry is mapped to its weekday
                    // name.
                    List<String> weekDaysList = Arrays.stream(weekDays)
                            .sequential()
                            .filter(ServiceWaitlistActivity::isNotZero)
                            .map(this::getWeekdayName)
                            .collect(Collectors.toList());

                    Log.e("TAG", weekDaysList.toString());
                    // The resulting calendars serve twice: as the picker's disabled days and as
                    // the check for whether today is blocked.
                    dates = DateTimeUtils.getDatesForWeekdays(weekDaysList.toArray(new String[weekDaysList.size()]));

                    dateFullyBooked = Arrays.stream(dates).anyMatch(date -> {
                        return isSameDay(currentDate, date);
                    });

                    if (dateFullyBooked) {
                        binding.addButton.setEnabled(false);
                        binding.unavailableText.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The picker opens on today's year, month and day as read from Calendar.
            datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);
            // When ZentadexApplication.isLoaded() is true the picker takes the dark theme and
            // colors, matching the dark resources applied in onCreate.
            if (ZentadexApplication.isLoaded()) {
                datePickerDialog.setThemeDark(true);

                datePickerDialog.setAccentColor(ContextCompat.getColor(this, R.color.card_grey));

                datePickerDialog.setOkColor(ContextCompat.getColor(this, R.color.darkModeTextColor));

                datePickerDialog.setCancelColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            }

            if (dates != null) {
                datePickerDialog.setDisabledDays(dates);
            }


            dateFormat.parse(binding.dateText.getText().toString());

            currentDate.setTime(new Date());
            // currentDate is reset to now because it is the same calendar used above; as the
            // minimum date it keeps past days from being picked.
            datePickerDialog.setMinDate(currentDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops pending entries, clears every bracket's selected flag and the adapter's highlighted
     * position, then redraws all bracket rows. Called when staff, package or date changes and on
     * resume, since pending entries carry those values.
     */
    private void resetBrackets() {

        newWaitListDetails = new ArrayList<WaitListDetail>();
        for (BranchWorkTimeBrackets branchWorkTimeBrackets : widgetSetting.getBranchWorkTimeBrackets()) {
            branchWorkTimeBrackets.setSelected(false);

            bracketAdapter.selectedPosition = -1;

        }
        bracketAdapter.notifyItemRangeChanged(0, widgetSetting.getBranchWorkTimeBrackets().size());
    }

    /**
     * Fills the duration spinner with one label per package, built as duration value, a space,
     * then duration type name (a value of 30 with type Minutes shows "30 Minutes"), in the order
     * of servicePackageList so spinner positions index that list directly.
     */
    private void setupDurationSpinner() {
        try {
            servicePackageList = new ArrayList<>(servicePackages);
            ArrayList<String> pkgList = new ArrayList<>();

            for (int i = 0; i < servicePackageList.size(); i++) {
                pkgList.add(servicePackageList.get(i).getDurationValue() + " " + servicePackageList.get(i).getDurationTypeName());
            }

            ArrayAdapter<String> durationAdapter;
            if (ZentadexApplication.isLoaded()) {
                durationAdapter = new ArrayAdapter<>(this, R.layout.spinner_item2_dark, pkgList);
            } else {
                durationAdapter = new ArrayAdapter<>(this, R.layout.spinner_item2, pkgList);
            }
            durationAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

            binding.durationSpinner.setAdapter(durationAdapter);
            // Choosing a duration changes the package that new entries are made for, so pending
            // brackets are cleared.
            binding.durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedPackage = servicePackageList.get(position);
                    resetBrackets();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a StaffAdapter only when staffList has rows; in onCreate staffList is still null,
     * so staff first appear after loadStaff returns.
     */
    private void setupStaffAdapter() {
        try {
            staffClickListener = this::onStaffSelected;

            if (staffList != null && staffList.size() > 0) {
                staffAdapter = new StaffAdapter(this, staffList, staffClickListener, 0);
                binding.staffRecycler.setLayoutManager(DateTimeUtils.createSlowScrollLayoutManager(this));
                binding.staffRecycler.setAdapter(staffAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the pending entries into waitListDetails, then stops with a toast if the combined list
     * is empty. Otherwise it wraps all entries in a new WaitListModel kept in
     * AppConstants.waitListModel and passes it to the ButtonModel screen. On return, onResume runs
     * resetBrackets, so the moved entries are not added a second time while waitListDetails keeps
     * them.
     */
    public void submitWaitlist() {

        waitListDetails.addAll(newWaitListDetails);

        if (waitListDetails == null || waitListDetails.size() == 0) {
            DialogHelper.showToast(getApplicationContext(), "Please select at least one bracket to proceed.");
            return;
        }

        AppConstants.waitListModel = new WaitListModel(1, 1, serviceId, 2, 0, 4, null, null, waitListDetails);

        boolean exist = false;
        // Counts submits per date: the first submit for a date adds a record with count 1, and a
        // second submit for the same date raises it to 2.
        for (WaitListSelectedBracketsRequests item :
                bracketRequests) {
            if (item.getDate().equals(DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()))) {
                item.setNumberOfRequests(item.getNumberOfRequests() + 1);
                exist = true;
            }
        }

        if (!exist) {
            WaitListSelectedBracketsRequests newRequest = new WaitListSelectedBracketsRequests();
            newRequest.setDate(DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()));
            newRequest.setNumberOfRequests(1);
            bracketRequests.add(newRequest);
        }
        Intent intent = new Intent(ServiceWaitlistActivity.this, ButtonModel.class);
        intent.putExtra("WaitListDetail", AppConstants.waitListModel);
        startActivity(intent);

    }

    /**
     * Handles a tap on a bracket. It first refuses the tap if a submitted entry for the displayed
     * date, package and staff is an Anytime entry or has the tapped bracket's name; a submitted
     * entry with no staff id matches any staff. It then edits the pending list: a pending match is
     * removed, a pending Anytime is split into the other brackets, and a new pick is added alone,
     * or all picks collapse into one Anytime entry when no non-Anytime bracket is left unselected.
     */
    @Override
    public void onTimeSelected(BranchWorkTimeBrackets slot, int pos) {
        if (dateFullyBooked) {
            return;
        }
        try {
            // A missing staff choice is compared as id 0, which is also the id stored in entries
            // made without staff.
            int selectedStaffId = selectedStaff == null ? 0 : selectedStaff.getStaffID();

            for (WaitListDetail item : waitListDetails) {

                if (item.getBracketName().equalsIgnoreCase("AnyTime")
                        && item.getRequestDate().equalsIgnoreCase(DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()))
                        && selectedPackage.getServicePackageID() == item.getItemID()
                        && (item.getStaffID() == null || item.getStaffID() == selectedStaffId)) {
                    DialogHelper.showThemedSnackbarWithLines(binding.rootLayout, "Waitlist request against selected slot have already been added.", getApplicationContext());
                    return;
                } else {
                    if (slot.getBracketName().equalsIgnoreCase(item.getBracketName())
                            && item.getRequestDate().equalsIgnoreCase(DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()))
                            && selectedPackage.getServicePackageID() == item.getItemID()
                            && (item.getStaffID() == null || item.getStaffID() == selectedStaffId)) {
                        DialogHelper.showThemedSnackbarWithLines(binding.rootLayout, "Waitlist request against selected slot have already been added.", getApplicationContext());
                        return;
                    }

                }
            }

            // isRequestExist marks a removed pending entry; canAddAll and anytimeSelected start
            // true and are cleared when something is removed or a bracket is left unselected;
            // allBracketsResetted asks for the pending list to be rebuilt from the bracket set.
            boolean isRequestExist = false;
            boolean canAddAll = true;
            boolean anytimeSelected = true;
            boolean allBracketsResetted = false;

            // first delete already selected item
            Iterator<WaitListDetail> iterator = newWaitListDetails.iterator();
            while (iterator.hasNext()) {
                WaitListDetail item = iterator.next();
                if (slot.getBracketName().equalsIgnoreCase(item.getBracketName())
                        && item.getRequestDate().equalsIgnoreCase(DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()))
                        && selectedPackage.getServicePackageID() == item.getItemID()
                        && item.getStaffID() == selectedStaffId
                ) {
                    // deselect
                    iterator.remove();
                    anytimeSelected = false;

                    if (slot.getBracketName().equalsIgnoreCase("Anytime")) {
                        allBracketsResetted = true;
                    }
                    isRequestExist = true;
                } else if (item.getBracketName().equalsIgnoreCase("AnyTime")
                        && item.getRequestDate().equalsIgnoreCase(DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()))
                        && selectedPackage.getServicePackageID() == item.getItemID()
                        && item.getStaffID() == selectedStaffId) {
                    // A pending Anytime covers every bracket, so it is dropped here and the
                    // rebuild below expands it; the iterator keeps walking the old list, so
                    // replacing the field does not disturb the loop.
                    newWaitListDetails = new ArrayList<WaitListDetail>();
                    isRequestExist = false;
                    canAddAll = false;
                    anytimeSelected = false;
                    allBracketsResetted = true;
                }
            }

            // The tapped bracket flips its own flag before the branches below, which may overwrite
            // it again.
            slot.setSelected(!slot.isSelected());

            // Rebuild case. Tapping Anytime while it is pending leaves every bracket unselected
            // and the pending list empty. Tapping Morning while Anytime is pending, with brackets
            // Anytime, Morning, Afternoon and Evening, leaves Afternoon and Evening pending and
            // selected, and Morning unselected.
            if (allBracketsResetted) {
                newWaitListDetails = new ArrayList<WaitListDetail>();
                for (BranchWorkTimeBrackets item : widgetSetting.getBranchWorkTimeBrackets()) {
                    if (!item.getBracketName().equalsIgnoreCase("AnyTime") && !item.getBracketName().equalsIgnoreCase(slot.getBracketName()) && !slot.getBracketName().equalsIgnoreCase("Anytime")) {
                        WaitListDetail waitListDetail = new WaitListDetail(AppPreferences.getInstance(getApplicationContext()).getInt("membership_id", 0), selectedPackage.getServicePackageID(), 2, selectedStaff == null ? 0 : selectedStaff.getStaffID(), selectedStaff == null ? "Any Employee" : selectedStaff.getStaffFullName(), 0, selectedPackage.getPrice(), DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()), item.getStartTime(), item.getEndTime(), binding.notesInput.getText().toString(),
                                item.getBracketName(), false);
                        item.setSelected(true);
                        newWaitListDetails.add(waitListDetail);

                    } else {
                        item.setSelected(false);
                    }

                }

            } else if (!isRequestExist) {
                // New pick. The scan stops at a selected Anytime bracket; otherwise any
                // non-Anytime bracket left unselected means this pick is added alone. Example:
                // with Anytime, Morning and Evening, Morning pending and Evening tapped, both are
                // now selected, canAddAll stays true and the pending list becomes one Anytime
                // entry with empty start and end times.
                for (BranchWorkTimeBrackets item : widgetSetting.getBranchWorkTimeBrackets()) {
                    // if any time is selected so no need to select remaining
                    if (item.getBracketName().equalsIgnoreCase("AnyTime") && item.isSelected()) {
                        break;
                    } else {
                        if (!item.getBracketName().equalsIgnoreCase("AnyTime") && !item.isSelected()) {
                            canAddAll = false;
                            anytimeSelected = false;
                        }
                    }
                }

                if (canAddAll) {
                    newWaitListDetails = new ArrayList<WaitListDetail>();
                }

                // Each entry gets the membership id from preferences (0 if unset), the selected
                // package's id and price, the slashed date from dateText and the current notes
                // text.
                WaitListDetail waitListDetail = new WaitListDetail(AppPreferences.getInstance(getApplicationContext()).getInt("membership_id", 0), selectedPackage.getServicePackageID(), 2, selectedStaff == null ? 0 : selectedStaff.getStaffID(), selectedStaff == null ? "Any Employee" : selectedStaff.getStaffFullName(), 0, selectedPackage.getPrice(), DateTimeUtils.formatDateToSlashed(binding.dateText.getText().toString(), getApplicationContext()), canAddAll ? "" : slot.getStartTime(), canAddAll ? "" : slot.getEndTime(), binding.notesInput.getText().toString(),
                        canAddAll ? "Anytime" : slot.getBracketName(), false);
                newWaitListDetails.add(waitListDetail);
            }

            // anytimeSelected stays true only when nothing pending was removed or reset and the
            // scan found no unselected non-Anytime bracket before stopping; then position 0 is
            // highlighted, otherwise none is.
            bracketAdapter.selectedPosition = anytimeSelected ? 0 : -1;
            bracketAdapter.notifyItemRangeChanged(0, widgetSetting.getBranchWorkTimeBrackets().size());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the picked date at midnight, shows it in dateText, re-enables adding and clears
     * dateFullyBooked, then clears pending brackets and, when a network is available, reloads
     * staff for that date behind a progress dialog that loadStaff dismisses.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar myCalendar = Calendar.getInstance();
        // Zeroing the time first also clears milliseconds, which the six-field set below leaves
        // untouched.
        myCalendar.setTimeInMillis(0);

        myCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

        binding.addButton.setEnabled(true);
        binding.unavailableText.setVisibility(View.GONE);
        dateFullyBooked = false;

        selectedDate = myCalendar.getTime();
        String date = dateFormat.format(selectedDate);

        resetBrackets();
        binding.dateText.setText(date);
        newWaitListDetails = new ArrayList<WaitListDetail>();

        if (DateTimeUtils.isNetworkAvailable(this)) {
            progressDialog = DialogHelper.
                    createActivityProgressDialog(this, getString(R.string.please_wait));
            progressDialog.show();


            // The displayed text is converted back to slashed form for the staff request.
            String sendDate = DateTimeUtils.toSlashDate(binding.dateText.getText().toString());
            loadStaff(sendDate);
        } else {
            // Without a network, staff are not reloaded, so the list keeps the rows of the
            // previous date.
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));

        }


    }

    /**
     * Public click handler with the same behavior as showDatePicker.
     */
    public void onClickDate(View view) {
        if (datePickerDialog == null) {
            initDatePicker();
        }

        datePickerDialog.show(getSupportFragmentManager(), "DatePiclerDialog");

    }

    /**
     * The theme is set before the content view so the dark style applies to the inflated layout,
     * and widgetSetting and bracketAdapter are created before any later path calls resetBrackets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_waitlist);
        binding.setActivity(this);
        binding.executePendingBindings();

        // Resets the shared model and the per-date counters for this activity instance.
        AppConstants.waitListModel = new WaitListModel();
        bracketRequests = new ArrayList<>();
        selectedPackage = null;
        widgetSetting = AppPreferences.getInstance(getApplicationContext()).getWaitlistSetting();

        // Starts with no highlighted position (-1) and reports taps to onTimeSelected.
        bracketAdapter = new WaitlistTimeAdapter(getApplicationContext(), widgetSetting.getBranchWorkTimeBrackets(), -1, this);
        binding.bracketRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.bracketRecycler.setAdapter(bracketAdapter);

        // Intent extras give packageID for staff loading, serviceID for the model and "list" with
        // the packages for the duration spinner; without extras the spinner is not filled and
        // dateText is not set here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            packageId = bundle.getInt("packageID");
            serviceName = bundle.getString("serviceName");
            serviceId = bundle.getInt("serviceID");
            serviceImagePath = bundle.getString("serviceImgaePath");
            membershipEndDate = bundle.getString("membershipEndDate");
            serviceDescription = bundle.getString("serviceDescription");
            customerMembershipId = bundle.getInt("customerMembershipID");
            servicePackages = (List<ServicePackageList>) bundle.getSerializable("list");

            setupDurationSpinner();
            // Starts on today, so the first loadStaff from onResume asks for today's staff.
            binding.dateText.setText(DateTimeUtils.getTodayFormatted());

        }
        // When isLoaded() is true, the icon, boxes, labels, notes, background and toolbar switch
        // to the night resources.
        if (ZentadexApplication.isLoaded()) {
            ImageViewCompat.setImageTintList(binding.iconView, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.darkModeTextColor)));

            binding.durationBox.setBackground(ContextCompat.getDrawable(this, R.drawable.round_drop_down_night));
            binding.dateBox.setBackground(ContextCompat.getDrawable(this, R.drawable.round_drop_down_night));
            binding.notesInput.setBackground(ContextCompat.getDrawable(this, R.drawable.round_drop_down_night));

            binding.staffLabel.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            binding.bracketsLabel.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));

            binding.notesInput.setTextColor(ContextCompat.getColor(this, R.color.pf_grey_light));
            binding.rootLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.view_bg_night_mode));

            DialogHelper.tintToolbar(binding.toolbar, this);
        }

        // Both lists must exist before onResume and bracket taps use them.
        waitListDetails = new ArrayList<WaitListDetail>();

        newWaitListDetails = new ArrayList<WaitListDetail>();

        setupStaffAdapter();

        binding.datePickerButton.setOnClickListener(this::showDatePicker);

        // main toolbar
        binding.toolbar.setTitle("Add to Waitlist");
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.addButton.setOnClickListener(this::onAddClicked);

        // Built now so dateFullyBooked and the add button state reflect today before any date is
        // picked.
        initDatePicker();

    }

    /**
     * The toolbar's up arrow acts as back; the event is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On every resume the staff choice and brackets are cleared, and staff is reloaded for the
        // displayed date.
        selectedStaff = null;
        resetBrackets();
        // No progress dialog is shown for this load; loadStaff only dismisses one when it is
        // showing.
        loadStaff(DateTimeUtils.toSlashDate(binding.dateText.getText().toString()));

    }

}
