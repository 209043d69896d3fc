/*
 * Shows a summary of the chosen membership plan (name, start date, validity dates, fees, tax,
 * totals and billing address) from the static AppConstants.membershipData, then submits the
 * purchase when the pay button is pressed. The route depends on AppConstants.selectedCardIndex and
 * the isStripe flag from the launching intent: a card either goes through
 * MembershipPaymentHelper.authenticateCard, or the save request is built at once by
 * submitMembership and sent through MembershipPaymentHelper.saveMembership. Stripe setup and
 * payment confirmations come back through onActivityResult into onSuccess or onError, and a
 * confirmed setup with a payment method leads on to submitMembership. The shared progress dialog
 * and the pay button's enabled state are switched together across these steps, and a successful
 * save or payment clears the task and opens ActivityPaymentEnd.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.StripeModel;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.AuthCardResponse;
import com.zentadex.model.Customer;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.DirectDebit;
import com.zentadex.model.GatewayViewModel;
import com.zentadex.model.MemberMembership;
import com.zentadex.model.buymembershipcustomerdetailModel.GoCardlessDetail;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.SavedCardsResults;
import com.zentadex.model.memberMembership.SaveMemberMembership;
import com.zentadex.model.paytabs.CardToken;
import com.zentadex.model.savemembershipmodel.SaveMembershipModel;
import com.zentadex.motivationgym.R;

import app.databinding.MembershipPlanSummaryBinding;
import app.remote.CheckoutPaymentHelper;
import app.remote.MembershipPaymentHelper;
import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.DialogHelper;
import app.util.DateTimeUtils;
import app.util.SessionState;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * CheckResult lint is suppressed because the Disposable returned by subscribe in submitMembership
 * is not kept. The raw ApiResultCallback makes this activity the receiver of Stripe results in
 * onSuccess and onError.
 */
