/*
 * Edits the shared static filter WaitListFragment.filter. setupViews seeds the search box, status
 * label and both date labels from it, then wires the click handlers. The from-date and to-date
 * rows open a DatePickerDialog whose pick runs through onDateSet, and the status row opens a
 * bottom sheet whose pick arrives in onItemSelected. The view names do not match their roles:
 * statusText shows the from-date, dateText the to-date, and resultCountText the status. Apply
 * copies the search text, status id and both date labels back into the filter and finishes; reset
 * swaps in a fresh filter and relaunches the screen.
 */
package com.zentadex.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.BookingTypeModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.waitlist.WaitListFilter;
import com.zentadex.motivationgym.R;

import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetItemFactory;
import helper.BottomSheetListener;

import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.WaitListFilter2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.databinding.WaitListFilterBinding;

import app.viewmodel2.WaitListFragment;

public class WaitListFilterActivity extends BaseActivity implements BottomSheetListener {

   WaitListFilterBinding binding;
   BottomSheetDialog bottomSheetDialog;
   /**
    * Elapsed-realtime stamp of the last accepted picker open, read by the two-second tap guard in
    * showDatePicker.
    */
   private long lastClickTime = 0;
   /**
    * Tells onDateSet which bound the open picker edits; the click handlers set it before
    * showDatePicker runs, and onDateSet clears it once a from-date is picked.
    */
   boolean isFromDate = false;
   /**
    * Chosen bounds, kept as yyyy-MM-dd strings.
    */
   private String dateFrom = "";
   private String dateTo = "";
   /**
    * Status id sent on apply; 1 matches "All" in getStatusId. It is seeded from the stored filter
    * when its status has a label, and otherwise changed by a bottom-sheet pick.
    */
   private int selectedStatus = 1;


   /**
    * Status rows in the order All, Added to Waitlist, Available to Book, Timed Out, so row p
    * matches getStatusId id p + 1; setupViews rebuilds the list.
    */
   ArrayList<BookingTypeModel> statusList = new ArrayList<>();

    /**
     * Clears one row's check mark; onItemSelected runs it over every row before checking the
     * picked one.
     */
    private static void uncheck(BookingTypeModel bookingType) {
        bookingType.setChecked(false);
    }


