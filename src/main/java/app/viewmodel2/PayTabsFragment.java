/*
 * Runs the card-payment step of a checkout inside a host activity, using either a saved card or a
 * new card tokenised through the payment SDK, and then hands the result to the activity's submit
 * methods. Create-time setup loads the saved cards, keeps them only when their gateway ID is 6,
 * and subscribes to an activity-scoped view model that splits the charge between cash and card.
 * Tapping the new-card section checks the billing address, fetches the gateway keys, and launches
 * the SDK activity; the SDK calls back into this fragment, which sends the token to the server for
 * authorisation. Shared static flags in AppConstants decide which submit call ends each path, and
 * the host's chargesAmount, authAmount and paymentModes are read and replaced directly.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.payment.paymentsdk.PaymentSdkActivity;
import com.payment.paymentsdk.PaymentSdkConfigBuilder;
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkLanguageCode;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenFormat;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenise;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionType;
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackPaymentInterface;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.activity.PaymentMethodActivity;
import com.zentadex.model.AuthCardResponse;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.model.cardModel.SavedCardsModel;
import com.zentadex.model.cardModel.SavedCardsResults;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.paytabs.PaymentResponse;
import com.zentadex.model.paytabs.PaytabsFundamental;
import com.zentadex.model.paytabs.PaytabsPaymentModel;
import com.zentadex.model.paytabs.PaytabsResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.RandomStringGenerator;
import app.util.AesCipher;
import app.util.DialogHelper;
import app.util.DateTimeUtils;
import app.util.AppConstants;
import app.util.ApiConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.SavedCardsAdapter;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.databinding.HomeSectionBinding;

import app.remote.CheckoutPaymentHelper;
import app.remote.ProfileFetcher;

import com.google.gson.Gson;

import app.viewmodel.PaymentModeViewModel;

/**
 * Acts as the SDK's result callback, so onPaymentFinish, onError and onPaymentCancel are entered
 * when the card activity launched from startPaymentSdk returns.
 */
