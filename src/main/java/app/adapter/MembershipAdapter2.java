/*
 * Shows membership search results as cards in a RecyclerView, one row per MembershipSearchList
 * entry. Binding fills each row's name and a tax-inclusive price chosen by the entry's duration
 * type. It also loads an image with Picasso from a company base URL that the constructor fetches
 * once. Tapping a bound row opens MembershipDetailActivity with the entry and the isPackage flag,
 * but only while the host MainActivity's helper dialog is absent or not showing. The list is kept
 * by reference, so a caller that changes it must notify the adapter itself.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateTimeUtils;
import app.viewmodel2.FeaturedFragment;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.MembershipDetailActivity;
import com.zentadex.model.MembershipSearchList;
import com.zentadex.motivationgym.R;

import java.util.List;

@SuppressWarnings("ALL")
public class MembershipAdapter2 extends RecyclerView.Adapter<MembershipAdapter2.MembershipViewHolder> {

    /**
     * Used for inflation and for starting the detail screen. Click handling casts it to
     * MainActivity, so any other Context type fails with a ClassCastException when a row is
     * tapped.
     */
    private Context context;
    /**
     * Passed unchanged to the presenter's openSection from onOpenSearch.
     */
    private String searchQuery;
    /**
     * Forwarded unchanged as the isPackage extra for every row this adapter opens.
     */
    private boolean isPackage;
    /**
     * Each non-null image path is appended to this prefix. It is computed once, so a later change
     * to the company URL is not seen by this adapter.
     */
    private String imageBaseUrl;
    /**
     * Stored as given, not copied. Its size drives getItemCount and each bound position indexes
     * into it.
     */
    private List<MembershipSearchList> memberships;
    private FeaturedFragment presenter;

    public MembershipAdapter2(Context context,
                             String searchQuery,
                             List<MembershipSearchList> memberships, FeaturedFragment presenter,
                                   Boolean isPackage) {
        this.context = context;
        this.searchQuery = searchQuery;
        this.memberships = memberships;
        this.presenter = presenter;
        // The Boolean argument is unboxed into the primitive field, so passing null throws a
        // NullPointerException here.
        this.isPackage = isPackage;
        this.imageBaseUrl = DateTimeUtils.getCompanyUrl(context, true);
    }

    private void onMembershipClicked(MembershipSearchList item, View view) {
        // The detail activity opens only when the MainActivity's base helper has no dialog or the
        // dialog is hidden, so taps made while a dialog is up do nothing.
        if (((MainActivity)this.context).getBaseHelper().dialog == null || !((MainActivity)this.context).getBaseHelper().dialog.isShowing()) {

            Intent intent = new Intent(context, MembershipDetailActivity.class);
            intent.putExtra("MembershipObject", item);
            intent.putExtra("isPackage", isPackage);
            context.startActivity(intent);
    }}


    /**
     * Caches the child views of one inflated item_snpa layout, so binding does not repeat
     * findViewById.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder {

        TextView name, description, price, perText;
        ImageView image;

        public MembershipViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.textViewName);
            description = v.findViewById(R.id.textViewDescription);
            price = v.findViewById(R.id.priceTxt);
            perText = v.findViewById(R.id.perTxt);
            image = v.findViewById(R.id.imageViewIcon);
        }
    }


    /**
     * Sends the stored search query to the presenter. It is attached as the click listener when a
     * holder is created.
     */
    private void onOpenSearch(View view) {
        presenter.openSection(searchQuery);
    }


    @Override
    public void onBindViewHolder(@NonNull MembershipViewHolder holder, int position) {
        MembershipSearchList item = memberships.get(position);
        holder.name.setText(item.getMembershipName()    );
        // Reset to visible on every bind, because the no-duration branch below makes it invisible
        // and holders are reused across rows.
        holder.perText.setVisibility(View.VISIBLE);
        // A non-zero duration type marks a recurring price with a period suffix. Null or 0 shows
        // the single price with the suffix hidden but still taking up space. Type ids outside the
        // listed cases show the recurring price with an empty suffix.
        if (item.getDurationTypeID() != null && item.getDurationTypeID() != 0) {
            holder.perText.setVisibility(View.VISIBLE);
            // Example: type 3 formats the recurring price into the membershipPlaceHolder string
            // with an empty second argument, and the suffix shows the perMonth string. Cases 1, 2,
            // 4, 5, 16 and 17 differ only in which suffix string they pick.
            switch (item.getDurationTypeID()) {
                case 1:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText(holder.price.getContext().getString(R.string.perDay));
                    break;
                case 2:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText(holder.price.getContext().getString(R.string.perWeek));
                    break;
                case 3:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText(holder.price.getContext().getString(R.string.perMonth));
                    break;
                case 4:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText(holder.price.getContext().getString(R.string.perQuarter));
                    break;
                case 5:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText(holder.price.getContext().getString(R.string.perFourWeeks));
                    break;
                case 16:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText(holder.price.getContext().getString(R.string.perSixMonths));
                    break;
                case 17:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText(holder.price.getContext().getString(R.string.perBiWeeks));
                    break;
                default:
                    holder.price.setText(String.format(holder.price.getContext().getString(R.string.membershipPlaceHolder), DateTimeUtils.formatCurrencyPrecise(item.getRecurringPriceInclusiveOfTax(),holder.price.getContext()),""));
                    holder.perText.setText("");
                    break;
            }
        } else {
            // The single price is shown as formatted currency directly, without the placeholder
            // format used for recurring prices.
            holder.price.setText( DateTimeUtils.formatCurrencyPrecise(item.getSinglePriceInclusiveOfTax(),holder.price.getContext()));
            holder.perText.setVisibility(View.INVISIBLE);
        }
        // The description view is hidden on every bind. Its text still falls back to three dots
        // when the description is null or empty.
        holder.description.setVisibility(View.GONE);
        holder.description.setText(item.getDescription()!=null && !item.getDescription().isEmpty()?item.getDescription():"...");
        int placeholder = R.drawable.place_holder_feature;
        // The dark placeholder is chosen when ZentadexApplication.isLoaded() reports true. The
        // same drawable is used while Picasso loads and when there is no image path.
        if (ZentadexApplication.isLoaded()) {
            placeholder = R.drawable.place_holder_feature_dark;
        }
        // The else branch matters because holders are recycled: without it, a reused ImageView
        // would keep the previous row's picture.
        if (item.getImagePath() != null) {
            Picasso.get()
                    .load(imageBaseUrl+item.getImagePath())
                    .placeholder( placeholder )
                    .into(holder.image);

        }else
            holder.image.setImageResource(placeholder);
        // Set on every bind with the current item, replacing the listener attached when the holder
        // was created.
        holder.itemView.setOnClickListener(view -> onMembershipClicked(item, view));
    }


    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor must receive a non-null list.
        return memberships.size();
    }

    @NonNull
    @Override
    public MembershipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context and attachToRoot false, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_snpa, parent, false);
        MembershipViewHolder viewHolder = new MembershipViewHolder(view);
        try {
                viewHolder.itemView.setOnClickListener((view1) -> onOpenSearch(view1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;
    }
}
