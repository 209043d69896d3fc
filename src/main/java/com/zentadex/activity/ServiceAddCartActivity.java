/*
 * Lets the user choose a package duration, a date and one staff member's time slot for a service,
 * then stores that booking as a new cart item in preferences. onCreate reads the intent extras,
 * starts a slot load for today and builds the duration spinner. Changing the date or the spinner
 * calls loadPackages again, and its callback rebuilds timeSlotsByStaff and rebinds the expandable
 * list through bindStaffList. A child click marks exactly one slot checked and records its group
 * and child indices, which onClick later validates, compares against stored service items for
 * overlaps, and turns into a ShoppingCartModel passed to addToCart. Group index i is assumed to
 * match both staffKeys.get(i) and the i-th staff entry of packageModel, because the map keeps the
 * insertion order of the response.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import app.adapter.ExpandableTimeSlotAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ServiceAddCartBinding;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.services.PackageModel;
import com.zentadex.model.services.PackageTimeSlots;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class ServiceAddCartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package sent to getPackages and stored as the item and package ID; the spinner listener
     * replaces it before reloading.
     */
    int packageID;
    private int serviceID;
    private String serviceName;
    private String serviceDescription;
    private String imagePath;
    private PackageModel packageModel;
    private int staffCount;
    /**
     * Group and child indices of the last clicked slot, both starting at 0; they survive reloads,
     * so onClick rechecks bounds and the checked flag before using them.
     */
    private int selectedGroup;
    private int selectedChild;
    /**
     * Group order of the expandable list, copied from the map's key set in bindStaffList, so index
     * i names the i-th staff entry added to the map.
     */
    private List<String> staffKeys = new ArrayList<>();
    /**
     * Keys have the form "fullName,staffID,imagePath" and keep the response's staff order because
     * the map is linked.
     */
    private LinkedHashMap<String, List<PackageTimeSlots>> timeSlotsByStaff = new LinkedHashMap<>();
    private ExpandableTimeSlotAdapter adapter;
    private List<ServicePackageList> servicePackages = new ArrayList<>();
    /**
     * Counts spinner callbacks so the first one, delivered for the initial selection, does not
     * trigger a second load while onCreate's load is running.
     */
    int selectionCount = 0;
    private ServiceAddCartBinding binding;
    private ProgressDialog progressDialog;
    private boolean isRescheduling;

    /**
     * Appends to the stored cart list, or to a new list when none is stored, saves it, sets
     * MainActivity.cartAddedPending, pushes an empty list to the shared subject if it exists, and
     * closes this screen.
     */
    private void addToCart(ShoppingCartModel item) {
        List<ShoppingCartModel> cartItems = new ArrayList<>();
        if (AppPreferences.getInstance(this).getCartItems() != null)
            cartItems = AppPreferences.getInstance(this).getCartItems();
        cartItems.add(item);
        AppPreferences.getInstance(this).saveCartItems(cartItems);
        MainActivity.cartAddedPending = true;
        List<Integer> intList = new ArrayList<>();
        if (DateTimeUtils.firstIntListSubject != null)
            DateTimeUtils.firstIntListSubject.onNext(intList);
        this.finish();
    }

    /**
     * Fetches staff time slots for the given date and the current packageID, using branch_code and
     * company_code from preferences; the request runs on the io scheduler and results arrive on
     * the main thread. The loading flag tells the callbacks whether the caller showed
     * progressDialog and it must be dismissed.
     */
    @SuppressLint("CheckResult")
    private void loadPackages(String date, boolean loading) {
        ApiClient.getInstance().getPackages(AppPreferences.getInstance(this).getString("branch_code", ""), AppPreferences.getInstance(this).getString("company_code", ""), date, packageID, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {


            @Override
            protected void onSuccess(Object result) {
                // Old slots are cleared first, so a result of the wrong type or an empty staff
                // list leaves an empty list rather than the previous date's slots.
                staffKeys.clear();
                timeSlotsByStaff.clear();
                if (result != null) {
                    if (result instanceof PackageModel) {
                        packageModel = (PackageModel) result;
                        if (packageModel.getResult() != null && packageModel.getResult().getStaffWithTimeSlots().size() > 0) {

                            staffCount = packageModel.getResult().getStaffWithTimeSlots().size();
                            timeSlotsByStaff = new LinkedHashMap<>();
                            for (int i = 0; i < staffCount; i++) {
                                List<PackageTimeSlots> listTemp = new ArrayList<>();
                                for (int j = 0; j < packageModel.getResult().getStaffWithTimeSlots().get(i).getTimeSlotList().size(); j++) {
                                    listTemp.add(packageModel.getResult().getStaffWithTimeSlots().get(i).getTimeSlotList().get(j));
                                }
                                // Each staff entry gets a copied slot list; for example name N, ID
                                // 7 and image path P give the key "N,7,P".
                                timeSlotsByStaff.put(packageModel.getResult().getStaffWithTimeSlots().get(i).getStaffFullName() + "," + packageModel.getResult().getStaffWithTimeSlots().get(i).getStaffID() + "," + packageModel.getResult().getStaffWithTimeSlots().get(i).getImagePath(), listTemp);
                            }

                            // Rebinds on every outcome, including the empty and wrong-type
                            // branches below, so the list always reflects the latest response.
                            bindStaffList();

                        } else {
                            bindStaffList();
                            DialogHelper.showThemedTextSnackbar(binding.progressFrame, getString(R.string.no_results), ServiceAddCartActivity.this);
                        }
                    } else {
                        bindStaffList();
                        DialogHelper.showThemedTextSnackbar(binding.progressFrame, getString(R.string.no_data), ServiceAddCartActivity.this);
                    }

                    if (loading) if (progressDialog != null) progressDialog.dismiss();


                } else {
                    DialogHelper.showThemedTextSnackbar(binding.progressFrame, getString(R.string.no_data), ServiceAddCartActivity.this);
                    if (loading) if (progressDialog != null) progressDialog.dismiss();
                    bindStaffList();
                }
            }


            @Override
            protected void onError(String errorMessage, int errorCode) {
                // A failed load also empties the list, so slots from an earlier date or package
                // cannot still be selected and booked.
                if (loading) if (progressDialog != null) progressDialog.dismiss();
                timeSlotsByStaff.clear();
                bindStaffList();

                // A 401 with a non-empty message shows a dialog and logs out once confirmed; a
                // message containing "-23" gets the auth_failed text, others the session-expired
                // text. A 401 with an empty message falls through to the generic snackbar below.
                if (errorCode == 401) {
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        if (errorMessage.contains("-23")) {
                            DialogHelper.showAcknowledgeDialog(ServiceAddCartActivity.this, "", getString(R.string.auth_failed)).subscribe(isConfirmed -> {
                                if (isConfirmed) {
                                    DateTimeUtils.logout(ServiceAddCartActivity.this, true);
                                }
                            });
                        } else {
                            DialogHelper.showAcknowledgeDialog(ServiceAddCartActivity.this, "", getString(R.string.session_expired_string)).subscribe(isConfirmed -> {
                                if (isConfirmed) {
                                    DateTimeUtils.logout(ServiceAddCartActivity.this, true);
                                }
                            });
                        }
                        return;
                    }
                } else if (errorCode == 500) {
                    // Server errors show the fixed server_error text instead of the raw message.
                    DialogHelper.showThemedSnackbar(binding.progressFrame, getString(R.string.server_error), ServiceAddCartActivity.this);
                    return;
                }

                DialogHelper.showThemedSnackbar(binding.progressFrame, errorMessage, ServiceAddCartActivity.this);
            }
        });
    }

    /**
     * Picked dates come from the date picker, with month zero-based as Calendar expects.
     */
    private void onDateSet(SimpleDateFormat targetFormat, DatePicker view, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // set(...) leaves milliseconds untouched, so clearing the time first makes the result
        // exactly midnight of the picked day.
        cal.setTimeInMillis(0);
        cal.set(year, month, dayOfMonth, 0, 0, 0);
        String dateForTextView = targetFormat.format(cal.getTime());
        // The field holds the "MMM dd, yyyy" text that onClickDate parses back; the request date
        // is converted from it with toSlashDate.
        binding.quantityInput.setText(dateForTextView);
        if (DateTimeUtils.isNetworkAvailable(this)) {

            // A new progress dialog is created on every date pick, replacing the reference to any
            // earlier one.
            progressDialog = DialogHelper.createActivityProgressDialog(this, getString(R.string.please_wait));
            progressDialog.show();
            loadPackages(DateTimeUtils.toSlashDate(binding.quantityInput.getText().toString()), true);


        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    private static void onGroupExpanded(int groupPosition) {
        //No implementation needed
    }

    private static void onGroupCollapsed(int groupPosition) {
        //No implementation needed
    }

    /**
     * Copies every staff list into a fresh map while clearing every checked flag, then checks only
     * the clicked slot, so at most one slot across all staff is checked. The copies hold the same
     * slot objects, so the flags change in place. For example, clicking group 1, child 2 unchecks
     * everything, checks staffKeys.get(1)'s slot 2 and stores 1 and 2 as the selection. Returning
     * false reports the click as not handled.
     */
    private boolean onChildSelected(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        LinkedHashMap<String, List<PackageTimeSlots>> timeSlotsTemp = new LinkedHashMap<>();
        // Iterates staffCount groups, which is set only by a non-empty load, and expects staffKeys
        // to hold that many keys.
        for (int i = 0; i < staffCount; i++) {
            List<PackageTimeSlots> list = new ArrayList<>();
            for (int j = 0; j < timeSlotsByStaff.get(staffKeys.get(i)).size(); j++) {
                list.add(timeSlotsByStaff.get(staffKeys.get(i)).get(j));
                list.get(j).setChecked(false);
            }
            timeSlotsTemp.put(staffKeys.get(i), list);
        }
        timeSlotsByStaff.clear();
        timeSlotsByStaff = timeSlotsTemp;
        timeSlotsByStaff.get(staffKeys.get(groupPosition)).get(childPosition).setChecked(true);
        // The adapter gets the new map because the old one was cleared on the line above.
        adapter.timeSlotsByGroup = timeSlotsByStaff;
        adapter.notifyDataSetChanged();
        selectedGroup = groupPosition;
        selectedChild = childPosition;
        return false;
    }

    /**
     * Labels join duration value and type name, so value 30 and type name T give "30 T". The price
     * of the first package is shown at once, so servicePackages must not be empty.
     */
    private void setupDurationSpinner() {

        final List<ServicePackageList> packages = new ArrayList<>(servicePackages);
        List<String> pack = new ArrayList<>();

        for (int i = 0; i < packages.size(); i++) {
            pack.add(packages.get(i).getDurationValue() + " " + packages.get(i).getDurationTypeName());
        }

        final ArrayAdapter<String> adapter;
        // The same application flag that selects AppDarkTheme in onCreate selects the dark spinner
        // layout here.
        if (ZentadexApplication.isLoaded()) {
            adapter = new ArrayAdapter<>(this, R.layout.spinner_item2_dark, pack);
        } else {
            adapter = new ArrayAdapter<>(this, R.layout.spinner_item2, pack);
        }
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        binding.stockText.setText(DateTimeUtils.formatCurrencyPrecise(packages.get(0).getPrice(), this));
        binding.variantSpinner.setAdapter(adapter);
        binding.variantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                selectionCount++;
                if (selectionCount > 1) {
                    if (DateTimeUtils.isNetworkAvailable(ServiceAddCartActivity.this)) {
                        // Package ID and shown price are updated before the reload, so both the
                        // slots and the price onClick parses belong to the newly chosen package.
                        packageID = packages.get(position).getServicePackageID();
                        binding.stockText.setText(DateTimeUtils.formatCurrencyPrecise(packages.get(position).getPrice(), ServiceAddCartActivity.this));
                        // An empty date field loads today's date, a valid date reloads that date,
                        // and an invalid one only marks the field with an error.
                        if (!binding.quantityInput.getText().toString().isEmpty()) {
                            if (DateTimeUtils.isValidDate(binding.quantityInput.getText().toString())) {
                                // Here an existing progress dialog is reused; only a missing one
                                // is created.
                                if (progressDialog == null)
                                    progressDialog = DialogHelper.createActivityProgressDialog(ServiceAddCartActivity.this, getString(R.string.please_wait));
                                progressDialog.show();
                                loadPackages(DateTimeUtils.toSlashDate(binding.quantityInput.getText().toString()), true);

                            } else {
                                binding.quantityInput.setError("Please enter a valid date");
                            }
                        } else {
                            progressDialog = DialogHelper.createActivityProgressDialog(ServiceAddCartActivity.this, getString(R.string.please_wait));
                            progressDialog.show();
                            loadPackages(DateTimeUtils.getCurrentDateUs(ServiceAddCartActivity.this), true);
                        }
                    } else {
                        DialogHelper.showOkAlert(ServiceAddCartActivity.this, "", getString(R.string.no_internet_connection));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupListeners() {
        binding.optionsList.setOnGroupExpandListener(ServiceAddCartActivity::onGroupExpanded);

        binding.optionsList.setOnGroupCollapseListener(ServiceAddCartActivity::onGroupCollapsed);

        binding.optionsList.setOnChildClickListener(this::onChildSelected);
    }

    /**
     * Groups are rebuilt from the map's key set in insertion order, a new adapter is attached, and
     * the click listeners are set again on each bind.
     */
    private void bindStaffList() {
        staffKeys = new ArrayList<>(timeSlotsByStaff.keySet());
        adapter = new ExpandableTimeSlotAdapter(this, staffKeys, timeSlotsByStaff);
        binding.optionsList.setAdapter(adapter);
        setupListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (DateTimeUtils.firstIntListSubject != null)
            DateTimeUtils.firstIntListSubject.onComplete();
        DateTimeUtils.firstIntListSubject = null;
        supportFinishAfterTransition();
    }

    @Override
    public void onClick(View view) {
        int message;
        if (DateTimeUtils.isNetworkAvailable(ServiceAddCartActivity.this)) {
            if (timeSlotsByStaff.size() > 0) {
                // Bounds are checked before the flag because the indices can point past a list
                // rebuilt by a later load.
                if (selectedGroup < staffKeys.size() && selectedChild < timeSlotsByStaff.get(staffKeys.get(selectedGroup)).size() && timeSlotsByStaff.get(staffKeys.get(selectedGroup)).get(selectedChild).isChecked()) {
                    boolean isOverlap = false;
                    List<ShoppingCartModel> cartItems = AppPreferences.getInstance(this).getCartItems();
                    if (cartItems != null && cartItems.size() > 0) {
                        for (ShoppingCartModel modal : cartItems) {
                            if (modal.getItemTypeID() == 2) {
                                String date = modal.getServiceDate();
                                if (date != null && !date.isEmpty()) {
                                    // Only service items (type 2) on the same date
                                    // are compared; the first overlapping range stops the scan.
                                    if (DateTimeUtils.areSameDateTime(DateTimeUtils.toIsoUtcDate(binding.quantityInput.getText().toString()), timeSlotsByStaff.get(staffKeys.get(selectedGroup)).get(selectedChild).getStartTime(), date, modal.getServiceStartTime(), this)) {
                                        isOverlap = DateTimeUtils.isTimeOverlapping(timeSlotsByStaff.get(staffKeys.get(selectedGroup)).get(selectedChild).getStartTime(), timeSlotsByStaff.get(staffKeys.get(selectedGroup)).get(selectedChild).getEndTime(), modal.getServiceStartTime(), modal.getServiceEndTime(), this);
                                        if (isOverlap) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isOverlap) {
                        DialogHelper.showOkAlert(this, getString(R.string.time_overlaps_title), getString(R.string.time_overlaps_details));
                        return;
                    }
                    String name = staffKeys.get(selectedGroup);
                    ShoppingCartModel item = new ShoppingCartModel();
                    item.setUUID(UUID.randomUUID().toString());
                    item.setItemID(packageID);
                    item.setRewardPoints(item.getCustomerEarnedPoints(), item.getMemberEarnedPoints(), item.getAmountSpent());
                    item.setName(serviceName);
                    item.setDescription(serviceDescription);
                    item.setDisableQuantity(true);
                    item.setQty(1);
                    item.setServiceID(serviceID);
                    item.setServiceDate(DateTimeUtils.toIsoUtcDate(binding.quantityInput.getText().toString()));
                    item.setStartDateAll(DateTimeUtils.toIsoUtcDate(binding.quantityInput.getText().toString()));
                    item.setServiceEndTime(timeSlotsByStaff.get(staffKeys.get(selectedGroup)).get(selectedChild).getEndTime());
                    item.setServiceStartTime(timeSlotsByStaff.get(staffKeys.get(selectedGroup)).get(selectedChild).getStartTime());
                    item.setServicePackageID(packageID);
                    // Trainer name and staff ID come from packageModel by group index, which
                    // relies on staffKeys keeping the response order.
                    item.setTrainerName(packageModel.getResult().getStaffWithTimeSlots().get(selectedGroup).getStaffFullName());
                    item.setStaffID(packageModel.getResult().getStaffWithTimeSlots().get(selectedGroup).getStaffID());
                    String price = "";
                    // The price is read back from the displayed text by removing the stored
                    // currency symbol and every comma; for example "$1,250.00" with symbol "$"
                    // becomes "1250.00". The text must contain that symbol, since an empty string
                    // cannot be parsed as a BigDecimal.
                    if (binding.stockText.getText().toString().contains(AppPreferences.getInstance(this).getString("currency_symbol", "")) || binding.stockText.getText().toString().contains(AppPreferences.getInstance(this).getString("currency_symbol", ""))) {
                        price = binding.stockText.getText().toString().replace(AppPreferences.getInstance(this).getString("currency_symbol", ""), "").replaceAll(",", "");

                    }
                    item.setPrice(new BigDecimal(price));
                    item.setOriginalPriceForPromo(new BigDecimal(price));
                    item.setItemTypeID(2);
                    // Tax comes from the package at the spinner's current position, with a missing
                    // value stored as 0.0.
                    item.setInitialTaxPercentageService(servicePackages.get(binding.variantSpinner.getSelectedItemPosition()).getTotalTaxPercentage() != null ? servicePackages.get(binding.variantSpinner.getSelectedItemPosition()).getTotalTaxPercentage() : new BigDecimal("0.0"));
                    // Duration uses the same "value typeName" format as the spinner labels.
                    item.setServiceDuration(servicePackages.get(binding.variantSpinner.getSelectedItemPosition()).getDurationValue() + " " + servicePackages.get(binding.variantSpinner.getSelectedItemPosition()).getDurationTypeName());
                    item.setSubTotalPerUnit(new BigDecimal(price));
                    item.setImagePath(imagePath);
                    // Company and branch details come from preferences, defaulting to 0 and empty
                    // text when absent.
                    item.setCompanyID(AppPreferences.getInstance(this).getInt("company_id", 0));
                    item.setBranchName(AppPreferences.getInstance(this).getString("branch_name", ""));
                    item.setBranchID(AppPreferences.getInstance(this).getInt("branch_id", 0));
                    addToCart(item);

                } else {
                    message = R.string.select_services;
                    DialogHelper.showOkAlert(this, "", getString(message));
                }
            } else {
                message = R.string.no_time_slot;
                DialogHelper.showOkAlert(this, "", getString(message));
            }
        } else {
            message = R.string.no_internet_connection;
            DialogHelper.showOkAlert(this, "", getString(message));
        }

    }


    /**
     * Starts the picker on the date already in the field; if that text does not parse, the
     * calendar stays on the current date.
     */
    public void onClickDate(View view) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date date1 = targetFormat.parse(binding.quantityInput.getText().toString());
            if (date1 != null) cal.setTime(date1);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog;
        if (ZentadexApplication.isLoaded()) {
            dialog = new DatePickerDialog(this, R.style.datePickerDark, (view1, year1, monthOfYear, dayOfMonth) -> onDateSet(targetFormat, view1, year1, monthOfYear, dayOfMonth), year, month, day);
        } else {
            dialog = new DatePickerDialog(this, R.style.datepicker, (view1, year1, monthOfYear, dayOfMonth) -> onDateSet(targetFormat, view1, year1, monthOfYear, dayOfMonth), year, month, day);
        }
        // The minimum is one second before now, so today remains selectable while earlier days are
        // disabled.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before setContentView so the layout
        // inflates with it.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_cart);
        binding.setCartActivity(this);
        binding.executePendingBindings();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            packageID = bundle.getInt("packageID");
            serviceName = bundle.getString("serviceName");
            serviceID = bundle.getInt("serviceID");
            // The image path is read under the key "serviceImgaePath", spelled as shown, and must
            // match the sender's key.
            imagePath = bundle.getString("serviceImgaePath");
            serviceDescription = bundle.getString("serviceDescription");
            servicePackages = (List<ServicePackageList>) bundle.getSerializable("list");
            isRescheduling = false;
        }
        DateTimeUtils.setTintedDrawable(this, binding.quantityInput, R.drawable.ic_calender_edittext);

        // serviceName must be non-null here, so the "serviceName" extra is required.
        if (serviceName.isEmpty()) {
            binding.toolbar.setTitle(getString(R.string.title_services));
        } else {
            binding.toolbar.setTitle(serviceName);
        }
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        if (DateTimeUtils.isNetworkAvailable(this)) {
            progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();
            loadPackages(DateTimeUtils.getCurrentDateUs(this), true);
            // The spinner is only built when a network is available, so without one the duration
            // list stays empty.
            setupDurationSpinner();


        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
        binding.addToCartButton.setOnClickListener(this::onClick);
        // The field is filled after the load starts; that first load takes today's date directly
        // from getCurrentDateUs.
        binding.quantityInput.setText(DateTimeUtils.getTodayFormatted());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // The Up arrow goes through onBackPressed so the shared subject is completed as well.
        if (itemID == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locale context is reapplied on every resume.
        attachLocaleContext(this);

    }
}
