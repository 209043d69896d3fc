/*
 * Shows gift cards as rows with name, price and image, switching to a discount display when a
 * membership benefit covers the card. setGiftCards copies the supplied list and refreshes, then
 * onBindViewHolder fills each row and asks ApiEndpoints for a benefit by wrapping the card in one
 * GenericModel that is reused for every bind. The featured flag picks between two row layouts, and
 * taps go to OnGiftCardClickListener with the card and its position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.motivationgym.R;

import helper.ApiEndpoints;

import app.util.DateTimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftCardViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setGiftCards is called.
     */
    private List<GiftCardModel> giftCards = new ArrayList();

    public interface OnGiftCardClickListener {
        void onGiftCardSelected(GiftCardModel giftCard, View v, int position);
    }

    private OnGiftCardClickListener listener;
    boolean featured;
    private Context context;
    private String imageBaseUrl;
    private GenericModel<GiftCardModel> genericModel;
    private ApiEndpoints benefitHelper;

    public GiftCardAdapter(Context context, OnGiftCardClickListener listener, boolean featured) {
        this.context = context;
        this.listener = listener;
        this.featured = featured;
        // The image base URL is resolved once here, and each card's default image path is appended
        // to it when binding.
        this.imageBaseUrl = DateTimeUtils.getCompanyUrl(this.context, false);
        this.genericModel = new GenericModel();
        this.benefitHelper = new ApiEndpoints(this.context);
    }

    public class GiftCardViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView priceView;
        private TextView originalPriceView;
        private TextView fromView;
        private TextView featuredView;
        private ImageView imageView;
        private ImageView titleIconView;
        GiftCardModel giftCard;
        private LinearLayout freePaidLayout;

        public GiftCardViewHolder(View v) {
            super(v);
            fromView = (TextView) v.findViewById(R.id.fromTxt);
            freePaidLayout = (LinearLayout) v.findViewById(R.id.freePaidLayout);
            featuredView = (TextView) v.findViewById(R.id.featuredTxt);
            nameView = (TextView) v.findViewById(R.id.giftCardName);
            priceView = (TextView) v.findViewById(R.id.priceTxt);
            originalPriceView = (TextView) v.findViewById(R.id.originalPriceTxt);
            imageView = (ImageView) v.findViewById(R.id.imgServices);
            titleIconView = (ImageView) v.findViewById(R.id.widget_title_icon);
        }

        public void setGiftCard(GiftCardModel giftCardModel) {
            this.giftCard = giftCardModel;
        }
    }

    @Override
    public void onBindViewHolder(GiftCardViewHolder holder, final int position) {
        final GiftCardModel giftCard = giftCards.get(position);
        holder.setGiftCard(giftCard);
        // A null or empty name leaves the view's current text unchanged.
        if (giftCard.getGiftCardName() != null && ! giftCard.getGiftCardName().isEmpty()) {
            holder.nameView.setText(giftCard.getGiftCardName());
        }
        if (giftCard.getMinimumPriceIncludingTax() != null) {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(DateTimeUtils.formatCurrencyPrecise(giftCard.getMinimumPriceIncludingTax(), context));
        }
        // The from label appears only for multi-price cards whose price is not hidden, and
        // INVISIBLE rather than GONE keeps its space in the layout.
        holder.fromView.setVisibility(giftCard.isMultiPrice() && ! giftCard.isHidePriceOnline() ? View.VISIBLE : View.INVISIBLE);
        // This overrides the VISIBLE set above, so a card with hidePriceOnline keeps its price
        // view invisible even when it has a minimum price.
        holder.priceView.setVisibility(giftCard.isHidePriceOnline() ? View.INVISIBLE : View.VISIBLE);

        int placeholder;
        // The placeholder drawable follows the application flag, using the dark variant when the
        // flag is set.
        if (ZentadexApplication.isLoaded()) {
            placeholder = R.drawable.ic_place_holder_dark;
        } else {
            placeholder = R.drawable.ic_place_holder;
        }

        if (giftCard.getDefaultImage() != null) {
            // Picasso shows the placeholder while the image at base URL plus image path loads.
            Picasso.get().load(this.imageBaseUrl + giftCard.getDefaultImage()).placeholder(placeholder).into(holder.imageView);
        }else {
            holder.imageView.setImageResource(placeholder);
        }

        // A membership benefit shows the discounted price beside the struck-through original
        this.genericModel.setItem(giftCard);
        // The shared wrapper now holds this card, and the benefit lookup uses the GiftCard type
        // key.
        MembershipBenefitModel benefit = this.benefitHelper.getMembershipBenefit(this.genericModel, "GiftCard");
        if (benefit.isBenefited()) {
            // A hidden price also hides the free/paid section.
            holder.freePaidLayout.setVisibility(giftCard.isHidePriceOnline() ? View.GONE : View.VISIBLE);
            // OR-ing in the strike-through flag keeps the view's existing paint flags.
            holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
            holder.originalPriceView.setText(DateTimeUtils.formatCurrencyPrecise(giftCard.getMinimumPriceIncludingTax(), context));
            holder.originalPriceView.setVisibility(giftCard.isHidePriceOnline() ? View.INVISIBLE : View.VISIBLE);
            // The discounted price comes from the minimum price including tax and the card's
            // discount percentage through DateTimeUtils.applyDiscountRoundDown, and it replaces
            // the price text set earlier.
            BigDecimal discountedPrice = DateTimeUtils.applyDiscountRoundDown(
                    giftCard.getMinimumPriceIncludingTax(), giftCard.getDiscountInPercentage());
            holder.priceView.setText(DateTimeUtils.formatCurrencyPrecise(discountedPrice, context));
            holder.featuredView.setText(benefit.getDiscountText());
        } else {
            // Without a benefit the full minimum price is shown, and the struck-through original,
            // the free/paid section and the title icon are hidden.
            holder.freePaidLayout.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
            holder.titleIconView.setVisibility(View.GONE);
            holder.priceView.setText(DateTimeUtils.formatCurrencyPrecise(giftCard.getMinimumPriceIncludingTax(), context));
        }

        // The lambda captures the bind-time position, which is passed on to the listener.
        holder.itemView.setOnClickListener(v -> this.onItemClick(giftCard, position, v));
    }

    @Override
    public GiftCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = featured ? R.layout.gift_card_feature_row : R.layout.gift_card_row;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GiftCardViewHolder(v);
    }

    private void onItemClick(GiftCardModel giftCard, int position, View v) {
        // The listener receives null for the view argument, not the tapped view.
        this.listener.onGiftCardSelected(giftCard, null, position);
    }

    public void setGiftCards(List<GiftCardModel> giftCards) {
        // A fresh list is built so later changes to the caller's list do not alter the rows, and a
        // null argument makes addAll throw.
        this.giftCards = new ArrayList<>();
        this.giftCards.addAll(giftCards);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.giftCards.size();
    }
}
