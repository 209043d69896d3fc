/*
 * Collects bank details for a direct-debit mandate and posts them to the payment-gateway API. On
 * first view creation it loads the gateway's scheme and countries. When only one country comes
 * back, it applies that country's validation rules directly; otherwise it fills a bottom-sheet
 * picker whose selection reaches onItemSelected and then applyCountryRules. countryValidation is
 * the shared state: applyCountryRules sets it and reshapes the inputs, validateAndSubmit reads it
 * to check and build the account fields, and submitPayment sends the result. For ACH schemes,
 * submission waits until the stored customer address is complete.
 */
package app.viewmodel2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.CountryListModel;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.SepaCountryValidationModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.getwayschemaandcountriesmodel.CountriesList;
import com.zentadex.model.getwayschemaandcountriesmodel.GatewaySchemaCountriesModel;
import com.zentadex.model.paymentgateway.AddPaymentPostModel;
import com.zentadex.model.paymentgateway.DirectDebitModel;
import com.zentadex.model.paymentgateway.PaymentGatewaySaveResponseModel;
import com.zentadex.motivationgym.R;

import helper.AccountTypeItemBuilder;
import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetListener;
import helper.CountryItemBuilder;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.TrailingDashSpan;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.RegistrationFormBinding;
import app.remote.CountriesLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DirectDebitFragment extends Fragment implements BottomSheetListener {
    private RegistrationFormBinding binding;
    private Context context;
    /**
     * Countries returned by the loader, in server order. Picker position p maps to element p - 1
     * because the picker list starts with a placeholder row.
     */
    private ArrayList<CountriesList> countries = new ArrayList<>();
    /**
     * Picker rows for choosing a country: a "Select Country" placeholder at index 0, then one row
     * per entry of countries in the same order.
     */
    private ArrayList<CountryListModel> countryList;
    ProgressDialog progressDialog;
    BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder();
    BottomSheetDialogFactory bottomSheetFactory = new BottomSheetDialogFactory();
    BottomSheetDialog bottomSheet;
    /**
     * Picker rows for the US account-type choice, with the "Select Account Type" placeholder
     * first.
     */
    private ArrayList<String> accountTypes;
    /**
     * True when the picker offers account types instead of countries. It is set by
     * populateCountryOptions and read by showAccountTypePicker and onItemSelected.
     */
    private boolean isAccountTypeSelection = false;
    /**
     * Group length passed to addSeparatorSpans for the IE branch-code field.
     */
    int groupSize = 2;
    /**
     * Rules of the country currently applied. It is null until one is applied and is reset to null
     * when the country placeholder is picked.
     */
    private SepaCountryValidationModel countryValidation;
    /**
     * Payment scheme from the countries response, which onSubmitClick checks for "ach". It starts
     * empty, so that check is false until a successful load.
     */
    private String scheme = "";

    /**
     * Shows or hides the picker label and the picker field together.
     */
    private void setSpinnerVisible(boolean isVisible) {
        binding.messageText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * True only when every address field in AppConstants.customerAddress is non-null and non-empty
     * and neither the cart-updated flag nor the CVV-required flag is set. A null address gives
     * false.
     */
    private boolean isAddressComplete() {
        CustomerAddress address = AppConstants.customerAddress;
        return address != null && address.getAddress1() != null && !AppConstants.customerAddress.getAddress1().isEmpty() &&
                AppConstants.customerAddress.getCityName() != null && !AppConstants.customerAddress.getCityName().isEmpty() &&
                AppConstants.customerAddress.getStateCountyName() != null && !AppConstants.customerAddress.getStateCountyName().isEmpty() &&
                AppConstants.customerAddress.getPostCode() != null && !AppConstants.customerAddress.getPostCode().isEmpty() &&
                AppConstants.customerAddress.getCountryCode() != null && !AppConstants.customerAddress.getCountryCode().isEmpty() &&
                AppConstants.customerAddress.getMobile() != null && !AppConstants.customerAddress.getMobile().isEmpty() && !AppConstants.isCartUpdated && !AppConstants.isCvvRequired;
    }

    // Marks the last character of every group so a separator is drawn after it
    private void addSeparatorSpans(Editable s, int sign) {
        // Spans mark every full group except the last. For "123456" with a group size of 2, i = 1
        // marks index 1 and i = 2 marks index 3; i = 3 stops because 6 is not below 6, so
        // separators follow "12" and "34" only.
        int totalLen = s.length();
        for (int i = 1; i * sign < totalLen; i++) {
            int end = sign * i;
            s.setSpan(new TrailingDashSpan(), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Resets the form for a country. Every account input is cleared, numeric input and the hidden
     * notes field are restored, and length limits come from the country's rules, so no digits
     * typed under another country's limits survive a switch.
     */
    private void applyCountryRules(SepaCountryValidationModel country) {
        countryValidation = country;
        binding.lastNameInput.setVisibility(country.isBankCode() ? View.VISIBLE : View.GONE);
        binding.branchInput.setVisibility(country.isBranchCode() ? View.VISIBLE : View.GONE);
        binding.checkInput.setVisibility(country.isCheck() ? View.VISIBLE : View.GONE);
        binding.firstNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getMaximumAccountNumber())});
        binding.branchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getBranchCodeLimit())});
        binding.lastNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getBankCodeLimit())});
        binding.checkInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getCheckLimit())});
        binding.addressInput.setText("");
        binding.branchInput.setText("");
        binding.lastNameInput.setText("");
        binding.firstNameInput.setText("");
        binding.checkInput.setText("");
        binding.lastNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.firstNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.notesInput.setVisibility(View.GONE);
        // The shared defaults set above come first, so each case only states what differs from
        // them.
        switch (country.getCountryCode()) {
            case "IE":
                // IE branch codes get a separator after each group of groupSize characters while
                // the user types.
                binding.branchInput.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        if (s.length() == 8)
                            return;
                        binding.branchInput.removeTextChangedListener(this);

                        addSeparatorSpans(s, groupSize);
                        binding.branchInput.addTextChangedListener(this);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                break;
            case "FR":
            case "MC":
                // France and Monaco accept letters in the account-number field.
                binding.firstNameInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "LV":
            case "NL":
                // Latvia and the Netherlands accept letters in the bank-code field.
                binding.lastNameInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "SK":
                // Slovakia shows the notes field; validateAndSubmit requires it and puts its text
                // in front of the account number.
                binding.notesInput.setVisibility(View.VISIBLE);
                break;
            default:
                binding.lastNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.firstNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.notesInput.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the billing-address sheet; onSubmitClick calls this when an ACH submission lacks a
     * complete address.
     */
    private void showAddressDialog() {
        AddBillingAddressSheet newFragment = new AddBillingAddressSheet();
        newFragment.show(requireActivity().getSupportFragmentManager(), newFragment.getTag());
    }

    /**
     * Shows a progress dialog, empties countries and starts the load. The result arrives in
     * onCountriesLoaded, which dismisses the dialog on its normal path.
     */
    @SuppressLint("CheckResult")
    private void fetchCountries() {
        progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
        progressDialog.show();
        countries = new ArrayList<>();
        CountriesLoader loader = new CountriesLoader(requireContext(), binding.progressContainer);
        loader.load().subscribe(this::onCountriesLoaded);
    }

    /**
     * The picker field opens the bottom sheet and the submit button starts validation.
     */
    private void setClickListeners() {
        binding.titleText.setOnClickListener(this::showAccountTypePicker);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Sets up the form from the load result. Any exception is printed and the form stays as it
     * was.
     */
    private void onCountriesLoaded(GatewaySchemaCountriesModel countriesModel) {
        try {
            setSpinnerVisible(false);
            // A response with no message code leaves the form unchanged.
            if (countriesModel.getMessageCode() == null) {
                return;
            }
            // Code 1 with a non-empty list is the only case that stores the scheme and countries;
            // code 1 with an empty or null list changes nothing.
            if (countriesModel.getMessageCode() == 1) {
                if (countriesModel.getResult() != null && countriesModel.getResult().getCountriesList() != null && countriesModel.getResult().getCountriesList().size() > 0) {
                    scheme = countriesModel.getResult().getScheme();
                    countries.addAll(countriesModel.getResult().getCountriesList());
                    // With exactly one country the user never chooses a country: GB, AU and US
                    // each map to a fixed rule set, and any other code maps to the default set.
                    if (countriesModel.getResult().getCountriesList().size() == 1) {
                        if (countriesModel.getResult().getCountriesList().get(0).getISOCode().equalsIgnoreCase("GB")) {
                            applyCountryRules(ZentadexApplication.firstCountry);
                        } else if (countriesModel.getResult().getCountriesList().get(0).getISOCode().equalsIgnoreCase("AU")) {
                            applyCountryRules(ZentadexApplication.secondCountry);
                        } else if (countriesModel.getResult().getCountriesList().get(0).getISOCode().equalsIgnoreCase("US")) {
                            applyCountryRules(ZentadexApplication.thirdCountry);
                            // populateCountryOptions branches on countryValidation, which
                            // applyCountryRules has just set, so this order decides whether the
                            // picker lists account types or countries.
                            populateCountryOptions();
                        } else {
                            applyCountryRules(ZentadexApplication.defaultCountry);
                        }

                    } else {
                        // With several countries the user must pick one before validateAndSubmit
                        // will go on.
                        populateCountryOptions();
                    }
                }
            } else {
                // Any message code other than 1 falls back to the second preset rule set.
                applyCountryRules(ZentadexApplication.secondCountry);
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens only after populateCountryOptions has built at least one list. The same flag picks
     * both the list and its item builder, and the chosen row comes back through onItemSelected.
     */
    private void showAccountTypePicker(View v) {
        if (accountTypes != null || countryList != null) {
            List<BottomSheetModel> items = bottomSheetBuilder.build(
                    BottomSheetType.HOME_COUNTRY,
                    isAccountTypeSelection ? accountTypes : countryList,
                    isAccountTypeSelection ? new CountryItemBuilder() : new AccountTypeItemBuilder()
            );
            bottomSheet = bottomSheetFactory.createDialog(requireActivity(), "Account Type", items, this);
            bottomSheet.show();
        }
    }

    /**
     * ACH schemes, matched case-insensitively anywhere in the scheme name, need a complete
     * customer address. Without one the address sheet opens and nothing is submitted.
     */
    private void onSubmitClick(View view) {
        if (scheme.toLowerCase(Locale.ROOT).contains("ach")) {
            if (!isAddressComplete()) {
                showAddressDialog();
                return;
            }
        }
        validateAndSubmit();
    }

    /**
     * Posts the built model together with the company and branch codes from preferences, each
     * defaulting to an empty string. The request runs on the IO scheduler and results arrive on
     * the main thread, so both callbacks can touch views and dialogs.
     */
    @SuppressLint("CheckResult")
    private void submitPayment(AddPaymentPostModel paymentPostModel) {
        // Reuses the dialog from the countries load when one exists.
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
        }
        progressDialog.show();
        ApiClient.getInstance().savePaymentGateway(AppPreferences.getInstance(context).getString("company_code", ""), AppPreferences.getInstance(context).getString("branch_code", ""), paymentPostModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiCallback<Object>() {
            @Override
            protected void onFailure(String errorMessage, int code) {
                progressDialog.dismiss();
                // A 401 with a message ends in a dialog that logs the user out once acknowledged.
                // A message containing "-23" gets the authentication-failed text and any other
                // message gets the session-expired text. A 401 with no message falls through to
                // the toast below.
                if (code == 401) {
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        if (errorMessage.contains("-23")) {
                            DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    DateTimeUtils.logout(context, true);
                                }
                            });
                        } else {
                            DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    DateTimeUtils.logout(context, true);
                                }
                            });
                        }
                        return;
                    }
                } else if (code == 500) {
                    // Code 500 shows a fixed server-error text instead of the raw message.
                    DialogHelper.showToast(context, context.getString(R.string.server_error));
                    return;
                }
                // Any other code shows the raw error message.
                DialogHelper.showToast(context, errorMessage);
            }

            @Override
            protected void onSuccess(Object updateCartResponse) {
                progressDialog.dismiss();
                if (updateCartResponse != null) {
                    // Only a PaymentGatewaySaveResponseModel is acted on; any other non-null
                    // response dismisses the dialog and shows nothing.
                    if (updateCartResponse instanceof PaymentGatewaySaveResponseModel) {
                        PaymentGatewaySaveResponseModel responseModel = (PaymentGatewaySaveResponseModel) updateCartResponse;
                        // Message codes 1, 200 and 204 count as success. On success a snackbar is
                        // shown, the hasAcceptedPrivacy flag is set and the activity finishes.
                        if (responseModel.getMessageCode() == 1 || responseModel.getMessageCode() == 200 || responseModel.getMessageCode() == 204) {
                            DialogHelper.showDefaultSnackbar(binding.progressContainer,
                                    "Account details saved successfully.",
                                    context);
                            AppConstants.hasAcceptedPrivacy = true;
                            requireActivity().finish();
                        } else {
                            DialogHelper.showThemedSnackbar(binding.progressContainer,
                                    responseModel.getMessageText() != null ? responseModel.getMessageText() : context.getString(R.string.some_thing_went_wrong),
                                    context);
                        }
                    }
                } else {
                    DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
                }

            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows a snackbar and returns, so only one
     * error appears at a time. The account-number field's text is the base of the submitted
     * account number, which may gain a Slovak prefix and a check value before sending.
     */
    private void validateAndSubmit() {
        AddPaymentPostModel paymentPostModel;
        DirectDebitModel paymentModel = new DirectDebitModel();

        // Captured before any prefix is added, so the minimum-length check below counts only the
        // typed account number.
        char[] firstNameData = binding.firstNameInput.getText().toString().toCharArray();

        String firstName = binding.firstNameInput.getText().toString();
        String branchCode = binding.branchInput.getText().toString();


        Bundle arguments = new Bundle();

        // When more than one country was loaded, one must have been picked.
        if (countries.size() > 1) {
            if (countryValidation == null) {
                DialogHelper.showThemedSnackbar(binding.progressContainer, getString(R.string.select_country), context);
                return;
            }
        }
        // US needs a real account type. Removing " Account" turns "Checking Account" into
        // "Checking".
        if (countryValidation != null && countryValidation.getCountryCode().equalsIgnoreCase("US")) {
            if (binding.titleText.getText().toString().equalsIgnoreCase("Select Account Type")) {
                DialogHelper.showThemedSnackbar(binding.progressContainer, getString(R.string.select_account_type), context);
                return;
            }
            paymentModel.setAccountType(binding.titleText.getText().toString().replace(" Account", ""));
        }
        // After this if-else chain countryValidation is non-null, because a null value stops at
        // the third branch; the later checks rely on that.
        if (binding.addressInput.getText().toString().isEmpty()) {
            DialogHelper.showThemedSnackbar(binding.progressContainer, "Please provide account holder name.", context);
            return;
        } else if (binding.firstNameInput.getText().toString().isEmpty() || firstName.isEmpty()) {
            DialogHelper.showThemedSnackbar(binding.progressContainer, "Please provide valid bank account details.", context);
            return;
        } else if (countryValidation == null || firstNameData.length < countryValidation.getMinimumAccountNumber()) {
            DialogHelper.showThemedSnackbar(binding.progressContainer, "Please provide valid bank account details.", context);
            return;
        } else if (countryValidation.getCountryCode().equalsIgnoreCase("SK")) {
            if (binding.notesInput.getText().toString().isEmpty()) {
                DialogHelper.showThemedSnackbar(binding.progressContainer, getString(R.string.invalid_pre_fix_account_number), context);
                return;
            }
            // A prefix of "19" with account "123456" gives "19123456".
            firstName = binding.notesInput.getText().toString() + firstName;
        }
        // Bank and branch codes are only required when the country's rules show their fields.
        if (countryValidation.isBankCode()) {
            char[] lastNameData = binding.lastNameInput.getText().toString().toCharArray();
            if (binding.lastNameInput.getText().toString().isEmpty()) {
                DialogHelper.showThemedSnackbar(binding.progressContainer, "Please provide valid branch/sort code.", context);
                return;
            }
        }
        if (countryValidation.isBranchCode()) {
            char[] branchCodeData = binding.branchInput.getText().toString().toCharArray();
            if (binding.branchInput.getText().toString().isEmpty()) {
                DialogHelper.showThemedSnackbar(binding.progressContainer, "Please provide valid branch code.", context);
                return;
            }
        }

        if (countryValidation.isCheck()) {
            char[] checkCodeData = binding.checkInput.getText().toString().toCharArray();
            // The length filter caps the check field at getCheckLimit and this check rejects
            // anything shorter, so the check value must have exactly that many characters.
            if (binding.checkInput.getText().toString().isEmpty() || checkCodeData.length < countryValidation.getCheckLimit()) {
                DialogHelper.showThemedSnackbar(binding.progressContainer, "Please provide valid check details.", context);
                return;
            }

            // Only the first true placement flag applies. With account "12345" and check "67" the
            // results are "12345 67", "67 12345" and "6712345"; with no flag set the check value
            // is not added.
            if (countryValidation.isCheckAfterSpace()) {
                firstName = firstName + " " + binding.checkInput.getText().toString();
            } else if (countryValidation.isCheckBeforeSpace()) {
                firstName = binding.checkInput.getText().toString() + " " + firstName;
            } else if (countryValidation.isCheckWithoutSpace()) {
                firstName = binding.checkInput.getText().toString() + firstName;
            }
        }

        // The agreement box is tested only after all field checks pass.
        if (!binding.termsCheckBox.isChecked()) {
            DialogHelper.showThemedSnackbar(binding.progressContainer,
                    "Please check the direct debit agreement.", context);
            return;
        } else if (countryValidation.getCountryCode().equalsIgnoreCase("IE")) {
            // Branch "123456" becomes "12-34-56". Fewer than six characters are rejected, and
            // characters past the sixth are dropped.
            if (branchCode.length() < 6) {
                DialogHelper.showThemedSnackbar(binding.progressContainer, "Please provide valid branch code.", context);
                return;
            }
            branchCode = branchCode.substring(0, 2) + "-" + branchCode.substring(2, 4) + "-" +
                    branchCode.substring(4, 6);
        }

        paymentPostModel = new AddPaymentPostModel();

        paymentModel.setAccountHolderName(binding.addressInput.getText().toString());
        paymentModel.setAccountNumber(firstName);
        // Empty bank and branch codes are sent as null rather than as empty strings.
        paymentModel.setBankCode((binding.lastNameInput.getText().toString().isEmpty() ? null : binding.lastNameInput.getText().toString()));
        paymentModel.setBranchCode(branchCode.isEmpty() ? null : branchCode);
        paymentModel.setCountryCode(countryValidation.getCountryCode());

        // The customer ID comes from preferences and is 0 when member_id is absent.
        paymentPostModel.setCustomerID(AppPreferences.getInstance(context).getInt("member_id", 0));
        paymentPostModel.setSaleTypeID(3);
        paymentPostModel.setPaymentGatewayID(3);
        paymentPostModel.setDirectDebit(paymentModel);

        submitPayment(paymentPostModel);

    }

    /**
     * Builds the list the picker shows and makes the picker visible. The US branch depends on
     * countryValidation already holding the US rules; in every other case the loaded countries are
     * listed.
     */
    private void populateCountryOptions() {
        setSpinnerVisible(true);
        if (countryValidation != null && countryValidation.getCountryCode().equalsIgnoreCase("US")) {
            isAccountTypeSelection = true;
            accountTypes = new ArrayList<>();
            binding.messageText.setText("Select Account Type");
            binding.titleText.setHint("Account Type");
            accountTypes.add("Select Account Type");
            accountTypes.add("Checking Account");
            accountTypes.add("Saving Account");
        } else {
            isAccountTypeSelection = false;
            countryList = new ArrayList<>();
            // This placeholder at index 0 is why onItemSelected subtracts one from the position.
            countryList.add(new CountryListModel(0, "0", "0", "Select Country"));
            for (CountriesList country : this.countries) {
                CountryListModel model = new CountryListModel(country.getCountryID(), country.getISOCode(), country.getPhoneCode(),
                        country.getCountryName());
                countryList.add(model);
            }
        }
    }

    /**
     * Dismisses the sheet, shows the chosen title in the picker field, then applies the rules of a
     * chosen country.
     */
    @Override
    public void onItemSelected(int position, BottomSheetModel model) {
        bottomSheet.dismiss();
        binding.titleText.setText(model.getTitle());
        // Position 0 with any title other than "Select Account Type" is the country placeholder.
        // The rules are dropped and the inputs cleared, so validateAndSubmit will ask for a
        // country again.
        if (position == 0 && !binding.titleText.getText().toString().equalsIgnoreCase("Select Account Type")) {
            countryValidation = null;
            binding.addressInput.setText("");
            binding.firstNameInput.setText("");
            binding.lastNameInput.setText("");
            binding.branchInput.setText("");
            binding.checkInput.setText("");
            return;
        }
        try {
            // For US account types the title text set above is the whole selection, and
            // validateAndSubmit reads it later.
            if (isAccountTypeSelection && countryValidation != null && countryValidation.getCountryCode().equalsIgnoreCase("US")) {
                return;
            }
            // Position p maps to countries.get(p - 1). A position with no matching country, such
            // as the account-type placeholder outside the US rules, throws and lands in the catch.
            CountriesList country = countries.get(position - 1);
            // The first validation entry whose country code matches the ISO code, ignoring case,
            // is applied. With no match the current rules stay.
            for (SepaCountryValidationModel validation : ZentadexApplication.getCountries()) {
                if (country.getISOCode().equalsIgnoreCase(validation.getCountryCode())) {
                    applyCountryRules(validation);
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure falls back to the default rule set.
            applyCountryRules(ZentadexApplication.defaultCountry);
        }
    }

    // Fragment lifecycle methods
    @Override
    public void onAttach(Context context) {
        // Kept for the dialogs, preferences and toasts used throughout the fragment.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DateTimeUtils.updateDarkMode(requireContext());
        if (ZentadexApplication.isLoaded()) {
            requireActivity().setTheme(R.style.AppDarkTheme);
        }
        // The binding is kept across view recreation, so countries load and listeners are attached
        // only the first time a view is created.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_direct_debit, container, false);
            fetchCountries();
            setClickListeners();
        }
        return binding.getRoot();
    }
}
