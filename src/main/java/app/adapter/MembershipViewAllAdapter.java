/*
 * Lists memberships, each row showing a name, start and end dates, a colored status badge and an
 * image, and reports a tapped row to an OnMembershipClickListener. onBindViewHolder stores the
 * item in the holder through bind, fills the views and starts a fall-down animation. The holder's
 * click handler passes that stored item to the listener and then calls notifyDataSetChanged, so
 * every visible row is rebound and animates again. Image URLs are the company URL from
 * DateTimeUtils.getCompanyUrl, read once in the constructor, followed by each item's image path.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.memberMembership.MembershipViewAllResult;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class MembershipViewAllAdapter extends RecyclerView.Adapter<MembershipViewAllAdapter.MembershipViewHolder> {
    private Context context;
    private List<MembershipViewAllResult> items;
    protected OnMembershipClickListener listener;
    private int selectedPosition = -1;
    private String imageBaseUrl;

    public MembershipViewAllAdapter(Context context, List<MembershipViewAllResult> items, OnMembershipClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.imageBaseUrl = DateTimeUtils.getCompanyUrl(context, true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; onBindViewHolder can still read the list directly, because
        // RecyclerView binds only positions below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_memberships_row_item, parent, false);
        return new MembershipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        final MembershipViewAllResult item = items.get(position);
        // The holder keeps this item so its click handler can report it; rebinding a recycled
        // holder replaces it.
        holder.bind(item);

        // When ZentadexApplication.isLoaded() is true the calendar icon is tinted white; otherwise
        // no tint is set on it here.
        if (ZentadexApplication.isLoaded()) {
            ImageViewCompat.setImageTintList(holder.calendarIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        }
        holder.nameText.setText(item.getMembershipName());
        // Both dates go through formatDateWithWeekdayAny and fill the two arguments of the
        // start_end_time_format_placer string.
        holder.datesText.setText(context.getString(R.string.start_end_time_format_placer, DateTimeUtils.formatDateWithWeekdayAny(item.getStartDate()), DateTimeUtils.formatDateWithWeekdayAny(item.getEndDate())));

        // Customer membership status
        switch (item.getMembershipStatusTypeID()) {
            case 1:

                holder.statusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_in_progress));
                holder.statusText.setText(context.getString(R.string.membership_started));
                break;
            case 2:
                holder.statusText.setText(context.getString(R.string.membership_suspended));
                holder.statusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_block));

                break;
            case 3:
                holder.statusText.setText(context.getString(R.string.membership_canceled));
                holder.statusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_terminated));

                break;
            case 4:
                holder.statusText.setText(context.getString(R.string.membership_completed));
                holder.statusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cancel));

                break;
            case 5:
                holder.statusText.setText(context.getString(R.string.membership_renewed));
                holder.statusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_renew));
                break;
        }


        // Membership image
        if (item.getImagePath() != null) {
            int placeholderDrawable = R.drawable.ic_place_holder_adapter;
            if (ZentadexApplication.isLoaded()) {
                placeholderDrawable = R.drawable.ic_place_holder_adapter_dark;
            }
            if (!item.getImagePath().isEmpty()) {
                Picasso.get()
                        .load(imageBaseUrl + item.getImagePath())
                        .error(placeholderDrawable)
                        .into(holder.imageView);
            } else
                holder.imageView.setImageResource(placeholderDrawable);
        } else
            holder.imageView.setImageResource(R.drawable.ic_place_holder_adapter);

        // Runs on every bind, so rows animate whenever they are bound, including on scroll and
        // after a tap refreshes the list.
        startItemAnimation(holder.itemView, position);
    }

    private void startItemAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
        viewToAnimate.startAnimation(animation);
        selectedPosition = position;
    }

    /**
     * Non-static so that onClick can use the adapter's listener and call its notifyDataSetChanged.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView datesText;
        ImageView imageView, calendarIcon;
        RelativeLayout categoriesLayout;
        MembershipViewAllResult membership;
        LinearLayout statusLayout;
        public TextView statusText;

        public MembershipViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per inflated row; the item it reports comes from the
            // membership field that bind updates.
            itemView.setOnClickListener(this);
            nameText = (TextView) itemView.findViewById(R.id.membershipName);
            datesText = (TextView) itemView.findViewById(R.id.membershipDates);
            imageView = (ImageView) itemView.findViewById(R.id.imgStatusMembership);
            calendarIcon = (ImageView) itemView.findViewById(R.id.imgCalender);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.freePaidLayout);
            statusText = (TextView) itemView.findViewById(R.id.featuredTxt);
            categoriesLayout = (RelativeLayout) itemView.findViewById(R.id.parentCategories);
        }

        public void bind(MembershipViewAllResult item) {
            membership = item;
        }

        @Override
        public void onClick(View v) {
            // With no listener, a tap does nothing and the list is not refreshed.
            if (listener != null) {
                listener.onMembershipClick(membership);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Receives the item last bound to the tapped row.
     */
    public interface OnMembershipClickListener {
        void onMembershipClick(MembershipViewAllResult item);
    }
}
