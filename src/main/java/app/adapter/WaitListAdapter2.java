/*
 * Shows the entries of one WaitListResult as cards, one row per item. The row title, item type id
 * and event flag come from the result itself. Binding builds a date line, a time subtitle with
 * optional bracket, package and duration text, the item price, and a WaitListFilter2 status label
 * chosen by status id. A book button appears only for status 3 entries, and it is hidden again
 * when a matching entry is found in the saved cart. Taps open WaitlistDetailActivity or pass
 * delete and book requests, with the whole result and the row index, to the listener interface
 * nested in WaitListAdapter.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.WaitListFilter2;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.WaitlistDetailActivity;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.waitlist.WaitListItem;
import com.zentadex.model.waitlist.WaitListResult;
import com.zentadex.motivationgym.R;

import java.util.List;

@SuppressWarnings("ALL")
public class WaitListAdapter2 extends RecyclerView.Adapter<WaitListAdapter2.WaitListViewHolder> {
    /**
     * Highest position animated so far. Starting at -1 lets the first row animate. Because it only
     * grows, rows scrolled back into view are not animated again.
     */
    private int lastAnimatedPosition = -1;
    private Context context;
    /**
     * Public and kept by reference. The item list inside it supplies the row count and every row's
     * data.
     */
    public WaitListResult waitList;
    private WaitListAdapter.WaitListListener listener;

    public WaitListAdapter2(Context context, WaitListResult waitList, WaitListAdapter.WaitListListener listener) {
        this.context = context;
        this.waitList = waitList;
        this.listener = listener;
    }

    public static class WaitListViewHolder extends RecyclerView.ViewHolder {

        TextView bookingName, dateTextView, timeTextView, priceTextView, statusTextView;
        RelativeLayout itemTypeLayout, parentCategories;
        LinearLayout dateLayout, timeLayout, waitListLayout, viewWaitListLayout, membershipBenefitLayout, bookingLayout;
        ImageView typeImageView, deleteIcon;
        TextView typeTextView, bookingStatusTypeName, membershipName;
        public WaitListViewHolder(View v) {
            super(v);
            bookingName = v.findViewById(R.id.bookingName);
            typeTextView = v.findViewById(R.id.typeTextView);
            typeImageView = v.findViewById(R.id.typeImageView);
            itemTypeLayout = v.findViewById(R.id.itemTypeLayout);
            membershipName = v.findViewById(R.id.tv_membership_name);
            dateLayout = v.findViewById(R.id.dateLayout);
            parentCategories = v.findViewById(R.id.parentCategories);
            timeLayout = v.findViewById(R.id.timeLayout);
            waitListLayout = v.findViewById(R.id.waitListLayout);
            viewWaitListLayout = v.findViewById(R.id.viewWaitListLayout);
            membershipBenefitLayout = v.findViewById(R.id.membershipBenefitLayout);
            bookingLayout = v.findViewById(R.id.bookingLayout);
            bookingStatusTypeName = v.findViewById(R.id.bookingStatusTypeName);
            dateTextView = v.findViewById(R.id.dateTextView);
            timeTextView = v.findViewById(R.id.timeTextView);
            statusTextView = v.findViewById(R.id.statusTextView);
            priceTextView = v.findViewById(R.id.priceTextView);
            deleteIcon = v.findViewById(R.id.iv_delete);
        }
    }


    /**
     * Example: with duration shown, 90 minutes and an empty package name give the time range, a
     * bar and 1 hr 30 min. A non-empty package name goes before a dash and the duration. When
     * duration is hidden, the package name is appended even if empty, leaving only the bar after
     * the range.
     */
    private String buildSubtitle(WaitListItem item) {
        if (item.isHideDurationOnline()) {
            return formatTimeRange(item) + " | " + item.getPackageName();
        }
        // The duration is turned into a string and parsed back in formatDuration, so it must be
        // non-null. The package name checked below must also be non-null.
        String duration = formatDuration(item.getDurationInMinutes().toString());

        if (item.getPackageName().isEmpty()) {
            return formatTimeRange(item) + " | " + duration;
        }

        return formatTimeRange(item) + " | " + item.getPackageName() + " - " + duration;
    }

    private String formatTimeRange(WaitListItem item) {

        // A non-empty bracket name comes first, with the times in parentheses after it. Otherwise
        // only start and end joined by a dash are returned, each formatted by
        // DateTimeUtils.formatTimeWithAmPm.
        if(!item.getBracketName().isEmpty()){
            return item.getBracketName() + " (" + DateTimeUtils
                    .formatTimeWithAmPm(item.getStartTime(), context)
                    + " - "
                    + DateTimeUtils.formatTimeWithAmPm(item.getEndTime(), context)+ ")";
        }

        return DateTimeUtils.formatTimeWithAmPm(item.getStartTime(), context)
                + " - "
                + DateTimeUtils.formatTimeWithAmPm(item.getEndTime(), context);
    }

    private void openDetail(int index, View view) {
        // Clears a global static flag before leaving. Every reader of
        // AppConstants.isAnalyticsEnabled sees the change, not just this screen.
        AppConstants.isAnalyticsEnabled = false;
        Intent intent = new Intent(context, WaitlistDetailActivity.class);
        // Per-entry extras come from the item at index, while itemTypeId and isEvent come from the
        // list-level result.
        intent.putExtra("isHideDuration", waitList.getItemList().get(index).isHideDurationOnline());
        intent.putExtra("membershipName", waitList.getItemList().get(index).getMembershipName());
        intent.putExtra("saleDetailId", waitList.getItemList().get(index).getWaitListDetailId());
        intent.putExtra("itemTypeId", waitList.getItemTypeID());
        intent.putExtra("isEvent", waitList.isShowAsEvent());
        // The activity is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZentadexApplication.appContext.startActivity(intent);
    }

    private void onDeleteClicked(int index, View view) {
        // Hands over the whole result plus the index, so the listener looks up the entry itself.
        listener.onDelete(waitList, index);
    }

    private void onBookClicked(int index, View view) {
        listener.onBook(waitList, index);
    }


    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {

            Animation animation =
                    AnimationUtils.loadAnimation(
                            context,
                            R.anim.up_from_bottom
                    );

            view.startAnimation(animation);

            lastAnimatedPosition = position;
        }
    }

    /**
     * Splits whole minutes with integer division and remainder: 45 gives 45 min, 120 gives 2 hr,
     * 90 gives 1 hr 30 min, and 0 gives 0 min. A string that is not an integer throws
     * NumberFormatException.
     */
    public String formatDuration(String durationInMinutes) {

        int totalMinutes = Integer.parseInt(durationInMinutes);

        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;

        if (hours == 0) {
            return minutes + " min";
        }

        if (minutes == 0) {
            return hours + " hr";
        }

        return hours + " hr " + minutes + " min";
    }

    @Override
    public int getItemCount() {
        // Counts the inner item list, so both the result and its list must be non-null.
        return waitList.getItemList().size();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull WaitListViewHolder holder, int position) {
        WaitListItem item =
                waitList.getItemList().get(position);


        // Text colours switch to the dark-mode colour when ZentadexApplication.isLoaded() reports
        // true.
        if (ZentadexApplication.isLoaded()) {
            int gray = ContextCompat.getColor(context, R.color.darkModeTextColor);
            holder.bookingName.setTextColor(gray);
            holder.dateTextView.setTextColor(gray);
            holder.timeTextView.setTextColor(gray);
            holder.priceTextView.setTextColor(gray);
            holder.statusTextView.setTextColor(gray);
        }

        // The membership row shows only when the id is non-null and positive and the membership
        // name is non-empty. The name must be non-null for the isEmpty check.
        if(waitList.getItemList().get(position).getCustomerMembershipID()!=null && waitList.getItemList().get(position).getCustomerMembershipID()>0 && !waitList.getItemList().get(position).getMembershipName().isEmpty()){
            holder.membershipBenefitLayout.setVisibility(View.VISIBLE);
            holder.membershipName.setText(waitList.getItemList().get(position).getMembershipName());
        }else{
            holder.membershipBenefitLayout.setVisibility(View.GONE);
        }

        // Every row shows the same title, taken from the result rather than the item.
        holder.bookingName.setText(waitList.getItemName());
        // Booking is hidden first, so only the status branch or nothing shows it. Without this, a
        // recycled holder would keep a previous row's button.
        holder.bookingLayout.setVisibility(View.GONE);
        holder.typeTextView.setText(AppConstants.navServices);
        holder.dateTextView.setText (DateTimeUtils.formatIsoWeekdayUtc(waitList.getItemList().get(position).getRequestDate()));
        holder.timeTextView.setText(buildSubtitle(item));
        holder.priceTextView.setText(DateTimeUtils.formatCurrencyPrecise(waitList.getItemList().get(position).getItemPrice(), context));

            // Status 3 shows the Available label and the book button, 2 shows Added, 4 shows
            // TimeOut, and any other id shows the ALL label with booking hidden.
            if (waitList.getItemList().get(position).getWaitListStatusTypeID() == 3) {
            holder.statusTextView.setText(WaitListFilter2.Available.getLabel());
            holder.bookingLayout.setVisibility(View.VISIBLE);
        } else if (waitList.getItemList().get(position).getWaitListStatusTypeID() == 2) {
                holder.statusTextView.setText(WaitListFilter2.Added.getLabel());
        } else if (waitList.getItemList().get(position).getWaitListStatusTypeID() == 4) {
                holder.statusTextView.setText(WaitListFilter2.TimeOut.getLabel());
        }else{
                holder.statusTextView.setText(WaitListFilter2.ALL.getLabel());
        }

        // The lambda captures the bound position, which a click passes on as the index into the
        // item list.
        holder.parentCategories.setOnClickListener(view -> openDetail(position, view));

        // Hide booking when this waitlist entry is already in the cart
        if(AppPreferences.getInstance(context).getCartItems()!=null){
            // A cart entry matches when its wait list detail id equals this row's,
            // DateTimeUtils.isPastDate accepts its service date, and its item type id is 2. The
            // loop stops at the first match.
            List<ShoppingCartModel> shoppingCartModelList = AppPreferences.getInstance(context).getCartItems();
            if(shoppingCartModelList.size()>0){
                 boolean isPresentInCart = false;
                 for(int i=0;i<shoppingCartModelList.size();i++){
                     if(waitList.getItemList().get(position).getWaitListDetailId() == shoppingCartModelList.get(i).getWaitListDetailId() && DateTimeUtils.isPastDate(shoppingCartModelList.get(i).getServiceDate(),context) && shoppingCartModelList.get(i).getItemTypeID() == 2){
                         isPresentInCart = true;
                         break;
                     }
                }
                if(isPresentInCart){
                    holder.bookingLayout.setVisibility(View.GONE);
                    // Overrides the status label set above, so this check must run after the
                    // status mapping.
                    holder.statusTextView.setText("Already added in cart");
                }
            }
        }

        holder.deleteIcon.setOnClickListener(view -> onDeleteClicked(position, view));
        holder.bookingLayout.setOnClickListener(view -> onBookClicked(position, view));
        animateItem(holder.itemView, position);
    }

    @NonNull
    @Override
    public WaitListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context and attachToRoot false, since RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_waitlist, parent, false);
        return new WaitListViewHolder(view);
    }
}
