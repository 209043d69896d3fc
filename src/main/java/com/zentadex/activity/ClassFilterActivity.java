/*
 * Lets the user build a class-schedule filter: a date range, a category, a level or facility, and
 * an instructor. On create it seeds its fields and labels from SessionState2.classFilter, then
 * loads the option lists from the API. Each row opens a ClassFilterSheet, and picks come back as
 * ClassFilterSelectModel objects on the EventRelay stream. selectedFilterKey, set just before a
 * sheet is shown, decides which field a pick updates. Apply packs the ids and names into a
 * ClassFilterModelData, emits it through EventRelay and closes the screen.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ClassFilterBinding;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EventRelay;
import app.util.SessionState;
import app.util.SessionState2;
import app.viewmodel2.ClassFilterSheet;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.ClassFilterModelData;
import com.zentadex.model.ClassFilterSelectModel;
import com.zentadex.model.classFilterModel.ClassCategoryList;
import com.zentadex.model.classFilterModel.ClassFilterModel;
import com.zentadex.model.classFilterModel.ClassLevelList;
import com.zentadex.model.classFilterModel.FacilityModel;
import com.zentadex.model.classFilterModel.StaffList;
import com.zentadex.motivationgym.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * When the intent extra isFromMultiple is true, the category row is hidden and the level row
 * becomes a facility row, with facilityList as its data and facilityId as its target.
 */
public class ClassFilterActivity extends BaseActivity {

