/*
 * Lets a user at checkout look up a gift card, check that it can pay for the current cart, and
 * apply part of its balance as a payment toward the amount due. A typed code is stored in
 * AppConstants.blankValue and sent through RewardRepository2. A GiftCardRedeemModel can also
 * arrive in a "gift_card_result" broadcast and is handled in onResume. Both paths run the same
 * status, allowed-item and balance checks before showGiftCard fills in the card details. The
 * entered amount is capped by the card balance and by the amount still due, then applyRedemption
 * builds a NewPaymentMode and hands it to the activity-scoped PaymentModeViewModel and the host
 * ActivityCheckoutMain, whose LiveData observers refresh the totals here.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.activity.GiftCardBarCodeActivity;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.giftcard.GiftCardAllowedModel;
import com.zentadex.model.giftcard.GiftCardRedeemModel;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;
import app.viewmodel.PaymentModeViewModel;
import app.databinding.MembershipCardBinding;
import app.remote.RewardRepository2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The host activity must be an ActivityCheckoutMain, because the stored context and
 * requireActivity() are cast to it for chargesAmount, authAmount, paymentModes and the submit
 * calls.
 */
public class GiftCardPaymentFragment extends Fragment {
    MembershipCardBinding binding;
    private Context context;
    private PaymentModeViewModel giftCardViewModel;
    private GiftCardRedeemModel giftCardModel;
    /**
     * Card balance copied from the model in showGiftCard, used as the upper limit for the typed
     * amount; it stays 0 until a card is shown, so any positive entry before then is capped to 0.
     */
    private double balance = 0;
    double totalDue = 0;
    /**
     * While true, the amount watcher ignores edits, so clearing the field after applying does not
     * re-run onAmountChanged; onPaymentRemoved sets it back to false.
     */
    boolean redeemUpdating = false;
    /**
     * One instance is reused for every apply, and the same object is later passed to
     * setSecondaryAltMode by cancelRedeem.
     */
    NewPaymentMode redeemPayment = new NewPaymentMode();
    /**
     * Cached remaining amount due, refreshed after each payment change and used as the second cap
     * in onAmountChanged.
     */
    double amountDueValue = 0;
    double balanceLeft = 0;
    double unusedAmount = 0;
    /**
     * Due amount minus the typed amount, set in onAmountChanged; a value of exactly 0 makes
     * applyRedemption take the full-payment path.
     */
    double remainingTotal = 0;
    String currencySymbol = "";
    /**
     * Comma-joined allowed item IDs of the last checked card; it is left unchanged when a card has
     * no allowed-item list.
     */
    String allowedItemIds = "";
    /**
     * Last payment received from the primary mode observer, handed back by revertPayment.
     */
    private NewPaymentMode selectedPayment;
    private int customerGiftCardId = 0;
    /**
     * Set once the user removes the card, so onPaymentRemoved does not reopen the amount input;
     * showGiftCard clears it.
     */
    private boolean isRemoved = false;
    private boolean hideValue = false;
    private ProgressDialog progressDialog;