@SuppressLint("CheckResult")
public class ActivityMembershipPlanSummary extends BaseActivity implements View.OnClickListener,
        ApiResultCallback {

    private String membershipName;
    private MembershipPlanSummaryBinding binding;
    /**
     * Read from the payment bundle in onCreate. When true, submitMembership takes the Stripe
     * branch, which needs authCardResponse.
     */
    private boolean isStripe = false;
    /**
     * Filled only when the "cardlessModel" parcel cannot be read as a GoCardlessDetail. It
     * supplies the saved instrument id in submitMembership.
     */
    private SavedCardsResults savedCards;
    /**
     * Read from the bundle only when selectedCardIndex is 2 or 6. onCreate reads its last digits
     * at once, so it must be present for those indexes.
     */
    private AuthenticateCardModel cardModel;
    /**
     * Created once in onCreate. It is shown before each network or Stripe step and dismissed on
     * every success and error path below.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null when the bundle has no non-empty "stripeKey". confirmPayment, confirmSetup and
     * onActivityResult call it without a check, so they need that key.
     */
    private Stripe stripe;
    /**
     * Set through setAuthCardResponse. It is read by submitMembership's Stripe branch, by
     * confirmSetup for the client secret, and by onSuccess when a setup has no payment method.
     */
    private AuthCardResponse authCardResponse;
    private SaveMembershipModel saveMembershipModel;
    /**
     * Stays null unless the direct debit parcel held new bank details. submitMembership uses a
     * null here to pick the saved instrument id instead.
     */
    private GoCardlessDetail goCardlessDetail;

    /**
     * Null when the intent has no "totalNetValue" extra. onClick treats null and zero as different
     * cases.
     */
    private BigDecimal total;
    private final long startTime = 0;
    private final ArrayList<String>
            selectedIds = new ArrayList<>();
    private String totalNetValue = "";
    /**
     * Loaded into the web view only when selectedCardIndex is 3.
     */
    private String termsHtml = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "</head>\n" +
            "<body>\n" +
            "\n" +
            "<ul>\n" +
            "<li>If there are any changes to the amount, date or interval of your Direct Debit GoCardless will notify you 3 working days in advance of your account being debited or as otherwise agreed. If you request GoCardless to collect a payment, confirmation of the amount and date will be given to you at the time of the request.</li>\n" +
            "<li>If an error is made in the payment of your Direct Debit, by GoCardless or your bank or building society, you are entitled to a full and immediate refund of the amount paid from your bank or building society - If you receive a refund you are not entitled to, you must pay it back when the GoCardless asks you to.</li>\n" +
            "<li>You can cancel a Direct Debit at any time by simply contacting your bank or building society. Written confirmation may be required. Please also notify us.</li>\n" +
            "<li>Payment Provided by GoCardless. Read the upadated GoCardless Privacy Notice to learn more about how they use personal data.</li>\n" +
            "</ul>\n" +
            "\n" +
            "</body>\n" +
            "</html>";

    /**
     * Success callback of the saveMembership subscription started in submitMembership.
     */
    private void onSaveSuccess(SaveMembershipModel pushPaymentModel) {
        // Only a positive message code counts as success. A null or non-positive code dismisses the
        // progress dialog, shows an error and keeps the screen open.
        if (pushPaymentModel.getMessageCode() != null && pushPaymentModel.getMessageCode() > 0) {
            // Clearing the query id means a later submitMembership call in the same process sends
            // an empty one.
            AppConstants.searchText = "";
            Intent login = new Intent(this, ActivityPaymentEnd.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and the rest of its task, so
            // Back from the end screen cannot return to the summary.
            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(login);
            progressDialog.dismiss();
            finish();
        } else {
            progressDialog.dismiss();
            DialogHelper.showToast(this, "Unable to complete your request. Please try again");
        }
    }

    /**
     * Only dismisses the dialog. No message is shown, and submitMembership re-enables the button
     * right after subscribing.
     */
    private void onSaveError(Throwable error) {
        progressDialog.dismiss();
    }


    /**
     * Reads the "company_package_id" preference, which defaults to 1. For 3 or 6, the total and
     * note are hidden and the terms box is pre-checked and hidden, so the terms check in onClick
     * always passes. For example, a package id of 6 hides all three views, while 1 or 2 shows
     * them.
     */
    private void applyPackageVisibility() {
        int packageId = AppPreferences.getInstance(getApplicationContext()).getIntPreference("company_package_id", 1);
        if (packageId == 3 || packageId == 6) {
            binding.txtTotal.setVisibility(View.INVISIBLE);
            binding.txtNote.setVisibility(View.GONE);
            binding.checkTerms.setChecked(true);
            binding.checkTerms.setVisibility(View.GONE);
        } else {
            binding.txtTotal.setVisibility(View.VISIBLE);
            binding.checkTerms.setVisibility(View.VISIBLE);
            binding.txtNote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A Stripe client is built only for a non-empty publishable key, so an empty "stripeKey"
     * leaves stripe null.
     */
    public void initStripe(String pubKey) {

        if (pubKey != null && !pubKey.isEmpty()) {
            stripe = new Stripe(
                    this,
                    pubKey
            );
        }
    }

    /**
     * Confirms a payment intent with the payment method and client secret from the save result,
     * with the other options left null. The Stripe SDK reports the outcome through
     * onActivityResult, which calls onPaymentResult and then onSuccess with a PaymentIntentResult.
     */
    public void confirmPayment(SaveMembershipModel response) {
        this.saveMembershipModel = response;
        ConfirmPaymentIntentParams params = new ConfirmPaymentIntentParams(
                null,
                response.getResult().getPaymentMethod(),
                null,
                null,
                null,
                response.getResult().getClientSecret(),
                null,
                null,
                true,
                null,
                null,
                null,
                null,
                null,
                null
        );
        stripe.confirmPayment(this, params);
    }

    /**
     * Builds a SaveMemberMembership from AppConstants.membershipData, preferences and the chosen
     * payment route, then posts it. isPaymentAvailable false skips every payment detail except the
     * sale type and gateway id.
     */
    public void submitMembership(boolean isPaymentAvailable) {
        MemberMembership memberMembership = new MemberMembership();
        Customer customer;
        // A logged-in member who reached this screen with showRewardSkip set sends no customer
        // block.
        if (AppPreferences.getInstance(this).getBoolean("logedin", false) && AppConstants.showRewardSkip) {
            customer = null;
        } else {
            customer = new Customer();
            customer.setTitle(AppConstants.membershipData.getTitle());
            customer.setAddress1(AppConstants.membershipData.getAddressLine1());
            customer.setAddress2(AppConstants.membershipData.getAddressLine2());
            customer.setBirthDate(AppConstants.membershipData.getDateOfBirth());
            customer.setCityName(AppConstants.membershipData.getCity());
            customer.setCountryID(AppConstants.membershipData.getCountryId());
            customer.setFirstName(AppConstants.membershipData.getFirstName());
            customer.setLastName(AppConstants.membershipData.getLastName());
            customer.setEmail(AppConstants.membershipData.getEmail());
            customer.setPostCode(AppConstants.membershipData.getPostCode());
            customer.setGender(AppConstants.membershipData.getGender());
            customer.setMobile(AppConstants.membershipData.getMobile());
            customer.setStateCountyName(AppConstants.membershipData.getState());
            customer.setCustomerAddresses(AppConstants.membershipData.getCustomerAddress());
            customer.setCustomerMarketingPermission(AppConstants.membershipData.getCustomerMarketingPermission());
            // The customer id is the stored member_id only when logged in. A guest sends 0, and
            // member_id itself defaults to 0.
            customer.setCustomerID(AppPreferences.getInstance(this).getBoolean("logedin", false) ? AppPreferences.getInstance(this).getInt("member_id", 0) : 0);

        }

        SaveMemberMembership saveMemberMembership = new SaveMemberMembership();
        // The membership's customer id uses member_id even for guests, which gives 0 when the
        // preference is unset.
        memberMembership.setCustomerID(AppPreferences.getInstance(this).getInt("member_id", 0));
        memberMembership.setStartDate(AppConstants.membershipData.getMembershipStartDate());

        if (isPaymentAvailable) {
            if (isStripe) {
                // authCardResponse is dereferenced here with no null check, so setAuthCardResponse
                // must run before any Stripe submit.
                memberMembership.setCustomerPaymentGatewayID(authCardResponse.getCustomerPaymentGatewayId());
                memberMembership.setSaleTypeID(2);
                memberMembership.setPaymentGatewayID(2);

                // A shared card needs both a non-empty stored "token" and the "is_other" flag.
                boolean isShareCard = !AppPreferences.getInstance(this).getString("token", "").equals("")
                        && AppPreferences.getInstance(this).getBoolean("is_other", false);
                // attach the gateway customer details for a shared card or a customer without a member id
                if (isShareCard || (AppPreferences.getInstance(this).getInt("member_id", 0) == 0 && authCardResponse != null)) {
                    GatewayViewModel gatewayViewModel = new GatewayViewModel();
                    gatewayViewModel.setGatewayCustomerId(String.valueOf(authCardResponse.getGatewayCustId()));
                    gatewayViewModel.setLastDigit("" + authCardResponse.getLastDigit());
                    gatewayViewModel.setBrand("" + authCardResponse.getBrand());
                    gatewayViewModel.setPaymentMethod("" + authCardResponse.getPaymentMethod());
                    memberMembership.setGatewayCustomerViewModel(gatewayViewModel);
                }
            } else if (AppConstants.selectedCardIndex != 6) {
                memberMembership.setSaleTypeID(3);
                memberMembership.setPaymentGatewayID(AppConstants.selectedCardIndex);

                // With no new bank details, the saved instrument's gateway id is used, so
                // savedCards must be non-null on this path.
                if (goCardlessDetail == null) {
                    memberMembership.setCustomerPaymentGatewayID(savedCards.getCustomerPaymentGatewayID());
                } else {
                    DirectDebit directDebit = new DirectDebit();
                    directDebit.setAccountHolderName(goCardlessDetail.getBankName());
                    directDebit.setAccountNumber(goCardlessDetail.getAccountNumber());
                    // Branch and bank codes are sent only when non-empty. Both getters must return
                    // non-null, because isEmpty is called on them directly.
                    if (!goCardlessDetail.getBranchCode().isEmpty()) {
                        directDebit.setBranchCode(goCardlessDetail.getBranchCode());
                    }
                    directDebit.setCountryCode(goCardlessDetail.getCountryCode());
                    if (!goCardlessDetail.getBankCode().isEmpty()) {
                        directDebit.setBankCode(goCardlessDetail.getBankCode());
                    }
                    memberMembership.setDirectDebit(directDebit);
                }
            } else {
                // Index 6 is the only route left. A gateway id of 0 means the card has no saved
                // record, so its token is sent. Otherwise the saved id is sent.
                if (cardModel.getCustomerPaymentGatewayId() == 0) {
                    CardToken cardToken = new CardToken();
                    cardToken.setPaymentGatewayToken(cardModel.getCardToken());
                    memberMembership.setCardToken(cardToken);
                } else {
                    memberMembership.setCustomerPaymentGatewayID(cardModel.getCustomerPaymentGatewayId());
                }
                memberMembership.setSaleTypeID(2);
                memberMembership.setPaymentGatewayID(AppConstants.selectedCardIndex);
            }
        } else {
            // Sale type is 3 only when the flow is neither Stripe nor index 6. For example,
            // isStripe false with index 3 gives 3, and isStripe true gives 2. The gateway id comes
            // from a preference that defaults to 0.
            Integer saleTypeID = !isStripe && AppConstants.selectedCardIndex != 6 ? 3 : 2;
            memberMembership.setSaleTypeID(saleTypeID);
            int paymentID = AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id", 0);
            memberMembership.setPaymentGatewayID(paymentID);
        }
        memberMembership.setMembershipID(AppConstants.membershipData.getMembershipId());
        memberMembership.setMembershipPaymentPlanDetailListArrayList(AppConstants.membershipPaymentSummaries);
        // The promo code is read from AppConstants.lastError and the query id from
        // AppConstants.searchText. onSaveSuccess clears searchText only after a save succeeds.
        memberMembership.setPromoCode(AppConstants.lastError);
        saveMemberMembership.setMemberMembership(memberMembership);
        saveMemberMembership.setCustomer(customer);
        saveMemberMembership.setAppSourceTypeID(4);
        saveMemberMembership.setQueryId(AppConstants.searchText);

        // The empty branch leaves the reward fields unset when the session is paid or its page
        // size equals max bookings. Otherwise they are filled from intent extras.
        if (SessionState.getInstance().isPaid() || SessionState.getInstance().getPageSize() == SessionState.getInstance().getMaxBookings())
            ;
        else {
            // The missing-extra defaults are program id 0 and skipped true.
            saveMemberMembership.getMemberMembership().setCustomerViewedRewardProgramID(getIntent().getIntExtra("rewardProgramId", 0));
            saveMemberMembership.getMemberMembership().setSkippedRewardProgram(getIntent().getBooleanExtra("rewardProgramSkipped", true));

        }
        // The dialog is dismissed only by onSaveSuccess or onSaveError.
        progressDialog.show();
        new MembershipPaymentHelper(this, progressDialog)
                .saveMembership(saveMemberMembership)
                .subscribe(model -> onSaveSuccess(model), e -> onSaveError(e));
        // The button is enabled again as soon as the request is subscribed, not when the response
        // arrives.
        binding.btnSubscribe.setClickable(true);
        binding.btnSubscribe.setEnabled(true);

    }

    public void setAuthCardResponse(AuthCardResponse authCardResponse) {
        this.authCardResponse = authCardResponse;
    }

    /**
     * Both dates go through the app's date pattern and into the date_text resource. Html.fromHtml
     * then renders any markup that resource contains.
     */
    public void showValidityDates(String validFrom, String validTo) {

        String inputText = String.format(getString(R.string.date_text),
                DateTimeUtils.formatDateWithAppPattern(validFrom),
                DateTimeUtils.formatDateWithAppPattern(validTo));
        binding.txtAmountDue.setText(Html.fromHtml(inputText));
    }

    /**
     * Confirms a setup intent with the client secret from authCardResponse, which must already be
     * set. The result reaches onSuccess as a SetupIntentResult.
     */
    public void confirmSetup() {

        ConfirmSetupIntentParams params = new ConfirmSetupIntentParams(
                authCardResponse.getClientSecret(),
                null,
                null,
                null,
                true,
                null,
                null
        );

        stripe.confirmSetupIntent(this, params);
    }

    /**
     * Request code 50001 goes to the setup handler and 50000 to the payment handler. Any other
     * code is ignored. When offline, the Stripe result is dropped, so the user sees only the toast
     * and the dialog closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (DateTimeUtils.isNetworkAvailable(getApplicationContext())) {
            if (requestCode == 50001) {
                stripe.onSetupResult(requestCode, data, this);
            } else if (requestCode == 50000) {
                stripe.onPaymentResult(requestCode, data, this);
            }
        } else {
            DialogHelper.showToast(this, "Please check your internet connection and try again");
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Zero animations make the screen close with no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Terms must be checked first. The button is disabled and the dialog shown before any route is
     * chosen, so a second tap cannot start another request.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPayNow) {
            if (!binding.checkTerms.isChecked()) {
                DialogHelper.showToast(getApplicationContext(), getString(R.string.accept_term_and_conditions));
            } else {
                binding.btnSubscribe.setClickable(false);
                binding.btnSubscribe.setEnabled(false);
                progressDialog.show();
                // A null total means the intent had no "totalNetValue". Index 2 authenticates the
                // card, and indexes 3 and 6 submit with payment details.
                if (total == null) {
                    if (AppConstants.selectedCardIndex == 2) {
                        new MembershipPaymentHelper(this, progressDialog).authenticateCard(cardModel, binding.btnSubscribe);
                        // Only on this null-total path is the button enabled again straight after
                        // authenticateCard is called.
                        binding.btnSubscribe.setClickable(true);
                        binding.btnSubscribe.setEnabled(true);
                    } else if (AppConstants.selectedCardIndex == 3 || AppConstants.selectedCardIndex == 6) {
                        submitMembership(true);
                    }
                } else {
                    // compareTo ignores scale, so a total of "0.00" counts as zero here. If
                    // "dontRequireMembershipPaymentMethodWhenTotalZero" is also true, the save is
                    // sent without payment details.
                    if (total.compareTo(BigDecimal.ZERO) == 0 && AppPreferences.getInstance(this).getBoolean("dontRequireMembershipPaymentMethodWhenTotalZero", false)) {
                        submitMembership(false);
                    } else {
                        if (AppConstants.selectedCardIndex == 2) {
                            new MembershipPaymentHelper(this, progressDialog).authenticateCard(cardModel, binding.btnSubscribe);
                        } else if (AppConstants.selectedCardIndex == 3 || AppConstants.selectedCardIndex == 6) {
                            submitMembership(true);
                        }
                    }
                }
            }
        }
    }

    public void onClickDatePicker(View v) {

        // When offline, an alert with an empty title reports no connection.
        if (DateTimeUtils.isNetworkAvailable(this)) {
            SystemClock.elapsedRealtime();
        } else {
            DialogHelper.showOkAlert(this,
                    "", getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dark mode and the theme are set before setContentView, because a theme applies only to
        // views inflated after it is set.
        DateTimeUtils.updateDarkMode(ActivityMembershipPlanSummary.this);

        if (ZentadexApplication.isLoaded())
            setTheme(R.style.AppDarkTheme);

        binding = DataBindingUtil.setContentView(ActivityMembershipPlanSummary.this, R.layout.activity_membership_plan_summary);
        if (getIntent().hasExtra("paymentBundle")) {
            Bundle bundle = getIntent().getBundleExtra("paymentBundle");
            if (bundle != null) {
                // All values in the payment bundle are read with defaults, so missing keys give
                // "", false or null.
                membershipName = bundle.getString("membershipNameID", "");
                isStripe = bundle.getBoolean("isStripe", false);

                if (AppConstants.selectedCardIndex == 2 || AppConstants.selectedCardIndex == 6) {
                    cardModel = bundle.getParcelable("cardModel");
                    binding.txtPlanPrice.setText("**** **** ****");
                    // cardModel is used right after it is read, so for indexes 2 and 6 the bundle
                    // must contain it.
                    binding.txtPlanPriceBreakup.setText("**** **** **** **** " + cardModel.getCardLastDigits());
                    binding.paymentOptionSection.setVisibility(View.VISIBLE);
                    binding.mainLayout.setVisibility(View.GONE);
                    binding.summaryLayout.setVisibility(View.GONE);
                    binding.textPayableAmount.setText("Card Details");
                    binding.backArrow.setImageResource(R.drawable.ic_stripe);
                    binding.footerLayout.setVisibility(View.GONE);
                } else if (AppConstants.selectedCardIndex == 3) {
                    binding.paymentOptionSection.setVisibility(View.GONE);
                    binding.backArrow.setImageResource(R.mipmap.direct_debit);
                    binding.summaryLayout.setVisibility(View.VISIBLE);
                    // the same extra holds either new bank details or a saved instrument
                    try {
                        // The assignment casts the parcel to GoCardlessDetail. A SavedCardsResults
                        // parcel makes it throw, which sends control to the catch. A null parcel
                        // fails on getBankName and also ends up in the catch, where savedCards
                        // stays null.
                        goCardlessDetail = bundle.getParcelable("cardlessModel");
                        binding.txtCouponApplied.setText(goCardlessDetail.getBankName());
                        binding.textHeader.setText(goCardlessDetail.getAccountNumber());
                        binding.txtCouponCode.setVisibility(View.GONE);

                    } catch (Exception e) {
                        savedCards = bundle.getParcelable("cardlessModel");
                        if (savedCards != null) {
                            binding.txtCouponApplied.setText(savedCards.getInstrumentName());
                            binding.textHeader.setText("**** **** **** " + savedCards.getInstrumentLastDigit());
                        }
                    }
                }
                // Runs for every route that has a bundle. An empty key leaves stripe null.
                initStripe(bundle.getString("stripeKey", ""));
            }
        }

        if (getIntent().hasExtra("totalNetValue")) {
            totalNetValue = getIntent().getStringExtra("totalNetValue");
            // The extra must be a plain decimal string such as "49.99". Otherwise the BigDecimal
            // constructor throws NumberFormatException. When the extra is present, the payment and
            // summary sections are hidden.
            total = new BigDecimal(totalNetValue);
            binding.textPayableAmount.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.paymentOptionSection.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
        }

        binding.toolbar.setTitle(getString(R.string.plan_summary));
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (AppConstants.selectedCardIndex == 3) {
            // The terms page and footer are shown only for index 3. Indexes 2 and 6 hid the footer
            // earlier.
            binding.webView.loadDataWithBaseURL(null, termsHtml, "text/html", "utf-8", null);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the bundle handling so the package rules have the final say over the total,
        // note and terms box.
        applyPackageVisibility();
        // Built here and dismissed at once, so later show and dismiss calls always have a dialog,
        // but none is visible until a payment step starts.
        progressDialog = DialogHelper.createProgressDialog(ActivityMembershipPlanSummary.this, "Please wait");
        progressDialog.dismiss();

        binding.btnSubscribe.setOnClickListener(this);

        // The amount fields are first set from the raw values. The blocks after the tax check then
        // overwrite each non-null one with its currency-formatted form.
        binding.txtStartDate.setText(AppConstants.membershipData.getMembershipName());
        binding.textDueDate.setText(AppConstants.membershipData.getMembershipStartDate());

        showValidityDates(AppConstants.membershipData.getMembershipValidFrom(),
                AppConstants.membershipData.getMembershipValidTo());

        if (AppConstants.membershipData.getInitiationFees() != null)
            binding.textTerms.setText(String.valueOf(AppConstants.membershipData.getInitiationFees()));

        if (AppConstants.membershipData.getFirstIntervalDues() != null)
            binding.btnCompletePayment.setText(String.valueOf(AppConstants.membershipData.getFirstIntervalDues()));

        if (AppConstants.membershipData.getSubTotal() != null)
            binding.txtSubtotal.setText(String.valueOf(AppConstants.membershipData.getSubTotal()));

        if (AppConstants.membershipData.getTotalDueToday() != null)
            binding.textTotal.setText(String.valueOf(AppConstants.membershipData.getTotalDueToday()));

        if (AppConstants.membershipData.getMonthlyDues() != null)
            binding.txtTokens.setText(String.valueOf(AppConstants.membershipData.getMonthlyDues()));

        if (AppConstants.membershipData.getTax() != null) {
            binding.txtPaymentMethod.setText(String.valueOf(AppConstants.membershipData.getTax()));
            binding.textTerms.setText(DateTimeUtils.formatCurrencyPrecise(AppConstants.membershipData.getInitiationFees(), this));
        }

        if (AppConstants.membershipData.getFirstIntervalDues() != null)
            binding.btnCompletePayment.setText(DateTimeUtils.formatCurrencyPrecise(AppConstants.membershipData.getFirstIntervalDues(), this));

        if (AppConstants.membershipData.getSubTotal() != null)
            binding.txtSubtotal.setText(DateTimeUtils.formatCurrencyPrecise(AppConstants.membershipData.getSubTotal(), this));

        if (AppConstants.membershipData.getTotalDueToday() != null)
            binding.textTotal.setText(DateTimeUtils.formatCurrencyPrecise(AppConstants.membershipData.getTotalDueToday(), this));

        // Monthly dues that are null or not positive hide the primary layout. For example, 0.00
        // hides it, and 12.50 shows "12.50" in currency format.
        if (AppConstants.membershipData.getMonthlyDues() != null &&
                AppConstants.membershipData.getMonthlyDues().compareTo(BigDecimal.ZERO) > 0)
            binding.txtTokens.setText(DateTimeUtils.formatCurrencyPrecise(AppConstants.membershipData.getMonthlyDues(), this));
        else
            binding.primaryLayout.setVisibility(View.GONE);

        if (AppConstants.membershipData.getTax() != null)
            binding.txtPaymentMethod.setText(DateTimeUtils.formatCurrencyPrecise(AppConstants.membershipData.getTax(), this));

        // A home address (type 1) wins only on the direct debit route, when
        // DateTimeUtils.shouldUseHomeAddress() allows it and the session is not active. Otherwise
        // the first type 2 address is used. The loop stops at the first match, and any blank field
        // shows "N/A".
        if (AppConstants.membershipData.getCustomerAddress() != null && AppConstants.membershipData.getCustomerAddress().size() > 0) {
            for (CustomerAddress addresses : AppConstants.membershipData.getCustomerAddress()) {
                if (AppConstants.selectedCardIndex == 3 && DateTimeUtils.shouldUseHomeAddress() && !SessionState.getInstance().isActive() && addresses.getAddressTypeID() == 1) {
                    binding.txtPlanNameCheckout.setText((addresses.getAddress1() != null && !addresses.getAddress1().isEmpty()) ? addresses.getAddress1() : "N/A");
                    binding.txtPlanType.setText((addresses.getAddress2() != null && !addresses.getAddress2().isEmpty()) ? addresses.getAddress2() : "N/A");
                    binding.txtDiscount.setText((addresses.getCityName() != null && !addresses.getCityName().isEmpty()) ? addresses.getCityName() : "N/A");
                    binding.textSessionRemaining.setText((addresses.getCountryName() != null && !addresses.getCountryName().isEmpty()) ? addresses.getCountryName() : "N/A");
                    binding.txtTax.setText((addresses.getStateCountyName() != null && !addresses.getStateCountyName().isEmpty()) ? addresses.getStateCountyName() : "N/A");
                    binding.title.setText((addresses.getPostCode() != null && !addresses.getPostCode().isEmpty()) ? addresses.getPostCode() : "N/A");
                    break;
                } else if (addresses.getAddressTypeID() == 2) {
                    binding.txtPlanNameCheckout.setText((addresses.getAddress1() != null && !addresses.getAddress1().isEmpty()) ? addresses.getAddress1() : "N/A");
                    binding.txtPlanType.setText((addresses.getAddress2() != null && !addresses.getAddress2().isEmpty()) ? addresses.getAddress2() : "N/A");
                    binding.txtDiscount.setText((addresses.getCityName() != null && !addresses.getCityName().isEmpty()) ? addresses.getCityName() : "N/A");
                    binding.textSessionRemaining.setText((addresses.getCountryName() != null && !addresses.getCountryName().isEmpty()) ? addresses.getCountryName() : "N/A");
                    binding.txtTax.setText((addresses.getStateCountyName() != null && !addresses.getStateCountyName().isEmpty()) ? addresses.getStateCountyName() : "N/A");
                    binding.title.setText((addresses.getPostCode() != null && !addresses.getPostCode().isEmpty()) ? addresses.getPostCode() : "N/A");
                    break;
                }

            }
        } else {
            if (AppConstants.membershipData.getAddressLine1() != null)
                binding.txtPlanNameCheckout.setText(AppConstants.membershipData.getAddressLine1());

            if (AppConstants.membershipData.getAddressLine2() != null)
                binding.txtPlanType.setText(AppConstants.membershipData.getAddressLine2());

            if (AppConstants.membershipData.getCity() != null)
                binding.txtDiscount.setText(AppConstants.membershipData.getCity());

            if (AppConstants.membershipData.getCountry() != null)
                binding.textSessionRemaining.setText(AppConstants.membershipData.getCountry());

            if (AppConstants.membershipData.getState() != null)
                binding.txtTax.setText(AppConstants.membershipData.getState());

            if (AppConstants.membershipData.getPostCode() != null)
                binding.title.setText(AppConstants.membershipData.getPostCode());
        }
        if (AppConstants.membershipData.getMonthlyDuesTitle() != null)
            binding.txtSave.setText(AppConstants.membershipData.getMonthlyDuesTitle());

        // A non-empty stored company name replaces the text of txtTotal.
        if (!AppPreferences.getInstance(this).getString("company_name", "").isEmpty()) {
            binding.txtTotal.setText(AppPreferences.getInstance(this).getString("company_name", ""));
        }

        // Gives the layout's binding expressions this activity, and executePendingBindings applies
        // them now instead of on the next frame.
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    /**
     * Stripe failure callback. It closes the dialog and enables the pay button again so the user
     * can retry.
     */
    @Override
    public void onError(Exception e) {
        progressDialog.dismiss();
        binding.btnSubscribe.setClickable(true);
        binding.btnSubscribe.setEnabled(true);
        DialogHelper.showToast(this, "Unable to complete your request. Please try again");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow acts like Back. The super call still runs afterward.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(StripeModel model) {
        // A setup result with a payment method submits the membership with payment details. A
        // setup result without one shows a warning and updates the booking status using the
        // gateway id from authCardResponse.
        if (model instanceof SetupIntentResult) {
            if (((SetupIntentResult) model).getIntent().getPaymentMethod() != null)
                submitMembership(true);
            else {
                DialogHelper.showWarningSnackbar(binding.layoutPointsRow,
                        getString(R.string.we_are_unable_to_authenticate), this);
                new CheckoutPaymentHelper(this, progressDialog, false)
                        .updateBookingStatus(String.valueOf(authCardResponse.getCustomerPaymentGatewayId()));
            }

        } else if (model instanceof PaymentIntentResult) {
            // A missing payment method triggers a warning and keeps the screen open. Otherwise the
            // flow moves on to the end screen.
            if (((PaymentIntentResult) model).getIntent().getPaymentMethod() == null) {
                DialogHelper.showWarningSnackbar(binding.layoutPointsRow,
                        getString(R.string.strong_customer_authentication_declined_your_request), this);
                progressDialog.dismiss();
                return;
            }
            Intent login = new Intent(this, ActivityPaymentEnd.class);
            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(login);
            progressDialog.dismiss();
            finish();
        }
    }
}
