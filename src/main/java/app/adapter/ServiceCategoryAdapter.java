/*
 * Lists service categories in a RecyclerView and shows the current selection through the color of
 * each name. The adapter keeps the selected index, starting from the constructor argument. When a
 * row is tapped, the ServiceCategoryClickListener receives the category that row last bound and
 * its adapter position. That position then becomes the selection, and all rows rebind so the
 * highlight follows it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.services.ServiceCategoryList;
import com.zentadex.motivationgym.R;

import java.util.List;

public class ServiceCategoryAdapter extends RecyclerView.Adapter<ServiceCategoryAdapter.ServiceCategoryViewHolder> {

    protected ServiceCategoryClickListener listener;
    private List<ServiceCategoryList> categories;
    /**
     * Compared with each bound position to decide which row gets the selected color. The
     * constructor replaces the initial 0.
     */
    private int selectedPosition = 0;


    public ServiceCategoryAdapter(List<ServiceCategoryList> categories, ServiceCategoryClickListener listener, int selectedPosition) {
        this.categories = categories;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(ServiceCategoryViewHolder holder, int position) {
        ServiceCategoryList categoryModel = categories.get(position);
        holder.setCategory(categoryModel);
        // Skipped for a null or empty name because substring(0, 1) needs at least one character; the result
        // is never used.
        String name = categoryModel.getServiceCategoryName();
        String capitalizedText = (name == null || name.isEmpty()) ? name :
                name.substring(0, 1).toUpperCase() + name.substring(1);

        // A null name leaves the row blank, because TextView shows null as empty text.
        holder.categoryName.setText(categoryModel.getServiceCategoryName());
        // The selected row uses darkModeTextColor or color_orange_price, and the others use
        // category_color_dark or black; ZentadexApplication.isLoaded() picks the first color of
        // each pair when it is true. Each branch sets a color, so a reused holder is always
        // recolored.
        if (selectedPosition == position) {
            if (ZentadexApplication.isLoaded()) {
                holder.categoryName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.darkModeTextColor));
            } else {
                holder.categoryName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_orange_price));
            }
        } else {
            if (ZentadexApplication.isLoaded()) {
                holder.categoryName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.category_color_dark));
            } else {
                holder.categoryName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            }
        }


    }

    @Override
    public ServiceCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_row, parent, false);
        return new ServiceCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public interface ServiceCategoryClickListener {
        void onCategorySelected(ServiceCategoryList categoryModel, int position);
    }

    public class ServiceCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ServiceCategoryList category;
        TextView categoryName;
        ImageView categoryIcon;

        RelativeLayout parentLayout;


        public ServiceCategoryViewHolder(View itemView) {
            super(itemView);
            // Taps anywhere on the row reach this holder's onClick.
            itemView.setOnClickListener(this);

            categoryName = itemView.findViewById(R.id.categoryName);
            categoryIcon = itemView.findViewById(R.id.imgCategory);
            parentLayout = itemView.findViewById(R.id.parentCategories);

        }

        public void setCategory(ServiceCategoryList category) {
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            // If no listener was given, a tap changes nothing, not even the highlight. The
            // listener is told first, then the position is stored. notifyDataSetChanged redraws
            // both the old and the new selected rows.
            if (listener != null) {
                listener.onCategorySelected(category, getAdapterPosition());
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

}
