/*
 * Lists products with a name, description, image and price block; the price layout depends on
 * whether a membership benefit applies and whether the product is standard. Each bind stores the
 * product in its holder for click handling and asks ApiEndpoints for the benefit through one
 * shared GenericModel. It resets every price view before setting it, because holders are recycled.
 * Images load from the company base URL and fall back to a second URL if that load fails. Taps go
 * to the OnProductClickListener with the product, the image view and the adapter position.
 */
package app.adapter;

import android.content.Context;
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
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.products.ProductList;
import com.zentadex.motivationgym.R;

import helper.ApiEndpoints;

import app.util.DateTimeUtils;

import com.squareup.picasso.Callback;

import java.math.BigDecimal;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public List<ProductList> products;
    private OnProductClickListener listener;
    private String imageBaseUrl;
    private ApiEndpoints benefitHelper;
    /**
     * One wrapper is reused for every bind, and its item is overwritten just before each benefit
     * lookup. It therefore reflects only the row currently being bound.
     */
    private GenericModel<ProductList> productModel;
    /**
     * Chosen once in the constructor from ZentadexApplication.isLoaded(). A later change in that
     * value does not affect this adapter.
     */
    int placeholderRes;

    public interface OnProductClickListener {
        void onProductClick(ProductList product, View view, int position);
    }

    public ProductListAdapter(Context context, List<ProductList> products, OnProductClickListener listener) {

        this.context = context;
        this.listener = listener;
        this.products = products;
        imageBaseUrl = DateTimeUtils.getCompanyUrl(context, false);
        benefitHelper = new ApiEndpoints(context);
        productModel = new GenericModel<>();
        placeholderRes = ZentadexApplication.isLoaded() ? R.drawable.ic_place_holder_dark : R.drawable.ic_place_holder;//default res for placeholder

    }

    /**
     * The first attempt uses imageBaseUrl and sets no placeholder. Only if Picasso reports an
     * error is a second request made, built from getCompanyUrl(context, true) and carrying the
     * placeholder. Nothing retries after the second request.
     */
    private void loadProductImage(String imagePath, int placeholderRes, ImageView serviceImage) {

        Picasso.get()
                .load(imageBaseUrl + imagePath) // Initially load from the regular base URL
                .into(serviceImage, new Callback() {

                    @Override
                    public void onSuccess() {
                        // Image loaded successfully from regular source
                    }

                    @Override
                    public void onError(Exception e) {
                        // If loading from the regular base URL fails, retry with the alternate one
                        Picasso.get()
                                .load(DateTimeUtils.getCompanyUrl(context, true) + imagePath)
                                .placeholder(placeholderRes) // Set a placeholder image
                                .into(serviceImage); // Load the image into the same ImageView
                    }
                });
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView detailsText;
        TextView nameText;
        TextView discountPriceText;
        TextView originalPriceText;
        TextView featuredText;

        TextView classTimeText;
        ImageView serviceImage;
        TextView descriptionText;
        ProductList product;
        ImageView discountIcon;
        LinearLayout freePaidLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);

            // Set onClick listener for the whole item view
            itemView.setOnClickListener(this);

            detailsText = itemView.findViewById(R.id.memListDetails);
            nameText = itemView.findViewById(R.id.serviceName);
            discountPriceText = itemView.findViewById(R.id.discountPriceTxt);
            originalPriceText = itemView.findViewById(R.id.originalPriceTxt);
            featuredText = itemView.findViewById(R.id.featuredTxt);
            classTimeText = itemView.findViewById(R.id.tvClassTime);
            serviceImage = itemView.findViewById(R.id.imgServices);
            descriptionText = itemView.findViewById(R.id.productDescription);
            discountIcon = itemView.findViewById(R.id.widget_discount_icon);
            freePaidLayout = itemView.findViewById(R.id.freePaidLayout);
        }

        /**
         * Keeps the bound product so that onClick reports the item this holder currently shows.
         */
        public void bind(ProductList product) {
            this.product = product;
        }

        /**
         * The listener is called without a null check, so the adapter needs a non-null one.
         * getAdapterPosition can return NO_POSITION (-1) if the tap lands while the item is being
         * removed.
         */
        @Override
        public void onClick(View view) {

            listener.onProductClick(product, serviceImage, getAdapterPosition());

        }
    }

    private Context context;

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.products_row, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final ProductList product = products.get(position);
        holder.bind(product);

        // The shared model must hold this product before getMembershipBenefit is called, because
        // that model is the object passed to the lookup.
        productModel.setItem(products.get(position));
        // Visibility and texts are reset to a default state here, so nothing from a previously
        // bound product survives recycling. The branches below only switch on the views they need.
        holder.discountPriceText.setVisibility(View.VISIBLE);
        MembershipBenefitModel data = benefitHelper.getMembershipBenefit(productModel, "Product");
        holder.originalPriceText.setVisibility(View.GONE);
        holder.discountIcon.setVisibility(View.GONE);
        holder.freePaidLayout.setVisibility(View.GONE);
        holder.featuredText.setText("");
        // Name and description are cleared when they are empty, so a recycled row does not
        // keep the previous product's text.
        if(product.getName() != null && !product.getName().isEmpty()){
            holder.nameText.setText(product.getName());
        } else {
            holder.nameText.setText("");
        }
        // The plain total price is the default, and the benefit branch may replace it with a
        // discounted amount.
        if (product.getTotalPrice() != null) {
            holder.discountPriceText.setText(DateTimeUtils.formatCurrencyPrecise(product.getTotalPrice(), context));
        } else {
            holder.discountPriceText.setText("");
        }

        if (product.getDescription() != null && !product.getDescription().isEmpty()) {
            holder.descriptionText.setText(product.getDescription());
        } else {
            holder.descriptionText.setText("");
        }

        // A null path shows the placeholder directly. An empty path still goes through
        // loadProductImage and uses the base URL alone.
        if (product.getImagePath() == null) {
            holder.serviceImage.setImageResource(this.placeholderRes);
        } else {
            loadProductImage(product.getImagePath(), this.placeholderRes, holder.serviceImage);
        }


        // Benefited products show the original price and the discount icon. Standard products then
        // show that price struck through with the discounted price beside it. Other products show
        // a From label before the total.
        if (data.isBenefited() ) {

            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.discountIcon.setVisibility(View.VISIBLE);


            if(product.isStandard()){
                holder.freePaidLayout.setVisibility(View.VISIBLE);
                holder.freePaidLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corners_green));
                holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(product.getTotalPrice(), context));

                if (product.getTotalPrice() != null) {
                    // The discounted amount is the total minus DateTimeUtils.getPercentageAmount
                    // of the total and the discount percentage. If that call returns 20 for a
                    // total of 100, the row shows 80.
                    BigDecimal discountAmount = product.getTotalPrice().subtract(DateTimeUtils.getPercentageAmount(product.getTotalPrice(), product.getDiscountPercentage()));
                    holder.discountPriceText.setText(DateTimeUtils.formatCurrencyPrecise(discountAmount, context));
                }
                holder.featuredText.setText(data.getDiscountText());
            }else{
                // setPaintFlags replaces all flags, so this removes any strike-through that the
                // standard branch left on a recycled view.
                holder.originalPriceText.setPaintFlags(Paint.LINEAR_TEXT_FLAG);
                holder.originalPriceText.setText("From ");
                holder.discountPriceText.setText(DateTimeUtils.formatCurrencyPrecise(product.getTotalPrice(), context));
            }
        }else if(!product.isStandard()){
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.originalPriceText.setPaintFlags(Paint.LINEAR_TEXT_FLAG);
            holder.originalPriceText.setText("From ");
            holder.discountPriceText.setText(DateTimeUtils.formatCurrencyPrecise(product.getTotalPrice(), context));
        }

        // When DateTimeUtils.shouldShowPrice returns true, both prices are hidden. INVISIBLE keeps
        // the discount price's space in the layout, while GONE removes the original price's space.
        if(DateTimeUtils.shouldShowPrice(context, product.getShouldHidePriceOnline(), product.isMembershipBenefit())){
            holder.originalPriceText.setVisibility(View.GONE);
            holder.discountPriceText.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
