/*
 * Binds waitlist entries into cards for the waiting list page. Each card's parts are chosen from
 * the entry's item type, the status of its first detail and the shopping cart saved in
 * AppPreferences. Type 2 entries show as services with only a view-waitlist button; all others
 * show as classes or events with date, time and a status label, plus a book button only for status
 * 3. Taps on book, delete and view-waitlist are forwarded with the entry and its position to the
 * WaitListListener. A row slides in the first time a position further down than any before it is
 * bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.WaitListFilter2;
import app.viewmodel2.WaitListFragment;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.waitlist.WaitListItem;
import com.zentadex.model.waitlist.WaitListResult;
import com.zentadex.motivationgym.R;

import java.util.List;

/**
 * This adapter is for the waiting list page
 */
public class WaitListAdapter extends RecyclerView.Adapter<WaitListAdapter.WaitListViewHolder> {


    private WaitListFragment waitListController;
    private Context context;
    /**
     * Public and not copied, so the caller can change it, but the adapter must be notified before
     * the next bind.
     */
    public List<WaitListResult> items;
    private WaitListListener listener;
    /**
     * Highest position animated so far; starting at -1 lets row 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;

    public WaitListAdapter(Context context, List<WaitListResult> items, WaitListFragment waitListController , WaitListListener listener) {
        this.context = context;
        this.items = items;
        this.waitListController = waitListController;
        this.listener = listener;
    }

    /**
     * The position is the one captured at bind time, so the list must not have shifted since then.
     */
    private void onBookClick(final int position, View view) {
        listener.onBook(items.get(position), position);
    }

    /**
     * Only delete is wrapped, so an exception from the listener or from a stale index is printed
     * instead of crashing.
     */
    private void onDeleteClick(final int position, View view) {
        try {
            listener.onDelete(items.get(position), position);
        }catch (Exception e){e.printStackTrace();}
    }

    private void onViewWaitListClick(final int position, View view) {
        listener.onViewWaitList(items.get(position), position);
    }

    /**
     * Implemented by the screen hosting the list; each call receives the tapped WaitListResult and
     * the position it was bound at.
     */
    public interface WaitListListener {
        void onBook(WaitListResult waitListResult, int position);

        void onDelete(WaitListResult waitListResult, int position);

        void onViewWaitList(WaitListResult waitListResult, int position);
    }

