/*
 * Shows one gift card and leads to the payment form for it. newInstance stores the card in the
 * arguments, and onCreateView draws it at once from them. It then asks a GiftCardViewModel scoped
 * to this fragment for the card's detail and redraws when a successful result arrives. payNow
 * swaps in GiftCardSelectionFragment for whichever card was drawn last.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.GiftCardDetailBinding;
import app.util.DateTimeUtils;
import app.viewmodel.GiftCardViewModel;

import com.zentadex.model.StateData;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One gift card of the grid (GiftCardActivity hosts it): the card from the server's detail, and
 * "pay now", which opens the gift card form (GiftCardSelectionFragment) for it.
 */
public class GiftCardFragment extends Fragment {

    private static final String ARG_GIFT_CARD = "giftCard";
    private static final String ARG_GIFT_CARDS = "giftCardList";
    private static final String ARG_POSITION = "position";

    public GiftCardDetailBinding binding;
    private GiftCardModel giftCard;
    private GiftCardViewModel viewModel;

    public static GiftCardFragment newInstance(GiftCardModel giftCard, List<GiftCardModel> giftCardList, int position) {
        GiftCardFragment fragment = new GiftCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GIFT_CARD, giftCard);
        // Copied into an ArrayList so the stored value is a serializable list; a null list is
        // stored as null.
        args.putSerializable(ARG_GIFT_CARDS, giftCardList == null ? null : new ArrayList<>(giftCardList));
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_card_detail, container, false);
        Bundle args = getArguments();
        // With no arguments or no card, giftCard stays null: the view binds null, no detail is
        // requested and pay now does nothing.
        giftCard = args == null ? null : (GiftCardModel) args.getSerializable(ARG_GIFT_CARD);
        showGiftCard(giftCard);

        // Scoped to this fragment, so each card page gets its own view model.
        viewModel = new ViewModelProvider(this).get(GiftCardViewModel.class);
        viewModel.setContext(requireContext());
        // Observed with the view's lifecycle so updates stop when the view is destroyed.
        viewModel.giftCardLiveData.observe(getViewLifecycleOwner(), this::onDetail);
        if (giftCard != null) {
            viewModel.selectedGiftCard = giftCard;
            viewModel.loadGiftCardDetail();
        }

        binding.closeImage.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.cardItem.btnPayNow.setOnClickListener(v -> payNow());
        binding.cardItem.btnPayNow.setVisibility(View.VISIBLE);           // expressCheckoutButton: hidden by the shared layout
        binding.cardItem.achievementLayout.setVisibility(View.GONE);           // btnClassAddCart: express checkout pays here
        return binding.getRoot();
    }

    private void onDetail(StateData<GiftCardModel> state) {
        // Only a successful state with data replaces the card; other states leave the card from
        // the arguments on screen.
        if (state.getStatus() == StateData.DataStatus.SUCCESS && state.getData() != null) {
            giftCard = state.getData();
            showGiftCard(giftCard);
        }
    }

    private void showGiftCard(GiftCardModel card) {
        // bindGiftCard runs even for a null card; only the direct text settings below need a card.
        binding.bindGiftCard(card);
        if (card == null) return;
        binding.titleText.setText(card.getGiftCardName());
        // The price shows only when the card does not hide it online and has a minimum price.
        // toPlainString avoids exponent form, so a BigDecimal of 1E+2 shows as 100.
        if (!card.isHidePriceOnline() && card.getMinimumPriceIncludingTax() != null) {
            binding.amountText.setText(card.getMinimumPriceIncludingTax().toPlainString());
            // the bar's "Amount" (priceTxt) and its value below it, as the gift card form shows its total
            binding.cardItem.courseUpdatedText.setText(DateTimeUtils.formatCurrencyPrecise(card.getMinimumPriceIncludingTax(), requireContext()));
        }
    }

    private void payNow() {
        if (giftCard == null) return;
        // Added to the back stack so back returns from the form to this card.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.service_container, GiftCardSelectionFragment.newInstance(giftCard))
                .addToBackStack(null)
                .commit();
    }
}
