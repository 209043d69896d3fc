/*
 * Renders a member's invoice history, one row per InvoiceList entry, in the order of the list
 * passed to the constructor. Each bind copies the reference number, creation date, total paid,
 * status, gateway, payment method, adjustment and payment reference into the row's text views,
 * formatting money through DateTimeUtils.formatCurrencyPrecise with the stored context.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.memberMembership.InvoiceList;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.InvoiceViewHolder> {

    private List<InvoiceList> invoices;
    private Context context;

    /**
     * The list is held by reference, and getItemCount reads its current size, so added items
     * appear once the adapter is notified.
     */
    public InvoiceHistoryAdapter(Context context, List<InvoiceList> invoices) {
        this.invoices = invoices;
        this.context = context;
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        TextView referenceNoView;
        TextView dateView;
        TextView totalPaidView;
        TextView statusView;
        TextView adjustmentView;
        TextView instrumentView;
        TextView paymentMethodView;
        TextView paymentReferenceView;

        public InvoiceViewHolder(View v) {
            super(v);
            referenceNoView = (TextView) v.findViewById(R.id.tvSaleID);
            dateView = (TextView) v.findViewById(R.id.tvDate);
            totalPaidView = (TextView) v.findViewById(R.id.tvInvoiceAmount);
            statusView = (TextView) v.findViewById(R.id.tvInvoiceStatus);
            adjustmentView = (TextView) v.findViewById(R.id.tvAdjustment);
            instrumentView = (TextView) v.findViewById(R.id.tvInstrument);
            paymentMethodView = (TextView) v.findViewById(R.id.tvPaymentMethod);
            paymentReferenceView = (TextView) v.findViewById(R.id.tv_payment_reference);
        }
    }

    /**
     * The lint warning about concatenated text in setText is silenced for the reference number
     * line.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        InvoiceList invoice = this.invoices.get(position);

        // Concatenating with an empty string turns the reference number into text for setText.
        holder.referenceNoView.setText(invoice.getReferenceNo() + "");
        // Dates are shown day first with dashes, so day 5 of month 3 reads 05-03 followed by the
        // four-digit year.
        holder.dateView.setText(DateTimeUtils.formatDateWithPattern(invoice.getCreatedOn(), "dd-MM-yyyy"));
        holder.totalPaidView.setText(DateTimeUtils.formatCurrencyPrecise(invoice.getTotalPaid(), context));
        holder.statusView.setText(invoice.getPaymentStatusTypeName());
        holder.instrumentView.setText(invoice.getPaymentGatewayName());
        holder.paymentMethodView.setText(invoice.getPaymentMethod());
        holder.adjustmentView.setText(DateTimeUtils.formatCurrencyPrecise(invoice.getAdjustment(), context));
        holder.paymentReferenceView.setText(invoice.getPaymentReferenceNo());
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_history_item, parent, false);
        return new InvoiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.invoices.size();
    }
}
