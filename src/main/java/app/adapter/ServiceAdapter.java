/*
 * Lists services as cards with name, image, price, duration range and a benefit icon.
 * onBindViewHolder fills each card from its ServiceList, using the minDurationText and
 * maxDurationText fields as scratch space for the duration text. It then sets each view's
 * visibility from the service's flags. Tapping a bound card opens ServiceCartActivity with the
 * service, unless the main activity's helper dialog is showing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.ServiceCartActivity;
import com.zentadex.model.services.ServiceList;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;
import app.viewmodel2.FeaturedFragment;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private List<ServiceList> services;
    private FeaturedFragment listener;
    private Context context;

    /**
     * Resolved once in the constructor and prefixed to every image path.
     */
    private String imageBaseUrl;

    /**
     * These fields hold the duration text of the row being bound; the minimum is cleared on each
     * bind.
     */
    private String minDurationText = "";
    private String maxDurationText = "";
    public ServiceAdapter(Context context, List<ServiceList> services, FeaturedFragment listener) {
        this.context = context;
        this.services = services;
        this.listener = listener;
        this.imageBaseUrl = DateTimeUtils.getCompanyUrl(context, false);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        TextView priceText, membershipNameText, durationText, originalPriceText;
        ImageView imageView, titleIcon;
        public ServiceViewHolder(View view) {
            super(view);
            priceText = (TextView) view.findViewById(R.id.priceTxt);
            imageView = (ImageView) view.findViewById(R.id.imgServices);
            membershipNameText = (TextView) view.findViewById(R.id.membershipName);
            durationText = (TextView) view.findViewById(R.id.timeTextView);
            originalPriceText = (TextView) view.findViewById(R.id.originalPriceTxt);
            titleIcon = view.findViewById(R.id.widget_title_icon);
        }
    }
    private void openServiceCart(ServiceList model, View view) {
        // Requires the adapter's context to be a MainActivity; while its helper dialog is open,
        // the tap does nothing.
        if (((MainActivity) context).getBaseHelper().dialog != null && ((MainActivity) context).getBaseHelper().dialog.isShowing()) {

        } else {
            Intent intent = new Intent(context, ServiceCartActivity.class);
            // The whole ServiceList goes along as the ServiceObject extra for the cart screen.
            intent.putExtra("ServiceObject", model);
            context.startActivity(intent);
        }
    }

    private void openServicesScreen(View view) {

        this.listener.openSection(context.getString(R.string.services_string));
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        ServiceList service = services.get(position);
        holder.membershipNameText.setText(service.getName());
        holder.originalPriceText.setVisibility(View.VISIBLE);
        // The displayed price is the lowest package price including tax, formatted with the price
        // view's own context.
        holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(
                service.getMinimumServicePackagePriceWithTax(),
                holder.priceText.getContext()));
        // The dark placeholder is used when ZentadexApplication.isLoaded() is true. It serves both
        // as the loading image and as the image when there is no image path.
        int placeHolderImg = ZentadexApplication.isLoaded() ? R.drawable.place_holder_feature_dark : R.drawable.place_holder_feature;
        if (service.getImagePath() != null) {
            Picasso.get()
                    .load(imageBaseUrl + service.getImagePath())
                    .placeholder(placeHolderImg)
                    .into(holder.imageView);
        } else {
            holder.imageView.setImageResource(placeHolderImg);
        }


        /** Here true means minimum type id is hour otherwise minute */
        minDurationText = "";
        // Example: type id 6 with value 1 gives 1 hr, and any other type id with value 30 gives 30
        // min. A null type id leaves the text empty.
        if (service.getMinimumDurationTypeId() != null) {
            minDurationText =
                    service.getMinimumDurationTypeId() == 6
                            ? service.getMinimumDurationValue() + " hr"
                            : service.getMinimumDurationValue() + " min";
        }

        /** Here true means maximum type id is hour otherwise minute */

        if (service.getMaximumDurationTypeID() != null) {
            // maxDurationText is set here before it is read, so a value left from an earlier row
            // is never shown. With a minimum of 30 min and a maximum of 2 hr the row reads 30 min
            // - 2 hr; with no minimum type it reads  - 2 hr.
            maxDurationText =
                    service.getMaximumDurationTypeID() == 6
                            ? service.getMaximumDurationValue() + " hr"
                            : service.getMaximumDurationValue() + " min";

            holder.durationText.
                    setText(minDurationText
                            + " - "
                            + maxDurationText);
        } else {
            holder.durationText.
                    setText(minDurationText);
        }

        // The benefit icon is hidden if any one of these holds: benefits suspended, consumed, no
        // positive membership id, not a membership benefit, a remaining session count of zero or
        // less, or no discount percentage. Each null check sits before its unboxed comparison
        // because && binds tighter than ||.
        if (service.getBenefitsSuspended() != null && service.getBenefitsSuspended()
            || service.getConsumed() != null && service.getConsumed()
                || service.getCustomerMembershipID() == null || service.getCustomerMembershipID() <= 0
                || !service.getMembershipBenefit() || Boolean.TRUE.equals(service.getBenefitsSuspended())
                || service.getRemainingSession() != null && service.getRemainingSession() <= 0
                || service.getDiscountPercentage() == null) {
            holder.titleIcon.setVisibility(View.GONE);
        } else {
            holder.titleIcon.setVisibility(View.VISIBLE);
        }

        // When shouldShowPrice returns true, both prices are made invisible; INVISIBLE, unlike
        // GONE, keeps their space in the layout.
        if(DateTimeUtils.shouldShowPrice(context, service.getShouldHidePriceOnline(), service.getMembershipBenefit())){
            holder.originalPriceText.setVisibility(View.INVISIBLE);
            holder.priceText.setVisibility(View.INVISIBLE);
        }else {
            holder.priceText.setVisibility(View.VISIBLE);
        }
        // Checked after the price rule, so it can hide the original price even when prices are
        // shown.
        if(service.shouldHideFrom()){
            holder.originalPriceText.setVisibility(View.INVISIBLE);
        }

        // This replaces the listener set in onCreateViewHolder, so a bound card opens the cart,
        // not the services section.
        holder.itemView.setOnClickListener(view -> openServiceCart(service, view));

        // Duration is hidden only when the service has exactly one package and that package hides
        // its duration online.
        if(service.getServicePackageList()!=null && service.getServicePackageList().size()==1 && service.getServicePackageList().get(0).getHideDurationOnline()){
            holder.durationText.setVisibility(View.INVISIBLE);
        }else{
            holder.durationText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.cell_feature_service, parent, false);

        ServiceViewHolder holder = new ServiceViewHolder(itemView);
        holder.itemView.setOnClickListener(view -> openServicesScreen(view));
        return holder;
    }
}
