/*
 * Lists the gift cards in a cart and works out promo discounts on them. The row list is shared
 * with a GiftCardViewModel: refreshCart takes that model's cartItems, clears any promo from each
 * item and stores the list back. applyPromo calls refreshCart first, then spreads a promo over the
 * items that match a given list, and hands the result to CartListener.onCartUpdated. Binding shows
 * each item's total and, when a promo discount is set, the struck-through unit price and the promo
 * name. Deletion is passed to the listener by position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.GiftCardCartModel;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.viewmodel.GiftCardViewModel;
import app.promo.PromoApplier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class GiftCardCartAdapter extends RecyclerView.Adapter<GiftCardCartAdapter.GiftCardViewHolder> {
    private ArrayList<GiftCardCartModel> cartItems;
    private Context context;
    CartListener listener;
    GiftCardViewModel cartHolder;

    public GiftCardCartAdapter(Context context, ArrayList<GiftCardCartModel> products, CartListener listener, GiftCardViewModel cartHolder) {
        this.context = context;
        this.cartItems = products;
        this.listener = listener;
        this.cartHolder = cartHolder;
    }

    /**
     * Removal is left to the listener, and the adapter's list is not changed here.
     */
    private void onDeleteClicked(int position, View v) {
        listener.onItemDeleted(position);
    }

    @Override
    public void onBindViewHolder(GiftCardViewHolder holder, int position) {
        GiftCardCartModel item = this.cartItems.get(position);

        holder.nameView.setText(item.getGiftCardName());
        // Both the per-unit line and the price line show getTotalPrice, so once a promo is applied
        // both show the discounted total.
        holder.perUnitPriceView.setText("1 x " + DateTimeUtils.formatCurrencyPrecise(item.getTotalPrice(), context));
        holder.priceView.setText(DateTimeUtils.formatCurrencyPrecise(item.getTotalPrice(), context));

        // The lambda captures the position as it was at bind time, and that is the value the
        // listener receives.
        holder.deleteLayout.setOnClickListener(v -> onDeleteClicked(position, v));

        // A non-null promo discount is what marks an item as promoted. The else branch hides both
        // views because a recycled row may still show a previous item's promo.
        if (item.getPromoDiscount() != null) {
            holder.originalPriceView.setText(DateTimeUtils.formatCurrencyPrecise(item.getPerUnitPrice(), context));
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.promoNameView.setText(item.getPromoDiscountName());
            holder.promoNameView.setVisibility(View.VISIBLE);
        } else {
            holder.originalPriceView.setVisibility(View.GONE);
            holder.promoNameView.setVisibility(View.GONE);
        }
    }

    @Override
    public GiftCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_card_cart_item_view, parent, false);
        return new GiftCardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.cartItems.size();
    }

    class GiftCardViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView perUnitPriceView;
        TextView priceView;
        LinearLayout deleteLayout;
        TextView promoNameView;
        TextView originalPriceView;

        public GiftCardViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameCart);
            perUnitPriceView = itemView.findViewById(R.id.tvPerUnitPrice);
            priceView = itemView.findViewById(R.id.tvPrice);
            deleteLayout = itemView.findViewById(R.id.imgDeleteFromCartLayout);
            promoNameView = itemView.findViewById(R.id.tvPromoDiscountName);
            originalPriceView = itemView.findViewById(R.id.tvOriginalPrice);
        }
    }

    public interface CartListener {
        void onCartUpdated(List<GiftCardCartModel> items);

        void onItemDeleted(int position);
    }

    /**
     * Clears every promo field on the item at index x. Price and tax are restored only when the
     * item is not flagged as discounted: the total goes back to one unit price and the tax is
     * recomputed from the tax percentage. An item that is flagged discounted keeps its current
     * total and tax.
     */
    private void resetPromo(int x) {
        this.cartItems.get(x).setPromoDiscount(null);
        this.cartItems.get(x).setPromoDiscountName("");
        this.cartItems.get(x).setPromoDiscountTypeId(0);
        this.cartItems.get(x).setPromoCodeId(0);
        this.cartItems.get(x).setItemDiscountAmount(null);
        if (!this.cartItems.get(x).isDiscounted()) {
            this.cartItems.get(x).setTotalPrice(this.cartItems.get(x).getPerUnitPrice());
            this.cartItems.get(x).setTotalTax(DateTimeUtils.calculatePercentage(this.cartItems.get(x).getTaxPercentage(), this.cartItems.get(x).getTotalPrice()));
        }
    }

    /**
     * Items are matched by item ID. A match is discounted only while promoQty is above zero, the
     * remaining promoPrice is above zero and the row has no promo discount yet. When
     * calculationPriority equals AppConstants.slotFirst, the same promoPrice goes to every match.
     * Otherwise promoPrice is a fixed amount used up across the matches. For example, with 30 and
     * two items of 20 and 25 at quantity 1, the first item's total becomes 0.00 and 10 remains.
     * The second item's total becomes 15 and nothing remains. Any later match fails the promoPrice
     * > 0 test.
     */
    public void applyPromo(List<GiftCardCartModel> cartItems, Integer promoQty, BigDecimal promoPrice, Integer calculationPriority, String promoName, PromoApplier promoObject) {
        // Resetting first means totals start again from unit prices, so discounts from an earlier
        // call do not stack.
        refreshCart();
        for (GiftCardCartModel item : cartItems) {
            for (int x = 0; x < this.cartItems.size(); x++) {
                if (this.cartItems.get(x).getItemID() == item.getItemID() && promoQty > 0 && promoPrice.compareTo(BigDecimal.ZERO) > 0 && this.cartItems.get(x).getPromoDiscount() == null) {
                    BigDecimal itemPrice = this.cartItems.get(x).getPerUnitPrice();

                    this.cartItems.get(x).setPromoDiscountName(promoName);
                    cartItems.get(x).setPromoDiscount(promoObject.getPromoDetail().getPromoGetDiscountValue());
                    cartItems.get(x).setPromoCodeId(promoObject.getPromoDetail().getPromoCodeID());
                    cartItems.get(x).setPromoCodeTypeId(promoObject.getPromoDetail().getPromoCodeTypeID());
                    cartItems.get(x).setPromoDiscountTypeId(promoObject.getPromoDetail().getPromoCodeTypeID());

                    if (calculationPriority.intValue() == AppConstants.slotFirst) {
                        this.cartItems.get(x).setTotalPrice(DateTimeUtils.applyDiscount(itemPrice.multiply(new BigDecimal(this.cartItems.get(x).getQty())), promoPrice));
                        this.cartItems.get(x).setTotalTax(DateTimeUtils.calculatePercentage(this.cartItems.get(x).getTaxPercentage(), this.cartItems.get(x).getTotalPrice()));
                        // The recorded discount amount is truncated to two decimals with
                        // RoundingMode.DOWN.
                        this.cartItems.get(x).setItemDiscountAmount(DateTimeUtils.getPercentageAmount(this.cartItems.get(x).getOriginalPriceForPromo(), promoPrice).setScale(2, RoundingMode.DOWN));
                    } else {
                        // The line total is clamped at 0.00 when the remaining promo amount covers
                        // the whole line (unit price × quantity).
                        this.cartItems.get(x).setTotalPrice(promoPrice.compareTo(itemPrice.multiply(new BigDecimal(this.cartItems.get(x).getQty()))) >= 0 ? new BigDecimal("0.00") : itemPrice.multiply(new BigDecimal(this.cartItems.get(x).getQty())).subtract(promoPrice));
                        this.cartItems.get(x).setTotalTax(DateTimeUtils.calculatePercentage(this.cartItems.get(x).getTaxPercentage(), this.cartItems.get(x).getTotalPrice()));
                        this.cartItems.get(x).setItemDiscountAmount(this.cartItems.get(x).getOriginalPriceForPromo().multiply(new BigDecimal(this.cartItems.get(x).getQty())).compareTo(promoPrice) >= 0 ? promoPrice : this.cartItems.get(x).getOriginalPriceForPromo().multiply(new BigDecimal(this.cartItems.get(x).getQty())));
                        // If the line absorbs the whole remaining amount, nothing is left for
                        // later items. Otherwise only the line's original value is subtracted from
                        // what remains.
                        if (itemPrice.multiply(new BigDecimal(this.cartItems.get(x).getQty())).compareTo(promoPrice) >= 0) {
                            promoPrice = BigDecimal.ZERO;
                        } else {
                            promoPrice = promoPrice.subtract(this.cartItems.get(x).getOriginalPriceForPromo().multiply(new BigDecimal(this.cartItems.get(x).getQty())));
                        }
                    }
                    // The quantity is counted against promoQty. For example, with promoQty 1, a
                    // first match of quantity 1 brings it to 0, and every later match is skipped.
                    promoQty -= this.cartItems.get(x).getQty();
                }
            }
        }
        // The list passed to the listener is the same object that refreshCart stored in
        // cartHolder.cartItems.
        listener.onCartUpdated(this.cartItems);
    }

    public void refreshCart() {
        // The adapter takes over the view model's list object, so the rows it binds from now on
        // come from that list.
        this.cartItems = cartHolder.cartItems;
        for (int x = 0; x < this.cartItems.size(); x++) {
            resetPromo(x);
        }
        cartHolder.cartItems = this.cartItems;
    }
}
