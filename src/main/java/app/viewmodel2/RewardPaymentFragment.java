/*
 * Lets the user pay part or all of a checkout with reward points. On first view creation it loads
 * the reward program, derives points per currency unit and the money value of the balance, and
 * enables the amount field only when the balance is above the program minimum. Each edit caps the
 * amount at the points value and at totalAmount, the unpaid amount, then recomputes points and
 * remaining figures. Applying checks the percentage limit, fills one reused NewPaymentMode, and
 * either submits it as the only payment or sets it as the primary mode of a split payment. State
 * is shared through an activity-scoped PaymentModeViewModel and fields of ActivityCheckoutMain,
 * which must be the host.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.rewardProgram.CustomerRewardProgramResponse;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;

import app.viewmodel.PaymentModeViewModel;
import app.databinding.CardFormBinding;
import app.remote.RewardRepository2;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Fragment for paying with reward points using PaymentModeViewModel
 */
public class RewardPaymentFragment extends Fragment {

    /**
     * Kept across view recreation: onCreateView inflates and sets up only while it is null.
     */
    CardFormBinding binding;
    private PaymentModeViewModel viewModel;
    private CustomerRewardProgramResponse rewardProgram;
    private ProgressDialog progressDialog;
    private Context context;
    private String currencySymbol = "";
    /**
     * Points needed for the entered amount, the amount times pointsPerUnit.
     */
    double pointsToRedeem = 0;
    /**
     * Points per currency unit: redemption points divided by redemption value.
     */
    private double pointsPerUnit;
    /**
     * Whole points, truncated from the program's balance.
     */
    private int pointsBalance;
    /**
     * Money value of pointsBalance; the entered amount is capped at it.
     */
    private double pointsValue;
    /**
     * Set once a redemption is applied; while true the text watcher ignores edits. Only
     * onRewardPaymentRemoved clears it.
     */
    boolean redeemApplied = false;
    /**
     * One instance is reused for every application and passed to removeRewardPayment when the
     * redemption is cleared.
     */
    NewPaymentMode rewardPayment = new NewPaymentMode();
    /**
     * Unpaid amount of the checkout, refreshed from the view model after each payment change; it
     * caps the input and is the base of the redeem limit.
     */
    double totalAmount = 0.0;
    /**
     * remainingValue is the money left on points after the entered amount, remainingPoints its
     * points, and remainingBalance the checkout amount still unpaid after it.
     */
    double remainingValue = 0.0;
    double remainingPoints = 0;
    double remainingBalance = 0;


    /**
     * Last primary mode seen by showCashReceived; cancelPayment removes it.
     */
    private NewPaymentMode paymentMode;
    private Disposable rewardProgramRequest;

