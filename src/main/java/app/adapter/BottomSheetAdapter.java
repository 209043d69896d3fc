/*
 * Binds a list of bottom sheet options into cards with a title, an image and, depending on each
 * item's type, a status badge, centered text, a time range or taxed prices. onBindViewHolder first
 * hides the optional views, then branches on the item type. For staff rows it sets the shared
 * showPrices flag from the whole list, and bindPriceText reads that flag to decide whether to
 * append prices to the title. Taps go straight to the BottomSheetListener with the bound position
 * and item.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.motivationgym.R;

import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.SessionState;
import helper.BottomSheetListener;

import java.math.BigDecimal;
import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder> {
    private List<BottomSheetModel> items;
    private BottomSheetListener listener;
    private Context context;
    /**
     * Written only while binding a staff row and read by bindPriceText; it holds whether any item
     * in the list has a custom price.
     */
    private Boolean showPrices = false;
    public BottomSheetAdapter(Context context, BottomSheetListener listener, List<BottomSheetModel> items) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    public class BottomSheetViewHolder extends RecyclerView.ViewHolder {

        ImageView resourceImage;
        TextView titleText;
        TextView genderText;
        TextView originalPriceText;
        TextView priceText;
        View titleDivider;
        View genderDivider;
        TextView statusText;
        ImageView closeIcon;
        RelativeLayout container;

        public BottomSheetViewHolder(View view) {
            super(view);
            this.resourceImage = (ImageView) view.findViewById(R.id.iv_resource);
            this.titleText = (TextView) view.findViewById(R.id.tv_title);
            this.genderText= (TextView) view.findViewById(R.id.tv_gender);
            this.originalPriceText= (TextView) view.findViewById(R.id.tv_original_price);
            this.priceText= (TextView) view.findViewById(R.id.tv_price);
            this.titleDivider = view.findViewById(R.id.title_divider);
            this.genderDivider = view.findViewById(R.id.gender_divider);
            this.statusText = (TextView) view.findViewById(R.id.tv_status);
            this.closeIcon = (ImageView) view.findViewById(R.id.icClose);

            this.container = (RelativeLayout) view.findViewById(R.id.lay_sheet_item);
        }
    }

    /**
     * Picks the placeholder image for a row: staff and facility have their own icons, and every
     * other type, not only assets, gets the asset icon.
     */
    private Drawable getTypeIcon(BottomSheetType bottomSheetType) {
        if (bottomSheetType == BottomSheetType.RESOURCE_TYPE_STAFF) {
            return context.getDrawable(R.drawable.ic_staff_bottom_sheet);
        } else if (bottomSheetType == BottomSheetType.RESOURCE_TYPE_FACILITY) {
            return context.getDrawable(R.drawable.ic_facility_bottom_sheet);
        } else {
            return context.getDrawable(R.drawable.ic_asset_bottom_sheet);
        }
    }

    /**
     * Returns basePrice plus whatever DateTimeUtils.calculatePercentage gives for taxPerc of that
     * base, so the shown price includes tax.
     */
    private BigDecimal addTax(BigDecimal taxPerc, BigDecimal basePrice) {
        return basePrice.add(DateTimeUtils.calculatePercentage(taxPerc, basePrice));
    }

    /**
     * Rebuilds the title from scratch in the theme text colour, then appends spans to the same
     * TextView in this order: gender, divider, struck-through original price and the orange
     * current price.
     */
    private void bindPriceText(BottomSheetModel item, TextView textView) {
        int textColor = this.context.getResources().getColor(DateTimeUtils.getThemeAttributeResourceId(context, R.attr.textColor));
        Spannable titleText = new SpannableString(item.getTitle());
        titleText.setSpan(new ForegroundColorSpan(textColor), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(titleText);
        // Gender is added only for a subscribed session and a non-empty gender, giving text like
        // Title | gender.
        if (SessionState.getInstance().isSubscribed() && item.getGender() !=null && !item.getGender().isEmpty()) {
            Spannable genderText = new SpannableString(" "+"|"+" "+item.getGender());
            genderText.setSpan(new ForegroundColorSpan(textColor), 0, genderText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(genderText);
        }

        // The divider is appended before either price is checked, so it appears whenever
        // showPrices is set.
        if (showPrices) {
            Spannable dividerText = new SpannableString(" | ");
            dividerText.setSpan(new ForegroundColorSpan(textColor), 0, dividerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(dividerText);
            if (item.getOriginalPrice() != null) {
                // Both prices use the item's same total tax percentage; the original price is
                // struck through and followed by two spaces to separate it from the current price.
                BigDecimal originalPriceWithTax = addTax(item.getTotalTaxPercentage(), item.getOriginalPrice());
                Spannable optionPriceSpan = new SpannableString(""+DateTimeUtils.formatCurrencyPrecise(originalPriceWithTax, context));
                optionPriceSpan.setSpan(new StrikethroughSpan(), 0, optionPriceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                optionPriceSpan.setSpan(new ForegroundColorSpan(textColor), 0, optionPriceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(optionPriceSpan);
                textView.append(new SpannableString("  "));
            }
            if (item.getPrice() != null) {
               BigDecimal discountPriceWithTax = addTax(item.getTotalTaxPercentage(), item.getPrice());
                Spannable optionPriceSpan = new SpannableString(""+DateTimeUtils.formatCurrencyPrecise(discountPriceWithTax, context));
                optionPriceSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_price)), 0, optionPriceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(optionPriceSpan);
            }
        }
    }

    private void onItemClicked(int position, BottomSheetModel item, View view) {

        listener.onItemSelected(position, item);
    }

   @Override
    public int getItemCount() {

        // A null list counts as zero rows rather than failing.
        return items == null? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BottomSheetViewHolder holder, int position) {

        // Holders are recycled, so these optional views are hidden first and only the branches
        // below turn some back on.
        holder.resourceImage.setVisibility(View.GONE);
        holder.titleDivider.setVisibility(View.GONE);
        holder.genderText.setVisibility(View.GONE);
        holder.originalPriceText.setVisibility(View.GONE);
        holder.genderDivider.setVisibility(View.GONE);
        holder.priceText.setVisibility(View.GONE);
        final BottomSheetModel item = items.get(position);
        // Checked items get the selected background; others get whatever drawable the theme's
        // cardBg attribute points to.
        int drawableResId = item.isChecked()
                ? R.drawable.bottom_sheet_selected_bg
                : DateTimeUtils.getThemeAttributeResourceId(context, R.attr.cardBg);
        holder.container.setBackground(this.context.getDrawable(drawableResId));
        holder.titleText.setText(""+item.getTitle());
        // The base URL depends on whether the row is not staff, and the type icon shows while the
        // image loads.
        Picasso.get()
                .load(DateTimeUtils.getCompanyUrl(context, item.getBottomSheetType() != BottomSheetType.RESOURCE_TYPE_STAFF)+item.getImage())
                .placeholder(getTypeIcon(item.getBottomSheetType()))
                .into(holder.resourceImage);
        // The listener captures position at bind time, so it reports the position the row had when
        // it was last bound.
        holder.container.setOnClickListener(view -> onItemClicked(position, item, view));
        switch (item.getBottomSheetType()) {
            // Returns early, so statusText stays visible with the membership status, its colours
            // taken from the textColor and bgColor entries of the item's status colour map.
            case MEMBERSHIP_BENEFIT:
                holder.statusText.setText(item.getMembershipStatus());
                holder.statusText.setTextColor(item.getStatusColor().get("textColor"));
                holder.statusText.setBackgroundTintList(context.getResources().getColorStateList(item.getStatusColor().get("bgColor")));
                return;
            // Also returns early, so statusText keeps whatever visibility the holder already had.
            case WAITLIST_STATUS:
                holder.titleText.setGravity(Gravity.CENTER);
                return;
            case RESOURCE_TYPE_STAFF:
                // Recomputed on each staff bind from the whole list, so one custom-priced item
                // makes every priced staff row show prices.
                showPrices = items.stream().anyMatch(BottomSheetModel::getIsCustomPrice);
                holder.resourceImage.setVisibility(View.VISIBLE);
                // The first row keeps only its plain title, without gender or prices.
                if(position != 0) {
                    bindPriceText(item, holder.titleText);
                }
                break;
            case RESOURCE_TYPE_FACILITY:
            case RESOURCE_TYPE_ASSET:
              holder.resourceImage.setVisibility(View.VISIBLE);
              break;
            // There is no break here: after the time range is set, control falls through to
            // default and the title is centered as well.
            case DESIRE_TIME:
                holder.titleText.setText(item.getTitle());
                if(!(position == 0)) {
                    // From the second row on, the title gets its start and end times, as Title
                    // (start - end) with a trailing space.
                    holder.titleText.setText(item.getTitle() + " (" + DateTimeUtils.formatTimeWithAmPm(item.getStartTime(), this.context) + " - " + DateTimeUtils.formatTimeWithAmPm(item.getEndTime(), this.context) + ") ");
                }
            default:
                holder.titleText.setGravity(Gravity.CENTER);
                break;
        }
        // Reached by every type except the two that return early, and hides the status badge.
        holder.statusText.setVisibility(View.GONE);
    }
    @Override
    public BottomSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View bottomSheetItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_item, parent, false);

        return new BottomSheetViewHolder(bottomSheetItemView);
    }

}
