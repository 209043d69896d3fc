/*
 * Collects the payment method for a membership purchase, either a card through the Stripe SDK or
 * bank account details for direct debit, and then hands the result on to the plan summary screen.
 * onCreate reads saved and direct-debit accounts from the launching intent, loads countries, asks
 * MembershipPaymentHelper to loadStripeKey, and lets setupPaymentGateway pick the layout from the
 * stored gateway id. Each submission goes through proceedToPayment to submitPayment or
 * collectBankDetails, which both put a paymentBundle on resultIntent and call submitCustomerForm.
 * The customer-form reply may open CustomerFormWebActivity, then checkRewardProgram may open
 * RewardProgram, and startPlanSummary finally starts the summary with the accumulated extras.
 * selectedCard, selectedCountry and the checkBoxTwo state are shared by the listeners and decide
 * whether a listed account or newly typed details are sent.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.AppVersion;
import com.zentadex.model.SepaCountryValidationModel;
import com.zentadex.model.buymembershipcustomerdetailModel.GoCardlessDetail;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.SavedCardsResults;
import com.zentadex.model.customerForm.CustomerFormData;
import com.zentadex.model.customerForm.CustomerFormQuery;
import com.zentadex.model.getwayschemaandcountriesmodel.CountriesList;
import com.zentadex.model.getwayschemaandcountriesmodel.GatewaySchemaCountriesModel;
import com.zentadex.motivationgym.R;

import app.adapter.SavedCardsAdapter;
import app.databinding.BankDetailsBinding;
import com.google.gson.Gson;
import app.remote.CountriesLoader;
import app.remote.MembershipPaymentHelper;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;
import app.util.TrailingDashSpan;
import app.viewmodel2.PayTabsFragment;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Acts as its own OnCheckedChangeListener for checkBoxTwo, the box that switches between a listed
 * account and entering a new one; onCheckedChanged is also called directly to put the screen in
 * its listed-account state.
 */
