/*
 * Collects a gift card purchase and sends it to checkout. The fields price, customPrice, imagePath
 * and quantity hold the form's state: value taps go through onValueChosen, typed amounts through
 * onCustomPrice, design taps set imagePath, and the plus and minus buttons change quantity, each
 * ending in showTotal to redraw the count and the total. chosen() copies the text fields and that
 * state into a SaleGiftCardModel, used both for the preview and for the cart line that payNow
 * builds.
 */
package app.viewmodel2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.GiftCardMediaAdapter;
import app.adapter.GiftCardValueAdapter;
import app.databinding.GiftCardDetailsBinding;
import app.util.AppConstants;
import app.util.DateTimeUtils;

import com.zentadex.activity.CheckOutPersonInfoActivity;
import com.zentadex.model.GiftCardCartModel;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.model.giftcard.SaleGiftCardModel;
import com.zentadex.motivationgym.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The gift card form over fragment_gift_card_selection (GiftCardFragment's "pay now" opens it):
 * quantity, a value from the card's list (GiftCardValueAdapter) or a custom price within the card's
 * limits, a design (GiftCardMediaAdapter), sender, recipient and message; the magnifier opens
 * GiftCardPreviewFragment, and "pay now" checks the card out on its own (AppConstants.giftCards,
 * sale item type 11) for the chosen value times the quantity, the choices going with the sale line.
 * The binding's field names are the shared form binding's; the comments name the layout ids.
 */
public class GiftCardSelectionFragment extends Fragment {

    private static final String ARG_GIFT_CARD = "giftCard";

    public GiftCardDetailsBinding binding;
    private GiftCardModel giftCard;
    private GiftCardValueAdapter valueAdapter;
    /**
     * Unit price of one card; null while a typed custom amount does not parse, which makes payNow
     * refuse.
     */
    private BigDecimal price;
    /**
     * True once a custom amount is typed and false after a listed value is tapped; payNow checks
     * the card's custom limits only when it is true.
     */
    private boolean customPrice;
    /**
     * Relative path of the picked design; stays null until a design is tapped.
     */
    private String imagePath;
    private int quantity = 1;

    public static GiftCardSelectionFragment newInstance(GiftCardModel giftCard) {
        GiftCardSelectionFragment fragment = new GiftCardSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GIFT_CARD, giftCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_card_selection, container, false);
        giftCard = (GiftCardModel) requireArguments().getSerializable(ARG_GIFT_CARD);
        binding.valueTwo.setText(giftCard.getGiftCardName());                        // tv_gift_card_title
        // Starting unit price until a listed value or a typed amount replaces it, so the total
        // shows an amount before any choice is made.
        price = giftCard.getMinimumPriceIncludingTax();

        // values: rv_value in selectValueLayout
        valueAdapter = new GiftCardValueAdapter(requireContext(), giftCard.getGiftCardPriceList(), this::onValueChosen);
        binding.historyList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.historyList.setAdapter(valueAdapter);
        binding.rightColumn.setVisibility(giftCard.getGiftCardPriceList().isEmpty() ? View.GONE : View.VISIBLE);
        if (!giftCard.getGiftCardPriceList().isEmpty()) valueAdapter.selectFirst();

        // designs: rv_design in selectDesignLayout
        binding.suggestionList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.suggestionList.setAdapter(new GiftCardMediaAdapter(requireContext(), giftCard.getGiftCardMediaList(), path -> imagePath = path));
        binding.leftColumn.setVisibility(giftCard.getGiftCardMediaList().isEmpty() ? View.GONE : View.VISIBLE);

        // custom price: rangeText in customePriceLayout
        binding.formLayout.setVisibility(giftCard.isCustomPrice() ? View.VISIBLE : View.GONE);
        // The hint shows the allowed range, for example 10 - 500, the same limits that payNow
        // checks against.
        binding.noteInput.setHint(giftCard.getMinimumCustomPrice() + " - " + giftCard.getMaximumCustomPrice());
        binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { onCustomPrice(s.toString().trim()); }
        });

        // quantity: btnDecrement, quantityTxt, btnIncrement
        showTotal();
        // At 1 the minus tap leaves quantity alone but still redraws, so 1 is the floor; the plus
        // button has no ceiling.
        binding.backIcon.setOnClickListener(v -> { if (quantity > 1) quantity--; showTotal(); });
        binding.closeIcon.setOnClickListener(v -> { quantity++; showTotal(); });

        binding.clearIcon.setOnClickListener(v -> preview());                        // magnifyImg
        binding.footer.btnPayNow.setOnClickListener(v -> payNow());
        binding.footer.btnPayNow.setVisibility(View.VISIBLE);           // expressCheckoutButton: hidden by the shared layout
        binding.footer.achievementLayout.setVisibility(View.GONE);           // btnClassAddCart: express checkout pays here
        return binding.getRoot();
    }

    private void onValueChosen(BigDecimal value) {
        price = value;
        customPrice = false;
        // Clearing the typed amount fires the text watcher with an empty string, which
        // onCustomPrice returns on at once, so the listed value and the false flag set just above
        // are kept.
        binding.noteInput.setText("");
        showTotal();
    }

    private void onCustomPrice(String text) {
        // An empty field is ignored, so erasing a typed amount leaves the last price and the
        // custom flag as they were.
        if (text.isEmpty()) return;
        // A typed amount takes over from any listed value, so the value list loses its selection.
        valueAdapter.clearSelection();
        customPrice = true;
        try {
            price = new BigDecimal(text);
        } catch (NumberFormatException e) {
            // Text that BigDecimal cannot read, such as "1,5", clears the price, so the total goes
            // blank and payNow refuses.
            price = null;
        }
        showTotal();
    }

    private void showTotal() {
        binding.hintText.setText(String.valueOf(quantity));
        // The total is unit price times quantity, for example 25.00 × 3 = 75.00, formatted as
        // currency; with no price the total is left blank.
        binding.footer.courseUpdatedText.setText(price == null ? ""                 // priceTxt
                : DateTimeUtils.formatCurrencyPrecise(price.multiply(new BigDecimal(quantity)), requireContext()));
    }

    /**
     * Builds a new SaleGiftCardModel from the current state and text fields on each call, so the
     * preview and the cart line each get their own object.
     */
    private SaleGiftCardModel chosen() {
        SaleGiftCardModel chosen = new SaleGiftCardModel();
        chosen.setPrice(price);
        chosen.setImagePath(imagePath);
        chosen.setSenderName(text(binding.searchInput));                            // senderName
        chosen.setRecipientName(text(binding.addressInput));                        // recipientName
        chosen.setRecipientEmail(text(binding.nameInput));                          // email
        chosen.setMessage(text(binding.emailInput));                                // messageEditText
        return chosen;
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private void preview() {
        // The preview is added over the form rather than replacing it and goes on the back stack,
        // so back returns to the form with its entries intact.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.service_container, GiftCardPreviewFragment.newInstance(giftCard.getGiftCardName(), chosen()))
                .addToBackStack(null)
                .commit();
    }

    private void payNow() {
        // && binds before ||, so this refuses a missing price, or a custom amount outside the
        // card's limits; a listed value is never range-checked. With limits 10 to 500, a typed 5
        // gives compareTo -1 and is refused, while 500 gives 0 and passes.
        if (price == null || customPrice && (price.compareTo(giftCard.getMinimumCustomPrice()) < 0
                || price.compareTo(giftCard.getMaximumCustomPrice()) > 0)) {
            binding.noteInput.setError("Enter an amount from " + giftCard.getMinimumCustomPrice() + " to " + giftCard.getMaximumCustomPrice() + ".");
            return;
        }
        // For example, 25.00 per card and a quantity of 3 give 75.00, which goes both on the cart
        // line and to the checkout.
        BigDecimal total = price.multiply(new BigDecimal(quantity));
        GiftCardCartModel item = new GiftCardCartModel();
        item.setId(giftCard.getGiftCardID());
        // Both the line id and the item id are the gift card's id, and the original price for
        // promotions is the unit price.
        item.setItemID(giftCard.getGiftCardID());
        item.setGiftCardName(giftCard.getGiftCardName());
        item.setQty(quantity);
        item.setPerUnitPrice(price);
        item.setOriginalPriceForPromo(price);
        item.setTotalPrice(total);
        item.setSaleGiftCardModel(chosen());

        List<GiftCardCartModel> giftCards = new ArrayList<>();
        giftCards.add(item);
        // Replaces any earlier gift card list, so the checkout sees only this one line.
        AppConstants.giftCards = giftCards;
        // The checkout sells only these gift cards while this flag is set.
        AppConstants.hasCompletedOnboarding = true;

        Intent intent = new Intent(requireContext(), CheckOutPersonInfoActivity.class);
        // toPlainString keeps the total in plain digits, never in exponent form.
        intent.putExtra("calculatedTotal", total.toPlainString());
        startActivity(intent);
    }
}
