/*
 * Lists service add-ons in a RecyclerView, each row showing an image, name, price, duration,
 * optional description and an Add/Added toggle. Tapping either the add text or the plus icon
 * reports the position and model to AddOnActionListener. The adapter never changes isAdded()
 * itself, so a row's toggle changes only when the model changes and the row is rebound. The two
 * label colours are computed in onCreateViewHolder and shared by all rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.services.serviceSegment.ServiceAddOnModel;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class ServiceAddOnAdapter extends RecyclerView.Adapter<ServiceAddOnAdapter.AddOnViewHolder> {

    /**
     * A final reference to the caller's list; the list's contents can still change.
     */
    private final List<ServiceAddOnModel> addOns;
    private AddOnActionListener listener;
    /**
     * Colours for the Add and Added labels. They are set in onCreateViewHolder, which runs before
     * any row is bound.
     */
    int addColor,addedColor;
    public interface AddOnActionListener {
        void onAddOnChanged(int position, ServiceAddOnModel model);
    }
    public Context context;

    public ServiceAddOnAdapter(List<ServiceAddOnModel> addOns, AddOnActionListener listener, Context context) {
        this.addOns = addOns;
        this.listener = listener;
        this.context =context;
    }

    @NonNull
    @Override
    public AddOnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_addon_item, parent, false);
        // Dark-mode state is refreshed before the colours are read. When isLoaded() is true the
        // Add colour becomes white.
        DateTimeUtils.updateDarkMode(context);
        addColor=ContextCompat.getColor(context,R.color.colorPrimary);
        addedColor=ContextCompat.getColor(context,R.color.medium_green);

        if (ZentadexApplication.isLoaded()) {
            addColor = ContextCompat.getColor(context, R.color.white);
        }
        return new AddOnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnViewHolder holder, int position) {
        ServiceAddOnModel addOn = addOns.get(position);


        holder.nameText.setText(addOn.getAddonName());
        holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(addOn.getTotalPrice(),context));
        // The value is joined with its unit. For example, value 30 with type id 8 gives "30 min",
        // and any other type id gives "hr".
        holder.durationText.setText(addOn.getDurationValue()+" "+getDurationUnit(addOn.getDurationTypeID()));
        holder.descriptionText.setText(addOn.getDescription());

        // A null or empty description hides both the text and its divider. Both are shown again
        // otherwise, which resets recycled rows.
        if (addOn.getDescription()==null || addOn.getDescription().isEmpty()){
            holder.dividerView.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(View.GONE);
        }
        else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.descriptionText.setVisibility(View.VISIBLE);
        }

        // The company base URL, requested with false, is followed by the add-on's image path.
        // Picasso shows the resource found through the theme attribute ic_place_holder while
        // loading.
        String imageUrl = DateTimeUtils.getCompanyUrl(context,false) + addOn.getImagePath();

        Picasso.get().load(imageUrl).placeholder(DateTimeUtils.getThemeAttributeResourceId(context, R.attr.ic_place_holder)).into(holder.imageView);

        holder.addIcon.setImageResource(addOn.isAdded() ? R.drawable.ic_complete_membership : R.drawable.expand_group_plus);
        holder.addText.setText(addOn.isAdded()?"Added": "Add");
        holder.addText.setTextColor(addOn.isAdded()?addedColor:addColor);
        // A click on the text is forwarded as a click on the icon, so both go through
        // onAddClicked. The position passed on is the one captured at bind time.
        holder.addText.setOnClickListener(view -> performAddClick(holder, view));
        holder.addIcon.setOnClickListener(view -> onAddClicked(position, addOn, view));

    }

    private void notifyAddOnChanged(int position, ServiceAddOnModel addOn) {
        // listener is not null-checked, so a null listener fails on the first tap.
        listener.onAddOnChanged(position, addOn);
    }

    /**
     * Type id 8 maps to "min"; every other id maps to "hr".
     */
    private String getDurationUnit(int durationTypeID) {
       return  durationTypeID == 8 ? "min" : "hr";
    }


    @Override
    public int getItemCount() {
        return addOns.size();
    }

    public static class AddOnViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, priceText, durationText, descriptionText,addText;
        ImageView imageView, addIcon;

        View dividerView;

        public AddOnViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.addOnName);
            priceText = itemView.findViewById(R.id.addOnPrice);
            durationText = itemView.findViewById(R.id.addOnDuration);

            dividerView = itemView.findViewById(R.id.descriptionDivider);
            descriptionText = itemView.findViewById(R.id.addOnDescription);
            imageView = itemView.findViewById(R.id.addOnImage);
            addIcon = itemView.findViewById(R.id.addImage);  // Plus icon
            addText = itemView.findViewById(R.id.addText);

        }
    }

    private static void performAddClick(AddOnViewHolder holder, View view) {
        // performClick runs the icon's click listener set during binding.
        holder.addIcon.performClick();
    }

    private void onAddClicked(int position, ServiceAddOnModel addOn, View view) {
        notifyAddOnChanged(position, addOn);
    }
}
