/*
 * Shows products as cards in a RecyclerView. Each card has a name, an image, a price that may be
 * struck through next to a discounted price, and a badge reading free or a percentage off. Whether
 * a discount or badge applies is decided per item from its membership fields (suspended benefits,
 * consumed, membership ID, membership benefit flag, remaining sessions) and its discount
 * percentage. Images load through Picasso from one company URL and are retried from another on
 * failure. Tapping a bound card opens ProductDetailActivity with the product and its position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.ProductDetailActivity;
import com.zentadex.model.products.ProductList;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.math.BigDecimal;
import java.util.List;

import com.squareup.picasso.Callback;
import app.viewmodel2.FeaturedFragment;

/**
 * Adapter for products list
 *
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private Context context;
    private List<ProductList> products;
    /**
     * openProducts calls its openSection with the products section title.
     */
    private FeaturedFragment navigator;
    /**
     * Computed once in the constructor from getCompanyUrl(context, false); loadImage puts it in
     * front of each image path.
     */
    private String imageBaseUrl;

    public ProductAdapter(Context context,
                          List<ProductList> products, FeaturedFragment navigator) {
        this.context = context;
        this.products = products;
        this.navigator = navigator;
        imageBaseUrl = DateTimeUtils.getCompanyUrl(context, false);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionText, featuredText,
                productName, discountPriceText, originalPriceText;
        ImageView productImage,
                discountIcon;

        LinearLayout freePaidContainer;

        public ProductViewHolder(View itemView) {
            super(itemView);

            descriptionText = itemView.findViewById(R.id.textViewDescription);
            featuredText = itemView.findViewById(R.id.featuredTxt);
            productImage = itemView.findViewById(R.id.imgProduct);
            productName = itemView.findViewById(R.id.productName);
            discountPriceText = itemView.findViewById(R.id.discountPriceTxt);
            originalPriceText = itemView.findViewById(R.id.originalPriceTxt);
            discountIcon = itemView.findViewById(R.id.widget_discount_icon);
            freePaidContainer = itemView.findViewById(R.id.freePaidLayout);
        }
    }

    /**
     * Requires context to be a MainActivity, since it is cast to reach getBaseHelper(); any other
     * Context throws ClassCastException. The product and its bind-time position travel in the
     * intent under "ProductObject" and "ProductPosition".
     */
    private void openProductDetail(ProductList item, int position, View v) {

        // open the detail screen only while no dialog is showing
        if (((MainActivity) context).getBaseHelper().dialog == null
                || !((MainActivity) context).getBaseHelper().dialog.isShowing()) {
            Intent detailIntent = new Intent(context, ProductDetailActivity.class);
            detailIntent.putExtra("ProductObject", item);
            detailIntent.putExtra("ProductPosition", position);
            context.startActivity(detailIntent);
        }
    }

    private void openProducts(View v) {
        navigator.openSection(context.getString(R.string.products_string));
    }

    private void loadImage(final String path, final int placeholder, final ImageView view) {
        // The first request sets no placeholder. Only the retry, which uses getCompanyUrl(context,
        // true) as its base, sets one. onSuccess does nothing.
        Picasso.get().load(imageBaseUrl + path).into(view, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                Picasso.get()
                        .load(DateTimeUtils.getCompanyUrl(context, true) + path)
                        .placeholder(placeholder)
                        .into(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final ProductList item = products.get(position);

        holder.productName.setText(item.getName());
        // The same text is set again in both branches below, from either the total price or the
        // discounted price.
        holder.discountPriceText.setText(DateTimeUtils.formatCurrencyPrecise(
                item.getTotalPrice(), holder.discountPriceText.getContext()));

        int placeholder;
        // This drawable is shown directly when the item has no image path, and is passed to
        // loadImage for its retry request otherwise.
        if (ZentadexApplication.isLoaded())
            placeholder = R.drawable.place_holder_feature_dark;
        else
            placeholder = R.drawable.place_holder_feature;

        if (item.getImagePath() != null) {
            loadImage(item.getImagePath(), placeholder, holder.productImage);
        } else {
            holder.productImage.setImageResource(placeholder);
        }

        // Any of these shows the full price without a discount. A null Boolean counts as false.
        // The discount is compared by value, so a zero of any scale shows the full price.
        if ((item.getBenefitsSuspended() != null && item.getBenefitsSuspended()) ||
                (item.getConsumed() != null && item.getConsumed()) ||
                item.getCustomerMembershipID() == null ||
                item.getCustomerMembershipID() <= 0 ||
                !Boolean.TRUE.equals(item.getMembershipBenefit()) ||
                Boolean.TRUE.equals(item.getBenefitsSuspended()) ||
                (item.getRemainingSession() != null && item.getRemainingSession() <= 0) ||
                item.getDiscountPercentage() == null ||
                item.getDiscountPercentage().compareTo(BigDecimal.ZERO) == 0) {
            holder.originalPriceText.setVisibility(View.GONE);
            holder.discountIcon.setVisibility(View.GONE);
            holder.discountPriceText.setText(DateTimeUtils.formatCurrencyPrecise(
                    item.getTotalPrice(), context));
        } else {
            // The strike-through flag is OR-ed into the existing paint flags and is not cleared in
            // the other branch. A recycled row keeps the flag, but that branch hides the original
            // price.
            holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(
                    item.getTotalPrice(), context));
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.discountIcon.setVisibility(View.VISIBLE);
            // The percentage is non-null and non-zero here because the condition above excludes
            // both cases. applyDiscount turns the total price and the percentage into the price
            // shown.
            BigDecimal discountAmount = DateTimeUtils.applyDiscount(item.getTotalPrice(), item
                    .getDiscountPercentage());
            holder.discountPriceText.setText(DateTimeUtils.formatCurrencyPrecise(
                    discountAmount, context));
        }

        // The badge is shown only for free items that pass the same eligibility checks.
        if (item.getFree() != null && item.getFree()) {
            // Any of these hides the badge: suspended benefits, consumed, no positive membership
            // ID, a membership benefit flag that is not TRUE, or zero or fewer remaining sessions.
            // A null remaining-session count does not hide it.
            if ((item.getBenefitsSuspended() != null && item.getBenefitsSuspended()) ||
                    (item.getConsumed() != null && item.getConsumed()) ||
                    item.getCustomerMembershipID() == null ||
                    item.getCustomerMembershipID() <= 0 ||
                    !Boolean.TRUE.equals(item.getMembershipBenefit()) ||
                    Boolean.TRUE.equals(item.getBenefitsSuspended()) ||
                    (item.getRemainingSession() != null && item.getRemainingSession() <= 0)) {
                holder.freePaidContainer.setVisibility(View.GONE);
            } else {
                holder.freePaidContainer.setVisibility(View.VISIBLE);
                holder.freePaidContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corners_green));
                holder.featuredText.setText(context.getString(R.string.free_string));
            }
        } else if (item.getFree() != null && !item.getFree() && item.getDiscountPercentage() != null) {
            // Reached only when getFree() is FALSE and the percentage is non-null. The checks
            // match the free case, but here a null membership benefit is tested first, so the
            // unboxing in !item.getMembershipBenefit() cannot throw.
            if ((item.getBenefitsSuspended() != null && item.getBenefitsSuspended()) ||
                    (item.getConsumed() != null && item.getConsumed()) ||
                    item.getCustomerMembershipID() == null ||
                    item.getCustomerMembershipID() <= 0 ||
                    item.getMembershipBenefit() == null ||
                    !item.getMembershipBenefit() ||
                    Boolean.TRUE.equals(item.getBenefitsSuspended()) ||
                    (item.getRemainingSession() != null && item.getRemainingSession() <= 0)) {
                holder.freePaidContainer.setVisibility(View.GONE);
            } else {
                holder.freePaidContainer.setVisibility(View.VISIBLE);
                holder.freePaidContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corners_green));
                // With scale taken into account, only "100.00" exactly is labelled free.
                if (!item.getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                    // BigDecimal.toString keeps the scale, so 12.05 splits into "12" and "05";
                    // parseFloat("05") is 5, giving "12.05% Off". A plain 100 has scale 0, fails
                    // the equals check above, and is labelled "100% Off".
                    String dis = item.getDiscountPercentage().toString();
                    String[] ar = dis.split("\\.");

                    // Splits the percentage at the decimal point. For 12.50 the fraction part is
                    // 50, so the label is "12.50% Off"; for 12.00 it is 0, so the label is "12%
                    // Off". A value with no decimal point has no second part, so ar[0] is used.
                    if (ar.length > 1 && Float.parseFloat(ar[1]) >= 1) {
                        holder.featuredText.setText(item.getDiscountPercentage() + "% " + "Off");
                    } else {
                        holder.featuredText.setText(ar[0] + "% " + "Off");
                    }

                } else {
                    holder.featuredText.setText(context.getString(R.string.free_string));
                }
            }
        } else {
            // A null getFree() also ends up here, so an item without a free flag shows no badge,
            // whatever its discount.
            holder.freePaidContainer.setVisibility(View.GONE);
        }
        // When shouldShowPrice returns true, both prices are hidden. Otherwise the original price
        // copies the discount icon's visibility, so it appears only when the discount branch above
        // ran.
        if (DateTimeUtils.shouldShowPrice(context, item.getShouldHidePriceOnline(),
                item.getMembershipBenefit())) {
            holder.originalPriceText.setVisibility(View.GONE);
            holder.discountPriceText.setVisibility(View.GONE);
        } else {
            holder.originalPriceText.setVisibility(holder.discountIcon.getVisibility());
            holder.discountPriceText.setVisibility(View.VISIBLE);

        }
        // Replaces the openProducts listener set in onCreateViewHolder, so a bound card opens the
        // detail screen. The position is captured at bind time.
        holder.itemView.setOnClickListener(v ->
                openProductDetail(item, position, v)
        );
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.cell_featured_products, parent, false);

        ProductViewHolder holder = new ProductViewHolder(view);

        // Every onBindViewHolder call overwrites this listener with its own.
        holder.itemView.setOnClickListener(v ->
                openProducts(v)
        );
        return holder;
    }
}
