/*
 * Shows a service booking's resource groups as rows with an icon, the chosen value, optional
 * gender and prices, and lets the user pick a resource for one group at a time. A tap runs
 * selectGroup, which reports the group's name, type ID and resources to the ResourceGroupListener
 * and starts a fresh ResourceGroupPostModel for that row; prepareSelection does the same set-up
 * without notifying. applyBottomSheetResult must follow one of them, since it uses
 * selectedPosition and selectedPostModel to write the chosen resource into the groups, the post
 * model and the view model, then rebinds that row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.services.serviceSegment.ResourceGroupModel;
import com.zentadex.model.services.serviceSegment.ResourceGroupPostModel;
import com.zentadex.model.services.serviceSegment.ResourceModel;
import com.zentadex.model.services.serviceSegment.ServiceHelper;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.SessionState;
import app.viewmodel.ServiceBookingViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResourceGroupAdapter extends RecyclerView.Adapter<ResourceGroupAdapter.ResourceGroupViewHolder> {

    private final List<ResourceGroupModel> resourceGroups;
    private ResourceGroupListener listener;
    private Context context;
    private boolean isCustomList;
    private ServiceHelper serviceHelper;

    /**
     * Index of the group being edited. It stays 0 until a tap or prepareSelection sets it, and
     * applyBottomSheetResult writes into this index.
     */
    private int selectedPosition;
    /**
     * Null until selectGroup or prepareSelection runs; applyBottomSheetResult reads it without a
     * check.
     */
    ResourceGroupPostModel selectedPostModel;

    public interface ResourceGroupListener {
        void onGroupSelected(String title, int resourceGroupTypeId, ArrayList<ResourceModel> resources);
    }

    public ResourceGroupAdapter(List<ResourceGroupModel> resourceGroups,
                                Context context, ResourceGroupListener listener, boolean isCustomList, ServiceHelper serviceHelper) {
        this.resourceGroups = resourceGroups;
        this.context = context;
        this.listener = listener;
        this.isCustomList = isCustomList;
        this.serviceHelper = serviceHelper;
    }

    @NonNull
    @Override
    public ResourceGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_service_variant, parent, false);
        return new ResourceGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceGroupViewHolder holder, int position) {
        // Every optional view is hidden first because rows are recycled; the checks below show
        // only what this group has.
        holder.titleDivider.setVisibility(View.GONE);
        holder.genderText.setVisibility(View.GONE);
        holder.originalPriceText.setVisibility(View.GONE);
        holder.genderDivider.setVisibility(View.GONE);
        holder.priceText.setVisibility(View.GONE);

        ResourceGroupModel group = resourceGroups.get(position);

        holder.groupTitle.setText(group.getDisplayName());
        holder.selectedValue.setText(group.getSelectedValue());
        // The type drawable is set right away and reused as Picasso's placeholder, so it stays
        // visible while the image loads.
        holder.groupIcon.setImageDrawable(getGroupDrawable(group));

        // getCompanyUrl receives false only for the type ID equal to AppConstants.bookingStepPay,
        // and true for every other type.
        String imageUrl = DateTimeUtils.getCompanyUrl(context, group.getResourceGroupTypeID() != AppConstants.bookingStepPay) + group.getImage();

        // Load group icon using Picasso
        Picasso.get()
                .load(imageUrl)
                .placeholder(getGroupDrawable(group)) // Placeholder image
                .into(holder.groupIcon); // Target ImageView

        // Show gender info if subscribed and gender is available
        if (SessionState.getInstance().isSubscribed()
                && group.getGender() != null && !group.getGender().isEmpty()) {
            holder.titleDivider.setVisibility(View.VISIBLE);
            holder.genderText.setVisibility(View.VISIBLE);
            holder.genderText.setText(group.getGender());
        }

        // Show original price with strikethrough
        if (group.getOriginalPrice() != null) {
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Both prices pass through getSelectedVariantWithTax before formatting, so the amounts
            // shown include whatever that helper adds to the stored price.
            holder.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(
                    serviceHelper.getSelectedVariantWithTax(group.getOriginalPrice()), context));
        }

        // The price and its divider show whenever a price exists, independent of the original
        // price; clearResourceDetails nulls both, which hides them on the next bind.
        if (group.getPrice() != null) {
            holder.genderDivider.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(
                    serviceHelper.getSelectedVariantWithTax(group.getPrice()), context));
        }

        holder.itemView.setOnClickListener(v -> {
            selectGroup(group, position, v);
        });

        // Only the last row's bottom divider is hidden.
        if (position == resourceGroups.size() - 1) {
            holder.resourceDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Called on a row tap. The resource list is cast to ArrayList, so getResourceGroupTypeList
     * must return an ArrayList or the cast throws.
     */
    private void selectGroup(ResourceGroupModel group, int pos, View view) {
        // Notify the listener with resource group details
        listener.onGroupSelected(group.getDisplayName(),
                group.getResourceGroupTypeID(),
                (ArrayList<ResourceModel>) group.getResourceGroupTypeList());
        // Get the selected position
        selectedPosition = pos;

        // Entity ID 0, no custom price, a zero price and an empty entity name are blanks that
        // applyBottomSheetResult fills once a resource is chosen.
        selectedPostModel = new ResourceGroupPostModel(
                group.getServicePackageBranchSegmentID(),
                group.getServicePackageBranchResourceGroupID(),
                group.getResourceGroupTypeID(), 0,
                group.getDisplayName(), group.isDisplayOnline(),
                false, BigDecimal.ZERO, 0, ""
        );
    }

    @Override
    public int getItemCount() {
        return resourceGroups.size();
    }

    public static class ResourceGroupViewHolder extends RecyclerView.ViewHolder {
        TextView groupTitle, selectedValue, genderText;
        TextView originalPriceText, priceText;
        ImageView groupIcon;
        View resourceDivider, titleDivider, genderDivider;

        public ResourceGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupTitle = itemView.findViewById(R.id.tv_group_title);
            selectedValue = itemView.findViewById(R.id.tv_selected_value);
            groupIcon = itemView.findViewById(R.id.iv_group_icon);
            genderText = itemView.findViewById(R.id.tv_gender);
            originalPriceText = itemView.findViewById(R.id.tv_original_price);
            priceText = itemView.findViewById(R.id.tv_price);
            titleDivider = itemView.findViewById(R.id.title_divider);
            genderDivider = itemView.findViewById(R.id.gender_divider);
            resourceDivider = itemView.findViewById(R.id.resourceDivider);

        }
    }

    /**
     * index is the position of the chosen resource in the selected group's
     * getResourceGroupTypeList, and result carries its title, ID, image and staff details.
     * Example: tapping row 2 and picking index 1 sets group 2's selected value to the result
     * title, checks only its resource 1, and stores the post model at slot 2 of
     * selectedResourceGroups when isCustomList is true, otherwise at slot 2 of resourceGroups.
     */
    public void applyBottomSheetResult(BottomSheetModel result, int index,
                                       ServiceBookingViewModel model) {
        // Update group title with the user-selected title
        resourceGroups.get(selectedPosition).setSelectedValue(result.getTitle());
        // Clears image, gender and prices on every group before filling the selected one, so only
        // that group keeps them.
        applySelection(index, result);

        selectedPostModel.setEntityID(result.getId());
        selectedPostModel.setEntityName(result.getTitle());
        // Availability, custom-price flag and price come from the chosen resource model itself,
        // not from the bottom-sheet result.
        selectedPostModel.setAvailableCapacityOrQty(resourceGroups.get(selectedPosition).getResourceGroupTypeList().get(index).isAvailableCapacityOrQty());
        selectedPostModel.setCustomPrice(resourceGroups.get(selectedPosition).getResourceGroupTypeList().get(index).getIsCustomPrice());
        selectedPostModel.setPrice(resourceGroups.get(selectedPosition).getResourceGroupTypeList().get(index).getPrice());

        // Update the selected model in the resource group
        if (isCustomList) {
            // The view model list must already hold an entry at selectedPosition, because set
            // replaces an entry and does not append.
            model.selectedResourceGroups.set(selectedPosition, selectedPostModel);
        } else {
            model.resourceGroups.set(selectedPosition, selectedPostModel);
        }

        // Rebinds only the edited row so its new value, image, gender and prices show.
        notifyItemChanged(selectedPosition);
    }

    private void applySelection(int index, BottomSheetModel result) {
        // Deselect all resources for the selected group
        resourceGroups.get(selectedPosition).getResourceGroupTypeList()
                .stream()
                .forEach(e -> uncheckResource(e));

        // Clear details for all resource groups
        resourceGroups.stream().forEach(e -> clearResourceDetails(e));

        // Mark the selected resource as checked
        resourceGroups.get(selectedPosition).getResourceGroupTypeList().get(index).setIsChecked(true);

        // Update image for the selected resource group
        resourceGroups.get(selectedPosition).setImage(result.getImage());

        // Gender and prices are copied only for staff results; other result types leave them as
        // cleared, so their rows show no gender or price.
        if (result.getBottomSheetType() == BottomSheetType.RESOURCE_TYPE_STAFF) {
            // Update gender for staff resource types
            resourceGroups.get(selectedPosition).setGender(result.getGender());

            // Index 0 never copies prices even when the result is custom-priced, and a non-custom
            // staff pick keeps them null. Example: a custom-priced staff member at index 2 gets
            // both original and current price; at index 0 it shows neither.
            if (index != 0 && result.getIsCustomPrice()) {
                // Update original price and price for custom pricing
                resourceGroups.get(selectedPosition).setOriginalPrice(result.getOriginalPrice());
                resourceGroups.get(selectedPosition).setPrice(result.getPrice());
            }
        }
    }

    /**
     * Empties the image and nulls gender and both prices, which hides the gender and price views
     * on the next bind.
     */
    private static void clearResourceDetails(ResourceGroupModel e) {
        // Clear the details of one resource group
        e.setImage("");
        e.setGender(null);
        e.setOriginalPrice(null);
        e.setPrice(null);
    }

    private static void uncheckResource(ResourceModel e) {
        // Deselect one resource
        e.setIsChecked(false);
    }

    /**
     * Maps type IDs to icons: bookingStepPay gives the staff profile icon, bookingStepDone the
     * facility icon, and any other ID the asset icon.
     */
    private Drawable getGroupDrawable(ResourceGroupModel group) {
        return group.getResourceGroupTypeID() == AppConstants.bookingStepPay
                ? context.getResources().getDrawable(R.drawable.ic_staff_profile)
                : group.getResourceGroupTypeID() == AppConstants.bookingStepDone
                ? context.getResources().getDrawable(R.drawable.ic_facility)
                : context.getResources().getDrawable(R.drawable.ic_asset);
    }

    /**
     * Sets selectedPosition and a fresh post model exactly as a tap does but without calling the
     * listener, so a later applyBottomSheetResult has a row and post model to write into.
     */
    public void prepareSelection(ResourceGroupModel group, int pos) {
        // Get the selected position
        selectedPosition = pos;

        selectedPostModel = new ResourceGroupPostModel(
                group.getServicePackageBranchSegmentID(),
                group.getServicePackageBranchResourceGroupID(),
                group.getResourceGroupTypeID(), 0,
                group.getDisplayName(), group.isDisplayOnline(),
                false, BigDecimal.ZERO, 0, ""
        );
    }
}
