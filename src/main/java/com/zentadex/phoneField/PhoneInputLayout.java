/*
 * Builds its two children in code: init fills the spinner from CountryList.countries and attaches
 * a watcher that re-reads the number after every edit. The country field is shared state: the
 * watcher, setDefaultCountry and setCountry change it, while hasNumber and parsed read it as the
 * default region. Parsing, validation and E.164 formatting all go through libphonenumber.
 */
package com.zentadex.phoneField;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import phone.Country;
import phone.CountryList;

/**
 * A phone number field: a spinner of countries (positions follow CountryList.countries) beside a
 * text input. Typing a "+" number of another country moves the spinner to that country and marks
 * the move as coming from the number, until resetCountryCode().
 */
public class PhoneInputLayout extends LinearLayout {

    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private Spinner spinner;
    private TextInputLayout textInputLayout;
    private TextInputEditText editText;
    /**
     * May stay null until a country is set; parsing then uses "ZZ", the unknown region, so only
     * numbers typed with "+" can be read.
     */
    private Country country;
    /**
     * Set only by followCountryOfNumber and cleared only by resetCountryCode; setDefaultCountry
     * and setCountry leave it alone.
     */
    private boolean countryChangedFromNumber;

    public PhoneInputLayout(Context context) {
        super(context);
        init(context);
    }

    public PhoneInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        spinner = new Spinner(context);
        // Spinner positions equal list indexes, which lets CountryList.indexOf results go straight
        // into setSelection.
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, CountryList.countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        textInputLayout = new TextInputLayout(context);
        editText = new TextInputEditText(textInputLayout.getContext());
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        textInputLayout.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textInputLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set from code.
                followCountryOfNumber(s.toString());
            }
        });
    }

    private void followCountryOfNumber(String text) {
        if (!text.startsWith("+")) {
            return;
        }
        try {
            // With region "ZZ" only a number with a leading "+" parses, which the check above
            // guarantees.
            Phonenumber.PhoneNumber number = phoneUtil.parse(text, "ZZ");
            String region = phoneUtil.getRegionCodeForNumber(number);
            // A partial or invalid number has no region; "+4420", for example, gives none. The
            // region then falls back to the main one for the calling code, "GB" for 44.
            if (region == null) {
                region = phoneUtil.getRegionCodeForCountryCode(number.getCountryCode());
            }
            int index = CountryList.indexOf(region);
            // Changes only for a listed region whose dial code differs from the current one. With
            // dial code 44 set, typing "+33…" moves the spinner if that region is listed, while
            // more digits after "+44" change nothing and leave the flag as it was.
            if (index >= 0 && (country == null || country.getDialCode() != number.getCountryCode())) {
                countryChangedFromNumber = true;
                country = CountryList.countries.get(index);
                spinner.setSelection(index);
            }
        } catch (NumberParseException ignored) {
            // Not a number yet: the country stays as it is.
        }
    }

    /**
     * An unknown code leaves the country and the spinner as they were.
     */
    public void setDefaultCountry(String isoCode) {
        int index = CountryList.indexOf(isoCode);
        if (index >= 0) {
            country = CountryList.countries.get(index);
            spinner.setSelection(index);
        }
    }

    /**
     * Changes only the field used for parsing; the spinner keeps its selection.
     */
    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * Whether the last country change came from the typed number rather than from the user.
     */
    public boolean getCountyNumberChangedFromNumber() {
        return countryChangedFromNumber;
    }

    public void resetCountryCode() {
        countryChangedFromNumber = false;
    }

    /**
     * Copies the text field's enabled state onto its layout and makes the spinner clickable only
     * when enabled; call this after toggling either child.
     */
    public void refreshEnabledState() {
        textInputLayout.setEnabled(editText.isEnabled());
        spinner.setClickable(spinner.isEnabled());
    }

    public EditText getEditText() {
        return editText;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setHint(int resId) {
        textInputLayout.setHint(getContext().getString(resId));
    }

    public void setError(@Nullable String error) {
        textInputLayout.setError(error);
    }

    /**
     * Trimmed text that is empty or only the dial code counts as no number; e.g. with dial code
     * 44, "+44 " gives false and "+44 20" gives true.
     */
    public boolean hasNumber() {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        if (country != null && text.equals("+" + country.getDialCode())) {
            return false;
        }
        return !text.isEmpty();
    }

    /**
     * National numbers parse against the selected country's code; without a country only "+"
     * numbers parse. Null means the text could not be read.
     */
    private Phonenumber.PhoneNumber parsed() {
        String text = editText.getText() == null ? "" : editText.getText().toString();
        try {
            return phoneUtil.parse(text, country == null ? "ZZ" : country.getIsoCode());
        } catch (NumberParseException e) {
            return null;
        }
    }

    public boolean isValidNumber() {
        Phonenumber.PhoneNumber number = parsed();
        // A readable number can still be invalid, such as one with too few digits.
        return number != null && phoneUtil.isValidNumber(number);
    }

    /**
     * The number in E.164 form ("+441234567890"), or the text as typed when it cannot be read.
     */
    public String getPhoneNumber() {
        // Formats even numbers that fail isValidNumber; the fallback text is not trimmed, unlike
        // in hasNumber.
        Phonenumber.PhoneNumber number = parsed();
        if (number == null) {
            return editText.getText() == null ? "" : editText.getText().toString();
        }
        return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }
}
