/*
 * Runs the checkout screen. It takes a card payment and then completes the flow the screen was
 * opened for: saving an invoice for cart or gift card items, rescheduling a class, cancelling a
 * booking with charges, or adding the customer to a waitlist. onCreate reads the intent extras and
 * sets static AppConstants flags to choose the flow and the amount to charge, then builds the
 * payment tabs. Payment fragments call the public submit and authentication methods. When Stripe
 * confirmation is needed, the result comes back through onActivityResult to onSuccess or onError,
 * which pick the matching submit method from those same flags. Fields such as authCardResponse,
 * cardPaymentResult and paymentModes carry state between these calls.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;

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
import com.zentadex.model.CartCompletionModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.GiftCardCartModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.cancelbookingmodel.CancelBookingModel;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.CardPaymentResult;
import com.zentadex.model.cardModel.CardSaleStatus;
import com.zentadex.model.cardModel.ReleasePayment;
import com.zentadex.model.invoice.Customer;
import com.zentadex.model.invoice.GatewayCustomerViewModel;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.invoice.SaleDetailList;
import com.zentadex.model.invoice.SaveMemberInvoiceModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.model.waitlistmodel.GatewayCustomerModel;
import com.zentadex.model.waitlistmodel.WaitListDetail;
import com.zentadex.model.waitlistmodel.WaitListModel;
import com.zentadex.motivationgym.R;

import app.adapter.ClassPagerAdapter;
import app.adapter.FragmentTabAdapter;

import app.databinding.ActivityCheckoutMainBinding;

import app.remote.CancelBookingRepository;
import app.remote.CheckoutPaymentHelper;
import app.remote.RescheduleClassLoader;
import app.remote.ServiceRepository;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.SessionState;

import app.viewmodel2.CardPaymentFragment;
import app.viewmodel2.GiftCardPaymentFragment;
import app.viewmodel2.PayTabsFragment;
import app.viewmodel2.RewardPaymentFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.rxjava3.functions.Consumer;
import subjects.ResultSubject;

/**
 * Implements Stripe's ApiResultCallback, so both setup-intent and payment-intent confirmations
 * started here report back to onSuccess or onError on this activity.
 */
public class ActivityCheckoutMain extends BaseActivity implements ApiResultCallback {


    /**
     * Created only by initStripe. startSetupAuthentication, confirmPaymentIntent and
     * onActivityResult all use it, so initStripe must run before any of them.
     */
    private Stripe stripe;
    /**
     * Created in onCreate after the extras are read. submitInvoice creates one if it is still
     * null, and onError replaces it before scheduling a retry. Each CheckoutPaymentHelper and
     * loader is handed the instance that is current when it is built.
     */
    public ProgressDialog progressDialog;
    /**
     * Starts true and is set to true again when an invoice save or a waitlist submission reports
     * success.
     */
    public boolean ready = true;
    /**
     * Payment lines sent with reschedule, cancel and invoice requests. Each submit method adds one
     * line when the list is empty. If a line already exists, it only updates the first line's
     * authorization ID, so the gateway and amounts from the first call stay on later calls.
     */
    public ArrayList<NewPaymentMode> paymentModes;
    /**
     * Amount to charge, set in onCreate from the calculatedTotal extra, the cancel model, the
     * reschedule model or the waitlist-open reschedule model. It must be above 0 for the reward
     * and gift card tabs to appear.
     */
    public double chargesAmount = 0;
    /**
     * Set equal to chargesAmount at the end of onCreate and sent as the amount in the card
     * authentication request. submitInvoice adds a payment line only when both this and
     * chargesAmount are above 0.
     */
    public double authAmount = 0;
    /**
     * Kept from the latest authentication so that releasePayment can read its gateway, customer
     * and auth IDs.
     */
    public AuthenticateCardModel authenticateCardModel;
    public ActivityCheckoutMainBinding binding;
    public Customer customer;
    /**
     * Start date for a waitlist built in submitBooking. It stays empty unless the startDate extra
     * is present, and falls back to today's date if reading that extra throws.
     */
    String startDate = "";
    /**
     * These three models are filled from parcelable extras in onCreate for the reschedule, cancel
     * and waitlist flows. Each one stays null when its extra is absent, so only the flow that was
     * opened may use it.
     */
    RescheduleClassModel rescheduleClassModel;
    CancelBookingModel cancelBookingModel;
    WaitListDetail waitListDetail;
    private FragmentTabAdapter pagerAdapter;
    /**
     * onCreate replaces this model for a signed-out customer so that it carries the Customer built
     * from the profile. submitInvoice then fills in the sale lines, payment and promo fields on
     * the same instance.
     */
    private SaveMemberInvoiceModel saveInvoiceModel = new SaveMemberInvoiceModel();
    /**
     * The latest card response. onSuccess and the submit methods read it for the customer gateway
     * ID, the save flags and the gateway customer details.
     */
    private AuthCardResponse authCardResponse;
    private ArrayList<WaitListDetail> waitListDetails;
    /**
     * Exact decimal total from the calculatedTotal extra, sent as the amount paid on the invoice.
     * chargesAmount holds the same value as a double.
     */
    private BigDecimal totalAmount = new BigDecimal("0.0");
    /**
     * Set by confirmPaymentIntent. onSuccess, onError and the reschedule submits read it for the
     * payment ID, the authorization ID and the sale identifiers.
     */
    private CardPaymentResult cardPaymentResult;
    /**
     * Recomputed from preferences by the submit paths. It is true only when a non-empty token is
     * stored and is_other is true. Each helper built afterwards receives the value current at that
     * moment.
     */
    private boolean isOtherUser = false;

    @SuppressLint("CheckResult")
    private void addToWaitList(WaitListModel waitListModel) {
        // The serialized form is not used.
        new Gson().toJson(waitListModel);
        // Only a value emitted by submitWaitList reaches onWaitListAdded, and that method acts
        // only when the value is true.
        new CheckoutPaymentHelper(this, progressDialog, isOtherUser).submitWaitList(waitListModel)
                .subscribe(this::onWaitListAdded);
    }