public class PayTabsFragment extends Fragment implements CallbackPaymentInterface {
    /**
     * Data-bound views inflated in onCreateView; every helper below assumes this is set, so none
     * may run before the view exists.
     */
    HomeSectionBinding binding;
    /**
     * Context kept from onAttach and cast to ActivityCheckoutMain wherever the charge amount is
     * read.
     */
    private Context context;
    /**
     * Fragment-owned spinner made in setupViews; the activity has a separate progressDialog that
     * the submit paths create lazily and show.
     */
    public ProgressDialog progressDialog;
    /**
     * Request built in onPaymentFinish after the SDK returns a token, then updated and resent in
     * onPaymentAuthorized for a second, validated charge.
     */
    private PaytabsPaymentModel paymentModel;
    private PaymentModeViewModel viewModel;
    /**
     * Last cash mode pushed by the view model; its cash amount is deducted from the card amount.
     */
    private NewPaymentMode cashPaymentMode;
    /**
     * Starts empty and is replaced, not edited, when the server list arrives, so the adapter holds
     * the filtered list built in loadSavedCards.
     */
    private List<SavedCardsResults> savedCards = new ArrayList<>();
    private SavedCardsAdapter cardsAdapter;
    /**
     * Assigned in setupViews after loadSavedCards is started; the request result is delivered
     * later on the main thread, so the listener is set before the adapter is built.
     */
    private SavedCardsAdapter.CardSelectionListener selectionListener;
    /**
     * Saved card used by the pay button; where it is null the code falls back to paytabsResult.
     */
    private SavedCardsResults selectedCard;
    /**
     * Result of a new card that the server did not save (customer gateway ID 0); its token stands
     * in for a saved card in later submits.
     */
    private PaytabsResult paytabsResult = null;
    /**
     * Opens the billing address bottom sheet; used when the address is incomplete and after an SDK
     * error.
     */
    private void showNewCardDialog() {
        AddBillingAddressSheet bottomSheetFragment = new AddBillingAddressSheet();
        bottomSheetFragment.show(requireActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
    /**
     * Requests the saved cards for the branch and company codes stored in preferences, subscribing
     * on the IO scheduler and observing on the main thread so the callbacks can touch the views.
     */
    @SuppressLint("CheckResult")
    private void loadSavedCards(ProgressDialog progressDialog) {
        progressDialog.show();
        ApiClient.getInstance().getSavedCards(AppPreferences.getInstance(context).getString("branch_code",""), AppPreferences.getInstance(context).getString("company_code",""), AppConstants.isExpiryShown)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        // The dialog is dismissed before any check, so every early return below
                        // still clears the spinner.
                        progressDialog.dismiss();
                        if (response != null) {
                            // An unexpected response type or a null result returns without
                            // touching the empty-state layout or the button.
                            if (!(response instanceof SavedCardsModel)) return;
                            SavedCardsModel cardsModel = (SavedCardsModel) response;
                            // Message codes 1 and 200 are both treated as success.
                            if (cardsModel.getMessageCode() == 1 || cardsModel.getMessageCode() == 200) {
                                if (cardsModel.getResult() == null) return;
                                savedCards.clear();
                                savedCards = cardsModel.getResult();
                                // Keeps only gateway 6 cards, the same ID every submit call here
                                // passes. For example, a list with gateway IDs 6, 3 and 6 leaves
                                // two cards.
                                savedCards = new ArrayList<>(savedCards).stream().filter(item -> isPaymentGateway6(item))
                                        .collect(Collectors.toList());
                                if (savedCards != null) {
                                    // With at least one card the empty-state layout is hidden, the
                                    // pay button is enabled and the first card is preselected,
                                    // both in the adapter and in selectedCard, so paying works
                                    // without a tap.
                                    if (savedCards.size() > 0) {
                                        binding.contentLayout.setVisibility(View.GONE);
                                        binding.actionButton.setClickable(true);
                                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                                                DividerItemDecoration.VERTICAL);
                                        binding.itemsView.addItemDecoration(dividerItemDecoration);
                                        binding.itemsView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                        binding.itemsView.setNestedScrollingEnabled(true);
                                        cardsAdapter = new SavedCardsAdapter(savedCards, selectionListener, null);
                                        binding.itemsView.setAdapter(cardsAdapter);
                                        cardsAdapter.selectedPosition = 0;
                                        selectedCard = savedCards.get(0);
                                        return;
                                    }
                                } else {
                                    binding.contentLayout.setVisibility(View.VISIBLE);
                                }

                            } else {
                                binding.contentLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.contentLayout.setVisibility(View.VISIBLE);
                        }
                        // Reached on each path that does not return, including a filtered list
                        // with no cards, which disables the pay button but leaves the empty-state
                        // layout as it was.
                        binding.actionButton.setClickable(false);
                    }

                    // Filter predicate for the stream above; true only for gateway ID 6.
                    private static boolean isPaymentGateway6(SavedCardsResults item) {
                        return item.getPaymentGatewayID() == 6;
                    }

                    // Each error shows the empty state and disables the pay button before the
                    // message is chosen.
                    @Override
                    protected void onError(String error, int code) {
                        progressDialog.dismiss();
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.actionButton.setClickable(false);

                        // A 401 with a message containing "-23" shows the authentication-failed
                        // dialog and any other non-empty 401 message shows the session-expired
                        // dialog; both log out only if the user confirms. A 401 with an empty
                        // message falls through to the plain toast.
                        if (code == 401) {
                            if (error != null && !error.isEmpty()) {
                                if (error.contains("-23")) {
                                    DialogHelper.showAcknowledgeDialog(requireContext(), "", getString(R.string.auth_failed))
                                            .subscribe(this::logoutOnAuthFailure);
                                } else {
                                    DialogHelper.showAcknowledgeDialog(requireContext(), "", getString(R.string.session_expired_string))
                                            .subscribe(this::logoutOnSessionExpired);
                                }
                                return;
                            }
                        } else if (code == 500) {
                            DialogHelper.showToast(requireContext(), getString(R.string.server_error));
                            return;
                        }
                        DialogHelper.showToast(requireContext(), error);
                    }

                    // Called with the dialog's answer; false keeps the user signed in.
                    private void logoutOnSessionExpired(Boolean confirmed) {
                        if (confirmed) {
                            DateTimeUtils.logout(requireContext(), true);
                        }
                    }

                    // Same handling as logoutOnSessionExpired, reached from the
                    // authentication-failed dialog.
                    private void logoutOnAuthFailure(Boolean confirmed) {
                        if (confirmed) {
                            DateTimeUtils.logout(requireContext(), true);
                        }
                    }

                });

    }
    /**
     * Resets the amount labels, shows the full charge in the subtitle, and subscribes to the
     * activity-scoped PaymentModeViewModel so other screens of the same activity can push a cash
     * split or undo it. Observers are tied to the view lifecycle and stop when the view is
     * destroyed.
     */
    private void setupViewModel() {
        resetAmountTexts();
        // The top card is shown only when the cart-updated flag is off.
        if(!AppConstants.isCartUpdated)
            binding.topCard.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(((ActivityCheckoutMain)context).chargesAmount),getContext()));
        // Scoping to requireActivity() means the same view model instance is shared with other
        // fragments of the checkout activity.
        viewModel = new ViewModelProvider(this.requireActivity()).get(PaymentModeViewModel.class);
        viewModel.getPrimaryMode().observe(getViewLifecycleOwner(), this::showCashChange);
        viewModel.getPrimaryAltMode().observe(getViewLifecycleOwner(), this::resetCashPayment);
    }
    /**
     * Builds the spinner, loads cards and profile for a signed-in user, sets the waitlist notice,
     * and wires the clicks.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {
        progressDialog = DialogHelper.createActivityProgressDialog(requireActivity(), "Please wait");
        // A guest never loads saved cards, so the pay button is disabled and only the new-card
        // section can start a payment.
        if (AppPreferences.getInstance(requireContext()).getBoolean("logedin", false)) {
            loadSavedCards(progressDialog);
            // The profile is fetched only when no address is cached, because startPaymentSdk and
            // isBillingComplete read AppConstants.customerAddress.
            if (AppConstants.customerAddress == null) {
                if (DateTimeUtils.isNetworkAvailable(requireContext())) {
                    new ProfileFetcher(requireContext()).fetchProfile().subscribe(this::onProfileLoaded, this::onProfileError);
                } else {
                    DialogHelper.showOkAlert(requireContext(), "", getString(R.string.no_internet_connection));
                }
            }
        } else {
            binding.actionButton.setClickable(false);
        }
        WidgetWaitlistSetting waitlistSetting = AppPreferences.getInstance(requireContext()).getWaitlistSetting();
        // The class-waitlist notice wins when CVV is required and class waitlists need online
        // payment. Otherwise the notice is hidden unless the cart is updated and service waitlists
        // need online payment, in which case the service text is shown.
        if(AppConstants.isCvvRequired && waitlistSetting.getIsClassWaitListRequirePaymentMethodOnline()){
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.paymentDisplayText.setText(waitlistSetting.getClassWaitListPaymentDisplayText());

        }
        else if (!AppConstants.isCartUpdated || !waitlistSetting.getIsServiceWaitListRequirePaymentMethodOnline()) { binding.topLayout.setVisibility(View.GONE); }
        else {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.paymentDisplayText.setText(waitlistSetting.getServiceWaitListPaymentDisplayText());
        }
        // The section opens the new-card flow; the action button pays with the selected saved card
        // or the last tokenised card.
        binding.sectionLayout.setOnClickListener(this::onPayClick);
        binding.actionButton.setOnClickListener(this::onPayButtonClick);
        selectionListener = this::onCardSelected;
        // In dark mode the close icon is tinted to the dark text color.
        if (ZentadexApplication.isLoaded()) {
            binding.closeIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.darkModeTextColor));
        }
    }
    /**
     * Applies a cash split: the card pays the charge minus the cash received, and the host's
     * paymentModes list is rebuilt with the card mode first and the cash mode second.
     */
    private void showCashChange(NewPaymentMode cashPaymentMode) {
        this.cashPaymentMode = cashPaymentMode;
        binding.messageText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(this.cashPaymentMode.getCashReceived()),getContext()));
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        // The difference keeps its fractional part. For example, 25.75 - 10.00
        // gives a card amount of 15.75.
        double change = ((ActivityCheckoutMain)context).chargesAmount - this.cashPaymentMode.getCashReceived();
        ((ActivityCheckoutMain)requireActivity()).authAmount = (double) change;
        binding.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(change),getContext()));
        // Card mode for gateway 6 carrying the card share as its amount.
        NewPaymentMode primaryPaymentMode = new NewPaymentMode(6,2,0, (double) change,0, (double) change);
        ((ActivityCheckoutMain)requireActivity()).paymentModes = new ArrayList<>();
        ((ActivityCheckoutMain)requireActivity()).paymentModes.add(0,primaryPaymentMode);
        ((ActivityCheckoutMain)requireActivity()).paymentModes.add(this.cashPaymentMode);
    }
    /**
     * Undoes the split. The card mode carries the whole charge.
     */
    private void resetCashPayment(NewPaymentMode cashPaymentMode) {
        // Hides the cash row and shows the full charge as the card amount.
        binding.bottomLayout.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        double change = ((ActivityCheckoutMain)context).chargesAmount;
        binding.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(change),getContext()));
        // The list is rebuilt from scratch with only the full-charge card mode at index 0.
        NewPaymentMode primaryPaymentMode = new NewPaymentMode(6,2,0, (double) change,0, (double) change);
        ((ActivityCheckoutMain)requireActivity()).paymentModes = new ArrayList<>();
        ((ActivityCheckoutMain)requireActivity()).paymentModes.add(0,primaryPaymentMode);
        ((ActivityCheckoutMain)requireActivity()).paymentModes.remove(cashPaymentMode);
    }
    /**
     * Caches the profile image path and profile, and takes the address at index 1 of the profile's
     * address list as the billing address.
     */
    private void onProfileLoaded(ProfileModelResult profile) {
        if (profile != null) {
            AppPreferences.getInstance(requireContext()).putString("image_path", profile.getImagePath());
            AppConstants.profileResult = profile;
            AppConstants.customerAddress = profile.getCustomerAddress().get(1);
        }
        // Dismissed whether or not a profile came back.
        progressDialog.dismiss();
    }
    /**
     * A failed profile fetch only clears the spinner; customerAddress stays null and
     * isBillingComplete keeps returning false.
     */
    private void onProfileError(Throwable throwable) { progressDialog.dismiss(); }
    /**
     * An incomplete address opens the billing sheet instead of the SDK. Since isBillingComplete
     * also returns false in cart-updated or CVV mode, those modes always go through the sheet.
     */
    private void onPayClick(View view) {
        if(!isBillingComplete())
            showNewCardDialog();
        else
            startPayment();
    }
    /**
     * Runs after a saved card is charged with payByPaytabsValidated; a null response does nothing,
     * leaving the fragment's dialog as the helper left it.
     */
    private void onTabsAuthorized(PaymentResponse response){
        if(response != null) {
            if(((ActivityCheckoutMain)requireActivity()).progressDialog == null)
                ((ActivityCheckoutMain)requireActivity()).progressDialog = DialogHelper.createActivityProgressDialog((ActivityCheckoutMain) requireActivity(), "Please wait");
            ((ActivityCheckoutMain)requireActivity()).progressDialog.show();
            // Flag order decides the submit call: booking locked cancels, signed in reschedules,
            // waitlist open pays the booking, and otherwise an invoice is submitted. Each passes
            // gateway 6 and the authorisation ID returned by the server.
            if (AppConstants.isBookingLocked)
                ((ActivityCheckoutMain) requireContext()).submitCancelBooking(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(), 6, response.getResult().getPaymentAuthorizationID());
            else if (AppConstants.isSignedIn)
                ((ActivityCheckoutMain) requireContext()).submitRescheduleBooking(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(), 6, false, response.getResult().getPaymentAuthorizationID());
            else if (AppConstants.isWaitlistOpen)
                ((ActivityCheckoutMain) requireActivity()).submitBookingPayment(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(),6,false, response.getResult().getPaymentAuthorizationID());
            else
                ((ActivityCheckoutMain) requireActivity()).submitInvoice(null, selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(),paytabsResult == null ? null : paytabsResult.getToken(), 6, true, true,response.getResult().getPaymentAuthorizationID());
        }
    }
    /**
     * Shared handler for a failed validated charge from the pay button.
     */
    private void onTabsAuthError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(requireActivity(),"Error in authorizing card data",Toast.LENGTH_SHORT).show();
    }
    /**
     * Pays with the selected saved card, or with paytabsResult when no saved card is selected.
     * Expiry mode authenticates the card through PaymentMethodActivity, cart mode submits a
     * booking, and otherwise a zero charge submits directly while a positive charge is first
     * authorised on the server.
     */
    private void onPayButtonClick(View view) {
        // Any exception in the branches is shown as a toast: the "select a card" text only when
        // both sources are null, otherwise the exception's message.
        try {
            // With neither a saved card nor a tokenised result there is nothing to pay with, so a
            // prompt is shown.
            if (selectedCard != null || paytabsResult != null) {
                if (AppConstants.isExpiryShown)
                    ((PaymentMethodActivity) requireActivity()).authenticateCard(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(), selectedCard == null ? paytabsResult.getCardLast4Digit() : selectedCard.getInstrumentLastDigit(), selectedCard == null ? paytabsResult.getToken() : null);
                else if (AppConstants.isCartUpdated) {
                    ((ActivityCheckoutMain) requireActivity()).submitBooking(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(), 6, paytabsResult != null ? paytabsResult.getToken() : null);
                }
                else {
                    // A zero charge skips authorisation and submits with authorisation ID 0, using
                    // the same flag order as onTabsAuthorized.
                    if( ((ActivityCheckoutMain)requireActivity()).chargesAmount == 0){
                        if(((ActivityCheckoutMain)requireActivity()).progressDialog == null)
                            ((ActivityCheckoutMain)requireActivity()).progressDialog = DialogHelper.createActivityProgressDialog((ActivityCheckoutMain) requireActivity(), "Please wait");
                        ((ActivityCheckoutMain)requireActivity()).progressDialog.show();
                        if (AppConstants.isBookingLocked)
                            ((ActivityCheckoutMain) requireContext()).submitCancelBooking(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(), 6, 0);
                        else if (AppConstants.isSignedIn)
                            ((ActivityCheckoutMain) requireContext()).submitRescheduleBooking(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(), 6, false, 0);
                        else if (AppConstants.isWaitlistOpen)
                            ((ActivityCheckoutMain) requireActivity()).submitBookingPayment(selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(),6,false, 0);
                        else
                            ((ActivityCheckoutMain) requireActivity()).submitInvoice(null, selectedCard == null ? paytabsResult.getCustomerPaymentGatewayID() : selectedCard.getCustomerPaymentGatewayID(),paytabsResult != null ? paytabsResult.getToken() : null, 6, true, true,0);
                    }
                    else {
                        // Request for a charge on a stored card: sale type 2, gateway 6, no card
                        // saving, full chargesAmount and the selected card's customer gateway ID.
                        PaytabsPaymentModel model = new PaytabsPaymentModel();
                        model.setCustomerID(AppPreferences.getInstance(requireContext()).getInt("member_id", 0));
                        model.setPaymentGatewayID(6);
                        model.setSaveCard(false);
                        model.setSaleTypeID(2);
                        model.setAmount(((ActivityCheckoutMain)requireActivity()).chargesAmount);
                        model.setCustomerPaymentGatewayId(selectedCard.getCustomerPaymentGatewayID());
                        // The helper receives the fragment's dialog; onTabsAuthorized then
                        // switches to the activity's dialog for the submit.
                        new CheckoutPaymentHelper(requireActivity(), progressDialog, false).payByPaytabsValidated(model).subscribe(this::onTabsAuthorized, this::onTabsAuthError);
                    }
                }
            } else {
                Toast.makeText(requireActivity(), "Please add a new card to continue", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Toast.makeText(requireActivity(), selectedCard == null && paytabsResult == null ? "Please select a card to continue" : exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The adapter position is ignored; only the card object is kept.
     */
    private void onCardSelected(int position, SavedCardsResults model) {
        selectedCard = model;
    }
    /**
     * Completes a new-card charge using the gateway ID captured before the request. The token goes
     * to submitInvoice only when the server reports no customer gateway ID, as with an unsaved
     * card.
     */
    private void onCardAuthorized(int gatewayID, PaymentResponse response){
        progressDialog.show();
        if(((ActivityCheckoutMain)requireActivity()).progressDialog == null)
            ((ActivityCheckoutMain)requireActivity()).progressDialog = DialogHelper.createActivityProgressDialog((ActivityCheckoutMain) requireActivity(), "Please wait");
        ((ActivityCheckoutMain)requireActivity()).progressDialog.show();
        // Same flag order as the saved-card path, passing the authorisation ID from this response.
        if(AppConstants.isBookingLocked)
            ((ActivityCheckoutMain)requireContext()).submitCancelBooking(gatewayID, 6,response.getResult().getPaymentAuthorizationID());
        else if(AppConstants.isSignedIn)
            ((ActivityCheckoutMain)requireContext()).submitRescheduleBooking(gatewayID, 6,false,response.getResult().getPaymentAuthorizationID());
        else if(AppConstants.isWaitlistOpen)
            ((ActivityCheckoutMain)requireActivity()).submitBookingPayment(gatewayID,6,false,response.getResult().getPaymentAuthorizationID());
        else
            ((ActivityCheckoutMain)requireActivity()).submitInvoice(null,gatewayID, response.getResult().getCustomerPaymentGatewayID() == 0 ?  response.getResult().getToken() : null,6,true,true,response.getResult().getPaymentAuthorizationID());
    }
    /**
     * Handler for a failed validated charge started from onPaymentAuthorized.
     */
    private void onCardAuthError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(requireActivity(),"Error in authorizing card data",Toast.LENGTH_SHORT).show();
    }
    /**
     * Handles the server's response to the token from the SDK. A nonzero customer gateway ID means
     * the card was stored and that ID is used; a zero ID keeps the result in paytabsResult so the
     * pay button can reuse its token.
     */
    private void onPaymentAuthorized(PaymentResponse response){
        if (response != null) {
            int customerGatewayIDNumber = 0;
            if(response.getResult().getCustomerPaymentGatewayID() != 0)
                customerGatewayIDNumber = response.getResult().getCustomerPaymentGatewayID();
            else paytabsResult = response.getResult();
            // Expiry mode only authenticates the card through PaymentMethodActivity, passing the
            // last four digits and token.
            if(AppConstants.isExpiryShown)
                ((PaymentMethodActivity) requireActivity()).authenticateCard(customerGatewayIDNumber,response.getResult().getCardLast4Digit(), response.getResult().getToken());
            else if(AppConstants.isCartUpdated){
                // In cart mode the host receives an AuthCardResponse marked to save the card and
                // instrument, with brand and last digits, before the booking is submitted.
                AuthCardResponse authCardResponse = new AuthCardResponse();
                authCardResponse.setSaveCard(true);
                authCardResponse.setSaveInstrument(true);
                authCardResponse.setBrand(response.getResult().cardScheme);
                authCardResponse.setLastDigit(response.getResult().getCardLast4Digit());
                ((ActivityCheckoutMain)requireActivity()).setAuthResponse(authCardResponse);
                ((ActivityCheckoutMain)requireActivity()).submitBooking(customerGatewayIDNumber,6,response.getResult().getCustomerPaymentGatewayID() == 0 ?  response.getResult().getToken() : null);
            }
            else {
                // A zero charge submits without a further charge; here the waitlist branch passes
                // this response's authorisation ID while the others pass 0.
                if(((ActivityCheckoutMain)requireActivity()).chargesAmount == 0){
                    ((ActivityCheckoutMain)requireActivity()).progressDialog.show();
                    if(AppConstants.isBookingLocked)
                        ((ActivityCheckoutMain)requireContext()).submitCancelBooking(customerGatewayIDNumber, 6,0);
                    else if(AppConstants.isSignedIn)
                        ((ActivityCheckoutMain)requireContext()).submitRescheduleBooking(customerGatewayIDNumber, 6,false,0);
                    else if(AppConstants.isWaitlistOpen)
                        ((ActivityCheckoutMain)requireActivity()).submitBookingPayment(customerGatewayIDNumber,6,false, response.getResult().getPaymentAuthorizationID());
                    else
                        ((ActivityCheckoutMain)requireActivity()).submitInvoice(null,customerGatewayIDNumber, response.getResult().getCustomerPaymentGatewayID() == 0 ?  response.getResult().getToken() : null,6,true,true,0);
                }
                else {
                    // A positive charge reuses the request from onPaymentFinish, adding the
                    // customer gateway ID and token, and charges it again with
                    // payByPaytabsValidated.
                    paymentModel.setCustomerPaymentGatewayId(customerGatewayIDNumber);
                    paymentModel.setCardToken(response.getResult().getToken());
                    Gson jsonSerializer = new Gson();
                    String serializedJson = jsonSerializer.toJson(paymentModel);
                    // Copied to a final local so the lambda can capture the value decided above.
                    int finalCustomerGatewayIDNumber = customerGatewayIDNumber;
                    new CheckoutPaymentHelper(requireActivity(), progressDialog, false).payByPaytabsValidated(paymentModel).subscribe(res -> this.onCardAuthorized(finalCustomerGatewayIDNumber,res), this::onCardAuthError);
                }
            }
        }
    }
    /**
     * Handler for a failed first charge of the SDK token.
     */
    private void onPaymentAuthError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(requireActivity(),"Error in authorizing card data",Toast.LENGTH_SHORT).show();
    }
    /**
     * Handler for a failed key fetch; the SDK is not launched.
     */
    private void onKeysError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(requireActivity(),"Error in getting keys",Toast.LENGTH_SHORT).show();
    }
    /**
     * The mobile reference ID arrives encrypted and is decoded with AesCipher.decryptBase64Key
     * before it is passed on; the profile ID and client key are passed as received.
     */
    private void onKeysReceived(PaytabsFundamental fundamental) {
        AesCipher cipher = new AesCipher();
        startPaymentSdk(fundamental.getPayTabsProfileId(),fundamental.getPayTabsClientKey(),cipher.decryptBase64Key(fundamental.getPayTabsMobileReferenceId()));
    }
    /**
     * Shows the stored currency symbol followed by 0.00 in the three amount labels until real
     * amounts are set.
     */
    private void resetAmountTexts(){
        binding.subtitleText.setText(AppPreferences.getInstance(requireContext()).getString("currency_symbol","")+"0.00");
        binding.titleText.setText(AppPreferences.getInstance(requireContext()).getString("currency_symbol","")+"0.00");
        binding.originalPriceText.setText(AppPreferences.getInstance(requireContext()).getString("currency_symbol","")+"0.00");
    }
    /**
     * Builds the SDK configuration and launches the card screen with this fragment as the
     * callback. It needs AppConstants.customerAddress to be set, and either profileResult or
     * membershipData for the email.
     */
    private void startPaymentSdk(String profileID, String client_key, String merchant_id) {

        PaymentSdkLanguageCode langCode ;
        String paymentCurrency;
        langCode = PaymentSdkLanguageCode.EN;
        // The stored currency, default "USD", is used only when the live widget URL equals the
        // configured string; any other URL sends "USD".
        paymentCurrency = ApiConfig.widgetApiUrlLive.equalsIgnoreCase("https://api.gymapp.example/Api/Widget/") ? AppPreferences.getInstance(requireContext()).getString("currency", "USD") : "USD";
        PaymentSdkTokenise tokenise;
        // The user must allow tokenisation, and the token uses the 32-character hex format, so
        // onPaymentFinish gets a token to send to the server.
        tokenise = PaymentSdkTokenise.USER_MANDATORY;

        PaymentSdkTokenFormat.Hex32Format tokenFormat = new PaymentSdkTokenFormat.Hex32Format();

        // Billing fields come from the cached address, with fixed fallbacks when the country code
        // is null or the mobile is empty; the email comes from the profile, or from membership
        // data when no profile is cached.
        PaymentSdkBillingDetails billingData = new PaymentSdkBillingDetails(
                AppConstants.customerAddress.getCityName(),
                AppConstants.customerAddress.getCountryCode() == null ? "GB" : AppConstants.customerAddress.getCountryCode(),
                AppConstants.profileResult == null ? AppConstants.membershipData.getEmail() : AppConstants.profileResult.getEmail(),
                "",
                AppConstants.customerAddress.getMobile().isEmpty() ? "923001234567" : AppConstants.customerAddress.getMobile(),
                AppConstants.customerAddress.getAddress1(),
                AppConstants.customerAddress.getStateCountyName(),
                AppConstants.customerAddress.getPostCode());

        // merchant_id is the decrypted key passed as the server key; client_key follows it
        PaymentSdkConfigBuilder payment = new PaymentSdkConfigBuilder(profileID, merchant_id, client_key, 0.1, paymentCurrency)
                .setMerchantIcon(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher))
                .setCartDescription("cart description")
                .setLanguageCode(langCode)
                .setBillingData(billingData)
                .setMerchantCountryCode(AppPreferences.getInstance(requireActivity()).getString("branchCountryCode", "AE"))
                .setCartId("123456")
                .setTransactionType(PaymentSdkTransactionType.AUTH)
                .setTokenise(tokenise, tokenFormat)
                .showBillingInfo(false)
                .showShippingInfo(false)
                .forceShippingInfo(false)
                .setScreenTitle("Pay with Card");
        // The transaction type is AUTH with a fixed amount of 0.1; the real charge is set later in
        // the request built by onPaymentFinish.
        PaymentSdkConfigurationDetails paymentSdkConfigurationDetails = payment.build();
        Gson jsonSerializer = new Gson();
        String serializedJson = jsonSerializer.toJson(paymentSdkConfigurationDetails);
        PaymentSdkActivity.startCardPayment(requireActivity(), paymentSdkConfigurationDetails, this);
        // Clearing the flag after launch means onResume, which runs when the SDK screen closes,
        // starts a new payment only if the flag is set true again.
        AppConstants.isPriceVisible = false;
        progressDialog.dismiss();
    }
    /**
     * True only when an address is cached and address line, city, county, post code, country code
     * and mobile are all non-null and non-empty, and neither the cart-updated nor the CVV flag is
     * set.
     */
    private boolean isBillingComplete() {
        if (AppConstants.customerAddress == null)
            return false;
        else
            return AppConstants.customerAddress.getAddress1() != null && !AppConstants.customerAddress.getAddress1().isEmpty()
                    && AppConstants.customerAddress.getCityName() != null && !AppConstants.customerAddress.getCityName().isEmpty()
                    && AppConstants.customerAddress.getStateCountyName() != null && !AppConstants.customerAddress.getStateCountyName().isEmpty()
                    && AppConstants.customerAddress.getPostCode() != null && !AppConstants.customerAddress.getPostCode().isEmpty()
                    && AppConstants.customerAddress.getCountryCode() != null && !AppConstants.customerAddress.getCountryCode().isEmpty()
                    && AppConstants.customerAddress.getMobile() != null && !AppConstants.customerAddress.getMobile().isEmpty()
                    && !AppConstants.isCartUpdated && !AppConstants.isCvvRequired;
    }
    /**
     * Shows the spinner and fetches the gateway keys; onKeysReceived then launches the SDK, and
     * startPaymentSdk or onKeysError dismisses the spinner.
     */
    @SuppressLint("CheckResult")
    public void startPayment() {
        progressDialog.show();
        new CheckoutPaymentHelper(requireActivity(), progressDialog, false).fetchPaytabsFundamental().subscribe(this::onKeysReceived, this::onKeysError);
    }

    //region LIFE CYCLE METHODS
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the casts to the checkout activity in setupViewModel and the cash split
        // handlers.
        this.context = context;
    }

    /**
     * Clears the flag so the first onResume does not start a payment by itself.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.isPriceVisible = false;

    }

    /**
     * Dark mode is refreshed and the theme set before inflation, so the layout is built with the
     * chosen theme.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DateTimeUtils.updateDarkMode(requireContext());
        if (ZentadexApplication.isLoaded())
            requireActivity().setTheme(R.style.AppDarkTheme);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_tabs, container, false);
        // The cash-split view model is skipped in expiry mode, where only the card is
        // authenticated and no charge is split.
        if(!AppConstants.isExpiryShown)
            setupViewModel();
        // Must follow inflation because it reads binding and starts the saved-card request.
        setupViews();
        return binding.getRoot();
    }

    /**
     * An SDK error shows its message and reopens the billing sheet so the user can correct details
     * and retry.
     */
    @Override
    public void onError(@NonNull PaymentSdkError error) {
        String errorMessage = error.getMsg();
        DialogHelper.showThemedSnackbarWithLines(binding.rootLayout,errorMessage,requireContext());
        showNewCardDialog();

    }

    /**
     * Cancelling only shows a message; no request is sent.
     */
    @Override
    public void onPaymentCancel() {
        DialogHelper.showThemedSnackbarWithLines(binding.rootLayout,"Failed to authorize payment.",requireContext());
    }

    /**
     * A non-empty token builds a request and sends it with payByPaytabs; otherwise a toast shows
     * the SDK's response message, or a fixed text when there is no payment result.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onPaymentFinish(@Nullable PaymentSdkTransactionDetails paymentSdkTransactionDetails) {
        String transactionReferenceNum = paymentSdkTransactionDetails.getTransactionReference();
        String customerPaymentDataToken = paymentSdkTransactionDetails.getToken();
        // Generates a 20-character random string that is passed into the request.
        RandomStringGenerator invoiceIDNumberGenerator = new RandomStringGenerator(20);
        int customerID = AppPreferences.getInstance(requireActivity()).getInt("member_id",0);
        if(customerPaymentDataToken != null && !customerPaymentDataToken.isEmpty()) {
             // Amount is 0.1 in expiry mode, matching the SDK amount, and chargesAmount otherwise;
             // the guest flag is the negation of "logedin", whose default is true, so a missing
             // preference gives false.
             paymentModel = new PaytabsPaymentModel(true,
                     AppConstants.customerAddress.getAddress1(),
                     AppConstants.customerAddress.getCityName(),
                     AppConstants.customerAddress.getStateCountyName(),
                     AppConstants.customerAddress.getCountryCode(),
                     6,
                     2,
                    AppConstants.isExpiryShown ? 0.1 : ((ActivityCheckoutMain)requireActivity()).chargesAmount, "0000", "USD",invoiceIDNumberGenerator.generate(), "Test Description", AppConstants.profileResult == null ? AppConstants.membershipData.getFirstName() : AppConstants.profileResult.getFirstName(), customerID,true,paymentSdkTransactionDetails.getTransactionReference(),paymentSdkTransactionDetails.getToken(),!AppPreferences.getInstance(requireContext()).getBoolean("logedin",true),true);
             Gson jsonSerializer = new Gson();
             String serializedJson = jsonSerializer.toJson(paymentModel);
             // Result goes to onPaymentAuthorized, which decides between stored and unsaved card
             // handling.
             new CheckoutPaymentHelper(requireActivity(), progressDialog,false).payByPaytabs(paymentModel).subscribe(this::onPaymentAuthorized, this::onPaymentAuthError);
         }
         else {
             Toast.makeText(requireActivity(),paymentSdkTransactionDetails.getPaymentResult() == null ? "Invalid  CardNumber" : paymentSdkTransactionDetails.getPaymentResult().getResponseMessage(),Toast.LENGTH_SHORT).show();
         }

    }

    /**
     * Restarts the payment flow on resume when isPriceVisible is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppConstants.isPriceVisible)
            startPayment();
    }

}
