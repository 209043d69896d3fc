/*
 * Loads the signed-in customer's profile from the server, shows it in an editable form (name,
 * gender, title, birth date, four phone fields, marketing choices and three addresses), and sends
 * the edited profile back. onCreate wires the listeners and, when online, fetches the profile;
 * onProfileLoaded fills the personal and phone fields and then starts fetchLocationInfo, whose
 * onLocationLoaded builds the country, state, gender and title lists, selects US states, fills the
 * address fields and only then attaches the bottom-sheet pickers. Picker answers come back through
 * onItemSelected and update the country id and index fields that saveProfile reads. saveProfile
 * validates in a fixed order, stops at the first failure, builds home, billing and shipping
 * CustomerAddress entries and posts them; on acknowledged success the activity finishes with
 * RESULT_OK. The loaded profile also serves as the source for restoring the billing and shipping
 * fields when a "same as home" box is unchecked.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.CountryListModel;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.LocationInfoModel;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.motivationgym.R;

import helper.AccountTypeItemBuilder;
import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetListener;
import helper.CountryItemBuilder;

import app.databinding.ActivityEditProfileBinding;

import app.remote.LocationInfoLoader;
import app.remote.ProfileRepository;
import app.remote.ProfileUpdater;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;
import app.util.StateCountySpinners;

import phone.Country;
import phone.CountryList;

import com.google.gson.Gson;

import phonenumber.PhoneNumberParser;
import phonenumber.PhoneNumberResult;

import repository.CountryRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

@SuppressLint("CheckResult")
public class ActivityEditProfile extends BaseActivity implements BottomSheetListener {

    CountryRepository countryRepository = CountryRepository.getInstance();
    /**
     * Generated data-binding object created in onCreate; every view access in this class goes
     * through it, so nothing may touch the views before setContentView has run.
     */
    ActivityEditProfileBinding binding;
    /**
     * Server copy of the profile, null until onProfileLoaded assigns it; its address list is read
     * by position, with 0 as home, 1 as billing and 2 as shipping. saveProfile builds a separate
     * local object with the same name that shadows this field.
     */
    private ProfileModelResult profile;
    /**
     * Rebuilt in onLocationLoaded with a "Select Country" placeholder (id 0) at position 0 and the
     * profile's saved home country moved to position 1, so positions here line up with
     * homeCountryIndex and the bottom-sheet position.
     */
    private ArrayList<CountryListModel> homeCountries = new ArrayList<>();
    /**
     * Both lists stay null until onLocationLoaded fills them, each starting with a "Select ..."
     * placeholder; the title and gender pickers read them, which is why those pickers are attached
     * only after that load.
     */
    private ArrayList<String> titleList;
    private ArrayList<String> genderList;
    /**
     * Shared by onClickDatePicker and saveProfile, so a tap on either within 2000 ms of the last
     * accepted tap on either is ignored; onStop resets it to 0.
     */
    private long lastClickTime = 0;
    /**
     * Spinner position recorded just before each edit of the mobile text; the mobile spinner
     * listener compares a new selection with it to tell a real country change from a re-selection
     * and only then replaces the text with the dial code.
     */
    private int mobileCountryPosition = 228;
    /**
     * Set in onCreate from the session title; used as the fallback region when parsing stored
     * numbers and as the country for a phone field whose dial code matched nothing.
     */
    String defaultCountryCode = "";
    /**
     * The billing, phone and shipping positions below work like mobileCountryPosition, each
     * recorded by the TextWatcher on its own number field and compared in the matching spinner
     * listener.
     */
    private int billingMobileCountryPosition = 228;
    private int phoneCountryPosition = 228;
    private int shippingMobileCountryPosition = 228;
    private boolean sectionToggled = true;
    /**
     * Collapse flags for the shipping, billing and marketing sections; each toggle method flips
     * its flag and picks the expand or collapse path from it, and the layout listener in onCreate
     * forces the shipping flag back to true after hiding that section.
     */
    private boolean shippingSectionCollapsed = true;
    private boolean billingSectionCollapsed = true;
    private boolean personalSectionCollapsed = true;
    /**
     * Width in pixels of the default display, read once in onCreate.
     */
    private int screenWidth;
    /**
     * Real measured height of the shipping address holder; the value read right after binding is
     * replaced once the global layout listener in onCreate runs.
     */
    private int addressFormHeight;
    /**
     * Object reference for {@link StateCountySpinners}
     */
    StateCountySpinners addressHelper;
    /**
     * Measured height of the step-wise view, taken at the same two points as addressFormHeight.
     */
    private int addressFormCollapsedHeight;
    /**
     * Country names shown before a "same as home" box was checked, kept so unchecking can put the
     * previous name back.
     */
    private String savedBillingCountryName;
    private String savedShippingCountryName;
    /**
     * Billing country id
     */
    private int billingCountryId;
    /**
     * billing country id kept while the billing address mirrors the home address
     */
    private int savedBillingCountryId;
    /**
     * Home country id
     */
    private int homeCountryId;
    /**
     * Saved shipping country id
     */
    private int savedShippingCountryId;
    /**
     * Shipping country id
     */
    private int shippingCountryId;
    /**
     * Billing and shipping country lists built the same way as homeCountries, each with its own
     * saved country moved to position 1.
     */
    ArrayList<CountryListModel> billingCountries = new ArrayList<>();
    ArrayList<CountryListModel> shippingCountries = new ArrayList<>();
    /**
     * Copied from SessionState.isPromoApplied() in onCreate. When true, saveProfile skips the home
     * address checks, the shipping "optional" label is shown, and with gateway 3 in a US setup the
     * billing address must be complete.
     */
    private boolean billingAddressRequired = false;
    /**
     * Read from the launch intent's extra of the same name, defaulting to false.
     */
    private boolean fromMembershipAddress = false;
    /**
     * The picker that is currently open; each picker click replaces it with a new dialog, and
     * onItemSelected dismisses whichever one it holds.
     */
    BottomSheetDialog countryBottomSheet;
    /**
     * Object reference for {@link BottomSheetBuilder}
     */
BottomSheetBuilder bottomSheetItemBuilder = new BottomSheetBuilder();
    /**
     * Object reference for {@link BottomSheetDialogFactory}
     */
BottomSheetDialogFactory bottomSheetFactory = new BottomSheetDialogFactory();
    /**
     * Read from preferences with default 0; the value 3 combined with DateTimeUtils.isUsCountry()
     * and billingAddressRequired hides the billing "same as home" option and requires a complete
     * billing address.
     */
    private int paymentGatewayId = 0;
    /**
     * ISO codes of the last home, billing and shipping countries picked from a bottom sheet;
     * shippingIsoCode stays null until a shipping country is picked.
     */
    private String homeIsoCode = "";
    private String billingIsoCode = "";
    private String shippingIsoCode;
/**
 * State names built in the same order as addressHelper.stateCountyList, so position i in any of
 * the three state spinners refers to entry i of that list.
 */