    /**
     * Stores a picked day for the bound named by isFromDate: fr gives the label text and
     * apiDateFormat the stored value. The other bound is then moved onto the new day when needed;
     * for example, picking a from-date two days after the current to-date sets both labels and
     * both strings to that new day.
     */
    private void onDateSet(SimpleDateFormat fr, DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        // set() below leaves milliseconds untouched, so zeroing the whole time first makes the
        // result exactly midnight.
        calendar.setTimeInMillis(0);
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        Date chosenDate = calendar.getTime();

        String dateStr = fr.format(chosenDate);
        try {
            // Keep the end date from falling before the start date
            if (isFromDate) {
                isFromDate = false;
                dateFrom = apiDateFormat.format(chosenDate);
                binding.statusText.setText(dateStr);
                // dateTo is seeded from the stored filter, so it is null only when the filter has
                // no end date; then there is no range to correct.
                if (dateTo == null) return;
                Date dateStart = apiDateFormat.parse(dateFrom);

                // A stored to-date without '-' is converted by DateTimeUtils.toIsoDate before
                // parsing.
                Date dateEnd = apiDateFormat.parse(dateTo.contains("-") ? dateTo : DateTimeUtils.toIsoDate(dateTo));

                if (dateEnd.compareTo(dateStart) < 0) {

                    binding.dateText.setText(DateTimeUtils.formatDateWithWeekdayAny(dateFrom));
                    dateTo = dateFrom;
                }
            } else {
                // Picking a to-date mirrors the branch above: dateStart holds the new to-date and
                // dateEnd the from-date, so the > 0 test means the from-date is later, and the
                // from-date is pulled back to the to-date.
                dateTo = apiDateFormat.format(chosenDate);
                binding.dateText.setText(dateStr);


                Date dateStart = apiDateFormat.parse(dateTo);
                Date dateEnd = apiDateFormat.parse(dateFrom.contains("-") ? dateFrom : DateTimeUtils.toIsoDate(dateFrom));

                if (dateEnd.compareTo(dateStart) > 0) {
                    binding.statusText.setText(DateTimeUtils.formatDateWithWeekdayAny(dateTo));
                    dateFrom = dateTo;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
    /**
     * Format of stored and sent dates; Locale.US keeps its output independent of the device
     * locale.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Maps a bottom-sheet title to the status id sent on apply; any title not listed gives 0.
     */
    private int getStatusId(String type)
    {
        switch (type)
        {
            case "All" :
                return 1;
            case "Added to Waitlist" :
                return 2;
            case "Available to Book" :
                return 3;
            case "Timed Out" :
                return 4;
        }
        return 0;
    }

    private void addStatus(String name) {
        statusList.add(new BookingTypeModel(name,false));
    }

    private void onFromDateClick(View view) {
        isFromDate = true;
        showDatePicker();
    }

    private void onToDateClick(View v) {
        isFromDate = false;
        showDatePicker();
    }

    private void onStatusClick(View v) {

        // Built from statusList with its check flags, so the sheet marks the current choice; this
        // activity is the listener that receives the pick.
        List<BottomSheetModel> items = new BottomSheetBuilder().build(BottomSheetType.WAITLIST_STATUS,statusList,new BottomSheetItemFactory());
        Log.d("TAG",items.toString());
        // Kept in a field so onItemSelected can dismiss it.
        bottomSheetDialog = new BottomSheetDialogFactory().createDialog(this,"Waitlist Status",items,this);

        bottomSheetDialog.show();
    }

    /**
     * Commits the form to the shared filter. The dates are taken from the label text and converted
     * from EEE, MMM dd, yyyy back to yyyy-MM-dd, not read from dateFrom or dateTo. The list
     * position was already written in onItemSelected.
     */
    private void onApplyClick(View v) {
        WaitListFragment.filter.setName(binding.searchInput.getText().toString());
        WaitListFragment.filter.setStatus(selectedStatus);
        WaitListFragment.filter.setDateFrom(DateTimeUtils.reformatDate(binding.statusText.getText().toString(),"EEE, MMM dd, yyyy"
        ,"yyyy-MM-dd"));
        WaitListFragment.filter.setDateTo(DateTimeUtils.reformatDate(binding.dateText.getText().toString(),"EEE, MMM dd, yyyy"
                ,"yyyy-MM-dd"));
        finish();
    }


    /**
     * Opens a picker for the bound named by isFromDate; the picked day goes to onDateSet together
     * with the label format.
     */
    private void showDatePicker() {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The picker starts on the date in the matching label; if that text fails to parse, the
        // ParseException is caught and the picker starts on today.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat labelFormat = new SimpleDateFormat("EEE, MMM dd, yyyy",Locale.US);
        try {
            Date labelDate;
            if (isFromDate){
                labelDate = labelFormat.parse(binding.statusText.getText().toString());
                if (labelDate != null) calendar.setTime(labelDate);
            }else {
                labelDate = labelFormat.parse(binding.dateText.getText().toString());
                if (labelDate != null) calendar.setTime(labelDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);


        // Uses the same isLoaded() test that picks the dark theme in onCreate.
        DatePickerDialog datePicker = new DatePickerDialog(this,
                ZentadexApplication.isLoaded() ? R.style.datePickerDark : R.style.datepicker, (view, year, month, dayOfMonth) -> {

            onDateSet(labelFormat, view, year, month, dayOfMonth);
        }, mYear, mMonth, mDay);

        try {
            // Both bounds get the same earliest selectable day, parsed from
            // DateTimeUtils.getDateWeekAgo(1) as yyyy-MM-dd.
            if (isFromDate) {
                Date minDate = apiDateFormat.parse(DateTimeUtils.getDateWeekAgo(1));
                datePicker.getDatePicker().setMinDate(minDate.getTime());
            }
            else {
                Date minDate = apiDateFormat.parse(DateTimeUtils.getDateWeekAgo(1));
                datePicker.getDatePicker().setMinDate(minDate.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated layout uses it.
        DateTimeUtils.updateDarkMode(this);

        if (ZentadexApplication.isLoaded()){

            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_list_filter);

        binding.toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.setActivity(this);

        setupViews();
        // Applies pending bindings now rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reset_filter, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.action_reset_filter) {
            resetFilter();
        }


        return super.onOptionsItemSelected(item);

    }

    /**
     * Replaces the shared filter with a new one, then restarts this activity from its own intent
     * with no transition, so setupViews runs again against the fresh values.
     */
    private void resetFilter() {
        WaitListFragment.filter = new WaitListFilter("",0,"","",0);
        startActivity(getIntent());
        finish();
        overridePendingTransition( 0, 0);
    }

    private void setupViews() {
        ArrayList<String> list = new ArrayList<>();

        list.add("All");
        list.add("Added to Waitlist");
        list.add("Available to Book");
        list.add("Timed Out");


        statusList = new ArrayList<>();

        list.stream().forEach(l -> addStatus(l));

        // Checks the row saved in the filter; the saved position must be 0 to 3 for this list, or
        // get() throws.
        statusList.get(WaitListFragment.filter.getPosition()).setChecked(true);

        // A status id outside 1 to 4 leaves the status label as laid out.
        switch (WaitListFragment.filter.getStatus()) {
            case 1:
                binding.resultCountText.setText(WaitListFilter2.ALL.getLabel());
                break;
            case 2:
                selectedStatus = 2;
                binding.resultCountText.setText(WaitListFilter2.Added.getLabel());
                break;
            case 3:
                selectedStatus = 3;
                binding.resultCountText.setText(WaitListFilter2.Available.getLabel());
                break;
            case 4:
                selectedStatus = 4;
                binding.resultCountText.setText(WaitListFilter2.TimeOut.getLabel());
                break;
        }

        binding.searchInput.setText(WaitListFragment.filter.getName());
        // A missing from-date becomes an empty string, while dateTo is copied as it is.
        dateFrom = WaitListFragment.filter.getDateFrom() != null ? WaitListFragment.filter.getDateFrom() : "";
        dateTo = WaitListFragment.filter.getDateTo();
        // The labels show the stored yyyy-MM-dd values as EEE, MMM dd, yyyy; onApplyClick converts
        // them back.
        binding.statusText.setText(DateTimeUtils.reformatDate(WaitListFragment.filter.getDateFrom(),"yyyy-MM-dd"
                ,"EEE, MMM dd, yyyy"));
        binding.dateText.setText(DateTimeUtils.reformatDate(WaitListFragment.filter.getDateTo(),"yyyy-MM-dd"
                ,"EEE, MMM dd, yyyy"));
        // statusLayout edits the from-date, dateLayout the to-date and sortLayout the status.
        binding.statusLayout.setOnClickListener(v -> onFromDateClick(v));
        binding.dateLayout.setOnClickListener(v -> onToDateClick(v));
        binding.sortLayout.setOnClickListener(v -> onStatusClick(v));
        binding.applyButton.setOnClickListener(v -> onApplyClick(v));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Checks only the picked row and maps its title to a status id. It writes the position to the
     * shared filter at once, before apply, then shows the title and closes the sheet.
     */
    @Override
    public void onItemSelected(int position, BottomSheetModel selectedType) {
        statusList.stream().forEach(r -> uncheck(r));
        statusList.get(position).setChecked(true);
        selectedStatus = getStatusId(selectedType.getTitle());
        WaitListFragment.filter.setPosition(position);
        binding.resultCountText.setText(selectedType.getTitle());
        bottomSheetDialog.dismiss();
    }
}