    /**
     * Handles the rescheduleClass response from submitBookingPayment. A positive message code
     * means the server accepted the request. If the result still needs authentication, Stripe
     * confirmation starts and onSuccess calls back into submitBookingPayment. Otherwise the
     * waitlist flag is cleared and the end screen opens. A code of 0 or below shows the server's
     * message text.
     */
    private void handleBookingResult(CartCompletionModel createClassBookingResponseModel) {

        if (createClassBookingResponseModel.getMessageCode() > 0) {

            if (createClassBookingResponseModel.getResult().isAuthenticationRequired()) {
                // confirmPaymentIntent stores this result as cardPaymentResult, which onSuccess
                // and onError depend on.
                confirmPaymentIntent(createClassBookingResponseModel.getResult());

            } else {
                DialogHelper.showToast(getApplicationContext(), "Booking reschedule successfully.");
                progressDialog.dismiss();
                // Clearing the flag means later checks of isWaitlistOpen in onCreate and onSuccess
                // no longer choose the waitlist-open path.
                AppConstants.isWaitlistOpen = false;
                startActivity(new Intent(ActivityCheckoutMain.this, ActivityPaymentEnd.class));
            }
        } else {

            DialogHelper.showToast(getApplicationContext(), createClassBookingResponseModel.getMessageText());
            progressDialog.dismiss();

        }

    }

    /**
     * Only dismisses the dialog. The throwable is not shown or logged.
     */
    private void handleFailure(Throwable throwable) {
        progressDialog.dismiss();
    }

    /**
     * A false result changes nothing here.
     */
    private void onInvoiceSaved(Boolean done) {
        if (done) {
            ready = true;
        }
    }

    /**
     * On success, clears the CVV and pending-cart flags, then opens the end screen with a heading
     * and message. NEW_TASK with CLEAR_TASK empties the back stack, and finish closes this screen,
     * so back cannot return to checkout.
     */
    private void onWaitListAdded(Boolean done) {
        if (done) {
            ready = true;
            AppConstants.isCvvRequired = false;
            progressDialog.dismiss();
            Intent intent1 = new Intent(this, ActivityPaymentEnd.class);
            MainActivity.cartAddedPending = false;
            intent1.putExtra("mainHeading", "Added to Waitlist");
            intent1.putExtra("message", "You have been successfully added to the waitlist.");
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        }
    }