private List<String> stateNames = new ArrayList<>();

    /**
     * Positions of the chosen countries inside homeCountries, billingCountries and
     * shippingCountries; the state field click handlers pass them to addressHelper.isUsCountry to
     * decide whether to open a state spinner.
     */
    public int homeCountryIndex;
    public int billingCountryIndex;
    public int shippingCountryIndex = 0;


    /**
     * Locks the personal detail and contact fields against editing.
     */
    private void disableEditing() {
        // Each control is disabled, dimmed to 40% alpha, and the underline of its wrapper is
        // swapped for the disabled drawable, so the locked look applies to the field and its
        // container together.
        binding.emailLabelText.setEnabled(false);
        binding.emailLabelText.setAlpha(0.4f);
        binding.glovesLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
        binding.firstName.setEnabled(false);
        binding.firstName.setAlpha(0.4f);
        binding.guardianNameStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
        binding.lastName.setEnabled(false);
        binding.lastName.setAlpha(0.4f);
        binding.idlayouthide.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
        binding.selectGenderEditText.setEnabled(false);
        binding.selectGenderEditText.setAlpha(0.4f);
        binding.genderWrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
        binding.selectTitleEditText.setEnabled(false);
        binding.selectTitleEditText.setAlpha(0.4f);
        binding.toolBarRegisterShow.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
        binding.pickerDate.setEnabled(false);
        binding.pickerDate.setAlpha(0.4f);
        binding.dobWrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
        // The phone holders are compound views: their text field and country spinner are disabled
        // one by one, and refreshEnabledState is called afterwards so the holder reflects the new
        // state.
        binding.mobileEditHolder.getEditText().setEnabled(false);
        binding.mobileEditHolder.getSpinner().setEnabled(false);
        binding.mobileEditHolder.refreshEnabledState();
        binding.mobileEditHolder.setAlpha(0.4f);
        binding.internationCallingContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
        binding.phoneEditHolder.getEditText().setEnabled(false);
        binding.phoneEditHolder.getSpinner().setEnabled(false);
        binding.phoneEditHolder.refreshEnabledState();
        binding.phoneEditHolder.setAlpha(0.4f);
        binding.mobileNumberEditProfileLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.text_box_underline_selector_disabled));
    }


    /**
     * Completes the save started by saveProfile: the progress dialog is dismissed in both cases.
     * On success the acknowledge dialog's answer goes to onProfileSaved; on failure a snackbar is
     * shown and the form stays open with the user's edits.
     */
    private void onUpdateResult(ProgressDialog progressDialog, Boolean aBoolean) {
        progressDialog.dismiss();
        if (aBoolean) {
            DialogHelper.showAcknowledgeDialog(
                    this,
                    "",
                    "Profile Successfully updated"
            ).subscribe(this::onProfileSaved);
        } else {
            DialogHelper.showThemedTextSnackbar(
                    binding.editProfileRootCoordinator,
                    getString(R.string.some_thing_went_wrong),
                    this
            );
        }
    }

    /**
     * Only a true answer from the acknowledge dialog closes the screen, returning RESULT_OK with a
     * "result" extra of "OK" so the caller can tell that the profile changed.
     */
    private void onProfileSaved(Boolean acknowledge) {
        if (acknowledge) {
            Intent intent = new Intent();
            intent.putExtra("result", "OK");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Also reached from the toolbar's up arrow through onOptionsItemSelected.
        super.onBackPressed();
        finish();
    }

    /**
     * Only checks for emptiness, so a field holding just spaces counts as filled; for example "  "
     * passes the first-name check in saveProfile.
     */
    private boolean hasText(EditText editText) {
        return !editText.getText().toString().isEmpty();
    }

    /**
     * Debounced with the same 2000 ms window as saving. If the field already holds a date, the
     * picker opens on that day; otherwise, or if parsing fails, it opens on today.
     */
    public void onClickDatePicker(View view) {

        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        final Calendar c = Calendar.getInstance();
        if (!binding.pickerDate.getText().toString().isEmpty()) {
            // The pattern reads the MEDIUM US text written by onDateSet; with the default lenient
            // parsing a one-digit day is accepted for "dd", so values written by onDateSet can be
            // read back.
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            Date date1 = null;
            try {
                date1 = formatter.parse(binding.pickerDate.getText().toString());
                // A ParseException leaves c at today; only a successful parse moves it to the
                // stored date.
                Objects.requireNonNull(date1);
                c.setTime(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based (March gives 2), which is the form DatePickerDialog
        // expects, so no adjustment is needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        int theme;
        // The dark picker style is used when the application's isLoaded flag is set, matching the
        // dark theme chosen in onCreate.
        if (ZentadexApplication.isLoaded())
            theme = R.style.datePickerDark;
        else {
            theme = R.style.datepicker;
        }
        DatePickerDialog showDatePickeDialog = new DatePickerDialog(this, theme, this::onDateSet, year, month, day);

        // Capping the picker at the current time stops a birth date in the future from being
        // chosen.
        showDatePickeDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        showDatePickeDialog.show();
    }

    /**
     * Receives the picked day from the dialog and writes it back as text; the birth date is held
     * only in that text until saveProfile converts it.
     */
    private void onDateSet(DatePicker datePicker, int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        // Clearing to epoch before set() zeroes the milliseconds, which set() does not touch, so
        // the Date depends only on year, month and day.
        c.setTimeInMillis(0L);
        c.set(year, month, day, 0, 0, 0);
        Date date = c.getTime();
        // Written as MEDIUM US so onClickDatePicker can parse it again and saveProfile can pass it
        // to DateTimeUtils.toIsoUtcDate.
        DateFormat simpleDateFormat = DateFormat.
                getDateInstance(DateFormat.MEDIUM, Locale.US);
        String formattedDate = simpleDateFormat.format(date);
        // Setting the text fires the TextWatcher added in onCreate, which swaps the calendar icon
        // for the red delete icon.
        binding.pickerDate.setText(formattedDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode and the dark theme are applied before setContentView, because a theme set
        // after the views are inflated would not restyle them.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded())
            setTheme(R.style.AppDarkTheme);
        // Everything below reads views through binding, so it must be created here before any
        // listener is attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        binding.toolbar.setTitle(getString(R.string.edit_profile));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The flag is read only when the intent carries extras and otherwise keeps its default
            // of false.
            fromMembershipAddress = getIntent().getBooleanExtra("fromMembershipAddress", false);
        }
       // The helper is handed the three state/county text fields; its listeners are attached to
       // the state spinners later, in bindStateSpinnerListeners.
       addressHelper = new StateCountySpinners();
        addressHelper.stateField = binding.editTextState;
        addressHelper.countyField = binding.editTextCounty;
        addressHelper.cityField = binding.shippingCounty;
        // The gateway id and billingAddressRequired have to be read before updateSectionVisibility
        // runs, because that method tests both.
        paymentGatewayId = AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id", 0);

        billingAddressRequired = SessionState.getInstance().isPromoApplied();

        // When the session is not completed the mobile number is labelled optional, matching
        // saveProfile, which requires a valid mobile only when the session is completed.
        if (!SessionState.getInstance().isCompleted()) {
            binding.mobileEditTextHint.setHint("Mobile (Optional)");
        }
        updateSectionVisibility();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (ZentadexApplication.isLoaded()) {


            // In dark mode the four phone text fields get the transparent dark background and the
            // toolbar is tinted.
            binding.mobileEditHolder.getEditText().setBackground(ContextCompat.getDrawable(this, R.drawable.textbox_transparent_darkmode));
            binding.phoneEditHolder.getEditText().setBackground(ContextCompat.getDrawable(this, R.drawable.textbox_transparent_darkmode));
            binding.billingContactNumberEditHolder.getEditText().setBackground(ContextCompat.getDrawable(this, R.drawable.textbox_transparent_darkmode));
            binding.editTextShippingContactNo.getEditText().setBackground(ContextCompat.getDrawable(this, R.drawable.textbox_transparent_darkmode));

            DialogHelper.tintToolbar(binding.toolbar, this);

        }
        // Starts the birth-date field with its calendar icon; the date TextWatcher switches it
        // later.
        DateTimeUtils.setTintedDrawable(this, binding.pickerDate, R.drawable.ic_calender_edittext);


        // An empty session title makes the fallback region "GB"; otherwise the app-wide default is
        // used. The four phone holders below are set to the app-wide default either way, and this
        // field is used only for parsing and fallbacks.
        String countryPhoneCodeTile = SessionState.getInstance().getTitle();
        if (countryPhoneCodeTile.equals(""))
            defaultCountryCode = "GB";
        else
            defaultCountryCode = AppConstants.defaultCountryCode;
        binding.mobileEditHolder.setDefaultCountry(AppConstants.defaultCountryCode);
        binding.phoneEditHolder.setDefaultCountry(AppConstants.defaultCountryCode);
        binding.billingContactNumberEditHolder.setDefaultCountry(AppConstants.defaultCountryCode);
        binding.editTextShippingContactNo.setDefaultCountry(AppConstants.defaultCountryCode);

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(25);
        binding.editTextShippingContactNo.setHint(R.string.empty);
        binding.mobileEditHolder.setHint(R.string.empty);
        binding.phoneEditHolder.setHint(R.string.empty);
        binding.billingContactNumberEditHolder.setHint(R.string.empty);
        // Each of the four TextWatchers records its spinner's position before the text changes;
        // the matching spinner listener later compares against that saved position.
        binding.phoneEditHolder.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                phoneCountryPosition = binding.phoneEditHolder.getSpinner().getSelectedItemPosition();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.billingContactNumberEditHolder.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                billingMobileCountryPosition = binding.billingContactNumberEditHolder.getSpinner().getSelectedItemPosition();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editTextShippingContactNo.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                shippingMobileCountryPosition = binding.editTextShippingContactNo.getSpinner().getSelectedItemPosition();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.mobileEditHolder.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mobileCountryPosition = binding.mobileEditHolder.getSpinner().getSelectedItemPosition();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When a country is picked the holder is updated. If the holder reports that the country
        // was derived from the typed number, it is reset and the text is left alone. Otherwise a
        // real change of position to a country with a non-zero dial code replaces the text; for
        // example, moving to a country with dial code 33 sets the text to "+33". The cursor is
        // then moved to the end.
        binding.phoneEditHolder.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                binding.phoneEditHolder.setCountry(CountryList.countries.get(position));
                if (binding.phoneEditHolder.getCountyNumberChangedFromNumber()) {
                    binding.phoneEditHolder.resetCountryCode();
                    return;
                } else if (position != phoneCountryPosition && CountryList.countries.get(position).getDialCode() != 0) {
                    binding.phoneEditHolder.getEditText().setText("+" + CountryList.countries.get(position).getDialCode());
                }
                binding.phoneEditHolder.getEditText().setSelection(binding.phoneEditHolder.getEditText().getText().length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
        // Same handling as the phone spinner, compared against shippingMobileCountryPosition.
        binding.editTextShippingContactNo.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.editTextShippingContactNo.setCountry(CountryList.countries.get(position));
                if (binding.editTextShippingContactNo.getCountyNumberChangedFromNumber()) {
                    binding.editTextShippingContactNo.resetCountryCode();
                    return;
                } else if (position != shippingMobileCountryPosition && CountryList.countries.get(position).getDialCode() != 0) {
                    binding.editTextShippingContactNo.getEditText().setText("+" + CountryList.countries.get(position).getDialCode());
                }
                binding.editTextShippingContactNo.getEditText().setSelection(binding.editTextShippingContactNo.getEditText().getText().length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
        // Treats an ACTION_UP whose raw x lies within the end icon's width of the field's right
        // edge as a tap on that icon. Index 2 of the compound drawables is the right-hand one.
        binding.pickerDate.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (binding.pickerDate.getRight() - binding.pickerDate.getCompoundDrawables()[2].getBounds().width())) {
                        // tap on the trailing icon clears the date
                        if (binding.pickerDate.getText().toString() != null && binding.pickerDate.getText().toString().length() > 0) {
                            DateTimeUtils.setTintedDrawable(ActivityEditProfile.this, binding.pickerDate, R.drawable.ic_calender_edittext);
                            binding.pickerDate.setText("");
                            binding.pickerDate.setHint("Select Date");
                        }
                        // The event is consumed whether or not a date was cleared, so the field's
                        // own click handling does not run for a tap on the icon.
                        return true;
                    }
                }
                // Touches outside the icon are not consumed, so they still reach the field's
                // normal click handling.
                return false;
            }
        });
        binding.pickerDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A filled date shows a red delete icon and an empty one shows the calendar icon;
                // this is what makes the trailing-icon tap in the touch listener act as "clear".
                if (s != null && s.length() > 0) {
                    Drawable img = ContextCompat.getDrawable(ActivityEditProfile.this, R.drawable.ic_delete_dob);
                    img = DrawableCompat.wrap(img);
                    DrawableCompat.setTint(img, Color.RED);
                    binding.pickerDate.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                } else {
                    DateTimeUtils.setTintedDrawable(ActivityEditProfile.this, binding.pickerDate, R.drawable.ic_calender_edittext);
                }
            }
        });
        // Same handling as the phone spinner, compared against billingMobileCountryPosition.
        binding.billingContactNumberEditHolder.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.billingContactNumberEditHolder.setCountry(CountryList.countries.get(position));
                if (binding.billingContactNumberEditHolder.getCountyNumberChangedFromNumber()) {
                    binding.billingContactNumberEditHolder.resetCountryCode();
                    return;
                } else if (position != billingMobileCountryPosition && CountryList.countries.get(position).getDialCode() != 0) {
                    binding.billingContactNumberEditHolder.getEditText().setText("+" + CountryList.countries.get(position).getDialCode());
                }
                binding.billingContactNumberEditHolder.getEditText().setSelection(binding.billingContactNumberEditHolder.getEditText().getText().length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
        // Same as the other spinners, except that when the country was derived from the number the
        // position is saved as well, so selecting that position again is not taken as a user
        // change that would overwrite the text.
        binding.mobileEditHolder.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.mobileEditHolder.setCountry(CountryList.countries.get(position));
                if (binding.mobileEditHolder.getCountyNumberChangedFromNumber()) {
                    binding.mobileEditHolder.resetCountryCode();
                    mobileCountryPosition = position;
                    return;
                } else if (position != mobileCountryPosition && CountryList.countries.get(position).getDialCode() != 0) {
                    binding.mobileEditHolder.getEditText().setText("+" + CountryList.countries.get(position).getDialCode());
                }
                binding.mobileEditHolder.getEditText().setSelection(binding.mobileEditHolder.getEditText().getText().length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });

        //Hide soft keyboard initially
        DialogHelper.hideSoftKeyboard(this, binding.firstName);

        // The profile request starts only when the network is available. Otherwise an alert is
        // shown and the lists and pickers are never built, because setupCountryPickers runs only
        // after location data arrives.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            // The same progress dialog is passed through onProfileLoaded and fetchLocationInfo,
            // and it is dismissed only at the end of onLocationLoaded or in onLocationError.
            ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();

            new ProfileRepository(this)
                    .getProfile()
                    .subscribe((profileModelResult) -> onProfileLoaded(progressDialog, profileModelResult));
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }

        // The "same as home" boxes copy or restore whole address blocks; see the two change
        // handlers below.
        binding.shippingAddressSameAsCheckxhomeadress.setOnCheckedChangeListener(this::onShippingSameAsHomeChanged);
        binding.billingAddressSameAsCheckxhomeadress.setOnCheckedChangeListener(this::onBillingSameAsHomeChanged);

        binding.shippingExpandCollapseArrow.setOnClickListener(this::toggleShippingSection);
        binding.billingExpandCollapseArrow.setOnClickListener(this::toggleBillingSection);

        // Passes this activity to the layout's binding variable so layout expressions can call its
        // public methods, then flushes pending bindings right away.
        binding.setActivity(this);
        binding.executePendingBindings();

        // Before the first layout pass the heights are usually 0, so these values are replaced by
        // the global layout listener below.
        addressFormHeight = binding.shippingAddressHolder.getHeight();
        addressFormCollapsedHeight = binding.registerStepWiseOne.getHeight();
        // Runs once: the listener removes itself first, then records the measured heights and only
        // then hides the shipping holder, so the heights are taken while the holder is still laid
        // out.
        binding.shippingAddressHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ActivityEditProfile.this.binding.shippingAddressHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                addressFormHeight = binding.shippingAddressHolder.getHeight();
                addressFormCollapsedHeight = binding.registerStepWiseOne.getHeight();
                Log.v("Height Of View", addressFormHeight + " " + addressFormCollapsedHeight);
                binding.shippingAddressHolder.setVisibility(View.GONE);
                shippingSectionCollapsed = true;
            }
        });

        // The shipping section is marked optional only when billingAddressRequired is set.
        if (billingAddressRequired)
            binding.getRoot().findViewById(R.id.shippingOptionalTxt).setVisibility(View.VISIBLE);
        else
            binding.getRoot().findViewById(R.id.shippingOptionalTxt).setVisibility(View.GONE);


        binding.saveProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile();
            }
        });

        // Each state/county field opens its state spinner only when the country chosen for that
        // address is the US; for other countries the field is typed by hand.
        binding.editTextState.setOnClickListener(this::onHomeStateClick);
        binding.editTextCounty.setOnClickListener(this::onBillingStateClick);
        binding.shippingCounty.setOnClickListener(this::onShippingStateClick);

        // When the session disables editing, the personal and contact fields are locked after
        // everything else is set up.
        if (SessionState.getInstance().isEditingDisabled())
            disableEditing();

        setupPrivacyLinks();
    }


    /**
     * INVISIBLE rather than GONE keeps the space the billing "same as home" row takes up, so the
     * layout does not shift.
     */
    public void updateSectionVisibility() {
        if (paymentGatewayId == 3 && DateTimeUtils.isUsCountry() && billingAddressRequired) {

            binding.billingSameAsHomeContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * homeCountryIndex is a position in homeCountries, and the helper checks that entry's country
     * to decide whether the state spinner should open.
     */
    private void onHomeStateClick(View view) {
        if (addressHelper.isUsCountry(homeCountries, homeCountryIndex)) {
            binding.homeStateSpinner.performClick();
        }
    }

    private void onBillingStateClick(View view) {
        if (addressHelper.isUsCountry(billingCountries, billingCountryIndex)) {
            binding.billingStateSpinner.performClick();
        }
    }

    private void onShippingStateClick(View view) {
        if (addressHelper.isUsCountry(shippingCountries, shippingCountryIndex)) {
            binding.shippingStateSpinner.performClick();
        }
    }

    /**
     * Copies the loaded profile's four marketing flags into the map under the keys "email", "sms",
     * "whatsapp" and "push"; setMarketingPermission updates the same keys and saveProfile reads
     * them back, so the three must use the same spelling.
     */
    private void loadMarketingPermissions() {
        marketingPermissions = new HashMap<>();
        marketingPermissions.put("email", profile.getCustomerMarketingPermission().getMarketingEmailAllowed());
        marketingPermissions.put("sms", profile.getCustomerMarketingPermission().getMarketingSMSAllowed());
        marketingPermissions.put("whatsapp", profile.getCustomerMarketingPermission().getMarketingWhatsAppAllowed());
        marketingPermissions.put("push", profile.getCustomerMarketingPermission().getMarketingPushNotificationAllowed());

        // Also binds the permission object to the layout.
        binding.setPermission(profile.getCustomerMarketingPermission());
    }

    /**
     * Starts empty and is replaced by loadMarketingPermissions once the profile arrives.
     */
    Map<String, Boolean> marketingPermissions = new HashMap<>();

    /**
     * Each clicked field builds its item list from the current list field at click time, tagged
     * with a BottomSheetType, and opens it with this activity as listener; the choice comes back
     * through onItemSelected. It runs after the lists are built so no picker opens on half-built
     * data.
     */
    private void setupCountryPickers() {
        binding.homeCountrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Country pickers pair their list with AccountTypeItemBuilder, while the gender
                // and title pickers below pair theirs with CountryItemBuilder.
                List<BottomSheetModel> baseData = bottomSheetItemBuilder.build(BottomSheetType.HOME_COUNTRY, homeCountries, new AccountTypeItemBuilder());
                countryBottomSheet = bottomSheetFactory.createDialog(ActivityEditProfile.this, "Home Countries", baseData, ActivityEditProfile.this);
                countryBottomSheet.show();
            }
        });

        binding.editTextBillingCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSheetModel> baseData = bottomSheetItemBuilder.build(BottomSheetType.BILLING_COUNTRY, billingCountries, new AccountTypeItemBuilder());
                countryBottomSheet = bottomSheetFactory.createDialog(ActivityEditProfile.this, "Billing Countries", baseData, ActivityEditProfile.this);
                countryBottomSheet.show();
            }
        });

        binding.editProfileShippingCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSheetModel> baseData = bottomSheetItemBuilder.build(BottomSheetType.SHIPPING_COUNTRY, shippingCountries, new AccountTypeItemBuilder());
                countryBottomSheet = bottomSheetFactory.createDialog(ActivityEditProfile.this, "Shipping Countries", baseData, ActivityEditProfile.this);
                countryBottomSheet.show();
            }
        });

        binding.selectGenderEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSheetModel> baseData = bottomSheetItemBuilder.build(BottomSheetType.Gender, genderList, new CountryItemBuilder());
                countryBottomSheet = bottomSheetFactory.createDialog(ActivityEditProfile.this, "Gender", baseData, ActivityEditProfile.this);
                countryBottomSheet.show();
            }
        });
        binding.selectTitleEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSheetModel> baseData = bottomSheetItemBuilder.build(BottomSheetType.TITLE, titleList, new CountryItemBuilder());
                countryBottomSheet = bottomSheetFactory.createDialog(ActivityEditProfile.this, "Title", baseData, ActivityEditProfile.this);
                countryBottomSheet.show();
            }
        });
    }
    /**
     * Hooks the marketing-section arrow and fills the marketing prompt with the company name from
     * preferences. The privacy paragraph is hidden when the session holds neither link value;
     * otherwise it gets one or both anchors.
     */
    private void setupPrivacyLinks()
    {
        binding.marketingExpandCollapseArrow.setOnClickListener(this::toggleHomeSection);

        binding.txtTitleForGetInTouch.setText("Would you like to receive updates about products, classes & services, promotions, specials offers, news & events from "
                + AppPreferences.getInstance(this).getString("company_name", "Northwind Fitness") + " via");

        // Go by the calls: SessionState.getSearchText() supplies the Privacy Policy address and
        // getSortOrder() supplies the Terms of Service address.
        if (SessionState.getInstance().getSortOrder().isEmpty() && SessionState.getInstance().getSearchText().isEmpty()) {
            binding.marketingPrivacyPolicyText.setVisibility(View.GONE);
            binding.dummyView.setVisibility(View.GONE);
        } else {

            // Both values go through DateTimeUtils.ensureHttp before being placed in an href, and
            // the anchors are built even when only one of them will be used.
            String url1 = String.format("<a href=\"%s\">Privacy Policy</a> ", DateTimeUtils.ensureHttp(SessionState.getInstance().getSearchText()));
            String url2 = String.format("<a href=\"%s\">Terms of Service</a> ", DateTimeUtils.ensureHttp(SessionState.getInstance().getSortOrder()));

            // Three cases: both values give "Privacy Policy & Terms of Service", only the search
            // text gives the privacy link, only the sort order gives the terms link.
            if (!SessionState.getInstance().getSortOrder().isEmpty() && !SessionState.getInstance().getSearchText().isEmpty()) {

                String text = "For more details about how we will use your information and your rights in relation to your personal information, please see our "
                        + url1 + " & " + url2 + ".";
                binding.marketingPrivacyPolicyText.setText(Html.fromHtml(text));
            } else if (!SessionState.getInstance().getSearchText().isEmpty() && SessionState.getInstance().getSortOrder().isEmpty()) {
                String text = "For more details about how we will use your information and your rights in relation to your personal information, please see our "
                        + url1 + ".";
                binding.marketingPrivacyPolicyText.setText(Html.fromHtml(text));
            } else if (!SessionState.getInstance().getSortOrder().isEmpty() && SessionState.getInstance().getSearchText().isEmpty()) {
                String text = "For more details about how we will use your information and your rights in relation to your personal information, please see our "
                        + url2 + ".";
                binding.marketingPrivacyPolicyText.setText(Html.fromHtml(text));
            }
            // Html.fromHtml produces link spans, but they respond to taps only once
            // LinkMovementMethod is set on the view.
            binding.marketingPrivacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance()); //Enable link clickable
            binding.marketingPrivacyPolicyText.setLinkTextColor(Color.parseColor("#F48B34"));

        }
    }

    /**
     * Second network step after the profile: location, gender and title data load here, and the
     * shared progress dialog goes along for the loader and for the two handlers.
     */
    private void fetchLocationInfo(ProgressDialog progressDialog) {

        new LocationInfoLoader(this)
                .loadLocationInfo(progressDialog)
                .subscribe(locationInfoModel -> onLocationLoaded(progressDialog, locationInfoModel),
                        throwable -> onLocationError(progressDialog, throwable));
    }

    /**
     * With no result it returns at once. Otherwise it rebuilds every list and then, in this order,
     * selects US states, fills the address fields, adds gender and title lists, binds the state
     * listeners and attaches the pickers before dismissing the dialog. States come first because
     * they need the new spinner adapters, and address filling needs the finished country lists to
     * compute the indexes.
     */
    private void onLocationLoaded(ProgressDialog progressDialog, LocationInfoModel locationInfoModel) {
        if (locationInfoModel.getResult() == null)
            return;

        homeCountries.clear();
       stateNames = new ArrayList<>();
        addressHelper.stateCountyList.clear();
        // A missing state list becomes an empty one, so the size check below can run and the
        // spinners are given adapters only when there are names.
        addressHelper.stateCountyList = locationInfoModel.getResult().getStateCountyList() == null ?
                new ArrayList<>() : locationInfoModel.getResult().getStateCountyList();

        if (addressHelper.stateCountyList.size() > 0) {
            for (int i = 0; i < addressHelper.stateCountyList.size(); i++) {
                stateNames.add(addressHelper.stateCountyList.get(i).getStateCountyName());
            }
            // All three state spinners are given adapters over the same stateNames list.
            binding.homeStateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_drop_down, stateNames));
            binding.billingStateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_drop_down, stateNames));
            binding.shippingStateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_drop_down, stateNames));
        }

        homeCountries = new ArrayList<>();
        billingCountries = new ArrayList<>();
        shippingCountries = new ArrayList<>();
        // Each list starts with a placeholder of id 0 whose title contains "Select"; choosing it
        // clears the field and leaves the country id at 0, which saveProfile rejects for the home
        // country.
        homeCountries.add(new CountryListModel(0, "", "", "Select Country"));
        billingCountries.add(new CountryListModel(0, "", "", "Select Country"));
        shippingCountries.add(new CountryListModel(0, "", "", "Select Country"));
        if (profile != null) {

            if (locationInfoModel.getResult().getCountryList() != null ) {
                // The profile's saved country for each address is inserted at position 1, so it is
                // listed first after the placeholder. Trace with server order A, B, C and billing
                // saved as B: [Select, A], then B goes to position 1 giving [Select, B, A], then C
                // is appended giving [Select, B, A, C].
                for (CountryListModel countryListModel : locationInfoModel.getResult().getCountryList()) {

                    if (profile.getCustomerAddress().get(1).getCountryID() == countryListModel.getCountryID())
                        billingCountries.add(1, countryListModel);
                    else
                        billingCountries.add(countryListModel);
                    if (profile.getCustomerAddress().get(0).getCountryID() == countryListModel.getCountryID()) {
                        homeCountries.add(1, countryListModel);
                    } else
                        homeCountries.add(countryListModel);
                    if (profile.getCustomerAddress().get(2).getCountryID() == countryListModel.getCountryID())
                        shippingCountries.add(1, countryListModel);
                    else
                        shippingCountries.add(countryListModel);
                }
            }
        }else {
            // Without a loaded profile, the country whose ISO code equals the session title is put
            // at position 1 in all three lists.
            for (CountryListModel countryListModel : locationInfoModel.getResult().getCountryList()) {

                if (SessionState.getInstance().getTitle().equalsIgnoreCase(countryListModel.getISOCode())) {
                    shippingCountries.add(1, countryListModel);
                    billingCountries.add(1, countryListModel);
                    homeCountries.add(1, countryListModel);
                } else {
                    homeCountries.add(countryListModel);
                    billingCountries.add(countryListModel);
                    shippingCountries.add(countryListModel);
                }
            }
        }
        //select the state for address if country is us
        applyStateSelections();
        //fill addresses only after the country lists are populated
        fillAddressFields();
        genderList = new ArrayList<>();
        titleList = new ArrayList<>();
        genderList.add("Select Gender");
        titleList.add("Select Title");

        // Gender and title entries follow their "Select ..." placeholders in server order.
        genderList.addAll(locationInfoModel.getResult().getGenderList());
        titleList.addAll(locationInfoModel.getResult().getTitleList());
        bindStateSpinnerListeners();

        onSetupComplete();
        setupCountryPickers();
        progressDialog.dismiss();
    }

    private void onSetupComplete() {
    }

    private void bindStateSpinnerListeners() {
        // The home, billing and shipping spinners get the helper's state, county and city
        // listeners, matching the stateField, countyField and cityField set in onCreate.
        binding.homeStateSpinner.setOnItemSelectedListener(addressHelper.stateListener);
        binding.billingStateSpinner.setOnItemSelectedListener(addressHelper.countyListener);
        binding.shippingStateSpinner.setOnItemSelectedListener(addressHelper.cityListener);
    }

    /**
     * On a failed location load the dialog is closed and only a toast is shown; the lists and
     * pickers stay unset.
     */
    private void onLocationError(ProgressDialog progressDialog, Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), "Error in getting dropdown data.", Toast.LENGTH_SHORT).show();
    }

    /**
     * For a saved US address the state text field stops taking focus, so taps go through the click
     * handlers to the spinner, and the spinner for that address is shown. For any other country
     * the text is typed and the spinner is GONE. addressIndex 0, 1 and 2 select the home, billing
     * and shipping spinners.
     */
    private void updateStateSpinnerVisibility(TextInputEditText textViewState,int addressIndex) {

        Spinner state;
        // The country code is compared with "us" ignoring case, so both "US" and "us" count.
        if (profile.getCustomerAddress().get(addressIndex).getCountryCode().equalsIgnoreCase("us")) {
            textViewState.setFocusable(false);
            textViewState.setFocusableInTouchMode(false);
            state = addressIndex == 0 ? binding.homeStateSpinner : addressIndex == 1 ? binding.billingStateSpinner : binding.shippingStateSpinner;
            state.setVisibility(View.VISIBLE);
        } else {
            textViewState.setFocusable(true);
            textViewState.setFocusableInTouchMode(true);
            state = addressIndex == 0 ? binding.homeStateSpinner : addressIndex == 1 ? binding.billingStateSpinner : binding.shippingStateSpinner;
            state.setVisibility(View.GONE);
        }
    }

    /**
     * Stores and binds the profile, then fills the email, phone and personal fields inside one try
     * block. Any exception there, such as a non-numeric number country code making parseInt throw,
     * skips the rest of the block, but fetchLocationInfo still runs, so the progress dialog is
     * still closed.
     */
    private void onProfileLoaded(ProgressDialog progressDialog, ProfileModelResult result) {

        if (result == null)
            return;

        profile = result;
        binding.setProfile(profile);

        // A stored, non-empty email is shown but cannot be edited.
        if (profile.getEmail() != null && (!profile.getEmail().isEmpty()))
            binding.emailLabelText.setEnabled(false);

        try {
            for (int i = 0; i < CountryList.countries.size(); i++) {
                Country country = CountryList.countries.get(i);
                if (profile.getNumberCountryCode() != null && !profile.getNumberCountryCode().isEmpty()) {
                    if (country.getDialCode() == Integer.parseInt(profile.getNumberCountryCode())) {
                        binding.mobileEditHolder.setDefaultCountry(country.getIsoCode());
                        break;
                    }
                }
            }
            loadMarketingPermissions();

            // The billing mobile, shipping mobile and profile phone are parsed against
            // defaultCountryCode to recover their dial codes.
            PhoneNumberParser phoneNumberParser = new PhoneNumberParser(this);
            PhoneNumberResult billingPhoneNumberResult = phoneNumberParser.parse(profile.getCustomerAddress().get(1).getMobile(), defaultCountryCode);
            PhoneNumberResult shippingPhoneNumberResult = phoneNumberParser.parse(profile.getCustomerAddress().get(2).getMobile(), defaultCountryCode);
            PhoneNumberResult phoneNumberResult = phoneNumberParser.parse(profile.getPhone(),defaultCountryCode);

            binding.phoneEditHolder.setHint(R.string.empty);
            binding.mobileEditHolder.setHint(R.string.empty);
            binding.mobileEditHolder.setDefaultCountry(AppConstants.defaultCountryCode);
            binding.phoneEditHolder.setDefaultCountry(AppConstants.defaultCountryCode);
            binding.billingContactNumberEditHolder.setDefaultCountry(AppConstants.defaultCountryCode);
            binding.editTextShippingContactNo.setDefaultCountry(AppConstants.defaultCountryCode);

            // Each dial code stays 0 when the parser returns null and becomes 44 when the parser
            // finds no country code.
            int billingMobileCountryCode = 0;
            int shippingMobileCountryCode = 0;
            int phoneCountryCode = 0;

            if (billingPhoneNumberResult != null) {
                if (billingPhoneNumberResult.getCountryCode() == null)
                    billingMobileCountryCode = 44;
                else
                    billingMobileCountryCode = billingPhoneNumberResult.getCountryCode();
            }
            if (shippingPhoneNumberResult != null) {
                if (shippingPhoneNumberResult.getCountryCode() == null)
                    shippingMobileCountryCode = 44;
                else
                    shippingMobileCountryCode = shippingPhoneNumberResult.getCountryCode();
            }
            if (phoneNumberResult != null) {
                if (phoneNumberResult.getCountryCode() == null)
                    phoneCountryCode = 44;
                else
                    phoneCountryCode = phoneNumberResult.getCountryCode();
            }


            Country billingCountry = null, shippingCountry = null, mobileCountry = null;
            // The loop does not break, so when several countries share a dial code the last one in
            // CountryList wins; for dial code 1, for example, the last entry with code 1 is used.
            for (int i = 0; i < CountryList.countries.size(); i++) {

                Country country = CountryList.countries.get(i);
                if (billingMobileCountryCode == country.getDialCode())
                {
                    billingCountry = CountryList.countries.get(i);
                }

                if (shippingMobileCountryCode == country.getDialCode())
                    shippingCountry = CountryList.countries.get(i);

                if (phoneCountryCode == country.getDialCode())
                    mobileCountry = CountryList.countries.get(i);
            }

            // A dial code that matched no country falls back to defaultCountryCode.
            if (billingCountry == null)
                binding.billingContactNumberEditHolder.setDefaultCountry(defaultCountryCode);
            else
                binding.billingContactNumberEditHolder.setDefaultCountry(billingCountry.getIsoCode());

            if (shippingCountry == null)
                binding.editTextShippingContactNo.setDefaultCountry(defaultCountryCode);
            else
                binding.editTextShippingContactNo.setDefaultCountry(shippingCountry.getIsoCode());

            if (mobileCountry == null)
                binding.phoneEditHolder.setDefaultCountry(defaultCountryCode);
            else
                binding.phoneEditHolder.setDefaultCountry(mobileCountry.getIsoCode());
            // Setting the text fires that field's TextWatcher, which records the spinner position
            // used later by the spinner listener.
            if (profile.getMobile() != null && !profile.getMobile().isEmpty())
                binding.mobileEditHolder.getEditText().setText(profile.getMobile());
            else
                binding.mobileEditHolder.setHint(R.string.empty);

            if (profile.getPhone() != null && !profile.getPhone().isEmpty())
                binding.phoneEditHolder.getEditText().setText(profile.getPhone());
            else
                binding.phoneEditHolder.setHint(R.string.empty);

            // The length filter is set to the stored number's length before the text, so the field
            // can never hold more characters; a stored "+1555123" caps the field at 8.
            if (profile.getCustomerAddress().get(1).getMobile() != null && !profile.getCustomerAddress().get(1).getMobile().isEmpty()) {
                binding.billingContactNumberEditHolder.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(profile.getCustomerAddress().get(1).getMobile().length())});
                binding.billingContactNumberEditHolder.getEditText().setText(profile.getCustomerAddress().get(1).getMobile());
            }

            if (profile.getCustomerAddress().get(2).getMobile() != null && !profile.getCustomerAddress().get(2).getMobile().isEmpty()) {
                binding.editTextShippingContactNo.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(profile.getCustomerAddress().get(2).getMobile().length())});
                binding.editTextShippingContactNo.getEditText().setText(profile.getCustomerAddress().get(2).getMobile());
            } else {
                binding.editTextShippingContactNo.setHint(R.string.empty);
            }

            // Gender and title are shown only when present; a null leaves the field as the binding
            // set it.
            if (profile.getGender() != null)
                binding.selectGenderEditText.setText(profile.getGender());
            if (profile.getTitle() != null)
                binding.selectTitleEditText.setText(profile.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }



        fetchLocationInfo(progressDialog);


    }

    /*
     * save profile with given data
     * */
    public void saveProfile() {
        // The keyboard is hidden before the debounce check, so even an ignored tap closes it.
        DialogHelper.hideSoftKeyboard(this, binding.firstName);

        // mis-clicking prevention, using threshold of 2000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (!DateTimeUtils.isNetworkAvailable(this)) {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
            return;
        }
        // A fresh object is filled from the form; the loaded profile field is not changed here.
        // Each failed check sets the field error, shows a snackbar and returns before any request
        // is sent, so only the first problem is reported.
        ProfileModelResult profile = new ProfileModelResult();
        ArrayList<CustomerAddress> addresses = new ArrayList<>();

        String billingContactNumber = "";
        String shippingContactNumber = "";

        // Order of checks: first name, last name, phone, mobile, billing contact, home country,
        // shipping contact, the home address fields when billing is not required, then billing
        // completeness. Gender and title are optional.
        if (!hasText(binding.firstName)) {
            binding.firstName.setError("Enter Valid first name");
            DialogHelper.showThemedSnackbar(
                    binding.editProfileRootCoordinator,
                    "Enter Valid first name",
                    this
            );
            return;
        }

        profile.setFirstName(Objects.requireNonNull(binding.firstName.getText()).toString());
        binding.firstName.setError(null);

        if (!hasText(binding.lastName)) {
            binding.lastName.setError("Enter Valid last name");
            DialogHelper.showThemedSnackbar(
                    binding.editProfileRootCoordinator,
                    "Enter Valid last name",
                    this
            );
            return;
        }

        profile.setLastName(Objects.requireNonNull(binding.lastName.getText()).toString());
        binding.lastName.setError(null);

        if (!binding.selectGenderEditText.getText().toString().isEmpty())
            profile.setGender(binding.selectGenderEditText.getText().toString());
        if (!binding.selectTitleEditText.getText().toString().isEmpty())
            profile.setTitle(binding.selectTitleEditText.getText().toString());

        // Takes the MEDIUM US text written by onDateSet and converts it with
        // DateTimeUtils.toIsoUtcDate.
        profile.setBirthDate(DateTimeUtils.toIsoUtcDate(binding.pickerDate.getText().toString()));

        // The phone is optional: it is checked and sent only when the holder reports a number.
        if (binding.phoneEditHolder.hasNumber()) {
            if (!binding.phoneEditHolder.isValidNumber()) {
                binding.phoneEditHolder.setError("Please add valid phone number");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Please add valid phone number",
                        this
                );
                profile.setPhone("");
                return;
            } else {
                binding.phoneEditHolder.setError(null);
                profile.setPhone(binding.phoneEditHolder.getPhoneNumber());
            }
        }

        // Once the session is completed the mobile is validated even when empty, so an empty field
        // must pass isValidNumber to get through.
        if (binding.mobileEditHolder.hasNumber() || SessionState.getInstance().isCompleted()) {
            if (!binding.mobileEditHolder.isValidNumber()) {
                binding.mobileEditHolder.setError("Please add valid mobile number");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Please add valid mobile number",
                        this
                );
                return;
            } else {
                binding.mobileEditHolder.setError(null);
                profile.setMobile(binding.mobileEditHolder.getPhoneNumber());
            }
        }

        // The billing contact is optional; a valid one goes into the billing address, and an empty
        // one is sent as "".
        if (binding.billingContactNumberEditHolder.hasNumber()) {
            if (!binding.billingContactNumberEditHolder.isValidNumber()) {
                binding.billingContactNumberEditHolder.setError("Enter Valid Billing Mobile Number");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Enter Valid Billing Mobile Number",
                        this
                );
                return;
            }
            else {
                binding.billingContactNumberEditHolder.setError(null);
                billingContactNumber = binding.billingContactNumberEditHolder.getPhoneNumber();
            }
        }


        // Both the text and a non-zero id are needed; picking the "Select Country" placeholder
        // clears the text and sets the id to 0, so either test stops the save.
        if (TextUtils.isEmpty(binding.homeCountrySpinner.getText().toString()) || homeCountryId == 0) {
            DialogHelper.showThemedSnackbar(
                    binding.editProfileRootCoordinator,
                    "Select Home Country error",
                    this
            );
            binding.homeCountrySpinner.setError("Select Home Country");
            return;
        }

        if ((binding.editTextShippingContactNo.hasNumber())) {
            if (!binding.editTextShippingContactNo.isValidNumber()) {
                binding.editTextShippingContactNo.setError("Enter Valid Shipping Mobile Number");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Enter Valid Shipping Mobile Number",
                        this
                );
                return;
            }
            else
            {
                binding.editTextShippingContactNo.setError(null);
            shippingContactNumber = binding.editTextShippingContactNo.getPhoneNumber();
            }
        }


        // Home state, address, city and postal code are required only when billingAddressRequired
        // is false; the city comes from the field bound as editProfileShippingCity.
        if (!billingAddressRequired) {

            if (!hasText(binding.editTextState)) {
                binding.editTextState.setError("Enter Valid State");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Enter Valid State",
                        this
                );
                return;
            } else {
                binding.editTextState.setError(null);
            }

            if (!hasText(binding.homeAddress)) {
                binding.homeAddress.setError("Enter Valid Address");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Enter Valid Address",
                        this
                );
                return;
            } else {
                binding.homeAddress.setError(null);
            }

            if (!hasText(binding.editProfileShippingCity)) {
                binding.editProfileShippingCity.setError("Enter Valid City");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Enter Valid City",
                        this
                );
                return;
            } else {
                binding.editProfileShippingCity.setError(null);
            }
            if (!hasText(binding.homeZIP)) {
                binding.homeZIP.setError("Enter Valid Postal Code");
                DialogHelper.showThemedSnackbar(
                        binding.editProfileRootCoordinator,
                        "Enter Valid Postal code",
                        this
                );
                return;
            } else {
                binding.homeZIP.setError(null);
            }


        }
        // The billing block must be complete only for gateway 3 in a US setup with
        // billingAddressRequired set; see isBillingAddressComplete.
        if (paymentGatewayId == 3 && DateTimeUtils.isUsCountry() && (billingAddressRequired && !isBillingAddressComplete())) {
            DialogHelper.showThemedSnackbar(
                    binding.editProfileRootCoordinator,
                    "Please fill billing address in order to proceed.",
                    this
            );
            return;
        }

        // Addresses are sent with type ids 1 (home), 2 (billing) and 3 (shipping). The home
        // entry's contact number is always "", and each state code comes from a static field of
        // StateCountySpinners that onCountrySelected blanks for non-US countries.
        addresses.add(new CustomerAddress(
                1, binding.homeAddress.getText().toString()
                , binding.editTextHomeNumber.getText().toString()
                , homeCountryId
                , binding.editProfileShippingCity.getText().toString()
                , ""
                , ""
                , binding.homeZIP.getText().toString()
                , 0
                , binding.editTextState.getText().toString()
                , StateCountySpinners.selectedStateCode)
        );

        // The billing state/county text is read from editTextCounty, and its code from
        // selectedCountyCode.
        addresses.add(new CustomerAddress(
                2,
                binding.businessAddress.getText().toString()
                , binding.editTextBillingStreet.getText().toString()
                , billingCountryId
                , binding.editTextBillingCity.getText().toString()
                , ""
                , billingContactNumber
                , binding.editTextBillingPostCode.getText().toString()
                , 0
                , binding.editTextCounty.getText().toString()
                , StateCountySpinners.selectedCountyCode));

        addresses.add(new CustomerAddress(
                3
                , binding.shippingAddress.getText().toString()
                , binding.shippingAddressOptionalLine.getText().toString()
                , shippingCountryId
                , binding.shippingCity.getText().toString()
                , ""
                , shippingContactNumber
                , binding.editTextPostCode.getText().toString()
                , 0
                , binding.shippingCounty.getText().toString()
                , StateCountySpinners.selectedCityCode));

        // The address data travels in this list, so the top-level address fields are sent blank.
        profile.setCustomerAddress(addresses);

        profile.setAddress1("");
        profile.setAddress2("");
        profile.setStateCountyName("");
        profile.setCityName("");
        profile.setPostCode("");

        // Reads back the four keys filled by loadMarketingPermissions and changed by
        // setMarketingPermission.
        profile.setCustomerMarketingPermission(new CustomerMarketingPermission(
                marketingPermissions.get("email"),
                marketingPermissions.get("sms"),
                marketingPermissions.get("whatsapp"),
                marketingPermissions.get("push")
        ));

        ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
        progressDialog.show();
        // The JSON form of the outgoing object is written to the debug log before the request is
        // sent.
        Log.d("JSON", new Gson().toJson(profile));
        new ProfileUpdater(this)
                .updateProfile(profile, progressDialog)
                .subscribe((result) -> onUpdateResult(progressDialog, result));

    }


    /**
     * Keys other than "email", "sms", "whatsapp" and "push" are stored but never read by
     * saveProfile, so they are not sent.
     */
    public void setMarketingPermission(String key, boolean value) {
        marketingPermissions.put(key, value);
    }

    @Override
    public void onItemSelected(int position, BottomSheetModel baseBottomSheet) {
        // Dismisses the open picker before handling the choice; countryBottomSheet always holds
        // the sheet that produced this callback, since every picker opens through it.
        countryBottomSheet.dismiss();
        onCountrySelected(position, baseBottomSheet);

    }

    /**
     * Routes the choice by sheet type. Any title containing "Select", including the placeholders,
     * is written as empty text. For countries it also records the ISO code, list position and id
     * used by saveProfile and the state handlers.
     */
    private void onCountrySelected(int position, BottomSheetModel baseBottomSheet) {
        switch (baseBottomSheet.getBottomSheetType()) {
            case TITLE:
                String caption = "";
                if (!baseBottomSheet.getTitle().contains("Select")) {
                    caption = baseBottomSheet.getTitle();
                }
                binding.selectTitleEditText.setText(caption);
                break;
            case Gender:
                String caption1 = "";
                if (!baseBottomSheet.getTitle().contains("Select")) {
                    caption1 = baseBottomSheet.getTitle();
                }
                binding.selectGenderEditText.setText(caption1);
                break;
            case HOME_COUNTRY:
                String caption2 = "";
                if (!baseBottomSheet.getTitle().contains("Select")) {
                    caption2 = baseBottomSheet.getTitle();
                }
                binding.homeCountrySpinner.setText(caption2);
                homeIsoCode = baseBottomSheet.getIsoCode();
                homeCountryIndex = position;
                homeCountryId = baseBottomSheet.getId();
                // The position is checked against the matching list; a US country locks and clears
                // the state field so the spinner drives it, and any other country unlocks it and
                // clears the stored state code so a US code is not sent with a non-US country.
                if (addressHelper.isUsCountry(homeCountries, position)) {
                    setAddressFieldsEnabled(false,0);
                } else {
                    setAddressFieldsEnabled(true,0);
                    StateCountySpinners.selectedStateCode = "";
                }
                binding.homeCountrySpinner.setError(null);
                binding.homeCountrySpinner.clearFocus();
                break;
            case BILLING_COUNTRY:
                // Same flow as home, for the billing country and selectedCountyCode.
                String caption3 = "";
                if (!baseBottomSheet.getTitle().contains("Select")) {
                    caption3 = baseBottomSheet.getTitle();
                }
                binding.editTextBillingCountry.setText(caption3);
                billingIsoCode = baseBottomSheet.getIsoCode();
                billingCountryId = baseBottomSheet.getId();
                billingCountryIndex = position;
                if (addressHelper.isUsCountry(billingCountries, position)) {
                    setAddressFieldsEnabled(false,1);
                } else {
                    setAddressFieldsEnabled(true,1);
                    StateCountySpinners.selectedCountyCode = "";
                }
                binding.editTextBillingCountry.setError(null);
                binding.editTextBillingCountry.clearFocus();
                break;
            case SHIPPING_COUNTRY:
                // Same flow as home, for the shipping country and selectedCityCode.
                shippingCountryIndex = position;
                String caption4 = "";
                if (!baseBottomSheet.getTitle().contains("Select")) {
                    caption4 = baseBottomSheet.getTitle();
                }
                binding.editProfileShippingCountry.setText(caption4);
                shippingCountryId = baseBottomSheet.getId();
                shippingIsoCode = baseBottomSheet.getIsoCode();
                if (addressHelper.isUsCountry(shippingCountries, position)) {
                    setAddressFieldsEnabled(false,2);
                } else {
                    setAddressFieldsEnabled(true,2);
                    StateCountySpinners.selectedCityCode = "";
                }
                binding.editProfileShippingCountry.setError(null);
                binding.editProfileShippingCountry.clearFocus();
                break;
        }
    }


    /**
     * on check changed listener that copies the home address into the
     * billing fields, or restores the billing address of the profile
     *
     * @param compoundButton the checkable cell on  checked changed
     * @param b              the new check selection state
     */
    private void onBillingSameAsHomeChanged(CompoundButton compoundButton, boolean b) {

        // Checking copies the current home fields into billing and saves the billing country name
        // and id first, so unchecking can restore them. Because it reads profile, it depends on
        // onProfileLoaded having run.
        if (b) {
            binding.businessAddress.setText(binding.homeAddress.getText().toString());
            binding.editTextBillingStreet.setText(binding.editTextHomeNumber.getText().toString());
            binding.editTextBillingCity.setText(binding.editProfileShippingCity.getText().toString());
            binding.editTextCounty.setText(binding.editTextState.getText().toString());
            binding.editTextBillingPostCode.setText(binding.homeZIP.getText().toString());
            // The billing contact first takes the home address's stored mobile, then the current
            // mobile field replaces it when that field is non-empty.
            binding.billingContactNumberEditHolder.getEditText().setText(profile.getCustomerAddress().get(0).getMobile());
            savedBillingCountryName = binding.editTextBillingCountry.getText().toString();
            binding.editTextBillingCountry.setText(binding.homeCountrySpinner.getText());
            savedBillingCountryId = billingCountryId;
            billingCountryId = homeCountryId;

            if (binding.mobileEditHolder.getEditText().getText().toString().isEmpty())
                binding.billingContactNumberEditHolder.setHint(R.string.empty);
            else {
                InputFilter[] FilterArray = new InputFilter[1];
                // The length filter equals the mobile text's length and is set before the text, so
                // the copied number fits exactly.
                FilterArray[0] = new InputFilter.LengthFilter(binding.mobileEditHolder.getEditText().getText().toString().length());
                binding.billingContactNumberEditHolder.getEditText().setFilters(FilterArray);
                binding.billingContactNumberEditHolder.getEditText().setText(binding.mobileEditHolder.getEditText().getText().toString());
            }
        } else {
            // Unchecking restores the country from the saved values and the remaining billing
            // fields from the server copy in profile, not from any edits made before the box was
            // checked.
            binding.editTextBillingCountry.setText(savedBillingCountryName);
            billingCountryId = savedBillingCountryId;
            binding.businessAddress.setText(profile.getCustomerAddress().get(1).getAddress1());
            binding.editTextBillingStreet.setText(profile.getCustomerAddress().get(1).getAddress2());
            binding.editTextBillingCity.setText(profile.getCustomerAddress().get(1).getCityName());
            binding.editTextCounty.setText(profile.getCustomerAddress().get(1).getStateCountyName());
            binding.editTextBillingPostCode.setText(profile.getCustomerAddress().get(1).getPostCode());
            if (profile.getCustomerAddress().get(1).getMobile() != null && !profile.getCustomerAddress().get(1).getMobile().equalsIgnoreCase(""))
                binding.billingContactNumberEditHolder.getEditText().setText(profile.getCustomerAddress().get(1).getMobile());
            else {
                // With no stored billing mobile, the field is reset to the default country and
                // emptied.
                binding.billingContactNumberEditHolder.setDefaultCountry(defaultCountryCode);
                binding.billingContactNumberEditHolder.getEditText().setText("");
            }
        }
    }

    /**
     * Despite its name, it expands or collapses the marketing-methods list under the marketing
     * arrow; expansion is also given the nested scroll view, and the arrow icon and parent
     * visibility follow the flag.
     */
    private void toggleHomeSection(View view) {
        if (personalSectionCollapsed) {
            personalSectionCollapsed = false;
            sectionToggled = true;
            DateTimeUtils.expandView(binding.marketingMethodsList, binding.nsv);
            binding.marketingExpandCollapseArrow.setImageResource(R.drawable.ic_baseline_collapse_circle_outline_24);
            binding.marketingMethodsParent.setVisibility(View.VISIBLE);

        } else {
            personalSectionCollapsed = true;
            DateTimeUtils.collapseView(binding.marketingMethodsList);
            binding.marketingExpandCollapseArrow.setImageResource(R.drawable.ic_baseline_expand_circle_outline_24);
            binding.marketingMethodsParent.setVisibility(View.GONE);
        }
    }
    /**
     * The flag starts true and the layout listener hides the holder, so the first tap expands the
     * shipping section.
     */
    private void toggleShippingSection(View view) {
        if (shippingSectionCollapsed) {
            shippingSectionCollapsed = false;
            sectionToggled = true;
            DateTimeUtils.expandView(binding.shippingAddressHolder, binding.nsv);
            binding.shippingExpandCollapseArrow.setImageResource(R.drawable.ic_baseline_collapse_circle_outline_24);
            binding.shippingSectionContent.setVisibility(View.VISIBLE);
        } else {
            shippingSectionCollapsed = true;
            DateTimeUtils.collapseView(binding.shippingAddressHolder);
            binding.shippingExpandCollapseArrow.setImageResource(R.drawable.ic_baseline_expand_circle_outline_24);
            binding.shippingSectionContent.setVisibility(View.GONE);
        }
    }

    /**
     * The billing flag also starts true, so the first tap runs the expand path.
     */
    private void toggleBillingSection(View view) {
        if (billingSectionCollapsed) {
            billingSectionCollapsed = false;
            sectionToggled = true;
            DateTimeUtils.expandView(binding.billingAddressHolder, binding.nsv);
            binding.billingExpandCollapseArrow.setImageResource(R.drawable.ic_baseline_collapse_circle_outline_24);
            binding.countryPickerLayout.setVisibility(View.VISIBLE);
        } else {
            billingSectionCollapsed = true;
            DateTimeUtils.collapseView(binding.billingAddressHolder);
            binding.billingExpandCollapseArrow.setImageResource(R.drawable.ic_baseline_expand_circle_outline_24);
            binding.countryPickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On checkable on change
     * Copies the home address into the shipping fields when checked,
     * restores the shipping address of the profile otherwise
     *
     * @param compoundButton checkbox clicked
     * @param b              new check selection state
     */
    private void onShippingSameAsHomeChanged(CompoundButton compoundButton, boolean b) {

        // Same pattern as the billing handler, but without the step that takes the home address's
        // stored mobile first; the contact is copied only from a non-empty mobile field.
        if (b) {

            binding.shippingAddress.setText(binding.homeAddress.getText().toString());
            binding.shippingAddressOptionalLine.setText(binding.editTextHomeNumber.getText().toString());
            binding.shippingCity.setText(binding.editProfileShippingCity.getText().toString());
            binding.shippingCounty.setText(binding.editTextState.getText().toString());
            binding.editTextPostCode.setText(binding.homeZIP.getText().toString());
            this.savedShippingCountryName = binding.editProfileShippingCountry.getText().toString();
            this.savedShippingCountryId = shippingCountryId;
            shippingCountryId = homeCountryId;
            binding.editProfileShippingCountry.setText(binding.homeCountrySpinner.getText());

            if (binding.mobileEditHolder.getEditText().getText().toString().isEmpty())
                binding.editTextShippingContactNo.setHint(R.string.empty);
            else {
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(binding.mobileEditHolder.getEditText().getText().toString().length());
                binding.editTextShippingContactNo.getEditText().setFilters(FilterArray);
                binding.editTextShippingContactNo.getEditText().setText(binding.mobileEditHolder.getEditText().getText().toString());
            }

        } else {
            // Unchecking restores the country name and id saved on check, then the remaining
            // fields from the server copy at address position 2.
            binding.editProfileShippingCountry.setText(this.savedShippingCountryName);
            shippingCountryId = this.savedShippingCountryId;
            binding.shippingAddress.setText(profile.getCustomerAddress().get(2).getAddress1());
            binding.shippingAddressOptionalLine.setText(profile.getCustomerAddress().get(2).getAddress2());
            binding.shippingCity.setText(profile.getCustomerAddress().get(2).getCityName());
            binding.shippingCounty.setText(profile.getCustomerAddress().get(2).getStateCountyName());
            binding.editTextPostCode.setText(profile.getCustomerAddress().get(2).getPostCode());
            if (profile.getCustomerAddress().get(2).getMobile() != null && !profile.getCustomerAddress().get(2).getMobile().equalsIgnoreCase(""))
                binding.editTextShippingContactNo.getEditText().setText(profile.getCustomerAddress().get(2).getMobile());
            else {
                binding.editTextShippingContactNo.setDefaultCountry(defaultCountryCode);
                binding.editTextShippingContactNo.getEditText().setText("");
            }

        }

    }

    private boolean isBillingAddressComplete() {

        if (TextUtils.isEmpty(binding.businessAddress.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(binding.editTextBillingCity.getText().toString())) {

            return false;
        } else if (TextUtils.isEmpty(binding.editTextBillingPostCode.getText().toString())) {
            return false;

        } else if (billingCountries.size() > 0 && binding.editTextBillingCountry.getText().toString().isEmpty()) {
            return false;
        } else if (TextUtils.isEmpty(binding.editTextCounty.getText().toString())) {

            return false;
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * For each address with a non-null country code, sets state spinner visibility, country text,
     * country id and state text, then finds that country's position in the rebuilt list. It relies
     * on onLocationLoaded having built the lists first.
     */
    private void fillAddressFields() {
        if (profile.getCustomerAddress().get(0).getCountryCode() != null) {
            updateStateSpinnerVisibility(binding.editTextState, 0);
            binding.homeCountrySpinner.setText(profile.getCustomerAddress().get(0).getCountryName());
            homeCountryId = profile.getCustomerAddress().get(0).getCountryID();
            binding.editTextState.setText(profile.getCustomerAddress().get(0).getStateCountyName());

            // A one-element array serves as the position counter, because a lambda cannot change a
            // local int.
            final int[] j = {0};
            homeCountries.stream().forEach(countryListModel -> findHomeCountry(j, countryListModel));

        }
        if (profile.getCustomerAddress().get(1).getCountryCode() != null) {
            updateStateSpinnerVisibility(binding.editTextCounty,1);
            binding.editTextBillingCountry.setText(profile.getCustomerAddress().get(1).getCountryName());
            billingCountryId = profile.getCustomerAddress().get(1).getCountryID();
            binding.editTextCounty.setText(profile.getCustomerAddress().get(1).getStateCountyName());

            final int[] j = {0};
            billingCountries.stream().forEach(countryListModel -> findBillingCountry(j, countryListModel));
        }

        if (profile.getCustomerAddress().get(2).getCountryCode() != null) {
            updateStateSpinnerVisibility(binding.shippingCounty,2);
            binding.editProfileShippingCountry.setText(profile.getCustomerAddress().get(2).getCountryName());
            shippingCountryId = profile.getCustomerAddress().get(2).getCountryID();
            binding.shippingCounty.setText(profile.getCustomerAddress().get(2).getStateCountyName());

            final int[] j = {0};
            shippingCountries.stream().forEach(countryListModel -> findShippingCountry(j, countryListModel));
        }
    }


    /**
     * Handles only US addresses: it finds the stateCountyList entry whose code matches the stored
     * one, where a null stored code is compared as "", and selects the same position in that
     * address's spinner, which works because stateNames follows the same order.
     */
    private void selectStateForAddress(ProfileModelResult response, int addressIndex) {
        if (response == null)
            return;
        if (response.getCustomerAddress() == null)
            return;

        if (response.getCustomerAddress().get(addressIndex).getCountryCode() == null)
            return;
        if (response.getCustomerAddress().get(addressIndex).getCountryCode().equalsIgnoreCase("us")) {

            for (int i = 0; i < addressHelper.stateCountyList.size(); i++) {
                if (addressHelper.stateCountyList.get(i).getStateCountyCode().equalsIgnoreCase(response.getCustomerAddress().get(addressIndex).getStateCountyCode() == null ? "" : response.getCustomerAddress().get(addressIndex).getStateCountyCode())) {
                    Spinner  spinner = addressIndex == 0 ? binding.homeStateSpinner : addressIndex == 1 ? binding.billingStateSpinner : binding.shippingStateSpinner;
                    spinner.setSelection(i);
                }
            }
        }
    }
    /**
     * Covers home, billing and shipping in turn; onLocationLoaded calls it after the spinner
     * adapters are set.
     */
    private void applyStateSelections() {
        selectStateForAddress(profile, 0);
        selectStateForAddress(profile, 1);
        selectStateForAddress(profile, 2);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Resetting the debounce means the first tap after returning to the screen is never
        // ignored.
        lastClickTime = 0;
    }
    /**
     * true means a non-US country: the field becomes editable, the spinner is GONE, and when
     * DateTimeUtils.isUsCountry() holds, the text is also cleared. false means a US country: the
     * text is cleared, the field stops taking focus and the spinner is made INVISIBLE.
     * addressIndex 0, 1 and 2 select home, billing and shipping.
     */
    private void setAddressFieldsEnabled(boolean enables, int addressIndex) {

        if (enables) {
            Spinner state;
            if(addressIndex == 0) {
            binding.editTextState.setFocusable(true);
            binding.editTextState.setFocusableInTouchMode(true);
            state = binding.homeStateSpinner;
            } else if(addressIndex == 1){
                binding.editTextCounty.setFocusable(true);
                binding.editTextCounty.setFocusableInTouchMode(true);
                state = binding.billingStateSpinner;
            } else {
                binding.shippingCounty.setFocusable(true);
                binding.shippingCounty.setFocusableInTouchMode(true);
                state = binding.shippingStateSpinner;
            }

                state.setVisibility(View.GONE);
                if (DateTimeUtils.isUsCountry()) {
                    final TextInputEditText textInputEditText = addressIndex == 0 ? binding.editTextState : addressIndex == 1 ? binding.editTextCounty : binding.shippingCounty;
                    textInputEditText.setText("");
                }

        } else {
            Spinner state;
            if(addressIndex == 0) {
                binding.editTextState.setText("");
                binding.editTextState.setFocusable(false);
                binding.editTextState.setFocusableInTouchMode(false);
                state = binding.homeStateSpinner;
            } else if(addressIndex == 1){
                binding.editTextCounty.setText("");
                binding.editTextCounty.setFocusable(false);
                binding.editTextCounty.setFocusableInTouchMode(false);
                state = binding.billingStateSpinner;
            } else {
                binding.shippingCounty.setText("");
                binding.shippingCounty.setFocusable(false);
                binding.shippingCounty.setFocusableInTouchMode(false);
                state = binding.shippingStateSpinner;
            }
            state.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called once per list element in order, placeholder included, so j[0] equals the element's
     * list position; a later match overwrites an earlier one, and with no match the index keeps
     * its previous value. With billing list [Select, B, A, C] and code B, the index becomes 1.
     */
    private void findHomeCountry(int[] j, CountryListModel countryListModel)
    {
        if (countryListModel.getISOCode().equalsIgnoreCase(profile.getCustomerAddress().get(0).getCountryCode().toLowerCase())) {
            homeCountryIndex = j[0];
        }
        j[0]++;
    }
    /**
     * Same position search for the billing list, using address position 1.
     */
    private void findBillingCountry(int[] j, CountryListModel countryListModel)
    {
        if (countryListModel.getISOCode().equalsIgnoreCase(profile.getCustomerAddress().get(1).getCountryCode().toLowerCase())) {
            billingCountryIndex = j[0];
        }
        j[0]++;
    }

    /**
     * Same position search for the shipping list, using address position 2.
     */
    private void findShippingCountry(int[] j, CountryListModel countryListModel)
    {
        if (countryListModel.getISOCode().equalsIgnoreCase(profile.getCustomerAddress().get(2).getCountryCode().toLowerCase())) {
            shippingCountryIndex = j[0];
        }
        j[0]++;
    }

}
