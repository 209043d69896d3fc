/*
 * Lists membership payments in a RecyclerView, one row per MemPaymentResult showing sale type,
 * membership name, collection date, total price and payment status. onBindViewHolder formats the
 * date and price through DateTimeUtils and colors the status by its type ID. It also tints the
 * calendar and hand icons white when ZentadexApplication.isLoaded() is true. A row plays a
 * fall-down animation the first time a position beyond any already animated is bound;
 * lastAnimatedPosition keeps that high-water mark between binds.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.memberMembership.MemPaymentResult;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

/**
 * Adapter for membership payment details.
 *
 */
public class MembershipPaymentAdapter extends RecyclerView.Adapter<MembershipPaymentAdapter.PaymentViewHolder> {

    /**
     * A public list read by getItemCount and on every bind. Changes made through it appear only
     * after the adapter is notified, as usual for RecyclerView.
     */
    public List<MemPaymentResult> payments;
    private Context context;
    /**
     * The highest position animated so far. It starts at -1 so that position 0 animates on its
     * first bind.
     */
    private int lastAnimatedPosition = -1;


    public MembershipPaymentAdapter(Context context, List<MemPaymentResult> payments) {
        this.context = context;
        this.payments = payments;
    }

    /**
     * Animate a view when it becomes visible.
     *
     * @param viewToAnimate View to animate
     * @param position      View position
     */
    private void animateItem(View viewToAnimate, int position) {
        // only animate the new views that appear on the screen
        if (position > lastAnimatedPosition) {
            // Example: binding 0, 1 and 2 animates each of them and leaves the mark at 2.
            // Rebinding 1 after scrolling back does not animate, while binding 3 does. The mark
            // only rises, so positions already passed do not animate again on this adapter.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
            viewToAnimate.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        MemPaymentResult categoryModel = payments.get(position);
        holder.setPayment(categoryModel);
        // Only applied when isLoaded() is true. No other path sets these tints, so the icons
        // otherwise keep whatever tint they already have.
        if (ZentadexApplication.isLoaded()) {
            ImageViewCompat.setImageTintList(holder.calendarIcon, ColorStateList.valueOf((ContextCompat.getColor(context, R.color.white))));
            ImageViewCompat.setImageTintList(holder.handIcon, ColorStateList.valueOf((ContextCompat.getColor(context, R.color.white))));
        }

        holder.membershipTypes.setText(categoryModel.getSaleTypeName());
        holder.membershipName.setText(categoryModel.getMembershipName());

        holder.membershipDates.setText(DateTimeUtils.formatDateWithWeekdayAny(categoryModel.getCollectionDate()));
        holder.membershipPrice.setText(DateTimeUtils.formatCurrencyPrecise(categoryModel.getTotalPrice(), context));
        holder.membershipStatus.setText(categoryModel.getPaymentStatusTypeName());

        // Status IDs are grouped by color: 1, 3 and 4 use color_unpaid, 2, 5 and 9 use
        // color_frozen, and 6, 7 and 8 use app_green. Any other ID leaves the text color
        // unchanged, which on a recycled row is the previous payment's color.
        switch (categoryModel.getPaymentStatusTypeID()) {
            case 1:
            case 3:
            case 4:
                holder.membershipStatus.setTextColor(ContextCompat.getColor(context, R.color.color_unpaid));
                break;
            case 2:
            case 5:
            case 9:
                holder.membershipStatus.setTextColor(ContextCompat.getColor(context, R.color.color_frozen));
                break;
            case 6:
            case 7:
            case 8:
                holder.membershipStatus.setTextColor(ContextCompat.getColor(context, R.color.app_green));
                break;
            default:
                break;
        }

        animateItem(holder.itemView, position);
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_profile_payments_row, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MemPaymentResult payment;
        TextView membershipName, membershipDates, membershipPrice, membershipStatus, membershipTypes;
        ImageView statusIcon, calendarIcon,
                handIcon;

        RelativeLayout parentLayout;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            // The row registers the holder as its click listener, but onClick has an empty body,
            // so taps have no effect.
            itemView.setOnClickListener(this);

            membershipName = itemView.findViewById(R.id.membershipName);
            membershipDates = itemView.findViewById(R.id.membershipDates);
            statusIcon = itemView.findViewById(R.id.imgStatusMembership);
            parentLayout = itemView.findViewById(R.id.parentCategories);
            membershipPrice = itemView.findViewById(R.id.membershipPrice);
            membershipStatus = itemView.findViewById(R.id.membershipStatus);
            membershipTypes = itemView.findViewById(R.id.membershipTypes);
            calendarIcon = itemView.findViewById(R.id.imgCalender);
            handIcon = itemView.findViewById(R.id.imgHand);


        }

        public void setPayment(MemPaymentResult payment) {
            this.payment = payment;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
