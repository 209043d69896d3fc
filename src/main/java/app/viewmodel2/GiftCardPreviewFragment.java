/*
 * Shows a read-only copy of a gift card sale as the recipient will see it. newInstance packs the
 * card name and a SaleGiftCardModel into the arguments, and onCreateView reads them back to fill
 * the layout's labels and image. Nothing here writes back to the model, so the form that opened
 * the preview keeps its own state.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.GiftCardDetailBinding2;
import app.util.DateTimeUtils;

import com.squareup.picasso.Picasso;
import com.zentadex.model.giftcard.SaleGiftCardModel;
import com.zentadex.motivationgym.R;

/**
 * The gift card as the recipient will get it (fragment_gift_card_preview), opened over the form by
 * GiftCardSelectionFragment's magnifier: design, name, to, from, message and value. The binding's
 * field names are the shared card-detail binding's; the comments name the layout ids.
 */
public class GiftCardPreviewFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreateView; the two must match, or the reads in
     * onCreateView come back null.
     */
    private static final String ARG_NAME = "giftCardName";
    private static final String ARG_CHOSEN = "chosen";

    public GiftCardDetailBinding2 binding;

    public static GiftCardPreviewFragment newInstance(String giftCardName, SaleGiftCardModel chosen) {
        GiftCardPreviewFragment fragment = new GiftCardPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, giftCardName);
        args.putSerializable(ARG_CHOSEN, chosen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_card_preview, container, false);
        // The form builds a new model for each tap on the magnifier, so this shows the entries as
        // they stood at that tap.
        SaleGiftCardModel chosen = (SaleGiftCardModel) requireArguments().getSerializable(ARG_CHOSEN);
        binding.dateLabel.setText(requireArguments().getString(ARG_NAME));          // giftCardName
        binding.noteLabel.setText(chosen.getRecipientName());                        // toTv
        binding.subheadingLabel.setText(chosen.getSenderName());                     // fromTv
        binding.statusLabel.setText(chosen.getMessage());                            // messageTv
        // With no price, as when the form's typed amount did not parse, the value label keeps
        // whatever the layout gives it.
        if (chosen.getPrice() != null)                                               // valueTv
            binding.footerLabel.setText(DateTimeUtils.formatCurrencyPrecise(chosen.getPrice(), requireContext()));
        // The image URL is the company base URL with the design's relative path appended; with no
        // design picked the thumbnail keeps the layout's image.
        if (chosen.getImagePath() != null)                                           // giftCardImg
            Picasso.get().load(DateTimeUtils.getCompanyUrl(requireContext(), false) + chosen.getImagePath()).into(binding.thumbnail);
        return binding.getRoot();
    }
}