    /**
     * Needs giftCardViewModel first, because resetDisplay and the labels below read
     * remainingAmount from it. Input stays disabled until setInputVisible(true) runs for a usable
     * card.
     */
    private void setupViews() {
        giftCardViewModel = new ViewModelProvider(requireActivity()).get(PaymentModeViewModel.class);
        progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
        resetDisplay();
        setRedeemEnabled(false);
        binding.actionButton.setEnabled(false);
        binding.inputField.setEnabled(false);
        binding.footerTitle.setText(AppConstants.blankLabel);
        if (SessionState.getInstance().isGuest()) {
            binding.inputCard.setVisibility(View.VISIBLE);
        }
        // The BigDecimal due amount is shown with two decimals, for example 12.5 becomes "12.50"
        // after the currency symbol.
        binding.inputLabel.setText(currencySymbol + String.format("%.2f", giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount)));
        binding.subtitleText.setText(currencySymbol + String.format("%.2f", giftCardViewModel.totalCashReceived()));
        amountDueValue = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        binding.leftIcon.setOnClickListener(this::onClearClicked);
        binding.rightIcon.setOnClickListener(this::onCancelClicked);
        binding.actionButton.setOnClickListener(this::onApplyClicked);
        // Runs on every layout pass, hiding badgeRow while the keyboard is reported as shown.
        binding.inputField.getViewTreeObserver().addOnGlobalLayoutListener(this::updateKeyboardVisibility);
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!redeemUpdating) {
                    // The currency symbol is stripped so onAmountChanged receives plain numeric
                    // text.
                    onAmountChanged(DateTimeUtils.removeCurrencySymbol(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.secondInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup button turns on only from four characters up: "abc" keeps it dimmed,
                // while "abcd" enables it.
                setRedeemEnabled(s.length() > 3);
            }
        });
        binding.statusCard.setOnClickListener(this::onCodeSubmitted);
        binding.inputIcon.setOnClickListener(this::onRemoveCardClicked);
        binding.logoImage.setOnClickListener(this::openBarcodeScreen);
        // The receiver only stores the model and resets the code field; the card is evaluated
        // later in onResume.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("gift_card_result")) {
                    giftCardModel = (GiftCardRedeemModel) intent.getSerializableExtra("redeemModel");
                    binding.secondInputField.setText(AppConstants.blankValue);
                }
            }
        };

        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered to this
        // receiver.
        requireActivity().registerReceiver(broadcastReceiver, new IntentFilter("gift_card_result"), Context.RECEIVER_NOT_EXPORTED);


    }

    private void onClearClicked(View v) {
        revertPayment();
    }

    private void onCancelClicked(View v) {
        cancelRedeem();
    }

    private void onApplyClicked(View v) {
        applyRedemption();
    }

    /**
     * The subscription result is discarded, hence the lint suppression; inputSection is visible
     * during the request and hidden again by both callbacks.
     */
    @SuppressLint("CheckResult")
    private void checkGiftCard() {
        if (DateTimeUtils.isNetworkAvailable(context)) {
            binding.inputSection.setVisibility(View.VISIBLE);
            RewardRepository2 rewardRepository = new RewardRepository2(context);
            // Sends the code that onCodeSubmitted has just copied into AppConstants.blankValue.
            rewardRepository.redeemGiftCard(AppConstants.blankValue).subscribe(this::onCheckResult, this::onCheckError);
        } else {
            DialogHelper.showOkAlert(context, "", getString(R.string.no_internet_connection));
        }
    }

    private void updateKeyboardVisibility() {
        binding.badgeRow.setVisibility(DateTimeUtils.isKeyboardShown(binding.inputField.getRootView()) ? View.GONE : View.VISIBLE);
    }

    private void onCodeSubmitted(View v) {
        binding.secondInputField.clearFocus();
        // The code goes through a static field rather than a parameter, so checkGiftCard must run
        // after this assignment.
        AppConstants.blankValue = binding.secondInputField.getText().toString();
        checkGiftCard();
    }

    private void onRemoveCardClicked(View v) {
        new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyle)
                .setTitle("Remove " + AppConstants.blankLabel)
                .setMessage("Are you sure you want to remove " + AppConstants.blankLabel + "?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.secondInputField.setText("");
                        setInputVisible(false);
                        isRemoved = true;
                        // If an applied amount is on screen, clicking rightIcon runs cancelRedeem,
                        // so removing the card also withdraws its payment.
                        if (binding.redeemedRow.getVisibility() == View.VISIBLE) {
                            binding.rightIcon.performClick();
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    private void openBarcodeScreen(View v) {
        Intent intent = new Intent(requireActivity(), GiftCardBarCodeActivity.class);
        startActivity(intent);
    }

    private void setRedeemEnabled(boolean enabled) {
        binding.statusCard.setEnabled(enabled);
        binding.statusCard.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * A null result is ignored. A redeemable card whose items all match is shown directly, a
     * redeemable card with restricted items opens the sheet with true, and any other card opens it
     * with false. Exceptions thrown while checking only hide the section.
     */
    private void onCheckResult(GiftCardRedeemModel giftCardRedeemModel) {
        binding.inputSection.setVisibility(View.GONE);
        if (giftCardRedeemModel != null) {
            try {
                if (isRedeemable(giftCardRedeemModel)) {
                    if (!allItemsAllowed(giftCardRedeemModel)) {
                        showBottomSheet(true, giftCardRedeemModel);
                    } else {
                        showGiftCard(giftCardRedeemModel);
                    }
                } else {
                    showBottomSheet(false, giftCardRedeemModel);
                }
            } catch (Exception e) {
                binding.inputSection.setVisibility(View.GONE);
            }
        }
    }

    private void onCheckError(Throwable error) {
        binding.inputSection.setVisibility(View.GONE);
        Toast.makeText(requireActivity(), error.getMessage() == null ? "Something Went Wrong." : error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * All three must hold. For example, a card with a matching status and no suspension still
     * fails when its balance is 0.00, since compareTo returns 0.
     */
    private boolean isRedeemable(GiftCardRedeemModel model) {
        return model.getGiftCardStatusTypeID() == AppConstants.ratingMin
                && !model.getSuspended()
                && model.getBalance().compareTo(BigDecimal.valueOf(0)) > 0;
    }

    /**
     * Any typed amount above the card balance shows a snackbar and blocks the apply.
     */
    private boolean isWithinBalance() {
        if (Double.parseDouble(binding.inputField.getText().toString()) > balance) {
            DialogHelper.showThemedSnackbar(binding.extraRow, binding.footerTitle.getText() + " has insufficient balance.", getContext());
            return false;
        }
        return true;
    }

    private static String itemIdOf(GiftCardAllowedModel i) {
        return i.getItemID().toString();
    }

    /**
     * Items of type 1 are matched by their parent ID: an item of type 1 with parent 42 yields
     * "42", and any other type yields its own item ID.
     */
    private static String cartItemId(ShoppingCartModel item) {
        return String.valueOf(item.getItemTypeID() == 1 ? item.getParentItemId() : item.getItemID());
    }

    /**
     * An empty allowed list means no restriction. Otherwise every cart item must be listed, and an
     * empty cart passes because allMatch on an empty stream is true.
     */
    private boolean allItemsAllowed(GiftCardRedeemModel model) {
        if (!model.getGiftCardAllowedItems().isEmpty()) {
            allowedItemIds = model.getGiftCardAllowedItems().stream()
                    .map(GiftCardPaymentFragment::itemIdOf)
                    .collect(Collectors.joining(","));

            return AppPreferences.getInstance(context).getCartItems().stream()
                    .map(GiftCardPaymentFragment::cartItemId)
                    .allMatch(this::isAllowedItem);
        }
        return true;
    }

    /**
     * With the list "12,305", the ID "30" is rejected and "305" is accepted.
     */
    private boolean isAllowedItem(String id) {
        // The ID must equal one whole entry of the comma-joined list.
        return Arrays.asList(allowedItemIds.split(",")).contains(id);
    }

    /**
     * AppConstants.isAdminMode acts as a guard: the sheet opens only while it is false and then
     * sets it to true, so later calls show nothing while it stays true.
     */
    private void showBottomSheet(boolean b, GiftCardRedeemModel giftCardRedeemModel) {
        if (!AppConstants.isAdminMode) {
            new GiftCardRedeemSheet(b, allowedItemIds, giftCardRedeemModel, this)
                    .show(requireActivity().getSupportFragmentManager(), "bottomSheet");
            AppConstants.isAdminMode = true;
        }
    }

    /**
     * Restores the input unless the card was removed, re-enables the amount watcher, and
     * recomputes authAmount and the due figures from the view model.
     */
    private void onPaymentRemoved(NewPaymentMode amount) {
        if (amount == null) return;
        hideRedeemedViews();
        if (!isRemoved) {
            setInputVisible(true);
        }
        redeemUpdating = false;

        ((ActivityCheckoutMain) context).authAmount = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        amountDueValue = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        binding.subtitleText.setText(currencySymbol + String.format("%.2f", giftCardViewModel.totalCashReceived()));
        String amountRemaining = currencySymbol + String.format("%.2f", giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount));
        binding.dateText.setText(
                giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).compareTo(BigDecimal.ZERO) != 0
                        ? "- " + amountRemaining : amountRemaining);
        // The raw double is concatenated here, so a balance of 25 shows as "25.0" after the
        // symbol.
        binding.priceText.setText(currencySymbol + balance);
        DialogHelper.showToast(getContext(), AppConstants.blankLabel + " have been removed");
    }

    private void hideRedeemedViews() {
        binding.redeemedRow.setVisibility(View.GONE);
        binding.noteDivider.setVisibility(View.GONE);
    }

    /**
     * Example with balance 20 and 15 due: typing 30 is first capped to 20 with a toast, then to
     * 15, leaving balanceLeft 5 and remainingTotal 0.
     */
    private void onAmountChanged(String s) {
        // Empty text or a lone decimal point takes the reset path; any other text must parse as a
        // double, so non-numeric text throws NumberFormatException here.
        if (s.length() == 0 || s.equals(".")) {
            resetAmounts();
        } else if (s.length() > 0) {
            // Clamp the entered amount to the card balance and to the amount still due
            if (Double.parseDouble(s) > balance) {
                // setText fires onTextChanged again, and the nested call sees the clamped value.
                // When the value is hidden for the recipient, the field is emptied instead.
                binding.inputField.setText(hideValue ? "" : "" + balance);
                s = String.valueOf(balance);
                DialogHelper.showToast(context, "Maximum redemption limit reached.");
            }
            if (Double.parseDouble(s) > amountDueValue) {
                binding.inputField.setText("" + amountDueValue);
                s = String.valueOf(amountDueValue);
            }
            balanceLeft = balance - Double.parseDouble(s);
            // The subtraction is done in BigDecimal from the text so the due amount is not mixed
            // with the double balance.
            remainingTotal = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).subtract(new BigDecimal(s)).doubleValue();
            binding.priceText.setText(AppPreferences.getInstance(context).getString("currency_symbol", "") + String.format("%.2f", balanceLeft));

            // A minus sign marks an amount still owed; zero or below is shown without it.
            binding.dateText.setText(
                    remainingTotal > 0
                            ? "-" + DateTimeUtils.formatCurrency(new BigDecimal(remainingTotal), requireContext()) : DateTimeUtils.formatCurrency(new BigDecimal(remainingTotal), requireContext()));
            binding.footerText.setText(currencySymbol + binding.inputField.getText().toString());
        }
        // Keeps focus and puts the cursor at the end, since the setText calls above would
        // otherwise move it.
        binding.inputField.requestFocus();
        binding.inputField.setSelection(binding.inputField.length());
    }

    /**
     * Empty input is rejected first, and isWithinBalance then parses the field, so the text must
     * be numeric by this point.
     */
    private void applyRedemption() {
        if (binding.inputField.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please enter value to redeem", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isWithinBalance()) {
            redeemPayment.setCashReceived(Double.parseDouble(binding.inputField.getText().toString()));
            redeemPayment.setAmount(Double.parseDouble(binding.inputField.getText().toString()));
            redeemPayment.setSaleTypeID(11);
            redeemPayment.setPaymentGatewayID(7);
            redeemPayment.setCustomerGiftCardID(customerGiftCardId);
            // Full coverage with no primary payment replaces the activity's payment list with this
            // payment alone, zeroes authAmount and submits at once.
            if (remainingTotal == 0 && giftCardViewModel.getPrimaryMode().getValue() == null) {
                ((ActivityCheckoutMain) requireActivity()).paymentModes = new ArrayList<>();
                ((ActivityCheckoutMain) requireActivity()).paymentModes.add(redeemPayment);
                ((ActivityCheckoutMain) requireActivity()).authAmount = 0;
                ((ActivityCheckoutMain) requireActivity()).progressDialog.show();
                giftCardViewModel.setSecondaryMode(redeemPayment);
                openCheckout();
            } else {
                // A split payment is only allowed for guest sessions; other sessions get a toast
                // and nothing is stored.
                if (!SessionState.getInstance().isGuest()) {
                    Toast.makeText(context, "You cannot split payment for now please contact your branch", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In a guest full-coverage split, the payment replaces the first entry of
                // paymentModes, which must already hold one.
                if (remainingTotal == 0) {
                    ((ActivityCheckoutMain) requireActivity()).paymentModes.set(0, redeemPayment);
                    openCheckout();
                }
                giftCardViewModel.setSecondaryMode(redeemPayment);
            }
            binding.redeemedRow.setVisibility(View.VISIBLE);
            binding.noteDivider.setVisibility(View.VISIBLE);
            binding.actionButton.setEnabled(false);
            // Set before the field is cleared, so the watcher skips the resulting text change.
            redeemUpdating = true;
            binding.inputField.setText("");
            binding.inputField.setEnabled(false);
            binding.dateText.setText(
                    remainingTotal > 0
                            ? "-" + DateTimeUtils.formatCurrency(new BigDecimal(remainingTotal), requireContext()) : DateTimeUtils.formatCurrency(new BigDecimal(remainingTotal), requireContext()));
            binding.subtitleText.setText(currencySymbol + String.format("%.2f", giftCardViewModel.totalCashReceived()));
            amountDueValue = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        }
    }

    /**
     * Signed-in takes priority over waitlist; when neither static flag is set, a plain invoice is
     * submitted.
     */
    private void openCheckout() {
        if (AppConstants.isSignedIn) {
            ((ActivityCheckoutMain) context).submitRescheduleBooking(0, 7, false, 0);
        } else if (AppConstants.isWaitlistOpen) {
            ((ActivityCheckoutMain) context).submitBookingPayment(0, 7, false, 0);
        } else {
            ((ActivityCheckoutMain) requireActivity()).submitInvoice(null, 0, null, 0, false, false, 0);
        }
    }

    /**
     * Null values are ignored. Otherwise the payment is remembered for revertPayment, and its
     * amount and the new due figure are displayed.
     */
    private void showRedeemedPayment(NewPaymentMode redeemPayment) {
        if (redeemPayment == null) return;
        selectedPayment = redeemPayment;
        String amount = DateTimeUtils.formatDecimal(redeemPayment.getCashReceived());
        binding.inputHint.setText(currencySymbol + amount);
        binding.inputRow.setVisibility(View.VISIBLE);
        binding.inputDivider.setVisibility(View.VISIBLE);
        BigDecimal remainingAmount = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount);
        amountDueValue = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        String amountRemaining = currencySymbol + DateTimeUtils.formatDecimal(remainingAmount);
        String due = remainingAmount.compareTo(BigDecimal.ZERO) != 0 ? "- " + amountRemaining : amountRemaining;
        binding.dateText.setText(due);
        binding.subtitleText.setText(currencySymbol + String.format("%.2f", giftCardViewModel.totalCashReceived()));
    }

    /**
     * Hides the applied row and hands the reused payment to the view model for removal before
     * recomputing the labels.
     */
    private void cancelRedeem() {
        binding.redeemedRow.setVisibility(View.GONE);
        binding.noteDivider.setVisibility(View.GONE);
        giftCardViewModel.setSecondaryAltMode(redeemPayment);
        resetAmounts();
    }

    /**
     * Passes back the payment last shown by showRedeemedPayment; the displayed totals are updated
     * in onPaymentCleared.
     */
    private void revertPayment() {
        binding.inputRow.setVisibility(View.GONE);
        binding.inputDivider.setVisibility(View.GONE);
        giftCardViewModel.setPrimaryAltMode(selectedPayment);
    }

    /**
     * Null values are ignored; otherwise authAmount and the due labels are recomputed from the
     * view model.
     */
    private void onPaymentCleared(NewPaymentMode redeemNewPaymentMode) {
        if (redeemNewPaymentMode == null) return;
        binding.inputRow.setVisibility(View.GONE);
        binding.inputDivider.setVisibility(View.GONE);
        ((ActivityCheckoutMain) context).authAmount = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        amountDueValue = giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();

        binding.subtitleText.setText(currencySymbol + String.format("%.2f", giftCardViewModel.totalCashReceived()));
        String amountRemaining = currencySymbol + String.format("%.2f", giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount));
        binding.dateText.setText(
                giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).compareTo(BigDecimal.ZERO) != 0
                        ? "- " + amountRemaining : amountRemaining);
    }

    /**
     * Observers are bound to the view lifecycle and registered on every onCreateView, so each new
     * view gets its own set.
     */
    private void setupObservers() {
        giftCardViewModel.getPrimaryMode().observe(getViewLifecycleOwner(), this::showRedeemedPayment);
        giftCardViewModel.getSecondaryAltMode().observe(getViewLifecycleOwner(), this::onPaymentRemoved);
        giftCardViewModel.getPrimaryAltMode().observe(getViewLifecycleOwner(), this::onPaymentCleared);
    }

    /**
     * true shows noteSection with input and apply enabled, while false shows noteCard with both
     * disabled.
     */
    private void setInputVisible(boolean b) {
        binding.noteCard.setVisibility(b ? View.GONE : View.VISIBLE);
        binding.noteSection.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.actionButton.setEnabled(b);
        binding.inputField.setEnabled(b);
    }

    /**
     * Restores the due label and shows the full card balance, as if no amount were typed.
     */
    private void resetAmounts() {
        String amountRemaining = currencySymbol + String.format("%.2f", giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount));
        binding.dateText.setText(
                giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).compareTo(BigDecimal.ZERO) != 0
                        ? "- " + amountRemaining : amountRemaining);
        binding.priceText.setText(DateTimeUtils.formatCurrency(new BigDecimal(balance), getContext()));
    }

    /**
     * A null or empty expiry shows "N/A". The card ID is stored for the payment, and isRemoved is
     * cleared so removal can hide the input again.
     */
    private void showGiftCard(GiftCardRedeemModel model) {
        hideValue = model.getHideValueForRecipient();
        binding.inputTitle.setText(model.getGiftCardName());
        binding.summaryCard.setVisibility(model.getHideValueForRecipient() ? View.GONE : View.VISIBLE);
        binding.titleText.setText(DateTimeUtils.reformatDate(model.getActivationDate(), AppConstants.dateTimeMillisFormat, AppConstants.dayDateFormat));
        binding.noteText.setText(
                model.getExpiryDate() == null || model.getExpiryDate().isEmpty() ? "N/A" : DateTimeUtils.reformatDate(model.getExpiryDate(), AppConstants.dateTimeMillisFormat, AppConstants.dayDateFormat));
        binding.priceText.setText(currencySymbol + model.getBalance());
        balance = model.getBalance().doubleValue();
        setInputVisible(true);
        customerGiftCardId = model.getCustomerGiftCardID();
        isRemoved = false;
    }

    /**
     * Sets the starting labels: the current amount due, and zero for the entered and received
     * amounts.
     */
    private void resetDisplay() {
        String amountRemaining = currencySymbol + String.format("%.2f", giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount));
        binding.dateText.setText(
                giftCardViewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).compareTo(BigDecimal.ZERO) != 0
                        ? "- " + amountRemaining : amountRemaining);

        binding.inputLabel.setText(currencySymbol + "0.00");

        binding.subtitleText.setText(currencySymbol + "0.00");
        binding.extraText.setText(currencySymbol);
    }


    /**
     * Clears both the code field and the static code that checkGiftCard sends.
     */
    public void clearInput() {
        binding.secondInputField.setText("");
        AppConstants.blankValue = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DateTimeUtils.updateDarkMode(requireContext());
        if (ZentadexApplication.isLoaded()) requireActivity().setTheme(R.style.AppDarkTheme);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_card_payment, container, false);
            currencySymbol = AppPreferences.getInstance(context).getString("currency_symbol", "");
            setupViews();
        }
        setupObservers();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (giftCardModel != null) {
            // Like onCheckResult, this path checks the status ID, the suspended flag and the
            // balance before the allowed items.
            if (isRedeemable(giftCardModel)) {
                if (!allItemsAllowed(giftCardModel)) {
                    showBottomSheet(true, giftCardModel);
                } else {
                    showGiftCard(giftCardModel);
                }
            } else {
                showBottomSheet(false, giftCardModel);
            }
            giftCardModel = null;
        }
    }
}