    /**
     * Time of the last date-picker opening, from SystemClock.elapsedRealtime; showDatePicker
     * ignores taps within 2000 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Captured in the selection observer's onSubscribe and disposed in onDestroy, so picks stop
     * reaching a destroyed screen.
     */
    private Disposable selectionDisposable;
    ClassFilterBinding binding;
    /**
     * Set by the From/To click handlers before showDatePicker runs. It picks both the picker's
     * minimum date and the branch onDateSet takes, which clears it back to false.
     */
    boolean pickingStartDate = false;
    ArrayList<ClassLevelList> classLevelList = new ArrayList<>();
    ArrayList<ClassCategoryList> classCategoryList = new ArrayList<>();
    ArrayList<StaffList> staffList = new ArrayList<>();
    ArrayList<FacilityModel> facilityList = new ArrayList<>();
    /**
     * Names the row whose sheet is open: "classCategory", "classLevel", "classInstructor" or
     * "facility". The selection observer routes on it and empties it after each pick; any value
     * not matched, including "", goes to the facility branch.
     */
    private String selectedFilterKey = "";
    /**
     * startDate is always kept as yyyy-MM-dd. endDate is either yyyy-MM-dd or the display form
     * from formatDateWithWeekdayAny, and the code tells the two apart by whether the string
     * contains "-".
     */
    private String startDate = "", endDate = "";
    /**
     * -1 means no filter on that field; onApplyClicked leaves -1 ids out of the params map.
     */
    private int categoryId = -1, classLevelId = -1, staffId = -1, facilityId = -1;
    /**
     * Empty means nothing chosen. A non-empty name is passed to the sheet as "selectedItem".
     */
    private String instructorName = "", categoryName = "", classLevelName = "", facilityName = "";
    private Boolean isFromMultiple = false;
    /**
     * ISO formatter used for startDate and endDate, and for turning startDate into the end
     * picker's minimum time.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


    /**
     * Calls EventRelay.reset() after the default back handling, then finishes with no exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventRelay.reset();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(this);

        // setTheme has to come before setContentView on the next line, or the dark theme would not
        // apply to the inflated views.
        if (ZentadexApplication.isLoaded()) setTheme(R.style.AppDarkTheme);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_filter);
        binding.toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.setActivity(this);

        isFromMultiple = getIntent().getBooleanExtra("isFromMultiple", false);

        // In multiple mode the category row is hidden and the level row is relabelled and
        // re-iconed as the facility row.
        if (isFromMultiple) {
            binding.layoutHeader.setVisibility(View.GONE);
            binding.textCategory.setText("Facility");
            binding.imageSortIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_gym));
        }

        // Restores the last filter. Any exception, such as a non-Integer value in the params map
        // failing the cast, is only printed, and every later restore step is skipped.
        try {
            if (SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getStartDate() != null && !SessionState2.getInstance().classFilter.getStartDate().isEmpty()) {
                binding.textFooter.setText("From : " + DateTimeUtils.formatDateWithWeekdayAny(SessionState2.getInstance().classFilter.getStartDate()));
                startDate = SessionState2.getInstance().classFilter.getStartDate();

            } else {
                binding.textFooter.setText("From : " + DateTimeUtils.formatDateWithWeekdayAny(DateTimeUtils.getTodayDate(this)));
                startDate = DateTimeUtils.getTodayDate(this);
            }
            // A stored end date with "-" is ISO and is formatted for display; any other stored
            // value is shown as it is.
            if (SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getEndDate() != null && !SessionState2.getInstance().classFilter.getEndDate().isEmpty()) {
                endDate = SessionState2.getInstance().classFilter.getEndDate();
                binding.textPrice.setText("To : " +
                        (SessionState2.getInstance().classFilter != null
                                && SessionState2.getInstance().classFilter.getEndDate()
                                .contains("-") ? DateTimeUtils.formatDateWithWeekdayAny(SessionState2.getInstance().classFilter.getEndDate())
                                : SessionState2.getInstance().classFilter.getEndDate()));

            } else {
                // With no saved end date, the end defaults to getDateWeeksAhead of SessionState's
                // item count. endDate then holds the display form, which onApplyClicked converts
                // back to ISO.
                binding.textPrice.setText("To : " + DateTimeUtils.formatDateWithWeekdayAny(DateTimeUtils.getDateWeeksAhead(SessionState.getInstance().getItemCount())));
                endDate = DateTimeUtils.formatDateWithWeekdayAny(DateTimeUtils.getDateWeeksAhead(SessionState.getInstance().getItemCount()));
            }

            // hasParam guards each lookup so a missing key yields -1 instead of unboxing a null
            // Integer.
            staffId = hasParam("staffID") ? (Integer) SessionState2.getInstance().classFilter.getParamsHashMap().get("staffID") : -1;
            categoryId = hasParam("classCategoryID") ? (Integer) SessionState2.getInstance().classFilter.getParamsHashMap().get("classCategoryID") : -1;
            classLevelId = hasParam("classLevelID") ? (Integer) SessionState2.getInstance().classFilter.getParamsHashMap().get("classLevelID") : -1;
            facilityId = hasParam("facilityID") ? (Integer) SessionState2.getInstance().classFilter.getParamsHashMap().get("facilityID") : -1;

            if (SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getNameParamsHashMap() != null && SessionState2.getInstance().classFilter.getNameParamsHashMap().containsKey("instructorName")) {
                binding.textSort.setText("Instructors : " + SessionState2.getInstance().classFilter.getNameParamsHashMap().get("instructorName"));
                instructorName = SessionState2.getInstance().classFilter.getNameParamsHashMap().get("instructorName");
            }
            if (SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getNameParamsHashMap() != null && SessionState2.getInstance().classFilter.getNameParamsHashMap().containsKey("categoryName")) {
                binding.textHeader.setText("Category : " + SessionState2.getInstance().classFilter.getNameParamsHashMap().get("categoryName"));
                categoryName = SessionState2.getInstance().classFilter.getNameParamsHashMap().get("categoryName");
            }
            if (SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getNameParamsHashMap() != null && SessionState2.getInstance().classFilter.getNameParamsHashMap().containsKey("classLevelName")) {
                binding.textCategory.setText("Level : " + SessionState2.getInstance().classFilter.getNameParamsHashMap().get("classLevelName"));
                classLevelName = SessionState2.getInstance().classFilter.getNameParamsHashMap().get("classLevelName");
            }
            // Only in multiple mode does a saved facility name replace the level label set just
            // above on the same text view.
            if (isFromMultiple)
                if (SessionState2.getInstance().classFilter != null && SessionState2.getInstance().classFilter.getNameParamsHashMap() != null && SessionState2.getInstance().classFilter.getNameParamsHashMap().containsKey("facilityName")) {
                    binding.textCategory.setText("Facility : " + SessionState2.getInstance().classFilter.getNameParamsHashMap().get("facilityName"));
                    facilityName = SessionState2.getInstance().classFilter.getNameParamsHashMap().get("facilityName");
                }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // In dark mode, icons are tinted white and the cards use the grey card colour.
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, this);
            binding.imageBack.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
            binding.imageCloseIcon.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
            binding.imageSortIcon.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
            binding.imageClear.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
            binding.imageArrow.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
            binding.cardFilter.setCardBackgroundColor(ContextCompat.getColor(this, R.color.card_grey));
            binding.cardList.setCardBackgroundColor(ContextCompat.getColor(this, R.color.card_grey));
        }

        // The observer's onSubscribe stores the Disposable in selectionDisposable, so subscribing
        // here is what makes onDestroy able to unsubscribe.
        EventRelay.getInstance().getStream().subscribe(createSelectionCallback());

        binding.layoutFooter.setOnClickListener(this::onFromDateClicked);
        binding.layoutPrice.setOnClickListener(this::onToDateClicked);
        binding.layoutHeader.setOnClickListener(this::onCategoryClicked);
        binding.layoutCategory.setOnClickListener(this::onLevelOrFacilityClicked);
        binding.layoutSort.setOnClickListener(this::onInstructorClicked);
        binding.buttonApply.setOnClickListener(this::onApplyClicked);

        // The option lists load only when a network is available. Otherwise an alert is shown and
        // the sheets open with empty lists.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            loadClassFilter(progressDialog);
        } else
            DialogHelper.showOkAlert(this, "", "No internet connection detected to load saved payment methods");

        binding.executePendingBindings();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reset item gets its own click listener here instead of going through
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_reset_filter, menu);
        MenuItem resetItem = menu.findItem(R.id.action_reset_filter);
        resetItem.setOnMenuItemClickListener(this::onResetMenuClicked);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (selectionDisposable != null) selectionDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Requests the filter options for the branch and company codes stored in AppPreferences, the
     * multiple flag and the intent's parentClassID (0 when absent). The call runs on the io
     * scheduler and the result is handled on the main thread.
     */
    @SuppressLint("CheckResult")
    private void loadClassFilter(ProgressDialog progressDialog) {
        ApiClient.getInstance()
                .getClassFilter(AppPreferences.getInstance(this).getString("branch_code", ""), AppPreferences.getInstance(this).getString("company_code", ""), isFromMultiple, getIntent().getIntExtra("parentClassID", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The progress dialog is dismissed here only when data is non-null.
                        if (data != null) {
                            progressDialog.dismiss();


                            if (data instanceof ClassFilterModel) {
                                ClassFilterModel classFilterModel = (ClassFilterModel) data;
                                int messageCode = classFilterModel.getMessageCode();
                                // Only message codes 1 and 200 with a non-null result replace the
                                // lists; any other response leaves them as they were.
                                if (messageCode == 1 || messageCode == 200)
                                    if (classFilterModel.getResult() != null) {
                                        // The lists are cleared before being refilled, so a
                                        // repeated load does not duplicate entries. Null sublists
                                        // leave that list empty.
                                        classCategoryList.clear();
                                        classLevelList.clear();
                                        staffList.clear();

                                        facilityList.clear();


                                        if (classFilterModel.getResult().getClassCategoryList() != null)
                                            classCategoryList.addAll(classFilterModel.getResult().getClassCategoryList());

                                        if (classFilterModel.getResult().getClassLevelList() != null)
                                            classLevelList.addAll(classFilterModel.getResult().getClassLevelList());

                                        if (classFilterModel.getResult().getStaffList() != null)
                                            staffList.addAll(classFilterModel.getResult().getStaffList());

                                        if (classFilterModel.getResult().getFacilityList() != null)
                                            facilityList.addAll(classFilterModel.getResult().getFacilityList());

                                        // Runs after the lists are filled, since it hides rows
                                        // based on their emptiness.
                                        updateEmptyViews();
                                    }
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMessage, int code) {
                        progressDialog.dismiss();
                        if (code == 401) {
                            if (errorMessage != null && !errorMessage.isEmpty()) {
                                if (errorMessage.contains("-23")) {
                                    DialogHelper.showAcknowledgeDialog(ClassFilterActivity.this, "", getString(R.string.auth_failed))
                                            .subscribe((Consumer<Boolean>) confirmed -> {
                                                if (confirmed) {
                                                    DateTimeUtils.logout(ClassFilterActivity.this, true);
                                                }
                                            });
                                } else {
                                    DialogHelper.showAcknowledgeDialog(ClassFilterActivity.this, "", getString(R.string.session_expired_string))
                                            .subscribe((Consumer<Boolean>) confirmed -> {
                                                if (confirmed) {
                                                    DateTimeUtils.logout(ClassFilterActivity.this, true);
                                                }
                                            });
                                }
                                return;
                            }
                        } else if (code == 500) {
                            DialogHelper.showToast(ClassFilterActivity.this, getString(R.string.server_error));
                            return;
                        }
                        DialogHelper.showToast(ClassFilterActivity.this, errorMessage);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it also resets EventRelay.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each pick's position is stored as the id and its name as the label text; the name "All"
     * stores -1 instead. For example, "All" from the category sheet sets categoryId to -1 and
     * shows "Category : All". The key is cleared afterwards, so a later pick with no sheet opened
     * falls to the facility branch.
     */
    private Observer<Object> createSelectionCallback() {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                selectionDisposable = d;
            }

            @Override
            public void onNext(Object data) {
                // Only ClassFilterSelectModel values are acted on; objects of any other type on
                // the stream are ignored.
                if (EventRelay.getInstance() != null)
                    if (data instanceof ClassFilterSelectModel) {
                        if (selectedFilterKey.equals("classCategory")) {
                            ClassFilterSelectModel selectModel = (ClassFilterSelectModel) data;
                            categoryName = selectModel.getName();
                            categoryId = !selectModel.getName().equals("All") ? selectModel.getPosition() : -1;
                            binding.textHeader.setText("Category : " + selectModel.getName());
                            selectedFilterKey = "";
                        } else if (selectedFilterKey.equals("classLevel")) {
                            ClassFilterSelectModel selectModel = (ClassFilterSelectModel) data;
                            classLevelName = selectModel.getName();
                            classLevelId = !selectModel.getName().equals("All") ? selectModel.getPosition() : -1;
                            binding.textCategory.setText("Level : " + selectModel.getName());
                            selectedFilterKey = "";
                        } else if (selectedFilterKey.equals("classInstructor")) {
                            ClassFilterSelectModel selectModel = (ClassFilterSelectModel) data;
                            instructorName = selectModel.getName();
                            staffId = !selectModel.getName().equals("All") ? selectModel.getPosition() : -1;
                            binding.textSort.setText("Instructors : " + selectModel.getName());
                            selectedFilterKey = "";
                        } else {
                            ClassFilterSelectModel selectModel = (ClassFilterSelectModel) data;
                            facilityName = selectModel.getName();
                            facilityId = !selectModel.getName().equals("All") ? selectModel.getPosition() : -1;
                            binding.textCategory.setText("Facility : " + selectModel.getName());
                            selectedFilterKey = "";
                        }
                    }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }


    /**
     * Returns true when the saved filter's params map contains key. It returns false when the
     * filter or the map is null, or when reading them throws.
     */
    private boolean hasParam(String key) {
        boolean hasDate = false;
        try {
            if (SessionState2.getInstance().classFilter == null || SessionState2.getInstance().classFilter.getParamsHashMap() == null) {
                return false;
            }
            for (int i = 0; i < SessionState2.getInstance().classFilter.getParamsHashMap().size(); i++) {
                if (SessionState2.getInstance().classFilter.getParamsHashMap() != null)
                    if (SessionState2.getInstance().classFilter.getParamsHashMap().containsKey(key))
                        hasDate = true;
            }
            return hasDate;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return hasDate;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the locale context is reapplied after returning from another
        // screen.
        attachLocaleContext(this);

    }


    /**
     * Labels use the text from the passed display formatter, while startDate and endDate are
     * stored through the ISO field formatter.
     */
    private void onDateSet(SimpleDateFormat dateFormat, DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // calendar.set does not touch milliseconds, so zeroing the time first makes chosenDate
        // land exactly on local midnight.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        Date chosenDate = calendar.getTime();
        String text = dateFormat.format(chosenDate);

        // For a new start date, the end is pulled up to it if it would fall earlier. For example,
        // picking a start three days after the stored end moves both endDate and its label to the
        // new start.
        if (pickingStartDate) {
            pickingStartDate = false;
            startDate = this.dateFormat.format(chosenDate);
            binding.textFooter.setText("From : " + text);
            if (endDate != null) {
                try {
                    // Keep the end date from falling before the new start date
                    Date stDate = this.dateFormat.parse(startDate);
                    // An endDate in display form is first converted to ISO with reformatDate so
                    // both sides parse with the same formatter.
                    Date edDate = this.dateFormat.parse(endDate.contains("-") ? endDate : DateTimeUtils.reformatDate(endDate, AppConstants.dayDateFormat, AppConstants.isoDateFormat));
                    if (edDate.compareTo(stDate) < 0) {
                        binding.textPrice.setText("To : " + DateTimeUtils.formatDateWithWeekdayAny(startDate));
                        endDate = startDate;
                    }
                } catch (ParseException exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            // The picker's minimum date, set in showDatePicker, keeps the end from falling before
            // startDate, so no check is made here.
            endDate = this.dateFormat.format(chosenDate);
            binding.textPrice.setText("To : " + text);
        }

    }


    /**
     * Marks the pick as a start date so onDateSet and the picker's minimum follow the From branch.
     */
    private void onFromDateClicked(View view) {
        pickingStartDate = true;
        showDatePicker();
    }

    /**
     * Marks the pick as an end date, which makes the picker's minimum equal startDate.
     */
    private void onToDateClicked(View view) {
        pickingStartDate = false;
        showDatePicker();
    }

    /**
     * selectedFilterKey must be set before the sheet is shown so the pick it returns is routed to
     * the category fields. The sheet gets the list as "data", the row name as "from" and any
     * current name as "selectedItem".
     */
    private void onCategoryClicked(View view) {
        ClassFilterSheet bottomSheetFragment = new ClassFilterSheet();
        selectedFilterKey = "classCategory";
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", classCategoryList);
        bundle.putSerializable("from", "classCategory");
        if (!categoryName.isEmpty())
            bundle.putSerializable("selectedItem", categoryName);
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    private void onLevelOrFacilityClicked(View view) {
        ClassFilterSheet bottomSheetFragment = new ClassFilterSheet();
        // The same row serves facilities in multiple mode and levels otherwise, so the key, data
        // list and "from" value all switch on isFromMultiple.
        selectedFilterKey = isFromMultiple ? "facility" : "classLevel";
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", isFromMultiple ? facilityList : classLevelList);
        selectedFilterKey = isFromMultiple ? "facility" : "classLevel";
        bundle.putSerializable("from", isFromMultiple ? "facility" : "classLevel");
        if (isFromMultiple && !facilityName.isEmpty() || !classLevelName.isEmpty())
            bundle.putSerializable("selectedItem", isFromMultiple ? facilityName : classLevelName);
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    /**
     * Opens the instructor sheet with staffList, routing the returned pick to staffId and
     * instructorName.
     */
    private void onInstructorClicked(View view) {
        ClassFilterSheet bottomSheetFragment = new ClassFilterSheet();
        selectedFilterKey = "classInstructor";
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", staffList);
        bundle.putSerializable("from", "classInstructor");
        if (!instructorName.isEmpty())
            bundle.putSerializable("selectedItem", instructorName);
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    /**
     * Builds the filter from the current fields. Ids equal to -1 are left out of the params map,
     * and names are read back from the label text with their prefixes stripped.
     */
    private void onApplyClicked(View view) {
        HashMap<String, Integer> paramsHashMap = new HashMap<>();
        HashMap<String, String> nameParamsHashMap = new HashMap<>();
        ClassFilterModelData classFilterModelData = new ClassFilterModelData();
        classFilterModelData.setStartDate(startDate);
        // An end date without "-" is still in display form and is converted to ISO, and endDate is
        // overwritten with that form.
        if (!endDate.contains("-")) {
            endDate = DateTimeUtils.reformatDate(endDate, AppConstants.dayDateFormat, AppConstants.isoDateFormat);
        }
        classFilterModelData.setEndDate(endDate);
        if (staffId != -1)
            paramsHashMap.put("staffID", staffId);
        if (categoryId != -1)
            paramsHashMap.put("classCategoryID", categoryId);
        if (classLevelId != -1)
            paramsHashMap.put("classLevelID", classLevelId);
        if (facilityId != -1)
            paramsHashMap.put("facilityID", facilityId);
        classFilterModelData.setParamsHashMap(paramsHashMap);


        // Removing the prefix and then the bare word turns a placeholder label into an empty name.
        // For example, "Category : Yoga" yields "Yoga", while the reset label "Category" yields
        // "".
        if (!binding.textSort.getText().toString().isEmpty())
            nameParamsHashMap.put("instructorName", binding.textSort.getText().toString().replace("Instructors : ", "").replace("Instructors", ""));
        if (!binding.textHeader.getText().toString().isEmpty())
            nameParamsHashMap.put("categoryName", binding.textHeader.getText().toString().replace("Category : ", "").replace("Category", ""));
        if (!binding.textCategory.getText().toString().isEmpty())
            nameParamsHashMap.put(isFromMultiple ? "facilityName" : "classLevelName", binding.textCategory.getText().toString().replace(isFromMultiple ? "Facility : " : "Level : ", "").replace(isFromMultiple ? "Facility" : "Level", ""));


        AppConstants.isPaused = true;
        classFilterModelData.setNameParamsHashMap(nameParamsHashMap);
        // The built filter is emitted before finish, so whatever listens on EventRelay receives it
        // as this screen closes.
        EventRelay.getInstance().emit(classFilterModelData);
        finish();

    }

    /**
     * Returning false leaves the click unconsumed, so the menu system still passes it to
     * onOptionsItemSelected.
     */
    private boolean onResetMenuClicked(MenuItem item) {
        resetFilters();
        return false;
    }

    /**
     * Taps within 2000 ms of the previous opening are dropped. The picker opens on the date shown
     * in the matching label, falling back to today when that label does not parse.
     */
    private void showDatePicker() {

        // mis-clicking prevention, using threshold of 2000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Calendar calendar = Calendar.getInstance();
        // This pattern must match the label text, or parsing fails and the picker opens on today.
        // onDateSet also uses it to format the new label.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
        try {
            if (pickingStartDate) {
                String sDate = binding.textFooter.getText().toString().replace("From : ", "");
                Date theDate = dateFormatter.parse(sDate);
                if (theDate != null)
                    calendar.setTime(theDate);
            } else {
                String eDate = binding.textPrice.getText().toString().replace("To : ", "");
                Date theDate = dateFormatter.parse(eDate);
                if (theDate != null)
                    calendar.setTime(theDate);
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this, ZentadexApplication.isLoaded() ? R.style.datePickerDark : R.style.datepicker, (view, i, i1, i2) -> {

            onDateSet(dateFormatter, view, i, i1, i2);
        }, year, month, date);

        if (pickingStartDate) {
            // A start date may be today but not earlier: one second is taken off now so the
            // current day stays selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        } else
            try {
                // The end picker cannot go below startDate, which is why startDate is always
                // stored in ISO form.
                long timeMillisForMinimumDate = dateFormat.parse(startDate).getTime();
                datePickerDialog.getDatePicker().setMinDate(timeMillisForMinimumDate);
            } catch (ParseException exception) {
                exception.printStackTrace();
            }
        datePickerDialog.show();

    }


    /**
     * Clears all four ids and names, sets the labels back to their placeholders, and resets the
     * dates to the same defaults onCreate uses. Nothing is saved until Apply is pressed.
     */
    private void resetFilters() {

        staffId = -1;
        categoryId = -1;
        classLevelId = -1;
        facilityId = -1;
        instructorName = "";
        categoryName = "";
        classLevelName = "";
        facilityName = "";

        binding.textCategory.setText(isFromMultiple ? "Facility" : "Level");
        binding.textSort.setText("Instructors");
        binding.textHeader.setText("Category");
        binding.textFooter.setText("From : " + DateTimeUtils.formatDateWithWeekdayAny(DateTimeUtils.getTodayDate(this)));
        startDate = DateTimeUtils.getTodayDate(this);
        binding.textPrice.setText("To : " + DateTimeUtils.formatDateWithWeekdayAny(DateTimeUtils.getDateWeeksAhead(SessionState.getInstance().getItemCount())));
        endDate = DateTimeUtils.formatDateWithWeekdayAny(DateTimeUtils.getDateWeeksAhead(SessionState.getInstance().getItemCount()));


    }


    /**
     * In multiple mode an empty facility list hides the facility row, and an empty staff list
     * hides the instructor row in either mode. Nothing here shows a hidden row again.
     */
    private void updateEmptyViews() {
        if (isFromMultiple)
            if (facilityList.isEmpty())
                binding.layoutCategory.setVisibility(View.GONE);
        if (staffList.isEmpty()) binding.layoutSort.setVisibility(View.GONE);
    }
}
