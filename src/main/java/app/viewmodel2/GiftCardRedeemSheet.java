/*
 * Bottom sheet that shows a looked-up gift card's status, suspension flag, name, code, activation
 * and expiry dates and balance, or, when the cart holds restricted items, a header section in
 * place of that footer. The constructor stores the restricted flag, the restricted-list text, the
 * card and the calling payment fragment. onCreateView inflates the binding and runs setupViews,
 * which sets the label text, applies the restricted state, binds the card and wires the three
 * buttons. Closing or pressing done clears the fragment's input. The finish button instead
 * broadcasts the restricted list and finishes the host activity. onDismiss resets
 * AppConstants.isAdminMode to false.
 */
package app.viewmodel2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zentadex.model.giftcard.GiftCardRedeemModel;
import com.zentadex.motivationgym.R;

import app.databinding.OrderSummaryBinding;
import app.util.AppConstants;
import app.util.DateTimeUtils;

public class GiftCardRedeemSheet extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView inflates it; setupViews and both view-update methods assume it is
     * set.
     */
    OrderSummaryBinding binding;
    private boolean restricted;
    private String restrictedList;
    private GiftCardRedeemModel giftCard;
    /**
     * Payment fragment whose clearInput is called before the sheet closes from the close image or
     * the done button.
     */
    private GiftCardPaymentFragment listener;

    // ==================== Constructor ====================

    public GiftCardRedeemSheet(boolean restricted, String restrictedList, GiftCardRedeemModel giftCard, GiftCardPaymentFragment listener) {
        this.restricted = restricted;
        this.restrictedList = restrictedList;
        this.giftCard = giftCard;
        this.listener = listener;
    }

    /**
     * Used by the system when it re-creates a shown sheet (rotation, process restore); such a sheet
     * has lost its gift card and listener, so onCreateView closes it.
     */
    public GiftCardRedeemSheet() {
    }

    // ==================== Event Handlers ====================

    private void setupViews() {
        binding.amountLabel.setText(AppConstants.blankLabel + " Lookup");
        binding.shippingLabel.setText("This code cannot be redeemed.");
        binding.countLabel.setText("Some item(s) in the cart cannot be purchased with this " + AppConstants.blankLabel + ". Please remove these item(s) from your cart to continue.");

        // Must run after the title is set on the line above, so that in the restricted case
        // "Restricted Items" replaces the lookup title.
        updateRestrictedState();
        bindGiftCardDetails();

        binding.thumbnailImage.setOnClickListener(this::onCloseClicked);
        binding.primaryButton.setOnClickListener(this::onDoneClicked);
        binding.secondaryButton.setOnClickListener(this::onFinishClicked);
    }

    /**
     * The thumbnail image serves as the close control and does the same as the done button.
     */
    private void onCloseClicked(View view) {
        listener.clearInput();
        dismiss();
    }

    private void onDoneClicked(View view) {
        listener.clearInput();
        dismiss();
    }

    private void onFinishClicked(View view) {
        finishWithRestriction();
    }

    /**
     * Dismisses first, then sends a "finish_activity" broadcast carrying restrictedList to
     * whatever receiver is registered for it, then finishes the host activity.
     */
    private void finishWithRestriction() {
        dismiss();

        Intent intent = new Intent("finish_activity");
        intent.putExtra("restrictedList", restrictedList);

        requireActivity().sendBroadcast(intent);
        requireActivity().finish();
    }

    // ==================== View Updates ====================

    private void bindGiftCardDetails() {
        binding.typeLabel.setText(giftCard.getGiftCardStatus());
        binding.nameLabel.setText(giftCard.getSuspended() ? "Yes" : "No");
        binding.cardNameLabel.setText(giftCard.getGiftCardName());
        binding.descriptionLabel.setText(giftCard.getGiftCardCode());
        // Both dates arrive in dateTimeMillisFormat and are shown in monthDateFormat.
        binding.taxLabel.setText(DateTimeUtils.reformatDate(giftCard.getActivationDate(), AppConstants.dateTimeMillisFormat, AppConstants.monthDateFormat));
        binding.noteLabel.setText(DateTimeUtils.reformatDate(giftCard.getExpiryDate(), AppConstants.dateTimeMillisFormat, AppConstants.monthDateFormat));
        binding.discountLabel.setText(DateTimeUtils.formatCurrencyPrecise(giftCard.getBalance(), requireContext()));

        // When the card hides its value from the recipient, the divider and itemsContainer are
        // hidden; there is no else branch to show them again.
        if (giftCard.getHideValueForRecipient()) {
            binding.divider.setVisibility(View.GONE);
            binding.itemsContainer.setVisibility(View.GONE);
        }
    }

    private void updateRestrictedState() {
        if (restricted) {
            binding.amountLabel.setText("Restricted Items");
        }

        // Exactly one of the two sections is visible: the header when restricted, the footer
        // otherwise.
        binding.footerSection.setVisibility(restricted ? View.GONE : View.VISIBLE);
        binding.headerSection.setVisibility(restricted ? View.VISIBLE : View.GONE);
    }

    // ==================== Override Methods ====================

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning before inflation leaves binding null, so setupViews is never reached for a
        // sheet without a card.
        if (giftCard == null) {
            dismiss();
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_card_payment_bottom_sheet, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs whichever way the sheet closes, including the button handlers above.
        AppConstants.isAdminMode = false;
    }
}