    /**
     * Like the other acknowledge handlers below, this only dismisses the progress dialog once the
     * user closes the alert.
     */
    private void onCancelAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onCancelRetryAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onClassCanceledAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onCancelErrorAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onGenericErrorAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onNoResponseAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    /**
     * Handles the cancel response. A null response, or one that is not a GeneralModel, shows the
     * generic error alert. A GeneralModel first clears isBookingLocked. A positive code shows a
     * toast and returns to MainActivity with a cleared task. Codes -95 and -93 show the server's
     * text, -94 shows a fixed text, and any other code shows the server's text with its own
     * handler.
     */
    private void onCancelBookingResult(Object generalModel) {
        ResultSubject<Boolean> alertDialogBuilder;
        Consumer<Boolean> callback;
        if (generalModel != null) {
            if (generalModel instanceof GeneralModel) {
                // Cleared for every GeneralModel response, success or not. After this, onSuccess
                // no longer treats the screen as the cancel flow.
                AppConstants.isBookingLocked = false;
                if (((GeneralModel) generalModel).getMessageCode() > 0) {

                    DialogHelper.showToast(getApplicationContext(), "Booking cancelled successfully.");
                    progressDialog.dismiss();
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    if (((GeneralModel) generalModel).getMessageCode() == -95) {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", ((GeneralModel) generalModel).getMessageText());
                        callback = this::onCancelAcknowledged;

                    } else if (((GeneralModel) generalModel).getMessageCode() == -93) {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", ((GeneralModel) generalModel).getMessageText());
                        callback = this::onCancelRetryAcknowledged;
                    } else if (((GeneralModel) generalModel).getMessageCode() == -94) {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", "Please make sure class has not been canceled before.");
                        callback = this::onClassCanceledAcknowledged;
                    } else {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", ((GeneralModel) generalModel).getMessageText());
                        callback = this::onCancelErrorAcknowledged;
                    }
                    // The dialog is dismissed right after the alert opens, and the acknowledge
                    // callback dismisses it again when the alert closes.
                    alertDialogBuilder.subscribe(callback);
                    progressDialog.dismiss();
                }
            } else {
                DialogHelper.showAcknowledgeDialog(this, "", getString(R.string.some_thing_went_wrong))
                        .subscribe((Consumer<Boolean>) this::onGenericErrorAcknowledged);
                progressDialog.dismiss();
            }
        } else {
            DialogHelper.showAcknowledgeDialog(this, "", getString(R.string.some_thing_went_wrong))
                    .subscribe((Consumer<Boolean>) this::onNoResponseAcknowledged);
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the sale status built in onError through a new helper, using the current
     * progressDialog and isOtherUser. onError schedules this call 3000 ms after a decline.
     */
    private void retryCardSale(CardSaleStatus gatewayConfirm) {
        new CheckoutPaymentHelper(this, progressDialog, isOtherUser).submitCardSaleStatus(gatewayConfirm);
    }

    /**
     * Handles the reschedule response the same way onCancelBookingResult handles a cancel. It
     * clears isSignedIn instead of isBookingLocked, uses a reschedule toast, and has its own
     * acknowledge handlers for codes -95, -93, -94 and the rest.
     */
    private void onRescheduleResult(Object generalModel) {
        ResultSubject<Boolean> alertDialogBuilder;
        Consumer<Boolean> callback;
        if (generalModel != null) {
            if (generalModel instanceof GeneralModel) {
                AppConstants.isSignedIn = false;
                if (((GeneralModel) generalModel).getMessageCode() > 0) {
                    DialogHelper.showToast(getApplicationContext(), "Booking reschedule successfully.");
                    progressDialog.dismiss();
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    if (((GeneralModel) generalModel).getMessageCode() == -95) {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", ((GeneralModel) generalModel).getMessageText());
                        callback = this::onRescheduleAcknowledged;
                    } else if (((GeneralModel) generalModel).getMessageCode() == -93) {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", ((GeneralModel) generalModel).getMessageText());
                        callback = this::onRescheduleRetryAcknowledged;
                    } else if (((GeneralModel) generalModel).getMessageCode() == -94) {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", "Please make sure class has not been canceled before.");
                        callback = this::onRescheduleClassAcknowledged;
                    } else {
                        alertDialogBuilder = DialogHelper.showAcknowledgeDialog(this, "", ((GeneralModel) generalModel).getMessageText());
                        callback = this::onRescheduleErrorAcknowledged;
                    }
                    alertDialogBuilder.subscribe(callback);
                    progressDialog.dismiss();
                }
            } else {
                DialogHelper.showAcknowledgeDialog(this, "", getString(R.string.some_thing_went_wrong))
                        .subscribe((Consumer<Boolean>) this::onRescheduleGenericAcknowledged);
                progressDialog.dismiss();
            }
        } else {
            DialogHelper.showAcknowledgeDialog(this, "", getString(R.string.some_thing_went_wrong))
                    .subscribe((Consumer<Boolean>) this::onRescheduleNoResponseAcknowledged);
            progressDialog.dismiss();
        }
    }

    private void onRescheduleAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onRescheduleRetryAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onRescheduleClassAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onRescheduleErrorAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onRescheduleGenericAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    private void onRescheduleNoResponseAcknowledged(Boolean done) {
        progressDialog.dismiss();
    }

    /**
     * Builds the payment tabs: a card tab first, then a Reward Points tab and a gift card tab when
     * their conditions hold. It reads chargesAmount and the static flags, so onCreate must set
     * both before calling it.
     */
    private void setupPager() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        if (SessionState.getInstance().maxDays > 0) {

            // Index 6 adds PayTabsFragment. Index 2 and any other value add CardPaymentFragment.
            // The tab is titled "Card" in every case.
            if (AppConstants.selectedCardIndex == 2)
                pagerAdapter.addFragment(new CardPaymentFragment(), "Card");
            else if (AppConstants.selectedCardIndex == 6)
                pagerAdapter.addFragment(new PayTabsFragment(), "Card");

            else pagerAdapter.addFragment(new CardPaymentFragment(), "Card");
            // Reward Points is offered only when all of these hold: the session is paid, none of
            // the onboarding, booking-lock, expiry or cart-updated flags is set, the charge is
            // positive, the max quantity is positive and the user is logged in.
            if (SessionState.getInstance().isPaid() && !AppConstants.hasCompletedOnboarding && !AppConstants.isBookingLocked && !AppConstants.isExpiryShown && !AppConstants.isCartUpdated) {
                if (chargesAmount > 0 && SessionState.getInstance().getMaxQuantity() > 0 && AppPreferences.getInstance(this).getBoolean("logedin", false))
                    pagerAdapter.addFragment(new RewardPaymentFragment(), "Reward Points");
            }
        } else {


            if (AppConstants.selectedCardIndex == 2)
                pagerAdapter.addFragment(new CardPaymentFragment(), "Card");
            else if (AppConstants.selectedCardIndex == 6)
                pagerAdapter.addFragment(new PayTabsFragment(), "Card");

            else pagerAdapter.addFragment(new CardPaymentFragment(), "Card");

            if (SessionState.getInstance().isPaid() && !AppConstants.hasCompletedOnboarding && !AppConstants.isBookingLocked && !AppConstants.isExpiryShown && !AppConstants.isCartUpdated) {
                if (chargesAmount > 0 && SessionState.getInstance().getMaxQuantity() > 0 && AppPreferences.getInstance(this).getBoolean("logedin", false))
                    pagerAdapter.addFragment(new RewardPaymentFragment(), "Reward Points");
            }

        }

        // The gift card tab needs a ready session, none of the same four flags, and a positive
        // charge. Its title comes from AppConstants.blankLabel.
        if (SessionState.getInstance().isReady() && !AppConstants.hasCompletedOnboarding && !AppConstants.isBookingLocked && !AppConstants.isExpiryShown && !AppConstants.isCartUpdated) {
            if (chargesAmount > 0)
                pagerAdapter.addFragment(new GiftCardPaymentFragment(), AppConstants.blankLabel);
        }
        binding.pager.setAdapter(pagerAdapter);
        // If the second tab is Reward Points, it is selected on open. Example: card plus reward
        // tabs give count 2, the title at index 1 matches, and the pager opens on index 1. With
        // card plus gift card only, index 1 is the gift card tab, so the card tab stays selected.
        if (pagerAdapter.getCount() > 1) {
            if (Objects.requireNonNull(pagerAdapter.getPageTitle(1)).toString().equals("Reward Points"))
                binding.pager.setCurrentItem(1, true);
        }
        // Runs after the adapter and the starting page are set, so the tabs take their titles from
        // the pager's adapter.
        binding.tabLayout.setupWithViewPager(binding.pager);

    }

    /**
     * Stores both models for onSuccess, then confirms the setup intent with the client secret from
     * the card response. The outcome comes through onActivityResult and then reaches onSuccess or
     * onError.
     */
    public void startSetupAuthentication(AuthenticateCardModel authenticateCardModel, AuthCardResponse authCardResponse) {
        this.authCardResponse = authCardResponse;
        this.authenticateCardModel = authenticateCardModel;
        ConfirmSetupIntentParams confirmSetupIntentParams =
                new ConfirmSetupIntentParams(authCardResponse.getClientSecret(), null, null, null, true, null, null);
        stripe.confirmSetupIntent(
                ActivityCheckoutMain.this,
                confirmSetupIntentParams
        );
    }

    /**
     * Lets a fragment store the card response before submitBooking or submitInvoice read its save
     * flags and gateway details.
     */
    public void setAuthResponse(AuthCardResponse authCardResponse) {
        this.authCardResponse = authCardResponse;
    }

    @SuppressLint("CheckResult")
    public void submitBooking(int customerPaymentGatewayId, int paymentGatewayId, String cardToken) {
        com.zentadex.model.waitlistmodel.PaymentMode paymentMode = new com.zentadex.model.waitlistmodel.PaymentMode();
        if (AppPreferences.getInstance(this).getBoolean("logedin", false)) {
            // Gateway 6 turns both save flags on. Other gateways copy the flags from the stored
            // card response, or send false when there is none.
            if (paymentGatewayId == 6) {
                paymentMode.setSaveCard(true);
                paymentMode.setSaveInstrument(true);
            } else {
                paymentMode.setSaveCard(this.authCardResponse != null && this.authCardResponse.isSaveCard());
                paymentMode.setSaveInstrument(this.authCardResponse != null && this.authCardResponse.isSaveInstrument());
            }
            paymentMode.setCustomerPaymentGatewayID(customerPaymentGatewayId);
            paymentMode.setPaymentGatewayID(paymentGatewayId);
        }

        isOtherUser = false;

        // True only when a non-empty token is stored and is_other is set.
        isOtherUser = !AppPreferences.getInstance(this).getString("token", "").equals("") && AppPreferences.getInstance(this).getBoolean("is_other", false);

        // Example: member_id 0 with a card response from startSetupAuthentication takes this
        // branch even without the is_other flag. With no card response it is skipped, and the
        // logged-in settings above stay in place.
        if (isOtherUser || (AppPreferences.getInstance(this).getInt("member_id", 0) == 0 && authCardResponse != null)) {
            paymentMode.setCustomerPaymentGatewayID(customerPaymentGatewayId);
            paymentMode.setSaveCard(false);
            paymentMode.setSaveInstrument(false);
            paymentMode.setPaymentGatewayID(paymentGatewayId);
            if (paymentGatewayId == 2) {
                GatewayCustomerModel gatewayCustomerModel = new GatewayCustomerModel();
                gatewayCustomerModel.setGatewayCustomerID(authCardResponse.getGatewayCustId() == null ? null : authCardResponse.getGatewayCustId());
                gatewayCustomerModel.setPaymentMethod(authCardResponse.getPaymentMethod());
                gatewayCustomerModel.setBrand(authCardResponse.getBrand());
                gatewayCustomerModel.setLastDigit(authCardResponse.getLastDigit());
                paymentMode.setGatewayCustomerModel(gatewayCustomerModel);
            }
            paymentMode.setCardToken(cardToken);
            paymentMode.setPaymentGatewayID(paymentGatewayId);
            if (paymentGatewayId == 6) {
                paymentMode.setSaveCard(true);
                paymentMode.setSaveInstrument(true);
            }
        }
        // With the CVV flag set, a new model is built from the waitListDetail extra and the stored
        // IDs, so waitListDetail must be non-null here. Otherwise the shared
        // AppConstants.waitListModel is updated with the customer, IDs, source and payment mode,
        // then sent.
        if (AppConstants.isCvvRequired) {
            WaitListModel waitListModel = new WaitListModel();
            WaitListDetail waitListDetail = this.waitListDetail;
            waitListDetails = new ArrayList<>();
            waitListDetails.add(waitListDetail);
            waitListModel.setBranchID(AppPreferences.getInstance(this).getInt("branch_id", 0));
            waitListModel.setCustomerID(AppPreferences.getInstance(this).getInt("member_id", 0));
            waitListModel.setItemID(waitListDetail.getItemID());
            waitListModel.setItemTypeID(waitListDetail.getItemTypeID());
            // The app source type is fixed at 4 on both paths.
            waitListModel.setAppSourceTypeID(4);
            waitListModel.setCustomerPaymentGatewayID(customerPaymentGatewayId);
            waitListModel.setCustomer(customer);
            waitListModel.setStartDate(startDate);
            waitListModel.setWaitListDetail(waitListDetails);
            waitListModel.setPaymentMode(paymentMode);
            // Logs the full request body as JSON at error level before it is sent.
            Log.e("waitListModel", ((JsonObject) JsonParser.parseString(new Gson().toJson(waitListModel))).toString());
            addToWaitList(waitListModel);
        } else {
            AppConstants.waitListModel.setCustomer(customer);
            AppConstants.waitListModel.setBranchID(AppPreferences.getInstance(this).getInt("branch_id", 0));
            AppConstants.waitListModel.setCustomerID(AppPreferences.getInstance(this).getInt("member_id", 0));
            AppConstants.waitListModel.setCustomerID(AppPreferences.getInstance(this).getInt("member_id", 0));
            AppConstants.waitListModel.setAppSourceTypeID(4);
            AppConstants.waitListModel.setPaymentMode(paymentMode);
            AppConstants.waitListModel.setCustomerPaymentGatewayID(customerPaymentGatewayId);

            addToWaitList(AppConstants.waitListModel);
        }
    }

    /**
     * Copies the gateway ID, save flags, last digits and authAmount from the card response into
     * the authentication request, then sends it through the helper. Sessions flagged as another
     * user, or with member_id 0, are marked walked-in and also carry the payment method as the
     * instrument and the gateway customer ID. The finished model is kept for releasePayment.
     */
    public void submitAuthenticatedCard(AuthenticateCardModel authenticateCardModel, AuthCardResponse authCardResponse) {
        this.authCardResponse = authCardResponse;
        authenticateCardModel.setCustomerPaymentGatewayId(authCardResponse.getCustomerPaymentGatewayId());
        authenticateCardModel.setSaveCard(authCardResponse.isSaveCard());
        authenticateCardModel.setSaveInstrument(authCardResponse.isSaveInstrument());
        authenticateCardModel.setCardLastDigits(authCardResponse.getLastDigit());
        authenticateCardModel.setAmount(authAmount);
        isOtherUser = !AppPreferences.getInstance(this).getString("token", "").equals("") && AppPreferences.getInstance(this).getBoolean("is_other", false);

        if (isOtherUser || AppPreferences.getInstance(this).getInt("member_id", 0) == 0) {
            authenticateCardModel.setWalkedIn(true);
            authenticateCardModel.setInstrumentID(authCardResponse.getPaymentMethod());
            authenticateCardModel.setPaymentMethod(authCardResponse.getPaymentMethod());
            authenticateCardModel.setGatewayCustomerID(authCardResponse.getGatewayCustId());
        }
        this.authenticateCardModel = authenticateCardModel;
        new CheckoutPaymentHelper(this, progressDialog, isOtherUser).authenticateCard(authenticateCardModel);
    }

    /**
     * Completes the waitlist-open flow by sending the shared AppConstants.rescheduleModel with the
     * charge set to be taken now. When authentication was needed, cardPaymentResult must already
     * be set, because its payment ID becomes the reference number. The response goes to
     * handleBookingResult, which may start another Stripe confirmation.
     */
    @SuppressLint("CheckResult")
    public void submitBookingPayment(int customerPaymentGatewayId, int paymentGatewayId, boolean isAuthenticationRequired, int reference) {


        AppConstants.rescheduleModel.setCustomerPaymentGatewayID(customerPaymentGatewayId);
        // Sale type 2 is also set by the cancel and reschedule submits.
        AppConstants.rescheduleModel.setSaleTypeID(2);
        AppConstants.rescheduleModel.setPaymentGatewayID(paymentGatewayId);
        AppConstants.rescheduleModel.setChargeNow(true);
        if (isAuthenticationRequired)
            AppConstants.rescheduleModel.setPaymentReferenceNo(cardPaymentResult.getPaymentId());

        // Example: a first call with reference 10 adds one line built from the gateway, reference
        // 10 and chargesAmount. A later call with reference 11 keeps that line and only sets its
        // authorization ID to 11.
        if (paymentModes.size() == 0) {
            NewPaymentMode paymentMode = new NewPaymentMode(paymentGatewayId, 2, reference, chargesAmount, 0, chargesAmount);
            paymentModes.add(paymentMode);
        } else
            paymentModes.get(0).setPaymentAuthorizationID(reference);
        AppConstants.rescheduleModel.setPaymentModes(paymentModes);

        // The serialized form is not used.
        new Gson().toJson(AppConstants.rescheduleModel);
        // Unlike the cancel and reschedule submits, this path makes no network check before
        // sending.
        new ServiceRepository(getApplicationContext()).rescheduleClass(AppConstants.rescheduleModel)
                .subscribe(
                        this::handleBookingResult,
                        this::handleFailure
                );
    }

    @SuppressLint("CheckResult")
    public void submitInvoice(AuthCardResponse authCardResponse, int customerPaymentGatewayId, String cardToken, int gateway, boolean saveCard, boolean saveInstrument, int reference) {

        // Makes sure a dialog exists before it is shown.
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(this, "Please wait");
        }
        progressDialog.show();
        List<ShoppingCartModel> shoppingCartModels = new ArrayList<>();
        // Only cart items whose branch matches the stored branch_id are kept. When no branch is
        // stored, items are compared against the default -1.
        if (AppPreferences.getInstance(this).getCartList() != null) {
            for (ShoppingCartModel s : AppPreferences.getInstance(this).getCartList()) {
                if (s.getBranchID() == AppPreferences.getInstance(this).getInt("branch_id", -1))
                    shoppingCartModels.add(s);
            }
        }

        List<SaleDetailList> saleDetailLists = new ArrayList<>();
        // Gift cards replace the cart completely when onboarding is complete and the list is
        // non-empty. Otherwise the filtered cart items are used, and an empty cart produces no
        // lines.
        if (AppConstants.hasCompletedOnboarding && !AppConstants.giftCards.isEmpty()) {
            for (GiftCardCartModel s : AppConstants.giftCards) {
                SaleDetailList saleDetailList = new SaleDetailList();
                // Gift card lines always use item type 11.
                saleDetailList.setItemTypeID(11);
                saleDetailList.setItemID(s.getId());
                saleDetailList.setQty(s.getQty());
                // A discounted gift card uses its total price as the discount amount, or the
                // per-unit price when the total is exactly 0. The comparison ignores scale, so
                // "0.00" also counts as zero here. A promo discount then overrides
                // this amount.
                saleDetailList.setItemDiscountAmount(s.isDiscounted() ? (s.getTotalPrice().compareTo(BigDecimal.ZERO) == 0 ? s.getPerUnitPrice() : s.getTotalPrice()) : new BigDecimal("0"));
                if (s.getPromoDiscount() != null) {
                    saleDetailList.setPromoCodeID(s.getPromoCodeId());
                    saleDetailList.setPromoGetDiscountTypeID(s.getPromoDiscountTypeId());
                    saleDetailList.setPromoGetDiscountValue(s.getPromoDiscount());
                    saleDetailList.setPromoCodeTypeID(s.getPromoCodeTypeId());
                    saleDetailList.setItemDiscountAmount(s.getItemDiscountAmount());
                }
                saleDetailList.setSaleGiftCardModel(s.getSaleGiftCardModel());
                saleDetailLists.add(saleDetailList);
            }
        } else
            for (ShoppingCartModel s : shoppingCartModels) {
                SaleDetailList saleDetailList;
                // Type 1 items need a class occurrence date. Items with a missing or empty date
                // are skipped and never sent.
                if (s.getItemTypeID() == 1) {
                    String date = s.getClassOccurrenceDate();
                    if (date == null || date.isEmpty())
                        continue;
                    // The stored text is treated as yyyy-MM-dd and reformatted before validation.
                    // The item is dropped unless isValidDate accepts the reformatted text.
                    if (!DateTimeUtils.isValidDate(DateTimeUtils.reformatDate(date, "yyyy-MM-dd", "MMM dd, yyyy")))
                        continue;

                    saleDetailList = new SaleDetailList();
                    saleDetailList.setItemTypeID(s.getItemTypeID());
                    saleDetailList.setItemID(s.getItemID());
                    saleDetailList.setStartDate(s.getClassStartDate());
                    saleDetailList.setQty(s.getQty());
                    saleDetailList.setWaitListDetailId(s.getWaitListDetailId());
                    // Without a membership discount, the amount is 0. With one, it is the on-item
                    // discount, or the "if zero" amount when that discount is 0 at any scale. A
                    // promo discount overrides it further down.
                    saleDetailList.setItemDiscountAmount(!s.isDiscountedPrice() ? new BigDecimal("0") : s.getDiscountOnItem().compareTo(BigDecimal.ZERO) == 0 ? s.getItemDiscountAmountIfZero() : s.getDiscountOnItem());
                    if (s.isDiscountedPrice()) {
                        saleDetailList.setCustomerMembershipID(s.getCustomerMembershipID());
                    }
                    if (s.getPromoDiscount() != null) {
                        saleDetailList.setPromoCodeID(s.getPromoCodeId());
                        saleDetailList.setPromoGetDiscountTypeID(s.getPromoDiscountTypeId());
                        saleDetailList.setPromoCodeTypeID(s.getPromoCodeTypeId());
                        saleDetailList.setPromoGetDiscountValue(s.getPromoDiscount());
                        saleDetailList.setItemDiscountAmount(s.getItemDiscountAmount());

                    }
                } else if (s.getItemTypeID() == 2) {
                    // Type 2 lines carry the service package ID as the item, plus the date, start
                    // and end times, notes, time-slot segments and add-on IDs.
                    String date = s.getServiceDate();

                    if (date == null || date.isEmpty())
                        continue;
                    // a service's cart date is "yyyy-MM-dd", as the cart's other readers take it
                    if (!DateTimeUtils.isValidDate(DateTimeUtils.reformatDate(date, "yyyy-MM-dd", "MMM dd, yyyy")))
                        continue;
                    saleDetailList = new SaleDetailList();
                    // The discount amount and membership ID set here are set again further down
                    // according to isDiscountedPrice, so those later lines decide what is sent.
                    saleDetailList.setItemDiscountAmount(s.getItemDiscountAmount());
                    saleDetailList.setCustomerMembershipID(s.getCustomerMembershipID());
                    saleDetailList.setItemTypeID(s.getItemTypeID());
                    saleDetailList.setItemID(s.getServicePackageID());
                    saleDetailList.setStartDate(s.getServiceDate());
                    saleDetailList.setStartTime(s.getServiceStartTime());
                    saleDetailList.setEndTime(s.getServiceEndTime());
                    saleDetailList.setQty(s.getQty());
                    saleDetailList.setWaitListDetailId(s.getWaitListDetailId());
                    saleDetailList.setCustomerNotes(s.getCustomerNotes());
                    saleDetailList.setSegments(s.getResourcesTimeSlot());
                    // Add-on IDs are joined with commas, and an empty add-on list gives an empty
                    // string. Example: add-ons with IDs 3 and 7 give "3,7".
                    saleDetailList.setServiceAddOnIds(s.getAddOnModelList().stream().map(ServiceAddOnSaveModel::getAddOnId).collect(Collectors.joining(",")));
                    saleDetailList.setItemDiscountAmount(!s.isDiscountedPrice() ? new BigDecimal("0") : (s.getDiscountOnItem().compareTo(BigDecimal.ZERO) == 0 ? s.getItemDiscountAmountIfZero() : s.getDiscountOnItem()));
                    if (s.isDiscountedPrice())
                        saleDetailList.setCustomerMembershipID(s.getCustomerMembershipID());
                    if (s.getPromoDiscount() != null) {
                        saleDetailList.setPromoCodeID(s.getPromoCodeId());
                        saleDetailList.setPromoGetDiscountTypeID(s.getPromoDiscountTypeId());
                        saleDetailList.setPromoCodeTypeID(s.getPromoCodeTypeId());
                        saleDetailList.setPromoGetDiscountValue(s.getPromoDiscount());
                        saleDetailList.setItemDiscountAmount(s.getItemDiscountAmount());

                    }
                } else {
                    // Any other item type needs no date. It sends item ID, quantity, discount,
                    // membership and promo fields only.
                    saleDetailList = new SaleDetailList();
                    saleDetailList.setItemTypeID(s.getItemTypeID());
                    saleDetailList.setItemID(s.getItemID());
                    saleDetailList.setQty(s.getQty());
                    saleDetailList.setItemDiscountAmount(!s.isDiscountedPrice() ? new BigDecimal("0") : (s.getDiscountOnItem().compareTo(BigDecimal.ZERO) == 0 ? s.getItemDiscountAmountIfZero() : s.getDiscountOnItem()));
                    if (s.isDiscountedPrice())
                        saleDetailList.setCustomerMembershipID(s.getCustomerMembershipID());
                    if (s.getPromoDiscount() != null) {
                        saleDetailList.setPromoCodeID(s.getPromoCodeId());
                        saleDetailList.setPromoGetDiscountTypeID(s.getPromoDiscountTypeId());
                        saleDetailList.setPromoCodeTypeID(s.getPromoCodeTypeId());
                        saleDetailList.setPromoGetDiscountValue(s.getPromoDiscount());
                        saleDetailList.setItemDiscountAmount(s.getItemDiscountAmount());

                    }
                }
                saleDetailLists.add(saleDetailList);
            }

        // With no card token, the saved customer gateway ID is used. A token is set only when the
        // customer gateway ID is 0, so a token together with a non-zero ID sets neither value.
        com.zentadex.model.invoice.PaymentMode paymentMode = new com.zentadex.model.invoice.PaymentMode();
        if (cardToken == null) {
            paymentMode.setCustomerPaymentGatewayID(customerPaymentGatewayId);
        } else if (customerPaymentGatewayId == 0) {
            paymentMode.setCardToken(cardToken);
        }
        paymentMode.setIsSaveCard(saveCard);
        paymentMode.setIsSaveInstrument(saveInstrument);
        paymentMode.setPaymentGatewayID(gateway);

        isOtherUser = false;

        isOtherUser = !AppPreferences.getInstance(this).getString("token", "").equals("") && AppPreferences.getInstance(this).getBoolean("is_other", false);


        // Sessions flagged as another user, or member_id 0 with a stored card response, attach the
        // gateway customer details taken from the authCardResponse field.
        if (isOtherUser || (AppPreferences.getInstance(this).getInt("member_id", 0) == 0 && this.authCardResponse != null)) {
            GatewayCustomerViewModel gatewayCustomerModel = new GatewayCustomerViewModel();
            gatewayCustomerModel.setGatewayCustomerId(this.authCardResponse.getGatewayCustId());
            gatewayCustomerModel.setPaymentMethod(this.authCardResponse.getPaymentMethod());
            gatewayCustomerModel.setBrand(this.authCardResponse.getBrand());
            gatewayCustomerModel.setLastDigit(this.authCardResponse.getLastDigit());
            paymentMode.setGatewayCustomerViewModel(gatewayCustomerModel);
        }


        saveInvoiceModel.setPaymentMode(paymentMode);
        saveInvoiceModel.setSaleDetailList(saleDetailLists);
        // Uses the exact decimal total from the intent rather than the double chargesAmount.
        saveInvoiceModel.setTotalAmountPaid(totalAmount);
        saveInvoiceModel.setQueryId(AppConstants.searchText);
        // Sale category 2 is used on the gift card path and 1 on the cart path.
        saveInvoiceModel.setSaleCategoryID(AppConstants.hasCompletedOnboarding ? 2 : 1);
        // An order-level promo stored in AppConstants adds its discount amount and promo IDs to
        // the whole invoice, in addition to any per-line promos.
        if (AppConstants.savePromoModel != null) {
            saveInvoiceModel.setDiscountAmount(AppConstants.savePromoModel.getDiscountAmount());
            saveInvoiceModel.setPromoCodeID(AppConstants.savePromoModel.getPromoDiscountId());
            saveInvoiceModel.setPromoGetDiscountTypeID(AppConstants.savePromoModel.getPromoDiscountTypeId());
            saveInvoiceModel.setPromoGetDiscountValue(AppConstants.savePromoModel.getPromoDiscountAmount());
        }


        // A payment line is added or updated only when both amounts are positive. For a zero total
        // the list is sent as it stands.
        if (chargesAmount > 0 && authAmount > 0) {
            if (paymentModes.size() == 0) {
                NewPaymentMode paymentMode1 = new NewPaymentMode(gateway, 2, reference, chargesAmount, 0, chargesAmount);
                paymentModes.add(paymentMode1);
            } else
                paymentModes.get(0).setPaymentAuthorizationID(reference);

        }
        saveInvoiceModel.setPaymentModes(paymentModes);
        // Reward-program fields are sent only when the max quantity is 0 and the page size differs
        // from max bookings. The skipped extra defaults to true and also sets
        // PointsCalculator.enabled.
        if (SessionState.getInstance().getMaxQuantity() == 0 && SessionState.getInstance().getPageSize() != SessionState.getInstance().getMaxBookings()) {
            saveInvoiceModel.setCustomerViewedRewardProgramID(getIntent().getIntExtra("rewardProgramId", 0));
            saveInvoiceModel.setCustomerViewedRewardProgramSkipped(getIntent().getBooleanExtra("rewardProgramSkipped", true));
            PointsCalculator.enabled = getIntent().getBooleanExtra("rewardProgramSkipped", true);
        }
        new CheckoutPaymentHelper(this, progressDialog, isOtherUser).saveMemberInvoice(saveInvoiceModel, false, false)
                .subscribe(this::onInvoiceSaved);
    }

