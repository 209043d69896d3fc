/*
 * Lists gift card categories in a RecyclerView and marks the selected one by the color of its
 * name. The selected index starts from the constructor argument and is kept in the adapter. A tap
 * on a row reports that row's category to the OnGiftCardClickListener, stores the tapped position
 * as selected, and rebinds every row so the old and new selections recolor. Each holder keeps the
 * category it last bound, so a tap reports the model currently shown.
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
import com.zentadex.model.giftcard.GiftCardCategoryModel;
import com.zentadex.motivationgym.R;

import java.util.List;

public class GiftCardCategoryAdapter extends RecyclerView.Adapter<GiftCardCategoryAdapter.GiftCardCategoryViewHolder> {

    protected OnGiftCardClickListener listener;
    private List<GiftCardCategoryModel> categories;
    /**
     * The index of the highlighted row, compared with each position in onBindViewHolder. The
     * constructor overwrites the initial 0.
     */
    private int selectedPosition = 0;


    public GiftCardCategoryAdapter(List<GiftCardCategoryModel> categories, OnGiftCardClickListener listener, int selectedPosition) {
        this.categories = categories;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(GiftCardCategoryViewHolder holder, int position) {
        GiftCardCategoryModel categoryModel = categories.get(position);
        holder.setCategory(categoryModel);
        // An empty name is left empty because substring(0, 1) needs at least one character; the
        // result is never used.
        String capitalizedText = categoryModel.getGiftCardCategoryName().isEmpty() ? "" :
                categoryModel.getGiftCardCategoryName().substring(0, 1).toUpperCase() +
                categoryModel.getGiftCardCategoryName().substring(1);

        holder.categoryName.setText(categoryModel.getGiftCardCategoryName());
        // The selected row and the other rows use different colors, and
        // ZentadexApplication.isLoaded() chooses the pair. When it is true, the colors are
        // darkModeTextColor and category_color_dark; when it is false, color_orange_price and
        // black. All four paths set a color, so a recycled row does not keep an old one.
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
    public GiftCardCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_row, parent, false);
        return new GiftCardCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnGiftCardClickListener {
        void onCategorySelected(GiftCardCategoryModel categoryModel, int position);
    }

    public class GiftCardCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        GiftCardCategoryModel category;
        TextView categoryName;
        ImageView categoryIcon;
        RelativeLayout parentLayout;


        public GiftCardCategoryViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);

            categoryName = itemView.findViewById(R.id.categoryName);
            categoryIcon = itemView.findViewById(R.id.imgCategory);
            parentLayout = itemView.findViewById(R.id.parentCategories);

        }

        /**
         * Called from onBindViewHolder so that onClick reports the model for the row's current
         * position.
         */
        public void setCategory(GiftCardCategoryModel category) {
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            // With no listener, a tap does nothing, and the highlight does not move either. The
            // listener is called before selectedPosition changes. notifyDataSetChanged then
            // rebinds all rows, because both the previously selected row and the new one need
            // recoloring.
            if (listener != null) {
                listener.onCategorySelected(category, getAdapterPosition());
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

}
