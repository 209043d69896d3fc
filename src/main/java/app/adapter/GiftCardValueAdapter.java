/*
 * Lets the user pick one gift card value from a set of price chips and reports the chosen amount
 * through OnPriceSelectedListener. Selection lives in each GiftCardPriceModel's hasSelected flag,
 * not in the adapter. A tap or selectFirst clears every flag, sets the chosen one and calls
 * notifyDataSetChanged, and onBindViewHolder then restyles each chip from its flag. The price list
 * is shared by reference with the caller, so the flags are visible to it too.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.giftcard.GiftCardPriceModel;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class GiftCardValueAdapter extends RecyclerView.Adapter<GiftCardValueAdapter.ValueViewHolder> {

    private Context context;
    private List<GiftCardPriceModel> prices;
    private OnPriceSelectedListener listener;

    public GiftCardValueAdapter(Context context, List<GiftCardPriceModel> prices, OnPriceSelectedListener listener) {
        this.context = context;
        this.prices = prices;
        this.listener = listener;
    }

    class ValueViewHolder extends RecyclerView.ViewHolder {
        TextView priceView;
        LinearLayout parentLayout;

        public ValueViewHolder(View itemView) {
            super(itemView);
            priceView = (TextView) itemView.findViewById(R.id.priceTxt);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
        }
    }

    @Override
    public void onBindViewHolder(ValueViewHolder holder, int position) {
        GiftCardPriceModel price = this.prices.get(position);
        holder.priceView.setText(DateTimeUtils.formatCurrencyPrecise(price.getPrice(), this.context));
        // The default look is applied first so a recycled chip that was selected earlier loses its
        // orange bold styling before the flag is checked.
        holder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.edit_text_bg));
        holder.priceView.setTextColor(ContextCompat.getColor(this.context, DateTimeUtils.getThemeAttributeResourceId(this.context, R.attr.textColor)));
        holder.priceView.setTypeface(null, Typeface.NORMAL);
        if (price.isHasSelected()) {
            holder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.gift_card_design_bg));
            holder.priceView.setTextColor(ContextCompat.getColor(this.context, R.color.gift_card_orange));
            holder.priceView.setTypeface(holder.priceView.getTypeface(), Typeface.BOLD);
        }

        // The lambda captures the bind-time position, which onItemSelected uses to pick the item
        // to mark.
        holder.parentLayout.setOnClickListener(view -> this.onItemSelected(price, holder, position, view));

        // The last item gets no trailing margin
        if (position == this.prices.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.parentLayout.getLayoutParams();
            layoutParams.rightMargin = 0;
            holder.parentLayout.setLayoutParams(layoutParams);
        } else {
            // Both branches set the margin because views are recycled. With three prices, position
            // 2 equals size minus one and gets 0, while positions 0 and 1 get 16dp converted to
            // pixels.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.parentLayout.getLayoutParams();
            layoutParams.rightMargin = (int) DateTimeUtils.dpToPx(this.context, 16.0F);
            holder.parentLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.gift_card_value_item_view, parent, false);
        return new ValueViewHolder(view);
    }

    private void onItemSelected(GiftCardPriceModel price, ValueViewHolder holder, int position, View v) {
        this.listener.onPriceChanged(price.getPrice());
        // The tapped chip is styled at once, and the rebind triggered below then redraws every
        // chip from the updated flags.
        holder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.gift_card_design_bg));
        holder.priceView.setTextColor(ContextCompat.getColor(this.context, R.color.gift_card_orange));
        holder.priceView.setTypeface(holder.priceView.getTypeface(), Typeface.BOLD);
        // Every flag is cleared before the tapped one is set, so at most one stays selected.
        this.prices.stream().forEach(p -> deselect(p));
        this.prices.get(position).setHasSelected(true);
        this.notifyDataSetChanged();
    }

    private static void deselect(GiftCardPriceModel model) {
        model.setHasSelected(false);
    }

    @Override
    public int getItemCount() {
        return this.prices.size();
    }

    private static void deselectItem(GiftCardPriceModel model) {
        model.setHasSelected(false);
    }

    public void clearSelection() {
        // With an empty list nothing is cleared or refreshed.
        if (this.prices.isEmpty()) return;
        this.prices.stream().forEach(p -> deselectItem(p));
        this.notifyDataSetChanged();
    }

    /**
     * Selects the first price and reports it. With no prices the listener still receives zero, so
     * callers always get an amount.
     */
    public void selectFirst() {
        if (this.prices.isEmpty()) {
            this.listener.onPriceChanged(new BigDecimal(0.0));
            return;
        }
        this.clearSelection();
        this.prices.get(0).setHasSelected(true);
        this.listener.onPriceChanged(this.prices.get(0).getPrice());
        this.notifyDataSetChanged();
    }

    public interface OnPriceSelectedListener {
        void onPriceChanged(BigDecimal price);
    }
}