    /**
     * Example: after rows 0 to 4 have animated, scrolling back to row 2 plays nothing. Row 5 then
     * plays the up-from-bottom animation and raises the mark to 5.
     */
    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.up_from_bottom));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WaitListViewHolder holder, final int position) {
        // Dark-mode text colors are applied only when ZentadexApplication.isLoaded() is true.
        if (ZentadexApplication.isLoaded()) {

            holder.bookingNameText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.membershipNameText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));

        }

        /** if is membership benefit then will show layout, else visibility gone **/

        if (items.get(position).getItemList().get(0).getCustomerMembershipID() != null &&
                items.get(position).getItemList().get(0).getCustomerMembershipID() > 0 &&
                items.get(position).getItemTypeID() == 1) {
            // Reached only when the first detail has a membership ID above zero and the entry's
            // type is 1. For example, ID 17 with type 1 shows the membership name, while ID 0 or
            // type 2 hides it. Every entry must hold at least one detail, since get(0) is read
            // here and below.
            holder.membershipBenefitLayout.setVisibility(View.VISIBLE);
            holder.membershipNameText.setText(items.get(position).getItemList().get(0).getMembershipName());

        } else holder.membershipBenefitLayout.setVisibility(View.GONE);


        // These resets run on every bind because holders are reused and the branches below only
        // switch some parts on or off.
        holder.deleteImage.setVisibility(View.GONE);
        holder.deleteTopImage.setVisibility(View.VISIBLE);
        holder.arrowImage.setVisibility(View.GONE);

        holder.bookingNameText.setText(items.get(position).getItemName());
        holder.bookingLayout.setVisibility(View.GONE);
        holder.viewWaitListLayout.setVisibility(View.GONE);
        holder.dateLayout.setVisibility(View.VISIBLE);
        holder.timeLayout.setVisibility(View.VISIBLE);
        holder.waitListLayout.setVisibility(View.VISIBLE);

        // Any type other than 2 is shown as a class, or as an event when isShowAsEvent is set.
        if (items.get(position).getItemTypeID() != 2) {

            holder.typeText.setText(AppConstants.navClasses);
            holder.typeImage.setImageResource(R.drawable.ic_booking_class);

            if (items.get(position).isShowAsEvent()) {
                holder.typeImage.setImageResource(R.drawable.ic_events);
                holder.typeText.setText(AppConstants.navEvents);
            }

            // Date and times come from the first detail only, even when the entry holds several.
            holder.dateText.setText(DateTimeUtils.formatIsoWeekdayUtc(items.get(position).getItemList().get(0).getRequestDate())); //converting date format
            holder.timeText.setText(DateTimeUtils.formatTimeWithAmPm(items.get(position).getItemList().get(0).getStartTime(), context) +" - "+ //converting time format
                    DateTimeUtils.formatTimeWithAmPm(items.get(position).getItemList().get(0).getEndTime(), context));


            /** this is set the visibility properly depending on the booking status  **/
            switch (items.get(position).getItemList().get(0).getWaitListStatusTypeID()){

                // Only status 3 reveals the book button. Statuses 2 and 4 keep it hidden, and any
                // other status shows the ALL filter's label.
                case 3:
                    holder.statusText.setText( WaitListFilter2.Available.getLabel());
                    holder.bookingLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.statusText.setText(WaitListFilter2.Added.getLabel());
                    break;
                case 4:
                    holder.statusText.setText(WaitListFilter2.TimeOut.getLabel());
                    break;
                default:
                    holder.statusText.setText(WaitListFilter2.ALL.getLabel());

            }
        } else {
            // Services hide the dated parts and the book button and offer only the view-waitlist
            // button.
            holder.typeText.setText(AppConstants.navServices);
            holder.dateLayout.setVisibility(View.GONE);
            holder.timeLayout.setVisibility(View.GONE);
            holder.waitListLayout.setVisibility(View.GONE);
            holder.bookingLayout.setVisibility(View.GONE);
            holder.viewWaitListLayout.setVisibility(View.VISIBLE);
        }



            /**Check Cart Item Is Already Added in cart or not
             * if Its added Status Text Set Already added in cart text and Hide Book Button */
             if (AppPreferences.getInstance(context).getCartItems() != null) {
            // A detail counts as in the cart when a cart entry has the same waitlist detail id,
            // type 2, and a service date that DateTimeUtils.isPastDate accepts. One matching
            // detail is enough: details 10 and 11 with a cart entry for 11 mark the row. This runs
            // after the status switch, so its label and hidden button override a status 3 result.
            List<ShoppingCartModel> cartItem = AppPreferences.getInstance(context).getCartItems();
            if (cartItem.size() > 0) {
                for (int i = 0;i<items.get(position).getItemList().size();i++) {
                    boolean isFound = false;
                    for (int j =0;j< cartItem.size();j++){
                        if (items.get(position).getItemList().get(i).getWaitListDetailId() == cartItem.get(j).getWaitListDetailId()
                                && DateTimeUtils.isPastDate(cartItem.get(j).getServiceDate(), context) && cartItem.get(j).getItemTypeID() == 2){
                            isFound = true;
                            break;
                        }
                    }
                    if (isFound) {
                        holder.bookingLayout.setVisibility(View.GONE);
                        holder.statusText.setText("Already added in cart");
                    }
                }
            }

        }


        // Each bind attaches fresh listeners with this bind's position, replacing those left on a
        // recycled holder.
        holder.bookingLayout.setOnClickListener(view -> {
            onBookClick(position, view);
        });
        holder.deleteTopImage.setOnClickListener(view -> {
            onDeleteClick(position, view);
        });
        holder.viewWaitListLayout.setOnClickListener(view -> {
            onViewWaitListClick(position, view);
        });

        animateItem(holder.itemView, position);

    }

    @NonNull
    @Override
    public WaitListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_waitlist, parent, false);

        return new WaitListViewHolder(view);

    }

    /**
     * Caches the views of the cell_waitlist layout once per holder, so each bind can reach them
     * without repeated findViewById lookups.
     */
    public static class WaitListViewHolder extends RecyclerView.ViewHolder {
        TextView bookingNameText,
                typeText, membershipNameText;
        ImageView typeImage;
        RelativeLayout itemTypeLayout;
        LinearLayout dateLayout,
                timeLayout, waitListLayout,viewWaitListLayout,
                membershipBenefitLayout, bookingLayout;
        TextView bookingStatusText, dateText,
                timeText, statusText;
        ImageView deleteImage,deleteTopImage,arrowImage;

        public WaitListViewHolder(@NonNull View itemView) {
            super(itemView);

            bookingNameText = itemView.findViewById(R.id.bookingName);
            typeText = itemView.findViewById(R.id.typeTextView);
            membershipNameText = itemView.findViewById(R.id.tv_membership_name);
            typeImage = itemView.findViewById(R.id.typeImageView);
            itemTypeLayout = itemView.findViewById(R.id.itemTypeLayout);
            dateLayout = itemView.findViewById(R.id.dateLayout);
            timeLayout = itemView.findViewById(R.id.timeLayout);
            waitListLayout = itemView.findViewById(R.id.waitListLayout);
            viewWaitListLayout = itemView.findViewById(R.id.viewWaitListLayout);
            membershipBenefitLayout = itemView.findViewById(R.id.membershipBenefitLayout);
            bookingLayout = itemView.findViewById(R.id.bookingLayout);
            bookingStatusText = itemView.findViewById(R.id.bookingStatusTypeName);
            dateText = itemView.findViewById(R.id.dateTextView);
            timeText = itemView.findViewById(R.id.timeTextView);
            statusText = itemView.findViewById(R.id.statusTextView);
            deleteImage = itemView.findViewById(R.id.iv_delete);
            deleteTopImage = itemView.findViewById(R.id.iv_delete_top);
            arrowImage = itemView.findViewById(R.id.arrowImg);
        }
    }

}
