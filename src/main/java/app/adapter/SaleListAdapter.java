/*
 * Lists sales as rows showing reference number, date, status and amount due. Each row slides in
 * the first time it appears, and the status is coloured by its type ID. Each bind stores the sale
 * in its holder, which forwards taps to the OnSaleClickListener and then rebinds the whole list.
 * lastAnimatedPosition is kept across binds, so only positions beyond the furthest one already
 * shown animate.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.memberMembership.SaleListResult;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class SaleListAdapter extends RecyclerView.Adapter<SaleListAdapter.SaleViewHolder> {

    public List<SaleListResult> sales;

    /**
     * Starts at -1 so that position 0 counts as new on the first bind.
     */
    private int lastAnimatedPosition = -1;
    public SaleListAdapter(List<SaleListResult> sales, OnSaleClickListener listener) {
        this.sales = sales;
        this.listener = listener;
    }

    public class SaleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView saleNumberText;
        TextView statusText;
        TextView dateText;
        TextView priceText;
        SaleListResult sale;
        AppCompatImageView calendarIcon;


        public SaleViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            saleNumberText = itemView.findViewById(R.id.saleNumber);
            statusText = itemView.findViewById(R.id.saleStatus);
            dateText = itemView.findViewById(R.id.salesDate);
            priceText = itemView.findViewById(R.id.salesPrice);
            calendarIcon = itemView.findViewById(R.id.imgCalender);
        }

        public void bind(SaleListResult sale){
            this.sale = sale;
        }

        /**
         * With a null listener, taps do nothing. notifyDataSetChanged rebinds every visible row,
         * but rows at or below lastAnimatedPosition do not animate again.
         */
        @Override
        public void onClick(View view) {

            if(listener != null){
                listener.onSaleClick(sale);
                notifyDataSetChanged();
            }

        }
    }

    public interface OnSaleClickListener{
        void onSaleClick(SaleListResult sale);
    }
    protected SaleListAdapter.OnSaleClickListener listener;

    /**
     * Scrolling back to an earlier row, or rebinding it, skips the animation. For example, after
     * rows 0 to 5 have shown, rebinding row 3 does nothing here, while row 6 animates and moves
     * the mark to 6.
     */
    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.up_from_bottom);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public SaleListAdapter.SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.purchases_row_item, parent, false);
        SaleListAdapter.SaleViewHolder viewHolder = new SaleListAdapter.SaleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(SaleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation(); // Clear ongoing animations when the view is detached
    }

    @Override
    public void onBindViewHolder(SaleListAdapter.SaleViewHolder holder, final int position) {

        final SaleListResult sale = sales.get(position);

        holder.bind(sale);

        // The calendar icon is tinted white only when ZentadexApplication.isLoaded() returns true;
        // otherwise its tint is left unchanged.
        if(ZentadexApplication.isLoaded()){
            ImageViewCompat.setImageTintList(holder.calendarIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(holder.calendarIcon.getContext(), R.color.white)));
        }

        // A null reference number and an empty one both show as blank text.
        String processedRefNumber = sale.getReferenceNumber() != null && !sale.getReferenceNumber().isEmpty() ? sale.getReferenceNumber() : "";
        holder.saleNumberText.setText(processedRefNumber);
        holder.dateText.setText(DateTimeUtils.formatDateWithWeekdayAny(sale.getCreationDate()));
        holder.statusText.setText(sale.getStatusTypeName());
        holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(sale.getTotalDue(), holder.priceText.getContext()));

        // Every branch sets a colour, including the default, so a recycled row never keeps the
        // previous sale's status colour. IDs 2, 6, 7 and 8 share the green colour, 1, 3 and 4 the
        // unpaid colour, and 5 and 9 the frozen colour.
        switch (sale.getStatusTypeID()){
            case 2:
            case 6:
            case 7:
            case 8:
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.app_green));
                break;
            case 1:
            case 3:
            case 4:
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_unpaid));
                break;
            case 5:
            case 9:
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_frozen));
                break;
            default:
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
                break;
        }
        // Runs after every view is filled, so the animated row already shows its final content.
        animateItem(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return sales.size();
    }

}
