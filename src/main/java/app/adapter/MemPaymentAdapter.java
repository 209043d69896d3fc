/*
 * Shows a member's scheduled payments, one row each, with sale number, installment number, sale
 * type, collection date, status and price. The status text color is chosen by status type ID. For
 * membership payment type 8, when a collected date exists, that date is added under the status. A
 * row plays a fall-down animation only when it is bound at a position further down than any
 * position animated before. A click passes the row's payment to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.memberMembership.MemPaymentResult;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class MemPaymentAdapter extends RecyclerView.Adapter<MemPaymentAdapter.PaymentViewHolder> {
    private Context context;
    public List<MemPaymentResult> payments;
    protected PaymentClickListener listener;
    /**
     * The highest position animated so far. It starts at -1 so that row 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    public MemPaymentAdapter(Context context, List<MemPaymentResult> payments, PaymentClickListener listener) {
        this.context = context;
        this.payments = payments;
        this.listener = listener;
    }

    private void animateItem(View viewToAnimate, int position) {
        // Only positions past the highest one seen are animated, so scrolling back up or rebinding
        // does not replay the animation. For example, after rows 0 to 5 have been shown, rebinding
        // row 3 does nothing, while row 6 animates.
        if (position > lastAnimatedPosition) {
            Animation animY = AnimationUtils.loadAnimation(context,
                    R.anim.item_animation_fall_down);
            viewToAnimate.startAnimation(animY);
            lastAnimatedPosition = position;
        }
    }



    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        MemPaymentResult item = this.payments.get(position);

        holder.bindPayment(item);

        // A dash is shown when the sale number is null or empty.
        holder.nameView.setText( item.getSaleNo() != null && !item.getSaleNo().isEmpty()  ? item.getSaleNo() : "-" );
        holder.numberView.setText(String.valueOf(item.getInstallment()));
        holder.typesView.setText(item.getSaleTypeName());
        holder.datesView.setText(DateTimeUtils.formatDateWithWeekdayAny(item.getCollectionDate()));
        // For payment type 8 with a collected date, the status line becomes two lines: the status
        // name, then the collected date.
        if(item.getMembershipPaymentTypeID()==8 && item.getCollectedDate() != null){
            holder.statusView.setText(item.getPaymentStatusTypeName() + "\n" + item.getCollectedDate());
        }else{
            holder.statusView.setText(item.getPaymentStatusTypeName());
        }
        holder.priceView.setText(DateTimeUtils.formatCurrencyPrecise(item.getTotalPrice(), context));

        // Status IDs 1, 3 and 4 use the unpaid color; 2, 5 and 9 use the frozen color; 6, 7 and 8
        // use app_green. Any other ID sets no color, so a recycled row keeps the color from its
        // previous binding.
        switch (item.getPaymentStatusTypeID()) {
            case 1:
            case 3:
            case 4:
                holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_unpaid));
                break;
            case 2:
            case 5:
            case 9:
                holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_frozen));
                break;
            case 6:
            case 7:
            case 8:
                holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.app_green));
                break;
        }

        // The animation runs after all the text is set, so the row animates with its final
        // content.
        animateItem(holder.itemView, position);
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mem_details_row, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.payments.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        TextView nameView;
        TextView datesView;
        TextView numberView;
        ImageView statusIcon;
        RelativeLayout parentLayout;
        TextView priceView;
        TextView statusView;
        TextView typesView;
        MemPaymentResult payment;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameView = itemView.findViewById(R.id.membershipName);
            datesView = itemView.findViewById(R.id.membershipDates);
            numberView = itemView.findViewById(R.id.tv_number);
            statusIcon = itemView.findViewById(R.id.imgStatusMembership);
            parentLayout = itemView.findViewById(R.id.parentCategories);
            priceView = itemView.findViewById(R.id.membershipPrice);
            statusView = itemView.findViewById(R.id.membershipStatus);
            typesView = itemView.findViewById(R.id.membershipTypes);
        }

        public void bindPayment(MemPaymentResult payment) {
            this.payment = payment;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onPaymentClicked(payment);
                // All rows are rebound after the listener runs. Positions already animated are not
                // animated again, because lastAnimatedPosition is unchanged.
                notifyDataSetChanged();
            }
        }
    }

    public interface PaymentClickListener {
        void onPaymentClicked(MemPaymentResult payment);
    }
}
