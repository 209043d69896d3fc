/*
 * Lists the payments of a membership purchase. Each row shows the payment name, collection date
 * and total price, and adds a sale label with a struck-through original when the derived original
 * price is higher than that total. The original is the payment's original price plus its pro-rata
 * original price, passed with the adapter-wide discount value to DateTimeUtils.addPercentage. The
 * same discount value applies to every row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.memberMembership.MembershipPaymentSummaryList;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.DateTimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class PaymentSummaryAdapter extends RecyclerView.Adapter<PaymentSummaryAdapter.PaymentSummaryViewHolder> {

    private Context context;
    private List<MembershipPaymentSummaryList> payments;
    private BigDecimal discount;

    public PaymentSummaryAdapter(Context context, List<MembershipPaymentSummaryList> list, BigDecimal discount) {
        this.context = context;
        this.payments = list;
        this.discount = discount;
    }

    public class PaymentSummaryViewHolder extends RecyclerView.ViewHolder {

        TextView discountView;
        TextView nameView;
        TextView amountView;
        TextView dueDateView;
        public LinearLayout headerWrapper;
        TextView saleView;
        View lineView;

        public PaymentSummaryViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.memPayInfoName);
            saleView = (TextView) v.findViewById(R.id.memPayInfoSale);
            dueDateView = (TextView) v.findViewById(R.id.memPayInfoDueDate);
            amountView = (TextView) v.findViewById(R.id.memPayInfoAmount);
            discountView = (TextView) v.findViewById(R.id.memPayInfoDiscountAmount);
            headerWrapper = v.findViewById(R.id.headerWrapper);
            lineView = v.findViewById(R.id.line_view);
        }
    }

    @Override
    public void onBindViewHolder(PaymentSummaryViewHolder holder, int position) {
        MembershipPaymentSummaryList payment = payments.get(position);
        // With the application flag set, the name, due date and amount take the dark-mode text
        // color, and the header gets the card grey background.
        if (ZentadexApplication.isLoaded()) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.dueDateView.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            int color = ContextCompat.getColor(this.context, R.color.card_grey);
            holder.headerWrapper.setBackgroundColor(color);
        }

        holder.nameView.setText(payment.getMembershipPaymentName());
        holder.dueDateView.setText(DateTimeUtils.toSlashDate(payment.getCollectionDate()));
        holder.amountView.setText(DateTimeUtils.formatCurrencyPrecise(payment.getTotalPrice(), context));
        // Setting the flags to the strike-through flag alone replaces any other paint flags on
        // that view.
        holder.discountView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Starts as GONE so a recycled row hides the sale label unless this payment qualifies.
        int visibility = View.GONE;

        // Both original price parts must be non-null, since BigDecimal.add throws on a null
        // argument.
        BigDecimal originalPrice = payment.getOriginalPrice().add(payment.getProRataOriginalPrice());
        BigDecimal originalPricePlusTax = DateTimeUtils.addPercentage(this.discount, originalPrice);

        // Show the struck-through original price only when it exceeds the charged total
        if (originalPricePlusTax.compareTo(payment.getTotalPrice()) > 0) {
            // compareTo ignores scale, so 50.0 and 50.00 count as equal and keep the label hidden.
            // If the computed original is 55.00 against a total of 50.00, the result is positive
            // and both views appear.
            visibility = View.VISIBLE;
            holder.saleView.setText(AppConstants.lastError);
            holder.discountView.setText(DateTimeUtils.formatCurrencyPrecise(originalPricePlusTax, context));
        }

        // Visibility is applied to both views after the check, so the sale label and the struck
        // price always appear or hide as a pair.
        holder.saleView.setVisibility(visibility);
        holder.discountView.setVisibility(visibility);
    }

    @Override
    public PaymentSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_mem_payments_row, parent, false);
        return new PaymentSummaryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }
}
