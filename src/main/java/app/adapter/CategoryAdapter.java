/*
 * Shows product categories as a list of rows and highlights the name of one selected row.
 * onCreateViewHolder inflates a row whose holder registers itself as the row's click handler.
 * onBindViewHolder stores the category on the holder and picks a text color from two inputs:
 * whether the row is the selected one, and whether ZentadexApplication.isLoaded() returns true. A
 * click reports the category and position to the listener, records that position as selected and
 * rebinds every row, so the old selection loses its highlight. The selection starts at row 0 and
 * is held only in this adapter.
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
import com.zentadex.model.products.ProductCategoryList;
import com.zentadex.motivationgym.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private List<ProductCategoryList> categories;
    protected CategoryClickListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first category is highlighted before
     * any click, and only a click with a listener set changes it.
     */
    private int selectedPosition = 0;

    public CategoryAdapter(List<ProductCategoryList> categories, CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        ProductCategoryList category = this.categories.get(position);

        // The holder keeps the category so its click handler can pass it on without looking up the
        // list again.
        holder.bindCategory(category);

        // The name is shown unchanged.
        String productName = category.getProductCategoryName();
        holder.nameView.setText(productName);

        // Every branch sets a color because holders are recycled, and a row that was selected must
        // get the unselected color back when it is rebound. Selected rows get white when loaded
        // and the orange price color otherwise; other rows get category_color_dark when loaded and
        // black otherwise.
        if(selectedPosition==position) {
            if (ZentadexApplication.isLoaded()) {
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_orange_price));
            }
        }  else {
            if (ZentadexApplication.isLoaded()) {
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.category_color_dark));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            }
         }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_row, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        TextView nameView;
        ImageView iconView;
        RelativeLayout parentLayout;
        ProductCategoryList category;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameView = itemView.findViewById(R.id.categoryName);
            iconView = itemView.findViewById(R.id.imgCategory);
            parentLayout = itemView.findViewById(R.id.parentCategories);
        }

        public void bindCategory(ProductCategoryList category) {
            this.category = category;
        }

        @Override
        public void onClick(View view) {
            // With no listener a click does nothing, and the selection does not move either.
            if (listener != null) {
                listener.onCategoryClicked(category, getAdapterPosition());
                selectedPosition=getAdapterPosition();
                // This rebinds all rows, so both the previously selected row and the new one are
                // recolored.
                notifyDataSetChanged();
            }
        }
    }

    public interface CategoryClickListener {
        void onCategoryClicked(ProductCategoryList category, int pos);
    }
}
