/*
 * RecyclerView adapter that lists memberships, each with a name, an HTML description, an image, a
 * price with a period label chosen by duration type, and a status badge. setMemberships copies the
 * given list and redraws. onBindViewHolder fills each row, and a tap on a row passes the bound
 * membership and its image view to MembershipClickListener.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.MembershipSearchList;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;
import app.util.ListTagHandler;

import java.util.ArrayList;
import java.util.List;

public class MembershipsAdapter extends RecyclerView.Adapter<MembershipsAdapter.MembershipViewHolder> {
    private Context context;
    private MembershipClickListener listener;
    /**
     * Starts empty so getItemCount returns 0 until setMemberships is called.
     */
    private List<MembershipSearchList> memberships = new ArrayList<>();
    private String baseUrl;

    public MembershipsAdapter(Context context, MembershipClickListener listener) {
        this.context = context;
        this.listener = listener;
        baseUrl = DateTimeUtils.getCompanyUrl(context, true);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        MembershipSearchList membership = memberships.get(position);
        holder.setMembership(membership);
        holder.membershipName.setText(membership.getMembershipName());
        holder.priceText.setVisibility(View.VISIBLE);
        // A null or 0 duration type means a one-off price: the single price is shown and the
        // period label is hidden. Any other type shows the recurring price.
        if (membership.getDurationTypeID() == null || membership.getDurationTypeID() == 0) {
            String formattedPrice = DateTimeUtils.formatCurrencyPrecise(membership.getSinglePriceInclusiveOfTax(), context);
            holder.priceText.setText(formattedPrice);
            holder.perText.setVisibility(View.INVISIBLE);
        } else {
            holder.perText.setVisibility(View.VISIBLE);
            // Maps duration type IDs to period labels, all using the recurring price. Any ID not
            // listed shows the recurring price with an empty period label.
            switch (membership.getDurationTypeID()) {
                case 2:
                    // The placeholder string gets the formatted price and an empty second
                    // argument, so only the price appears beside the separate period label.
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perWeek));
                    break;
                case 3:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perMonth));
                    break;
                case 4:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perQuarter));
                    break;
                case 5:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perFourWeeks));
                    break;
                case 18:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perAnnual));
                    break;
                case 1:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perDay));
                    break;
                case 17:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perBiWeeks));
                    break;
                case 16:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText(context.getString(R.string.perSixMonths));
                    break;
                default:
                    holder.priceText.setText(String.format(context.getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(membership.getRecurringPriceInclusiveOfTax(), context), ""));
                    holder.perText.setText("");
                    break;
            }
        }
        // Parsed as HTML, and ListTagHandler handles the list tags.
        if (membership.getDescription() != null) {
            holder.memDetailsText.setText(Html.fromHtml(membership.getDescription(), null, new ListTagHandler()));
        }
        int defaultImage;
        if (ZentadexApplication.isLoaded()) {
            defaultImage = R.drawable.ic_place_holder_membership_dark;
        } else {
            defaultImage = R.drawable.ic_place_holder_membership;
        }
        // An image path that is null or empty shows the light or dark placeholder directly;
        // otherwise Picasso loads the base URL plus the path with that placeholder.
        if(!TextUtils.isEmpty(membership.getImagePath())) {
            Picasso.get().load(baseUrl + membership.getImagePath()).placeholder(defaultImage).into(holder.imageView);
        } else {
            holder.imageView.setImageResource(defaultImage);
        }
        // Badge precedence: enquired first, then sold out for everyone, then joined by this
        // customer; with none of these the badge is hidden. A membership that is both enquired and
        // sold out shows "Inquired".
        if (membership.getIsEnquired()) {
            holder.paymentStatusText.setText("Inquired");
            holder.membershipSoldLayout.setVisibility(View.VISIBLE);
            holder.membershipSoldLayout.setBackgroundColor(context.getResources().getColor(R.color.light_orange));
        } else if (!membership.isCustomerSoldOut() && membership.isSoldOut()) {
            holder.paymentStatusText.setText("Sold Out");
            holder.membershipSoldLayout.setVisibility(View.VISIBLE);
            holder.membershipSoldLayout.setBackgroundColor(context.getResources().getColor(R.color.mediumRed));
        } else if (membership.isCustomerSoldOut()) {
            holder.paymentStatusText.setText("Joined");
            holder.membershipSoldLayout.setVisibility(View.VISIBLE);
            holder.membershipSoldLayout.setBackgroundColor(context.getResources().getColor(R.color.medium_green));
        } else {
            holder.membershipSoldLayout.setVisibility(View.GONE);
        }
        // Runs after the price is set and overrides its visibility. INVISIBLE keeps the space for
        // layout.
        if (membership.getShouldHidePriceOnline()) {
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.perText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.membership_row, parent, false);
        return new MembershipViewHolder(row);
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not reach the adapter until
     * this is called again.
     */
    public void setMemberships(List<MembershipSearchList> memberships) {
        this.memberships = new ArrayList<>();
        this.memberships.addAll(memberships);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return memberships.size();
    }

    public interface MembershipClickListener {
        void onItemClick(MembershipSearchList membership, View v);
    }

    /**
     * Holds the row's views and the bound membership. A tap anywhere on the row goes to onClick.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView memDetailsText;
        private LinearLayout membershipSoldLayout;
        private LinearLayout freePaidLayout;
        private TextView priceText, membershipName, paymentStatusText;
        private ImageView imageView;
        private TextView perText;
        MembershipSearchList membership;

        public MembershipViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            memDetailsText = itemView.findViewById(R.id.memListDetails);
            freePaidLayout = itemView.findViewById(R.id.freePaidLayout);
            membershipSoldLayout = itemView.findViewById(R.id.membershipSoldLayout);
            membershipName = itemView.findViewById(R.id.membershipName);
            priceText = itemView.findViewById(R.id.priceTxt);
            paymentStatusText = itemView.findViewById(R.id.paymentStatusTextView);
            perText = itemView.findViewById(R.id.perTxt);
            imageView = (ImageView)itemView.findViewById(R.id.imgServices);
        }

        public void setMembership(MembershipSearchList membership) {
            this.membership = membership;
        }

        /**
         * Passes the image view along with the membership to the listener.
         */
        @Override
        public void onClick(View view) {
            listener.onItemClick(membership, imageView);
        }
    }
}
