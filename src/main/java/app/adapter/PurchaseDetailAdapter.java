/*
 * Renders the line items of one sale in a RecyclerView, one purchases_details_row_item per
 * SaleHistoryDetailList. onBindViewHolder uses the item type id to decide which lines show. Types
 * 9 and 3 show quantity and variant name; type 6 shows a membership payment name and date interval
 * in place of the date, quantity and per-unit lines; other types show quantity plus start date and
 * time. It then sets the tax, discount, benefit, promo and price texts, nests an
 * InvoiceAddOnAdapter for any service add-ons, and hides the separator on the last row. A tap
 * passes the bound item to the listener and rebinds the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.memberMembership.SaleHistoryDetailList;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.DateTimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class PurchaseDetailAdapter extends RecyclerView.Adapter<PurchaseDetailAdapter.PurchaseDetailViewHolder> {

    private List<SaleHistoryDetailList> items;
    protected OnItemClickListener listener;
    private Context context;


    private String imageBaseUrl;

    /**
     * The context must not be null, because it is used for colours, time formatting, the animation
     * and the nested add-on adapter. imageBaseUrl is derived from it once, here.
     */
    public PurchaseDetailAdapter(Context context,List<SaleHistoryDetailList> items,OnItemClickListener listener) {
        this.items=items;
        this.listener=listener;
        this.imageBaseUrl=DateTimeUtils.getCompanyUrl(context,true);
        this.context=context;
    }
    @NonNull
    @Override
    public PurchaseDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.purchases_details_row_item, viewGroup, false);
        return new PurchaseDetailViewHolder(v);
    }

    /**
     * Lint's warning about concatenated setText strings is suppressed because labels such as
     * "Quantity: " are built in code.
     */
    @SuppressLint("SetTextI18n") @Override
    public void onBindViewHolder(@NonNull PurchaseDetailViewHolder viewHolder, int i) {
        SaleHistoryDetailList model = items.get(i);
        viewHolder.setItem(model);


        viewHolder.nameText.setText(model.getItemName());

        // When the application's isLoaded() flag is true, the quantity text switches to the
        // dark-mode text colour.
        if (ZentadexApplication.isLoaded())
            viewHolder.quantityText.setTextColor(ContextCompat.getColor(context,R.color.darkModeTextColor));


        // Type IDs 9 and 3 show a variant name in the date line, and other types show a start
        // date. An empty variant name hides the date line; otherwise the line is shown.
        if (model.getItemTypeID()==9 || model.getItemTypeID()==3) {
            viewHolder.quantityText.setVisibility(View.VISIBLE);
            // The quantity line shows the raw getItemQty() value, for example "Quantity: 2".
            viewHolder.quantityText.setText("Quantity: "+model.getItemQty());

            if (model.getItemVariantName()==null || model.getItemVariantName().isEmpty())
                viewHolder.dateText.setVisibility(View.GONE);
            else {
                viewHolder.dateText.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText(model.getItemVariantName());
            }
        }
        else {
            viewHolder.quantityText.setVisibility(View.VISIBLE);
            viewHolder.quantityText.setText("Quantity: "+model.getItemQty());


            // Type 6 is skipped here, because its date line is hidden further down in any case.
            if (model.getStartDate() == null || model.getStartDate().isEmpty())
                viewHolder.dateText.setVisibility(View.GONE);
            else {
                if (model.getItemTypeID() != 6) {
                    viewHolder.dateText.setVisibility(View.VISIBLE);
                    viewHolder.dateText.setText(DateTimeUtils.formatDateMonthDayYear(model.getStartDate()));
                }
            }
            // A start time is appended after " | " to the date text set just above. With
            // isHideDurationOnline() only the start time shows, in AM/PM form. Otherwise start and
            // end fill the class_time_place_holder string, in AM/PM form when
            // AppConstants.isPromoApplied is set and in HH:mm form when it is not.
            if (!(model.getStartTime() == null || model.getStartTime().isEmpty())) {

                viewHolder.dateText.setText(viewHolder.dateText.getText().toString() + " | " + (model.isHideDurationOnline()?DateTimeUtils.formatTimeWithAmPm(model.getStartTime(),context): viewHolder.dateText.getContext().getString(R.string.class_time_place_holder, (AppConstants.isPromoApplied ? DateTimeUtils.formatTimeWithAmPm(model.getStartTime(), viewHolder.dateText.getContext()) : DateTimeUtils.formatTimeHHmm(model.getStartTime(), viewHolder.dateText.getContext())),
                        (AppConstants.isPromoApplied ? DateTimeUtils.formatTimeWithAmPm(model.getEndTime(), viewHolder.dateText.getContext()) : DateTimeUtils.formatTimeHHmm(model.getEndTime(), viewHolder.dateText.getContext())))));
            }
        }




        // Runs after the type branches, so for type 6 it overrides their visibility: the date,
        // quantity and per-unit lines hide, and the membership payment lines show.
        if (model.getItemTypeID()==6){
            viewHolder.dateText.setVisibility(View.GONE);
            viewHolder.quantityText.setVisibility(View.GONE);
            viewHolder.perUnitText.setVisibility(View.GONE);

            viewHolder.paymentNameText.setVisibility(View.VISIBLE);
            viewHolder.intervalText.setVisibility(View.VISIBLE);

            viewHolder.paymentNameText.setText(model.getMembershipPaymentName());
            // The interval reads as "interval (start-end)", with both dates formatted by
            // formatDateWithWeekdayAny.
            viewHolder.intervalText.setText(model.getMembershipPaymentInterval()+" ("+DateTimeUtils.formatDateWithWeekdayAny(model.getStartDate()) +
                    "-" +DateTimeUtils.formatDateWithWeekdayAny(model.getEndDate())+")");

            // The interval line hides only when both the start and end dates are null or empty. A
            // single date keeps it visible.
            if ((model.getStartDate() == null || model.getStartDate().isEmpty()) &&
                    (model.getEndDate() == null || model.getEndDate().isEmpty()))
                viewHolder.intervalText.setVisibility(View.GONE);
            else
                viewHolder.intervalText.setVisibility(View.VISIBLE);

        }
        else {

            viewHolder.paymentNameText.setVisibility(View.GONE);
            viewHolder.intervalText.setVisibility(View.GONE);
        }



        // intValue() drops any fraction, so a quantity such as 0.5 counts as zero and hides the
        // per-unit line. A positive quantity shows it again, except for type 6.
        if (model.getItemQty().intValue() > 0) {
            // Type 6 keeps the per-unit line hidden from above, though its text is still set.
            if (model.getItemTypeID() != 6) viewHolder.perUnitText.setVisibility(View.VISIBLE);
            viewHolder.perUnitText.setText("Per Unit : " + DateTimeUtils.formatCurrencyPrecise(model.getItemPricePerUnit(), viewHolder.perUnitText.getContext()));
        } else viewHolder.perUnitText.setVisibility(View.GONE);

        // A free item with a non-null, empty add-on list is priced at 0.00. A null add-on list
        // does not take this path.
        if (model.getIsFree() && model.getServiceAddons() != null && model.getServiceAddons().isEmpty()) {
            viewHolder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal("0.00"), viewHolder.priceText.getContext()));
        }

        // priceText is made visible on every bind, whichever price path follows.
        viewHolder.priceText.setVisibility(View.VISIBLE);

        // Tax hides for type 6 and when no tax amount exists. A zero amount still shows "Tax: "
        // with the formatted zero.
        if (model.getItemTaxAmount() == null || (model.getItemTypeID() == 6)) {
            viewHolder.taxText.setVisibility(View.GONE);
        } else {
            viewHolder.taxText.setText("Tax: " + DateTimeUtils.formatCurrencyPrecise(model.getItemTaxAmount(), viewHolder.perUnitText.getContext()));
            viewHolder.taxText.setVisibility(View.VISIBLE);
        }

        if (model.getIsPOSLineItemDiscount()) {
            viewHolder.memberBenefitText.setVisibility(View.VISIBLE);
            viewHolder.memberBenefitText.setText("Line Item Discount");
        } else {
            viewHolder.memberBenefitText.setVisibility(View.GONE);
        }
        // compareTo is used instead of equals, so 0 and 0.00 both count as zero. A negative amount
        // still shows, and getItemDiscountAmount() must not be null.
        if (model.getItemDiscountAmount().compareTo(BigDecimal.ZERO) != 0) {
            viewHolder.discountText.setVisibility(View.VISIBLE);
            viewHolder.discountText.setText("Discount: " + DateTimeUtils.formatCurrencyPrecise(model.getItemDiscountAmount(), viewHolder.discountText.getContext()));
        } else {
            viewHolder.discountText.setVisibility(View.GONE);
        }

        // Free or benefit rows show the name of the membership they come from.
        if (model.getIsFree() || model.getIsMembershipBenefit()) {
            viewHolder.memberBenefitsText.setVisibility(View.VISIBLE);
            viewHolder.memberBenefitsText.setText(model.getMembershipName());
        } else {
            viewHolder.memberBenefitsText.setVisibility(View.GONE);
        }

        // The price is 0.00 for a free item with an empty add-on list. Otherwise both remaining
        // paths show getItemTotalDiscountedPrice().
        if (model.getIsFree() && model.getServiceAddons() != null && model.getServiceAddons().isEmpty()) {
            viewHolder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal("0.00"), viewHolder.priceText.getContext()));
        } else if (model.getIsFree() || model.getIsMembershipBenefit()) {
            viewHolder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(model.getItemTotalDiscountedPrice(), viewHolder.priceText.getContext()));
        } else {
            model.getItemTotalPrice().multiply(new BigDecimal(model.getItemQty()));
            model.getItemDiscountAmount().multiply(new BigDecimal(model.getItemQty()));
            viewHolder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(model.getItemTotalDiscountedPrice(), viewHolder.priceText.getContext()));
        }



        // Each bind with add-ons builds a new nested adapter for that item's list. Rows without
        // add-ons hide the nested list.
        if (model.getServiceAddons() != null && !model.getServiceAddons().isEmpty()) {
            viewHolder.addOnRecycler.setVisibility(View.VISIBLE);
            viewHolder.addOnRecycler.setAdapter(new InvoiceAddOnAdapter(context, model.getServiceAddons()));
        } else {
            viewHolder.addOnRecycler.setVisibility(View.GONE);
        }



        // The promo note needs both the promo flag and a discount above zero. A set flag with a
        // discount of 0 shows nothing.
        if (model.getPromoCodeAppliedOnItem() && model.getItemDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
            viewHolder.promoText.setVisibility(View.VISIBLE);
           viewHolder.promoText.setText("("+model.getItemPromoCodeName()+" Promo Applied)");
        }else viewHolder.promoText.setVisibility(View.GONE);


        // Only the row at getItemCount() - 1 hides its separator here.
        if (i == getItemCount() - 1) viewHolder.separator.setVisibility(View.GONE);

        startItemAnimation(viewHolder.itemView, i);
    }

    /**
     * Holds the highest position animated so far. Starting at -1 lets position 0 animate first,
     * and scrolling back to lower positions does not replay it.
     */
    private int lastAnimatedPosition = - 1;

    private void startItemAnimation(View viewToAnimate, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
            viewToAnimate.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }




    /**
     * Receives the bound item of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(SaleHistoryDetailList result);
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's listener and
     * notifyDataSetChanged().
     */
    public class PurchaseDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SaleHistoryDetailList item;

        TextView nameText,perUnitText,quantityText,dateText,discountText,memberBenefitText,priceText,paymentNameText,intervalText,memberBenefitsText,
                taxText,promoText;

        View separator;

        RecyclerView addOnRecycler;

        public PurchaseDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameText=itemView.findViewById(R.id.classNameTV);
            dateText=itemView.findViewById(R.id.dateLabel);
            perUnitText=itemView.findViewById(R.id.perUnitPriceTV);
            discountText=itemView.findViewById(R.id.discountTV);
            priceText=itemView.findViewById(R.id.priceTV);
            quantityText=itemView.findViewById(R.id.tvQuantity);
            memberBenefitText=itemView.findViewById(R.id.memBenefitTV);
            memberBenefitsText=itemView.findViewById(R.id.memBenefitsTV);

            paymentNameText=itemView.findViewById(R.id.paymentNameTV);
            intervalText=itemView.findViewById(R.id.intervalTV);

            separator=itemView.findViewById(R.id.separator);
            taxText=itemView.findViewById(R.id.taxTV);

            promoText=itemView.findViewById(R.id.promoCodeDiscountNameTv);

            addOnRecycler=itemView.findViewById(R.id.addOnRecycler);
        }

        /**
         * Stores the item that onClick passes to the listener, replaced on every bind.
         */
        public void setItem(SaleHistoryDetailList item){
            this.item=item;
        }

        @Override
        public void onClick(View view) {
            // With no listener the tap does nothing. Otherwise the item is reported first, then
            // every row is rebound.
            if (listener!=null){
                listener.onItemClick(item);
                notifyDataSetChanged();
            }
        }
    }
}