    /**
     * Setup and the reward program load run once per fragment instance because binding survives;
     * the observers are registered again for each new view, since they are bound to the view
     * lifecycle owner.
     */
    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DateTimeUtils.updateDarkMode(requireContext());
        if (ZentadexApplication.isLoaded())
            requireActivity().setTheme(R.style.AppDarkTheme);

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward_payment, container, false);
            currencySymbol = AppPreferences.getInstance(context).getString("currency_symbol", "");
            setupViews();
            loadRewardProgram();
        }
        observeViewModel();
        return binding.getRoot();
    }

    private void setupViews() {
        // Scoped to the activity, so this fragment and its checkout host share the same payment
        // state.
        viewModel = new ViewModelProvider(requireActivity()).get(PaymentModeViewModel.class);
        progressDialog = DialogHelper.createProgressDialog(requireContext(), "Please wait");
        showInitialTotals();
        binding.label1.setText(AppConstants.rewardPointsTitle);
        if (SessionState.getInstance().isSplitPaymentAllowed())
            binding.summaryCard.setVisibility(View.VISIBLE);
        binding.errorText.setText(currencySymbol + String.format("%.2f", viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount)));
        binding.titleText.setText(currencySymbol + String.format("%.2f", viewModel.totalCashReceived()));
        // totalAmount starts as the unpaid part of the activity's chargesAmount.
        totalAmount = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();

        binding.iconStart.setOnClickListener(this::onClearRewardClick);
        binding.iconEnd.setOnClickListener(this::onCancelClick);
        binding.saveButton.setOnClickListener(this::onApplyClick);
        binding.inputEdit.getViewTreeObserver()
                .addOnGlobalLayoutListener(this::updateKeyboardVisibility);

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence input, int start, int before, int count) {
                // applyRedemption sets this flag before it clears the field, so clearing the text
                // does not run the input logic.
                if (redeemApplied) {
                    return;
                }
                onPointsInputChanged(input.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Example: 100 redemption points for 5 units of currency give pointsPerUnit 20, so a balance
     * of 450 points is worth 22.5. Any exception in this block is caught and discarded, and the
     * earlier values stay.
     */
    private void showRewardProgram(CustomerRewardProgramResponse result) {
        try {
            if (result == null) {
                return;
            }

            rewardProgram = result;

            // Fractional points are dropped, so 450.9 becomes 450.
            pointsBalance = rewardProgram.getPointsBalance().intValue();
            if (rewardProgram.getRewardProgramRedemptionPoints() > 0 || rewardProgram.getRewardProgramRedemptionValue() > 0) {
                pointsPerUnit = (rewardProgram.getRewardProgramRedemptionPoints()) / (rewardProgram.getRewardProgramRedemptionValue());
            }
            if (Integer.valueOf(pointsBalance) > 0 || pointsPerUnit > 0.0) {
                pointsValue = pointsBalance / pointsPerUnit;
            }
            binding.totalText.setText(String.valueOf(pointsBalance));
            binding.priceText.setText(DateTimeUtils.formatCurrency(new BigDecimal(pointsValue), getContext()));

            updateRedeemEnabled();
        } catch (Exception ignored) {

        }
    }

    private void showRewardError(Throwable throwable) {
        Toast.makeText(requireActivity(), "Error in getting reward points.", Toast.LENGTH_SHORT).show();
    }

    private void onClearRewardClick(View v) {
        clearRedemption();
    }

    private void onCancelClick(View v) {
        cancelPayment();
    }

    private void onApplyClick(View v) {
        applyRedemption();
    }

    // Hides the header while the soft keyboard is open
    private void updateKeyboardVisibility() {
        boolean visible = DateTimeUtils.isKeyboardShown(binding.inputEdit.getRootView());
        binding.headerLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Observer for the view model's primary mode; null values are ignored. It shows the cash
     * received footer and the unpaid amount, prefixed with "- " unless that amount is exactly
     * zero, and refreshes totalAmount.
     */
    private void showCashReceived(NewPaymentMode entry) {
        if (entry == null) return;
        paymentMode = entry;
        String cashReceived = DateTimeUtils.formatDecimal(entry.getCashReceived());
        binding.label2.setText(currencySymbol + cashReceived);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.separator.setVisibility(View.VISIBLE);
        BigDecimal hostTotal = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount);
        String subtitleValue = currencySymbol + DateTimeUtils.formatDecimal(hostTotal);
        if (hostTotal.compareTo(BigDecimal.ZERO) != 0) {
            subtitleValue = "- " + subtitleValue;
        }
        binding.subtitleText.setText(subtitleValue);
        binding.titleText.setText(currencySymbol + String.format("%.2f", viewModel.totalCashReceived()));
        totalAmount = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();

    }

    /**
     * Observer for removal of the reward payment. It makes the input editable again, clears
     * redeemApplied so typing is handled again, and sets the activity's authAmount to the unpaid
     * amount.
     */
    private void onRewardPaymentRemoved(NewPaymentMode entry) {
        if (entry == null) return;
        hideRewardPaymentViews();
        DialogHelper.showToast(getContext(), "Reward points have been removed");
        redeemApplied = false;
        ((ActivityCheckoutMain) context).authAmount = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        binding.titleText.setText(currencySymbol + String.format("%.2f", viewModel.totalCashReceived()));
        totalAmount = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();

    }

    /**
     * Observer for a cleared payment. It hides the footer and recomputes authAmount, the header
     * totals and totalAmount from the view model.
     */
    private void onPaymentCleared(NewPaymentMode entry) {
        if (entry == null) return;
        binding.footerLayout.setVisibility(View.GONE);
        binding.separator.setVisibility(View.GONE);
        ((ActivityCheckoutMain) context).authAmount = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();
        binding.titleText.setText(currencySymbol + String.format("%.2f", viewModel.totalCashReceived()));
        String subtitle = currencySymbol + String.format("%.2f", viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount));
        binding.subtitleText.setText(viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).compareTo(BigDecimal.ZERO) != 0 ? "- " + subtitle : subtitle);
        totalAmount = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();

    }

    private void cancelPayment() {
        binding.footerLayout.setVisibility(View.GONE);
        binding.separator.setVisibility(View.GONE);
        viewModel.removePayment(paymentMode);
    }

    /**
     * Returns the form to its unredeemed state and asks the view model to drop rewardPayment. The
     * input field stays disabled and redeemApplied stays set until onRewardPaymentRemoved runs.
     */
    private void clearRedemption() {
        binding.redeemedLayout.setVisibility(View.GONE);
        binding.dividerLine.setVisibility(View.GONE);
        binding.expiryText.setVisibility(View.VISIBLE);
        binding.saveButton.setEnabled(true);
        viewModel.removeRewardPayment(rewardPayment);
        resetRewardSummary();
    }

    /**
     * Shows the full balance and its value, "0 Points", and the unpaid amount with a "- " prefix
     * when it is non-zero, for example "- $12.00".
     */
    private void resetRewardSummary() {
        binding.totalText.setText(pointsBalance + "");
        binding.priceText.setText(DateTimeUtils.formatCurrency(new BigDecimal(pointsValue), getContext()));
        binding.expiryText.setText("0 Points");
        String remaining = currencySymbol + String.format("%.2f", viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount));
        if (viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).compareTo(BigDecimal.ZERO) != 0) {
            remaining = "- " + remaining;
        }
        binding.subtitleText.setText(remaining);
    }

    /**
     * Placeholder totals shown before the view model and the reward program supply real values.
     */
    private void showInitialTotals() {
        String remaining = currencySymbol + String.format("%.2f", viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount));
        if (viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).compareTo(BigDecimal.ZERO) != 0) {
            remaining = "- " + remaining;
        }
        binding.subtitleText.setText(remaining);
        binding.errorText.setText(currencySymbol + "0.00");
        binding.titleText.setText(currencySymbol + "0.00");
        binding.priceText.setText(currencySymbol + "0");
        binding.priceText.setText(currencySymbol + "0");
        binding.nameText.setText(currencySymbol);
    }

    private void observeViewModel() {
        viewModel.getPrimaryMode().observe(getViewLifecycleOwner(), this::showCashReceived);
        viewModel.getRewardPaymentRemoved().observe(getViewLifecycleOwner(), this::onRewardPaymentRemoved);
        viewModel.getPaymentCleared().observe(getViewLifecycleOwner(), this::onPaymentCleared);
    }

    /**
     * With 30.00 unpaid and 30 entered, remainingBalance is 0, so if no primary mode exists the
     * reward payment becomes the only payment mode, authAmount is set to 0 and the checkout is
     * submitted. With 20 entered, remainingBalance is 10 and the payment becomes the primary mode
     * of a split payment, which is refused when split payment is not allowed.
     */
    private void applyRedemption() {
        if (validateRedeemLimit()) {
            rewardPayment.setCashReceived(Double.parseDouble(binding.inputEdit.getText().toString()));
            rewardPayment.setAmount(Double.parseDouble(binding.inputEdit.getText().toString()));
            // Points are truncated to a whole number, so 299.9 becomes 299.
            rewardPayment.setRedemptionRewardPoints((int) pointsToRedeem);
            rewardPayment.setSaleTypeID(9);
            rewardPayment.setPaymentGatewayID(8);

            if (remainingBalance == 0.0 && viewModel.getPrimaryMode().getValue() == null) {
                ((ActivityCheckoutMain) requireActivity()).paymentModes = new ArrayList<>();
                ((ActivityCheckoutMain) requireActivity()).paymentModes.add(rewardPayment);
                ((ActivityCheckoutMain) requireActivity()).authAmount = 0.0;
                ((ActivityCheckoutMain) requireActivity()).progressDialog.show();
                viewModel.setPrimaryMode(rewardPayment);
                updateCheckoutView();
            } else {
                if (SessionState.getInstance().isSplitPaymentAllowed()) {
                    if (remainingBalance == 0.0) {
                        ((ActivityCheckoutMain) requireActivity()).paymentModes.set(0, rewardPayment);
                        updateCheckoutView();
                    }

                    viewModel.setPrimaryMode(rewardPayment);
                } else {
                    Toast.makeText(requireContext(), "You cannot split payment for now please contact your branch", Toast.LENGTH_SHORT).show();
                    // Returning here leaves the form editable and redeemApplied false.
                    return;
                }
            }
            binding.redeemedLayout.setVisibility(View.VISIBLE);
            binding.dividerLine.setVisibility(View.VISIBLE);
            binding.saveButton.setEnabled(false);
            // This must be set before the field is cleared on the next line; otherwise the watcher
            // would treat the empty text as new input and reset the summary.
            redeemApplied = true;
            binding.inputEdit.setText("");
            binding.inputEdit.setEnabled(false);
            binding.expiryText.setVisibility(View.GONE);
            // remainingPoints and remainingValue are cast to int for display, so 7.5 shows as 7.
            binding.totalText.setText(" " + (int) remainingPoints);
            binding.priceText.setText(currencySymbol + (int) remainingValue);
            if (remainingBalance > 0)
                binding.subtitleText.setText("-" + currencySymbol + DateTimeUtils.formatDecimal(remainingBalance));
            else
                binding.subtitleText.setText(currencySymbol + DateTimeUtils.formatDecimal(remainingBalance));
            binding.titleText.setText(currencySymbol + String.format("%.2f", viewModel.totalCashReceived()));
            totalAmount = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).doubleValue();

        }
    }

    /**
     * Example: with pointsValue 22.5, totalAmount 15 and pointsPerUnit 20, typing 30 is first
     * capped to 22.5 with a toast, then to 15. That gives 300 points, remainingValue 7.5,
     * remainingPoints 150, and remainingBalance 0 when 15 was unpaid.
     */
    private void onPointsInputChanged(String input) {
        String sanitized = input;
        // A lone decimal point is no amount yet, so it counts as empty.
        if (input.length() == 0 || input.equals(".")) {
            binding.saveButton.setEnabled(false);
            resetRewardSummary();
        } else if (input.length() > 0) {
            if (Double.parseDouble(input) > pointsValue) {
                // setText re-enters this method through the watcher with the capped text;
                // afterwards the outer call continues with sanitized.
                binding.inputEdit.setText(pointsValue + "");
                sanitized = String.valueOf(pointsValue);
                DialogHelper.showToast(requireContext(), "Maximum redemption limit reached.");
            }
            if (Double.parseDouble(sanitized) > totalAmount) {
                binding.inputEdit.setText(totalAmount + "");
                sanitized = String.valueOf(totalAmount);
            }
            binding.saveButton.setEnabled(true);
            pointsToRedeem = Double.parseDouble(sanitized) * pointsPerUnit;
            remainingValue = pointsValue - Double.parseDouble(sanitized);
            remainingPoints = remainingValue * pointsPerUnit;
            rewardProgram.getPointsBalance().doubleValue();
            // The BigDecimal is built from the sanitized string, so the typed decimal is
            // subtracted from the unpaid amount exactly.
            remainingBalance = viewModel.remainingAmount(((ActivityCheckoutMain) context).chargesAmount).subtract(new BigDecimal(sanitized)).doubleValue();
            binding.expiryText.setText((int) pointsToRedeem + " Points");
            binding.hintText.setText(currencySymbol + binding.inputEdit.getText().toString());
            String remainingAmount = DateTimeUtils.formatCurrency(new BigDecimal(remainingBalance), getContext());
            if (remainingBalance != 0.0) {
                remainingAmount = "- " + remainingAmount;
            }
            binding.subtitleText.setText(remainingAmount);
            binding.titleText.setText(currencySymbol + String.format("%.2f", viewModel.totalCashReceived()));

        }
        // Focus and the cursor are put back at the end of the text because the capping above can
        // replace it.
        binding.inputEdit.requestFocus();
        binding.inputEdit.setSelection(binding.inputEdit.length());
    }

    /**
     * maxRedeem is the program's percentage of totalAmount, which is the amount still unpaid
     * rather than the original charge. With 40 unpaid and a limit of 50, at most 20 may be paid
     * with points, so an entry of 25 is refused with a snackbar.
     */
    private boolean validateRedeemLimit() {
        double totalPaidViaPoints = Double.parseDouble(binding.inputEdit.getText().toString());
        double maxRedeem = (totalAmount * rewardProgram.getMaximumPointsRedeemLimit()) / 100;
        if (totalPaidViaPoints > maxRedeem) {
            DialogHelper.showThemedSnackbarShort(binding.cardFront, "The maximum allowed limit to redeem from reward points is " + DateTimeUtils.formatCurrency(new BigDecimal(maxRedeem), getContext()) + " for this transaction.");
            return false;
        }
        return true;
    }

    /**
     * The balance must be strictly above the program minimum. With a minimum of 100, a balance of
     * exactly 100 keeps the input and the save button disabled and shows the insufficient points
     * layout.
     */
    private void updateRedeemEnabled() {
        if (pointsBalance > rewardProgram.getMinimumPointsRequiredtoRedeem() && pointsBalance > 0) {
            binding.insufficientPointsLayout.setVisibility(View.GONE);
            binding.inputEdit.setEnabled(true);
            binding.inputEdit.setHintTextColor(ContextCompat.getColor(context, R.color.grey00));
        } else {
            binding.insufficientPointsLayout.setVisibility(View.VISIBLE);
            binding.inputEdit.setEnabled(false);
            binding.saveButton.setEnabled(false);
        }
    }

    /**
     * isWaitlistOpen takes precedence over isSignedIn; when neither is set, the invoice is
     * submitted.
     */
    private void updateCheckoutView() {
        if (AppConstants.isWaitlistOpen) {
            ((ActivityCheckoutMain) context).submitBookingPayment(0, 8, false, 0);
        } else if (AppConstants.isSignedIn) {
            ((ActivityCheckoutMain) context).submitRescheduleBooking(0, 8, false, 0);
        } else {
            ((ActivityCheckoutMain) requireActivity()).submitInvoice(null, 0, null, 0, false, false, 0);
        }
    }

    @SuppressLint("CheckResult")
    private void loadRewardProgram() {
        // Without a network only an alert is shown, and no reward program is loaded for this
        // fragment.
        if (DateTimeUtils.isNetworkAvailable(requireContext())) {
            RewardRepository2 repository = new RewardRepository2(requireContext());
            rewardProgramRequest = repository.getRewardProgram()
                    .subscribe(this::showRewardProgram, this::showRewardError);
        } else {
            DialogHelper.showOkAlert(requireContext(), "", getString(R.string.no_internet_connection));
        }
    }

    private void hideRewardPaymentViews() {
        binding.redeemedLayout.setVisibility(View.GONE);
        binding.dividerLine.setVisibility(View.GONE);
        binding.expiryText.setVisibility(View.VISIBLE);
        // Save stays disabled until a new amount is typed.
        binding.saveButton.setEnabled(false);
        binding.inputEdit.setEnabled(true);
        resetRewardSummary();
    }

    @Override
    public void onDestroy() {
        // Disposal happens in onDestroy rather than onDestroyView because the load runs once per
        // fragment instance, matching the kept binding.
        super.onDestroy();
        // A reward program answer that comes after the fragment is gone would need the detached
        // activity.
        if (rewardProgramRequest != null) rewardProgramRequest.dispose();
    }

}