public class ActivityMembershipBillingBankDetails extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * After onCreate, savedCards holds only the gateway-2 entries from the intent's info list;
     * cardlessCards holds the cardless list unfiltered and is only shown for gateway 3.
     */
    private ArrayList<SavedCardsResults> savedCards, cardlessCards;
    public BankDetailsBinding binding;
    public ProgressDialog loadingDialog;
    private ArrayList<String> spinnerItems;
    /**
     * Null until a country is chosen or applied; collectBankDetails refuses typed bank details
     * while it is null, and its flags decide which fields are required.
     */
    private SepaCountryValidationModel selectedCountry;
    /**
     * Built in onCreate and aimed at ActivityMembershipPlanSummary; paymentBundle, rewardProgramId
     * and rewardProgramSkipped are added to it during the flow, and startPlanSummary starts a
     * copy.
     */
    private Intent resultIntent;
    /**
     * Null means the user is entering a new card or account; otherwise it is the listed entry that
     * submitPayment or collectBankDetails sends instead of typed details.
     */
    private SavedCardsResults selectedCard;
    /**
     * Routes proceedToPayment, with true going to submitPayment and false to collectBankDetails;
     * it also chooses which form onCheckedChanged shows or hides.
     */
    private boolean stripeEnabled = false;
    private SavedCardsAdapter cardAdapter;
    private SavedCardsAdapter.CardSelectionListener cardSelectionListener;
    /**
     * Starts empty, and submitPayment rejects every card payment with the not-integrated message
     * until setStripeKey supplies a non-empty key.
     */
    private String stripeKey = "";
    /**
     * Replaced with a fresh list by loadCountries and filled by onCountriesLoaded; spinner
     * position p maps to countries.get(p - 1) because position 0 is the placeholder.
     */
    private ArrayList<CountriesList> countries = new ArrayList<>();
    private boolean paymentInProgress = false;

    /**
     * Marks a dash boundary after every group of wordsperindex characters, except at the very end.
     * With wordsperindex 2 and a length of 6, i runs 1 and 2 and places a TrailingDashSpan on
     * characters [1,2) and [3,4), so the text reads as three pairs; at i 3 the test 6 < 6 stops
     * the loop. setSpan leaves the characters unchanged, so the value read later has no dashes in
     * it.
     */
    private void applySpans(Editable editable, int wordsperindex) {
        int indexlength = editable.length();

        for (int i = 1; (wordsperindex * i) < indexlength; i++) {

            int endposition = ((wordsperindex * i) - 1);
            int spandex = (wordsperindex * i);
            editable.setSpan(new TrailingDashSpan(), endposition, spandex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Reconfigures the bank form for one country model and records it as selectedCountry. The
     * bank, branch and check rows are shown by the model's flags, each field gets a length filter
     * from the model (setFilters replaces any earlier filter), and all typed values are cleared so
     * nothing entered for a previous country carries over. Input types and the prefix row are
     * reset to numeric and hidden first, so the switch below only states what differs for a
     * country.
     */
    private void applyCountryValidation(SepaCountryValidationModel selectedCountry) {
        this.selectedCountry = selectedCountry;
        binding.bankLayout.setVisibility(selectedCountry.isBankCode() ? View.VISIBLE : View.GONE);
        binding.branchLayout.setVisibility(selectedCountry.isBranchCode() ? View.VISIBLE : View.GONE);
        binding.addressLayout.setVisibility(selectedCountry.isCheck() ? View.VISIBLE : View.GONE);
        binding.numberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(selectedCountry.getMaximumAccountNumber())});
        binding.bankEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(selectedCountry.getBranchCodeLimit())});
        binding.branchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(selectedCountry.getBankCodeLimit())});
        binding.nameOnCardEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(selectedCountry.getCheckLimit())});
        binding.nameEdit.setText("");
        binding.bankEdit.setText("");
        binding.branchEdit.setText("");
        binding.numberEdit.setText("");
        binding.nameOnCardEdit.setText("");
        binding.branchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.prefixLayout.setVisibility(View.GONE);
        // Per-country differences: FR and MC allow letters in the account number, NL and LV allow
        // them in branchEdit, SK shows the prefix field that collectBankDetails prepends, and IE
        // formats the bankEdit code as it is typed.
        switch (selectedCountry.getCountryCode()) {
            case "FR":
            case "MC":
                binding.numberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "NL":
            case "LV":
                binding.branchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "SK":
                binding.prefixLayout.setVisibility(View.VISIBLE);
                break;
            case "IE":
                binding.bankEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // At exactly eight characters nothing is re-spanned; at any other length
                        // applySpans puts a TrailingDashSpan after each spanSize characters, for
                        // example after the second and fourth of six digits.
                        if (editable.length() == 8) {
                            return;
                        }
                        // Detached while spans are applied and reattached afterwards, so any
                        // change event that work raises does not re-enter this method.
                        binding.bankEdit.removeTextChangedListener(this); // remove this TextWatcher

                        applySpans(editable, spanSize);

                        binding.bankEdit.addTextChangedListener(this);

                    }
                });

                break;
            default:
                binding.branchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.prefixLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Gateway id 2 is the Stripe card gateway, the same value that setupPaymentGateway and
     * submitPayment use; onCreate keeps only these entries in savedCards.
     */
    private static boolean isStripeCard(SavedCardsResults card) {
        return card.getPaymentGatewayID() == 2;
    }

    /**
     * Adapter callback for a tapped entry. It records the entry as the one to pay with and calls
     * onCheckedChanged with false, which hides the new-card or new-account form and unticks
     * checkBoxTwo. The position argument is not used.
     */
    private void onCardSelected(int position, SavedCardsResults card) {

        selectedCard = card;
        onCheckedChanged(binding.checkBoxTwo, false);
    }

    private void onSubmitClicked(View view) {

        proceedToPayment();
    }

    /**
     * Used 300 ms after setupPaymentGateway when there are no saved cards. It switches to the
     * new-card form through label4's click handler and leaves label3 unclickable, because there is
     * no saved card for it to select.
     */
    private void triggerAddCardClick() {
        binding.label4.performClick();
        binding.label3.setClickable(false);
    }

    /**
     * Wires the two tabs of the Stripe layout: label4 switches to entering a new card and label3
     * switches back to the saved cards. Each handler makes its own label unclickable and the other
     * one clickable, so a tab only reacts when it changes the mode and the divider animation
     * always starts from the matching side.
     */
    private void setupCardListeners() {

        binding.label4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // New-card mode: the input is shown at once, while the saved list is hidden only
                // after 300 ms so that its slide-out can be seen.
                binding.checkContainer.setVisibility(View.VISIBLE);

                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.savedCardsContainer.setVisibility(View.GONE);

                }, 300);
                final Animation animation = AnimationUtils
                        .loadAnimation(getApplicationContext(),
                                R.anim.item_animation_fall_down);
                binding.cardInput.startAnimation(animation);
                binding.confirmCheck.startAnimation(animation);
                binding.stripeImage.startAnimation(animation);
                DateTimeUtils.slideDownOut(binding.savedCardsList);
                DateTimeUtils.slideUpFromBottom(binding.checkContainer);

                binding.label4.setClickable(false);
                binding.label3.setClickable(true);
                // Ticking checkBoxTwo and clearing selectedCard makes submitPayment take the
                // new-card path and tokenise what is typed.
                binding.checkBoxTwo.setChecked(true);
                selectedCard = null;
                // Moves divider2 from its place to label4's x minus 30 pixels and keeps it there,
                // which marks the active tab; label3's handler plays the reverse move.
                TranslateAnimation transfer = new TranslateAnimation(0, binding.label4.getX() - 30, 0, 0);
                transfer.setDuration(500);
                transfer.setFillAfter(true);

                binding.divider2.startAnimation(transfer);


            }
        });

        binding.label3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.savedCardsContainer.setVisibility(View.VISIBLE);
                binding.checkContainer.setVisibility(View.GONE);
                binding.label4.setClickable(true);
                // Back to saved-card mode with the first entry as the default, so savedCards must
                // not be empty here. notifyDataSetChanged redraws the list so that the adapter's
                // highlighted row matches selectedCard.
                cardAdapter.selectedPosition = 0;
                selectedCard = savedCards.get(0);

                binding.checkBoxTwo.setChecked(false);
                cardAdapter.notifyDataSetChanged();
                binding.label3.setClickable(false);

                DateTimeUtils.slideDownOut(binding.checkContainer);
                DateTimeUtils.slideUpFromBottom(binding.savedCardsList);


                TranslateAnimation transfer = new TranslateAnimation(binding.label4.getX() - 30, 0, 0, 0);
                transfer.setDuration(500);
                transfer.setFillAfter(true);


                binding.divider2.startAnimation(transfer);

            }
        });
    }

    /**
     * Chooses the payment flow from the stored gateway id. 2 is Stripe card, 3 is direct debit
     * using cardlessCards, 6 opens PaymentMethodActivity (PayTabsFragment), and any other value only sets stripeEnabled.
     */
    private void setupPaymentGateway() {

        try {

            // The gateway id is also kept in AppConstants.selectedCardIndex, which onCreate reads
            // to relabel checkBoxTwo for direct debit (id 3).
            AppConstants.selectedCardIndex = AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id", 0);
            if (AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id", 0) == 2) {

                // Stripe card: checkBoxTwo is hidden because the label3 and label4 tabs switch
                // between saved and new cards instead.
                DateTimeUtils.slideUpToPosition(binding.divider2);
                stripeEnabled = true;
                binding.checkBoxTwo.setVisibility(View.GONE);
                setupCardListeners();
                binding.stripeWrapper.setVisibility(View.VISIBLE);
                binding.directDebitLayout.setVisibility(View.GONE);
                binding.stripeIcon.setVisibility(View.VISIBLE);
                binding.stripeIcon.setImageResource(R.drawable.ic_stripe);
                // With saved cards, the list opens with the first card selected:
                // onCheckedChanged(false) hides the new-card form, then selectedCard is set to
                // entry 0 to match adapter position 0.
                if (savedCards != null && savedCards.size() > 0) {
                    binding.savedCardsWrapper.setVisibility(View.VISIBLE);
                    final DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                    binding.savedCardsList.addItemDecoration(itemDecor);
                    binding.savedCardsList.setLayoutManager(new LinearLayoutManager(this));
                    binding.savedCardsList.setNestedScrollingEnabled(true);
                    cardAdapter = new SavedCardsAdapter(savedCards, cardSelectionListener, null);
                    binding.savedCardsList.setAdapter(cardAdapter);
                    binding.savedCardsContainer.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);


                    cardAdapter.selectedPosition = 0;
                    onCheckedChanged(binding.checkBoxTwo, false);
                    selectedCard = savedCards.get(0);
                } else {
                    // Without saved cards, the new-card form is opened immediately through label4
                    // and once more after 300 ms through triggerAddCardClick.
                    new Handler().postDelayed(() -> triggerAddCardClick(), 300);
                    binding.label4.performClick();
                    binding.label3.setClickable(false);
                }


            } else if (AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id", 0) == 3) {
                // Direct debit: stripeEnabled false sends submissions to collectBankDetails, and
                // the bank form in directDebitLayout replaces the card input.
                binding.stripeImage.setImageResource(R.mipmap.direct_debit);
                stripeEnabled = false;

                binding.savedCardsWrapper.setVisibility(View.GONE);
                binding.stripeWrapper.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);

                binding.checkContainer.setVisibility(View.GONE);
                binding.directDebitLayout.setVisibility(View.VISIBLE);

                // With existing accounts, entry 0 is preselected in both the adapter and
                // selectedCard, and onCheckedChanged(false) keeps the new-account form hidden;
                // checkBoxTwo stays visible, so ticking it clears the selection and shows the
                // form.
                if (cardlessCards != null && cardlessCards.size() > 0) {

                    final DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                    binding.savedCardsList.addItemDecoration(itemDecor);
                    binding.savedCardsList.setLayoutManager(new LinearLayoutManager(this));
                    binding.savedCardsList.setNestedScrollingEnabled(true);
                    cardAdapter = new SavedCardsAdapter(cardlessCards, cardSelectionListener, null);
                    binding.savedCardsList.setAdapter(cardAdapter);
                    binding.savedCardsContainer.setVisibility(View.VISIBLE);
                    binding.checkBoxTwo.setVisibility(View.VISIBLE);

                    binding.titleText.setVisibility(View.GONE);


                    cardAdapter.selectedPosition = 0;
                    selectedCard = cardlessCards.get(0);
                    onCheckedChanged(binding.checkBoxTwo, false);
                } else {
                    // No existing accounts: the bank form stays visible and checkBoxTwo is hidden,
                    // so selectedCard stays null and collectBankDetails always validates typed
                    // details.
                    binding.checkBoxTwo.setVisibility(View.GONE);
                    binding.savedCardsContainer.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                }


            } else if (AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id", 0)
                    == 6) {

                // the PayTabs card step: PaymentMethodActivity hosts PayTabsFragment, which hands it the card
                startActivity(new Intent(this, PaymentMethodActivity.class).putExtras(getIntent()));

            } else {
                // Any other id keeps the card route, so proceedToPayment will call submitPayment.
                stripeEnabled = true;
            }
        } catch (Exception e) {
            // An exception leaves the layout in whatever state the steps before it reached.
            e.printStackTrace();
        }
    }

    /**
     * Fills countrySpinner and handles the choices made in it. If selectedCountry is US at this
     * moment, the items are a placeholder and two account types instead of countries; otherwise
     * they are a placeholder followed by every name in countries, so item p is countries.get(p -
     * 1). The listener maps a chosen country to its SepaCountryValidationModel and applies it.
     */
    private void setupCountrySpinner() {
        spinnerItems = new ArrayList<>();
        if (selectedCountry != null && selectedCountry.getCountryCode().equalsIgnoreCase("US")) {
            binding.label1.setText("Account Type");
            spinnerItems.add("Select Account Type");
            spinnerItems.add("Checking Account");
            spinnerItems.add("Saving Account");
        } else {
            spinnerItems.add("Select Country");
            for (CountriesList countriesList : countries) {
                spinnerItems.add(countriesList.getCountryName());
            }
        }
        // Creating adapter for spinner
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerItems);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        binding.countrySpinner.setAdapter(dataAdapter);

        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Position 0 is the placeholder: selecting it in the country list forgets the
                // country and clears the fields, so collectBankDetails asks for a country again.
                // The account-type placeholder is excluded here and falls through to the US return
                // below.
                if (position == 0 && !binding.countrySpinner.getSelectedItem().toString().equalsIgnoreCase("Select Account Type")) {
                    selectedCountry = null;

                    binding.nameEdit.setText("");
                    binding.numberEdit.setText("");
                    binding.branchEdit.setText("");
                    binding.bankEdit.setText("");
                    binding.nameOnCardEdit.setText("");
                    return;
                }


                try {
                    // In the account-type list the spinner does not change the country;
                    // collectBankDetails reads its text as the account type.
                    if (selectedCountry != null && selectedCountry.getCountryCode().equalsIgnoreCase("US")
                            && spinnerItems.get(0).equalsIgnoreCase("Select Account Type")) {
                        return;
                    }
                    // For country p, countries.get(p - 1) is matched by ISO code against the
                    // models from ZentadexApplication.getCountries(); if none matches,
                    // selectedCountry and the form stay as they were.
                    final CountriesList selectedCountry = countries.get(position - 1);

                    for (SepaCountryValidationModel model : ZentadexApplication.getCountries()) {
                        if (selectedCountry.getISOCode().equalsIgnoreCase(model.getCountryCode())) {
                            applyCountryValidation(model);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the lookup, such as an index outside countries, falls back
                    // to the default country model.
                    applyCountryValidation(ZentadexApplication.defaultCountry);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Chooses the route by stripeEnabled, which setupPaymentGateway set from the gateway id; both
     * routes end in submitCustomerForm when their checks pass.
     */
    public void proceedToPayment() {
        if (stripeEnabled) {
            submitPayment();
        } else {
            collectBankDetails();
        }
    }

    /**
     * Starts a copy of resultIntent with the reward-program values added; by this point it already
     * carries paymentBundle from submitPayment or collectBankDetails.
     */
    public void startPlanSummary() {

        resultIntent.putExtra("rewardProgramId", rewardProgramId);
        resultIntent.putExtra("rewardProgramSkipped", rewardProgramSkipped);
        startActivity(new Intent(resultIntent));

    }

    /**
     * The defaults mean no reward program; checkRewardProgram and the result from RewardProgram
     * overwrite them before startPlanSummary sends them.
     */
    public int rewardProgramId = 0;
    public boolean rewardProgramSkipped = true;

    /**
     * Decides whether RewardProgram is shown before the plan summary. A reward program is only
     * considered for a trial, when the page is not paymentMethodAccount and the max quantity is 0;
     * every other case goes straight to the summary with the current field values.
     */
    public void checkRewardProgram() {

        final int pageSize = SessionState.getInstance().getPageSize();

        if ((SessionState.getInstance().isTrial() &&
                (SessionState.getInstance().currentPage != AppConstants.paymentMethodAccount) &&
                (SessionState.getInstance().getMaxQuantity() == 0))) {

            // RewardProgram is opened for result 101 only when maxBookings is positive, differs
            // from the page size, the page is paymentMethodCash and the user is signed in;
            // onActivityResult continues from there. For example, maxBookings 3 with page size 5
            // on the cash page opens it, while maxBookings 5 with page size 5 skips it.
            if (SessionState.getInstance().maxBookings > 0
                    && (pageSize != SessionState.getInstance().maxBookings) &&
                    (SessionState.getInstance().currentPage == AppConstants.paymentMethodCash) && SessionState.getInstance().isUserSignedIn(getApplicationContext())) {

                rewardProgramId = SessionState.getInstance().maxBookings;
                final Intent resultIntent = new Intent(this, RewardProgram.class);
                resultIntent.putExtra("fromSideMenu", false);
                startActivityForResult(resultIntent, 101);
                return;
            } else {
                // Otherwise maxBookings is passed on directly as the program id and marked as not
                // skipped.
                rewardProgramId = SessionState.getInstance().maxBookings;
                rewardProgramSkipped = false;
                startPlanSummary();
            }


        } else {
            startPlanSummary();
        }
    }

    /**
     * Sends a CustomerFormData for the current membership through CountriesLoader.loadCustomerForm
     * and passes the reply to handleCustomerFormVersion, which decides whether a form page comes
     * next. The customer id is 0 unless the logedin preference is true, in which case member_id is
     * sent. Callers must put paymentBundle on resultIntent first, because the flow can end at
     * startPlanSummary.
     */
    @SuppressLint("CheckResult")
    private void submitCustomerForm() {

        final ArrayList<CustomerFormQuery> customerFormQueries = new ArrayList<>();
        final CustomerFormQuery customerFormQuery = new CustomerFormQuery(
                AppConstants.membershipData.getMembershipId(),
                4

        );
        customerFormQueries.add(customerFormQuery);

        final CustomerFormData customerFormData;
        if (!AppPreferences.getInstance(this).getBoolean("logedin", false)) {
            customerFormData = new CustomerFormData(4,
                    0, //customerId if user is signed in other wise 0
                    3,
                    customerFormQueries);
        } else {
            customerFormData = new CustomerFormData(4,
                    AppPreferences.getInstance(getApplicationContext()).getInt("member_id", 0),
                    3,
                    customerFormQueries);

        }


        new Gson().toJson(customerFormData);


        final CountriesLoader countriesLoader = new CountriesLoader(this, binding.stripeLayout);
        countriesLoader.loadCustomerForm(customerFormData)
                .subscribe(this::handleCustomerFormVersion);
    }

    /**
     * Builds the card payment bundle. The checks run in order: network, a non-empty stripeKey,
     * then checkBoxTwo chooses between a new card and the selected saved one. A new card needs a
     * name, a card that validateCard accepts and the agreement ticked; it is then tokenised with
     * Stripe asynchronously and the rest happens in the callback. A saved card skips tokenisation
     * and sends its stored gateway id and last digits. Each failed check shows a snackbar and
     * sends nothing.
     */
    public void submitPayment() {

        final AuthenticateCardModel authenticateCardModel = new AuthenticateCardModel();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isStripe", stripeEnabled);
        bundle.putString("stripeKey", stripeKey);

        if (!DateTimeUtils.isNetworkAvailable(this)) {
            DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.no_internet_connection), this);
        } else if (stripeKey != null && !stripeKey.isEmpty()) {

            DialogHelper.hideSoftKeyboard(this, binding.titleText);

            if (binding.checkBoxTwo.isChecked()) {
                if (binding.usernameEdit.getText().toString().isEmpty()) {
                    DialogHelper.showThemedSnackbar(binding.usernameLayout, "Please Enter Name on Card", this);

                } else {

                    final CardParams cardParams = binding.cardInput.getCardParams();
                    final Card card = binding.cardInput.getCard();

                    if (cardParams != null) cardParams.setName(binding.usernameEdit.getText().toString());

                    if (card != null && card.validateCard()) {
                        if (!binding.stripeCheck.isChecked()) {

                            DialogHelper.showThemedSnackbar(binding.usernameLayout, "Please check the agreement to proceed", getApplicationContext());
                            return;

                        }
                        loadingDialog.show();
                        cardParams.setName(binding.usernameEdit.getText().toString());
                        // The loading dialog covers the token request, and both callbacks dismiss
                        // it.
                        new Stripe(this, stripeKey).createCardToken(cardParams, new ApiResultCallback<Token>() {

                            @Override
                            public void onSuccess(Token token) {

                                // A customer payment gateway id of 0 with a fresh token marks a
                                // new card, unlike the saved-card branch below, which sends the
                                // stored id and no token.
                                authenticateCardModel.setCustomerId(AppPreferences.getInstance(getApplicationContext()).getInt("member_id", 0));
                                authenticateCardModel.setPaymentGatewayId(2);
                                authenticateCardModel.setCustomerPaymentGatewayId(0);
                                authenticateCardModel.setSaleTypeId(2);
                                authenticateCardModel.setSaveCard(true);
                                authenticateCardModel.setCardLastDigits(token.getCard().getLast4());
                                authenticateCardModel.setCardToken(token.getId());

                                // The bundle goes onto resultIntent before submitCustomerForm,
                                // because that call may lead straight to startPlanSummary.
                                bundle.putParcelable("cardModel", authenticateCardModel);
                                resultIntent.putExtra("paymentBundle", bundle);
                                submitCustomerForm();
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onError(Exception e) {
                                loadingDialog.dismiss();
                                DialogHelper.showThemedSnackbar(binding.usernameLayout, e.getLocalizedMessage(), getApplicationContext());
                            }
                        });


                    } else {

                        DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.invalid_card), this);
                    }

                }

            } else {
                // Saved-card path: selectedCard is null when ticking checkBoxTwo or the label4 tab
                // cleared the selection.
                if (selectedCard != null) {


                    authenticateCardModel.setCustomerId(AppPreferences.getInstance(this).getInt("member_id", 0));
                    authenticateCardModel.setPaymentGatewayId(2);
                    authenticateCardModel.setSaveCard(true);
                    authenticateCardModel.setSaleTypeId(2);
                    authenticateCardModel.setCustomerPaymentGatewayId(selectedCard.getCustomerPaymentGatewayID());
                    authenticateCardModel.setCardLastDigits(selectedCard.getInstrumentLastDigit());


                    bundle.putParcelable("cardModel", authenticateCardModel);
                    resultIntent.putExtra("paymentBundle", bundle);
                    submitCustomerForm();
                } else {
                    DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.no_card_selected), this);
                }
            }


        } else {
            DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.account_not_integrated), this);
        }


    }

    /**
     * A positive message code means a form must be filled in. Its result is kept as the query id,
     * both in AppConstants.searchText and on the intent, and CustomerFormWebActivity is opened for
     * result 99 with the branch and company ids from preferences. A zero or negative code clears
     * searchText and moves on to checkRewardProgram.
     */
    private void handleCustomerFormVersion(AppVersion app_count) {
        if (app_count.getMessageCode() > 0) {
            final int branchId = AppPreferences.getInstance(getApplicationContext()).getInt("branch_id", 0);
            final int companyId = AppPreferences.getInstance(getApplicationContext()).getInt("company_id", 0);
            final String queryId = AppConstants.searchText = app_count.getResult();
            final Intent intent = new Intent(this, CustomerFormWebActivity.class);
            intent.putExtra("branchId", branchId);
            intent.putExtra("companyId", companyId);
            intent.putExtra("queryId", queryId);
            startActivityForResult(intent, 99);
        } else {
            AppConstants.searchText = "";
            checkRewardProgram();
        }

    }

    // part: content — CustomerFormWebActivity reports a submitted customer form; the flow goes on
    public void onCustomerFormSubmitted() {
        checkRewardProgram();
    }

    /**
     * Supplies the key that submitPayment passes to Stripe; a null or empty value keeps card
     * payments refused.
     */
    public void setStripeKey(String key) {
        stripeKey = key;

    }

    /**
     * Resumes the flow after the two screens this activity opens. Request 99 (the customer form)
     * continues to checkRewardProgram only on RESULT_OK; any other result leaves the user here to
     * submit again. Request 101 (the reward program) reads rewardProgrammeSkipped, defaulting to
     * true, and goes to the summary; a cancelled reward screen does nothing.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {

            if (requestCode == 99) {

                if (resultCode != RESULT_OK) {
                    return;
                }
                checkRewardProgram();
            } else if (requestCode == 101 && resultCode == RESULT_OK) {
                rewardProgramSkipped = data.getBooleanExtra("rewardProgrammeSkipped", true);
                startPlanSummary();

            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the activity after the default back handling; the toolbar's up arrow also arrives here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Switches between a new entry and a listed one. Ticked: the form for the current route is
     * shown, the adapter's selection is cleared with position -1 and selectedCard becomes null, so
     * submission uses typed details. Unticked: the form is hidden (the bank form only INVISIBLE,
     * so it keeps its space) and the box is forced unticked, which lets callers pass false
     * directly; selectedCard is left for the caller to set. cardAdapter must exist before the
     * ticked branch runs.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        try {
            if (b) {
                if (stripeEnabled) {
                    binding.checkContainer.setVisibility(View.VISIBLE);


                } else {
                    binding.directDebitLayout.setVisibility(View.VISIBLE);
                }

                cardAdapter.selectedPosition = -1;
                cardAdapter.notifyDataSetChanged();
                selectedCard = null;

            } else {
                if (stripeEnabled) {
                    binding.checkContainer.setVisibility(View.GONE);
                } else {
                    binding.directDebitLayout.setVisibility(View.INVISIBLE);
                }
                binding.checkBoxTwo.setChecked(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Setup order matters: the result bundle is read before setupPaymentGateway builds lists from
     * it, cardSelectionListener and loadingDialog exist before the code that uses them, and the
     * checkBoxTwo listener is attached only after setupPaymentGateway has set the initial checked
     * state.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        // The dark theme is applied before setContentView so the inflated views use it.
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        // info holds saved cards and is filtered to the Stripe ones; cardless holds direct-debit
        // accounts. Without the bundle both stay null and setupPaymentGateway shows only the
        // new-entry forms.
        final Bundle bundle = getIntent().getBundleExtra("result");
        if (bundle != null) {
            savedCards = bundle.getParcelableArrayList("info");
            cardlessCards = bundle.getParcelableArrayList("cardless");
            savedCards = (ArrayList<SavedCardsResults>) (savedCards.stream().filter(savedCardsResults -> isStripeCard(savedCardsResults)).collect(Collectors.toList()));
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_details);
        binding.setActivity(this);
        AppConstants.isExpiryShown = true;
        binding.executePendingBindings();

        resultIntent = new Intent(this, ActivityMembershipPlanSummary.class);
        binding.toolbar.setTitle(getString(R.string.string_payment_method));

        cardSelectionListener = (position, card) -> onCardSelected(position, card);


        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loadingDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");

        loadCountries(loadingDialog);

        setupPaymentGateway();

        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, this);
            binding.checkBoxTwo.setButtonTintList(ContextCompat.getColorStateList(this, R.color.white));
        }


        binding.saveButton.setOnClickListener(view -> onSubmitClicked(view));
        if (ZentadexApplication.isLoaded()) {
            binding.confirmCheck.setButtonTintList(ContextCompat.getColorStateList(this, R.color.darkModeTextColor));
            binding.checkBoxTwo.setButtonTintList(ContextCompat.getColorStateList(this, R.color.darkModeTextColor));
            binding.usernameEdit.setBackground(ContextCompat.getDrawable(this, R.drawable.round_drop_down_night));
            binding.usernameEdit.setPadding(10, 0, 10, 0);

            binding.label3.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            binding.label4.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            binding.savedCardsWrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.choose_card_dark_background));
            binding.divider2.setBackground(ContextCompat.getDrawable(this, R.drawable.view_bg_night_mode));

        }


        MembershipPaymentHelper membershipPaymentHelper = new MembershipPaymentHelper(this, loadingDialog);
        membershipPaymentHelper.loadStripeKey();

        binding.checkBoxTwo.setOnCheckedChangeListener(this);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.saveButton.setVisibility(View.VISIBLE);
        membershipBillingBankDetails = this;
        // Gateway 3, as stored by setupPaymentGateway, relabels checkBoxTwo for adding a bank
        // account instead of a card.
        if(AppConstants.selectedCardIndex==3){
            binding.checkBoxTwo.setText("  Add New Account");
        }

    }

    /**
     * Resets countries and subscribes to CountriesLoader.fetchCountries; onCountriesLoaded fills
     * the list and dismisses the loading dialog passed in.
     */
    private void loadCountries(ProgressDialog loadingDialog) {
        countries = new ArrayList<>();
        final CountriesLoader countriesLoader = new CountriesLoader(this, binding.stripeLayout);
        countriesLoader.fetchCountries().subscribe(gatewaySchemaCountriesModel -> onCountriesLoaded(loadingDialog, gatewaySchemaCountriesModel));
    }

    /**
     * Sets up the bank form's country from the gateway's country list. A null message code returns
     * at once and leaves the dialog showing. Code 1 with no countries hides the country row and
     * applies secondCountry. When there are countries, only gateway 3 uses them: a single GB, AU
     * or other country is applied directly with the row hidden, and several countries get the
     * country spinner, with selectedCountry null until one is picked.
     */
    private void onCountriesLoaded(ProgressDialog loadingDialog, GatewaySchemaCountriesModel gatewaySchemaCountriesModel) {

        try {
            if (gatewaySchemaCountriesModel.getMessageCode() == null) {
                return;
            } else if (gatewaySchemaCountriesModel.getMessageCode() == 1) {

                if (gatewaySchemaCountriesModel.getResult() == null || gatewaySchemaCountriesModel.getResult().getCountriesList() == null
                        || gatewaySchemaCountriesModel.getResult().getCountriesList().size() <= 0) {
                    binding.countryLayout.setVisibility(View.GONE);
                    applyCountryValidation(ZentadexApplication.secondCountry);
                } else {
                    countries.addAll(gatewaySchemaCountriesModel.getResult().getCountriesList());
                    if (AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id",
                            0) == 3) {
                        if (gatewaySchemaCountriesModel.getResult().getCountriesList().size() == 1) {

                            if (gatewaySchemaCountriesModel.getResult().getCountriesList().get(0).getISOCode().equalsIgnoreCase("GB")) {
                                applyCountryValidation(ZentadexApplication.firstCountry);
                                binding.countryLayout.setVisibility(View.GONE);
                            } else if (gatewaySchemaCountriesModel.getResult().getCountriesList().get(0).getISOCode().equalsIgnoreCase("AU")) {
                                binding.countryLayout.setVisibility(View.GONE);
                                applyCountryValidation(ZentadexApplication.secondCountry);
                            } else if (gatewaySchemaCountriesModel.getResult().getCountriesList().get(0).getISOCode().equalsIgnoreCase("US")) {
                                // thirdCountry is applied before setupCountrySpinner, whose choice
                                // between account types and countries depends on selectedCountry's
                                // country code.
                                applyCountryValidation(ZentadexApplication.thirdCountry);
                                setupCountrySpinner();
                            } else {
                                binding.countryLayout.setVisibility(View.GONE);
                                applyCountryValidation(ZentadexApplication.defaultCountry);
                            }
                        } else {
                            setupCountrySpinner();
                        }
                    }

                }


            }
            // Reached for every non-null message code, including codes other than 1.
            loadingDialog.dismiss();
        } catch (Exception validateEmail) {
            validateEmail.printStackTrace();
        }

    }

    /**
     * Builds the direct-debit bundle. A listed account in selectedCard is sent as it is; otherwise
     * the typed details are checked against selectedCountry's rules in order (country, US account
     * type, name and number, minimum length, SK prefix, the code fields, check characters,
     * agreement), and the first failure shows a snackbar and returns. Passing details go into a
     * GoCardlessDetail, and in both cases the bundle goes onto resultIntent before
     * submitCustomerForm. The agreement tick is only required for typed details.
     */
    private void collectBankDetails() {

        final GoCardlessDetail goCardlessDetail = new GoCardlessDetail();
        final char[] num = binding.numberEdit.getText().toString().toCharArray();
        String number = binding.numberEdit.getText().toString();
        String bankCode = binding.bankEdit.getText().toString();
        final Bundle bundle = new Bundle();
        if (selectedCard != null) {
            bundle.putParcelable("cardlessModel", selectedCard);
        } else {
            // A country must be chosen before any bank details are checked.
            if (selectedCountry == null) {
                DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.select_country), getApplicationContext());
                return;
            } else if (selectedCountry != null && selectedCountry.getCountryCode().equalsIgnoreCase("US")) {
                if (binding.countrySpinner.getSelectedItem().toString().equalsIgnoreCase("Select Account Type")) {
                    DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.select_account_type), getApplicationContext());
                    return;
                }
                goCardlessDetail.setAccountType(binding.countrySpinner.getSelectedItem().toString());
            }
            if (binding.nameEdit.getText().toString().isEmpty() || number.isEmpty()) {
                DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.invalid_bank_details), getApplicationContext());
                return;
            } else if (num.length < selectedCountry.getMinimumAccountNumber()) {
                DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.invalid_account_number), getApplicationContext());
                return;
            } else {
                if (selectedCountry.getCountryCode().equalsIgnoreCase("SK")) {
                    if (binding.prefixEdit.getText().toString().isEmpty()) {
                        DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.invalid_pre_fix_account_number), getApplicationContext());

                        return;

                    }
                    // The prefix is joined with no separator, so prefix 19 and number 123456 give
                    // 19123456.
                    number = binding.prefixEdit.getText().toString() + number;
                }

                if (selectedCountry.isBankCode()) {
                    final char[] c = binding.branchEdit.getText().toString().toCharArray();
                    if (binding.branchEdit.getText().toString().isEmpty()) {

                        DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.invalid_bank_code), getApplicationContext());
                        return;
                    }
                }
                if (selectedCountry.isBranchCode()) {
                    final char[] b = binding.bankEdit.getText().toString().toCharArray();
                    if (binding.bankEdit.getText().toString().isEmpty()) {
                        DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.invalid_branch_code), getApplicationContext());
                        return;
                    }
                }
                // The check characters must reach getCheckLimit, which is also the field's maximum
                // length, so exactly that many are required. They are joined to the account number
                // by the model's rule: after a space gives 12345678 01, before a space gives 01
                // 12345678, and without a space gives 0112345678; with none of these flags the
                // number is unchanged.
                if (selectedCountry.isCheck()) {
                    char[] ch = binding.nameOnCardEdit.getText().toString().toCharArray();
                    if (binding.nameOnCardEdit.getText().toString().isEmpty() || ch.length < selectedCountry.getCheckLimit()) {
                        DialogHelper.showThemedSnackbar(binding.usernameLayout, "Invalid check details", getApplicationContext());
                        return;
                    }
                    if (selectedCountry.isCheckAfterSpace()) {

                        number = number + " " + binding.nameOnCardEdit.getText().toString();
                    } else if (selectedCountry.isCheckBeforeSpace()) {
                        number = binding.nameOnCardEdit.getText().toString() + " " + number;
                    } else if (selectedCountry.isCheckWithoutSpace()) {
                        number = binding.nameOnCardEdit.getText().toString() + number;
                    }
                }


                if (!binding.confirmCheck.isChecked()) {
                    DialogHelper.showThemedSnackbar(binding.usernameLayout, "Please check the agreement to proceed", getApplicationContext());
                    return;
                } else {
                    // IE codes need at least 6 characters. The first six are regrouped in pairs,
                    // so 123456 becomes 12-34-56, and any further characters are dropped.
                    if (selectedCountry.getCountryCode().equalsIgnoreCase("IE")) {
                        if (bankCode.length() < 6) {
                            DialogHelper.showThemedSnackbar(binding.usernameLayout, getString(R.string.invalid_branch_code), getApplicationContext());
                            return;
                        }
                        final String firstTwo = bankCode.substring(0, 2);
                        final String firstThree = bankCode.substring(2, 4);
                        final String firstFour = bankCode.substring(4, 6);
                        bankCode = firstTwo + "-" + firstThree + "-" + firstFour;
                    }
                    goCardlessDetail.setBankName(binding.nameEdit.getText().toString());
                    goCardlessDetail.setAccountNumber(number);
                    goCardlessDetail.setBankCode(binding.branchEdit.getText().toString());
                    goCardlessDetail.setBranchCode(bankCode);
                    goCardlessDetail.setCountryCode(selectedCountry.getCountryCode());
                    bundle.putParcelable("cardlessModel", goCardlessDetail);
                }
            }
        }
        // These entries match the isStripe and stripeKey values that submitPayment writes, so both
        // routes produce the same bundle shape.
        bundle.putBoolean("isStripe", stripeEnabled);
        bundle.putString("stripeKey", stripeKey);

        resultIntent.putExtra("paymentBundle", bundle);
        submitCustomerForm();
    }

    /**
     * Group size for the IE code's dash spans, giving one TrailingDashSpan after every 2
     * characters.
     */
    int spanSize = 2;

    /**
     * The toolbar's up arrow behaves like back, which closes this activity.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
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