    @SuppressLint("CheckResult")
    public void submitCancelBooking(int customerPaymentGatewayId, int paymentGatewayId, int reference) {
        cancelBookingModel.setPaymentGatewayID(paymentGatewayId);
        cancelBookingModel.setCustomerPaymentGatewayID(customerPaymentGatewayId);
        cancelBookingModel.setSaleTypeID(2);
        // With no charge, paymentModes is sent as it stands.
        if (chargesAmount > 0) {
            if (paymentModes.size() == 0) {
                NewPaymentMode paymentMode = new NewPaymentMode(paymentGatewayId, 2, reference, chargesAmount, 0, chargesAmount);
                paymentModes.add(paymentMode);
            } else
                paymentModes.get(0).setPaymentAuthorizationID(reference);
        }
        cancelBookingModel.setPaymentModes(paymentModes);

        if (DateTimeUtils.isNetworkAvailable(this)) {
            progressDialog.show();
            new CancelBookingRepository(this).cancelBooking(cancelBookingModel, progressDialog).subscribe(this::onCancelBookingResult);
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    /**
     * Must be called with the Stripe key before any confirmation, so that the stripe field is
     * non-null in the confirm and result methods.
     */
    public void initStripe(String stripeKey) {
        stripe = new Stripe(ActivityCheckoutMain.this, stripeKey);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a network the Stripe result is not processed at all. The dialog closes and
        // neither onSuccess nor onError runs.
        if (!DateTimeUtils.isNetworkAvailable(getApplicationContext())) {
            DialogHelper.showThemedSnackbarShort(binding.tabContainer, "Please check your internet connection and try again");
            progressDialog.dismiss();
            return;
        }
        // Only these two request codes are passed to Stripe, which then calls onSuccess or onError
        // on this activity. Other request codes are ignored.
        if (requestCode == 50001) {
            // Handle the result of stripe.confirmSetupIntent
            stripe.onSetupResult(requestCode, data, this);
        } else if (requestCode == 50000) {
            stripe.onPaymentResult(requestCode, data, this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        // Created before any submit method can add or update payment lines.
        paymentModes = new ArrayList<>();

        if (ZentadexApplication.isLoaded()) {
            // The theme is set before setContentView so that it applies to the inflated layout.
            setTheme(R.style.AppDarkTheme);
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_main);
        binding.setActivity(this);
        binding.executePendingBindings();

        binding.toolbar.setTitle(getString(R.string.string_payment_method));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        AppConstants.blankValue = "";
        Bundle bundle = getIntent().getExtras();

        // With no extras, none of the flags, models or charge are set here, and the static
        // AppConstants flags keep the values they already had.
        if (bundle != null) {
            try {
                // A missing startDate extra leaves startDate empty. Only an exception while
                // reading it falls back to today's date.
                if (bundle.containsKey("startDate")) {
                    startDate = getIntent().getStringExtra("startDate");
                }
            } catch (Exception e) {
                startDate = DateTimeUtils.getTodayDate(getApplicationContext());
                e.printStackTrace();
            }

            // Flags are set in turn: fromReschedule sets isSignedIn, fromBooking clears it and
            // sets isBookingLocked, and waitListDetailObject clears both. Example: fromReschedule
            // and waitListDetailObject together leave both flags false.
            if (bundle.containsKey("fromReschedule")) {
                AppConstants.isSignedIn = true;
                AppConstants.isBookingLocked = false;
                rescheduleClassModel = getIntent().getParcelableExtra("rescheduleModel");
            } else
                AppConstants.isSignedIn = false;

            if (bundle.containsKey("fromBooking")) {
                AppConstants.isSignedIn = false;
                AppConstants.isBookingLocked = true;
                cancelBookingModel = getIntent().getParcelableExtra("cancelBookingModel");
            } else
                AppConstants.isBookingLocked = false;

            if (bundle.containsKey("waitListDetailObject")) {
                AppConstants.isBookingLocked = false;
                AppConstants.isSignedIn = false;
                waitListDetail = getIntent().getParcelableExtra("waitListDetailObject");
            }
            // The calculated total takes priority. Without it, a locked booking parses the cancel
            // model's string amount, so the cancel extra must be present, and a signed-in
            // reschedule uses its model's amount.
            if (getIntent().hasExtra("calculatedTotal")) {
                // A non-numeric string throws NumberFormatException here, because BigDecimal
                // parses it directly.
                totalAmount = new BigDecimal(bundle.getString("calculatedTotal"));
                chargesAmount = totalAmount.doubleValue();
            } else if (AppConstants.isBookingLocked) {
                chargesAmount = Double.parseDouble(cancelBookingModel.getChargesAmount());
            } else if (AppConstants.isSignedIn) {
                chargesAmount = rescheduleClassModel.getChargesAmount();
            }


            // For a signed-out user, the customer details come from the stored profile plus the
            // description extra. The invoice model is recreated to carry this customer.
            if (!AppPreferences.getInstance(this).getBoolean("logedin", false)) {
                customer = new Customer();
                // The serialized form is not used.
                new Gson().toJson(AppConstants.profileResult);
                saveInvoiceModel = new SaveMemberInvoiceModel();
                // A null birth date becomes an empty string. The other fields are copied as they
                // are.
                customer.setBirthDate(AppConstants.profileResult.getBirthDate() != null ? AppConstants.profileResult.getBirthDate() : "");
                customer.setTitle(AppConstants.profileResult.getTitle());
                customer.setFirstName(AppConstants.profileResult.getFirstName());
                customer.setLastName(AppConstants.profileResult.getLastName());
                customer.setEmail(AppConstants.profileResult.getEmail());
                customer.setGender(AppConstants.profileResult.getGender());
                customer.setGuest(AppConstants.profileResult.getGuest());
                customer.setPhone(AppConstants.profileResult.getPhone());
                customer.setCustomerAddresses(AppConstants.profileResult.getCustomerAddress());
                customer.setCustomerMarketingPermission(AppConstants.profileResult.getCustomerMarketingPermission());
                customer.setDescription(bundle.getString("description"));


                saveInvoiceModel.setCustomer(customer);
            }

        }

        progressDialog = DialogHelper.createProgressDialog(this, "Please wait");
        // The waitlist-open flag overrides every amount set above with the shared reschedule
        // model's charge.
        if (AppConstants.isWaitlistOpen)
            chargesAmount = AppConstants.rescheduleModel.getChargesAmount();
        // Authentication uses the same amount as the charge.
        authAmount = chargesAmount;
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, this);
        }
        // Runs last because setupPager reads chargesAmount and the flags set above.
        setupPager();

    }

    /**
     * Called when a Stripe setup or payment confirmation fails. The sale status is rebuilt from
     * cardPaymentResult, so this assumes confirmPaymentIntent ran first. A setup-intent failure
     * before any payment result only dismisses the dialog and shows a warning.
     */
    @Override
    public void onError(Exception e) {
        if (cardPaymentResult == null) {
            progressDialog.dismiss();
            DialogHelper.showWarningSnackbar(binding.tabContainer, getString(R.string.we_are_unable_to_authenticate), this);
            return;
        }
        // The retry status carries the customer, gateway, sale and save flags from the stored
        // payment result.
        CardSaleStatus cardSaleStatus = new CardSaleStatus();
        cardSaleStatus.setCustomerId(cardPaymentResult.getCustomerId());
        cardSaleStatus.setCustomerPaymentGatewayId(cardPaymentResult.getCustomerPaymentGatewayId());
        cardSaleStatus.setSaleId(cardPaymentResult.getSaleId());
        cardSaleStatus.setSaveCard(cardPaymentResult.isSavedCard());
        cardSaleStatus.setSaveInstrument(cardPaymentResult.isSaveInstrument());
        progressDialog.dismiss();
        DialogHelper.showWarningSnackbar(binding.tabContainer, getString(R.string.strong_customer_authentication_declined_your_request), this);

        // retryCardSale runs 3000 ms later on the main looper. The new dialog created here is the
        // one that call passes to the helper.
        Handler handler = new Handler(Looper.getMainLooper());
        progressDialog = DialogHelper.createProgressDialog(this, "Please wait");
        handler.postDelayed(() -> retryCardSale(cardSaleStatus), 3000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, which finishes this screen.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(StripeModel stripeModel) {
        if (stripeModel instanceof SetupIntentResult) {
            if (((SetupIntentResult) stripeModel).getIntent().getPaymentMethod() != null) {
                if (AppConstants.isCartUpdated)
                    submitBooking(authCardResponse.getCustomerPaymentGatewayId(), 2, null);
                else
                    submitAuthenticatedCard(authenticateCardModel, authCardResponse);
            } else {
                DialogHelper.showWarningSnackbar(binding.tabContainer, getString(R.string.we_are_unable_to_authenticate), this);
                // The gateway customer is deleted only when no token is stored and is_other is
                // set.
                if (AppPreferences.getInstance(this).getString("token", "").equals("") && AppPreferences.getInstance(this).getBoolean("is_other", false)) {
                    new CheckoutPaymentHelper(this, progressDialog, isOtherUser).deleteBooking(String.valueOf(authCardResponse.getGatewayCustId()));
                }
            }
        } else if (stripeModel instanceof PaymentIntentResult) {
            // The dialog is closed first. The waitlist and invoice branches show it again, and the
            // reschedule and cancel submits show it themselves when a network is available.
            progressDialog.dismiss();
            if (((PaymentIntentResult) stripeModel).getIntent().getPaymentMethod() != null) {


                // Flags are checked in order: waitlist open, signed in, booking locked, then
                // invoice. If several are set, only the first match runs.
                if (AppConstants.isWaitlistOpen) {
                    progressDialog.show();
                    // Passes gateway 2 and the stored authorization ID. The true argument makes
                    // the payment ID the reference number.
                    submitBookingPayment(authCardResponse.getCustomerPaymentGatewayId(), 2, true, cardPaymentResult.getPaymentAuthorizationID());
                } else if (AppConstants.isSignedIn) {
                    submitRescheduleBooking(authCardResponse.getCustomerPaymentGatewayId(), 2, true, cardPaymentResult.getPaymentAuthorizationID());
                } else if (AppConstants.isBookingLocked) {
                    submitCancelBooking(authCardResponse.getCustomerPaymentGatewayId(), 2, cardPaymentResult.getPaymentAuthorizationID());
                } else {
                    progressDialog.show();
                    // Passes a null token so that the invoice uses the customer gateway ID from
                    // the card response.
                    submitInvoice(null, authCardResponse.getCustomerPaymentGatewayId(), null, 2, authCardResponse.isSaveCard(), authCardResponse.isSaveInstrument(), cardPaymentResult.getPaymentAuthorizationID());
                }
            } else {

                // releasePayment reads authenticateCardModel, so this path needs an earlier
                // submitAuthenticatedCard or startSetupAuthentication.
                releasePayment();
                DialogHelper.showWarningSnackbar(binding.tabContainer, getString(R.string.strong_customer_authentication_declined_your_request), this);

            }

        }
    }

    /**
     * Stores the result so that onSuccess, onError and the reschedule submits can read it. It then
     * confirms the payment intent with the payment method and client secret from the server's
     * authentication response. Stripe delivers the outcome through onActivityResult.
     */
    public void confirmPaymentIntent(CardPaymentResult cardPaymentResult) {
        this.cardPaymentResult = cardPaymentResult;
        ConfirmPaymentIntentParams confirmPaymentIntentParams =
                new ConfirmPaymentIntentParams(null, cardPaymentResult.getStripeAuthPaymentResponseModel().getPaymentMethod(), null, null, null, cardPaymentResult.getStripeAuthPaymentResponseModel().getClientSecret(), null, null, true, null, null, null, null, null, null);
        stripe.confirmPayment(
                ActivityCheckoutMain.this,
                confirmPaymentIntentParams
        );
    }


    public void showPaymentMethods() {
        // Replaces the pager's adapter with a ClassPagerAdapter. The tab layout is not set up
        // again here.
        ClassPagerAdapter pagerAdapter = new ClassPagerAdapter(getSupportFragmentManager(), 1);
        binding.pager.setAdapter(pagerAdapter);
    }

    public void releasePayment() {
        // Builds the release request from the stored authentication model, so
        // authenticateCardModel must be non-null.
        ReleasePayment releasePayment = new ReleasePayment(authenticateCardModel.getPaymentGatewayId(), authenticateCardModel.getCustomerId(), authenticateCardModel.getAuthId());
        new CheckoutPaymentHelper(this, progressDialog, isOtherUser).releasePayment(releasePayment);
    }

    @SuppressLint("CheckResult")
    public void submitRescheduleBooking(int customerPaymentGatewayId, int paymentGatewayId, boolean isAuthenticationRequired, int reference) {
        rescheduleClassModel.setPaymentGatewayID(paymentGatewayId);
        rescheduleClassModel.setCustomerPaymentGatewayID(customerPaymentGatewayId);
        rescheduleClassModel.setSaleTypeID(2);
        if (isAuthenticationRequired)
            rescheduleClassModel.setPaymentReferenceNo(cardPaymentResult.getPaymentId());
        if (paymentModes.size() == 0) {
            NewPaymentMode paymentMode = new NewPaymentMode(paymentGatewayId, 2, reference, chargesAmount, 0, chargesAmount);
            paymentModes.add(paymentMode);
        } else
            paymentModes.get(0).setPaymentAuthorizationID(reference);
        rescheduleClassModel.setPaymentModes(paymentModes);
        // Logs the full reschedule request as JSON at error level before the network check.
        Log.e("model", ((JsonObject) JsonParser.parseString(new Gson().toJson(rescheduleClassModel))).toString());

        if (DateTimeUtils.isNetworkAvailable(this)) {
            progressDialog.show();
            new RescheduleClassLoader(this).rescheduleClass(rescheduleClassModel, progressDialog).subscribe(this::onRescheduleResult);
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }
}
