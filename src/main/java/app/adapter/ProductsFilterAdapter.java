/*
 * Shows a mixed list of category and brand filters, each with a name, a check icon and a category
 * or brand icon. Tapping a row clears the checks on non-matching rows, flips the tapped row's
 * flag, rebinds the whole list, and then reports the row to the listener as either a category or a
 * brand selection. The checked flags live on the shared filter models, and each bind reads them to
 * draw the check icon.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.products.ProductsFilterModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;

public class ProductsFilterAdapter extends RecyclerView.Adapter<ProductsFilterAdapter.ProductFilterViewHolder> {

    private Context context;
    private ArrayList<ProductsFilterModel> filters;
    private ProductsFilterListener listener;

    static class ProductFilterViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View divider;
        ImageView iconView, categoryIcon;

        ProductFilterViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvCategory);
            divider = itemView.findViewById(R.id.divider);
           iconView  = itemView.findViewById(R.id.ivCheck);
            categoryIcon  = itemView.findViewById(R.id.ivCategory);
        }
    }

    public ProductsFilterAdapter(Context context, ArrayList<ProductsFilterModel> filters, ProductsFilterListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public ProductFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_filter_item_view, parent, false);
        return new ProductFilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductFilterViewHolder holder, int position) {
        ProductsFilterModel filter = filters.get(position);
        holder.nameText.setText(filter.getFilterName());
        boolean isLast = position == filters.size() - 1;
        // On the last row the divider is hidden but still takes up space (INVISIBLE rather than
        // GONE), so every row keeps the same height.
        holder.divider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);


        if (filter.getChecked())
            holder.iconView.setImageResource(R.drawable.ic_checked1);
        else
            holder.iconView.setImageResource(R.drawable.bg_circle_white);

        // The lambda captures this bind's filter and holder, so a click acts on the model bound
        // here.
        holder.itemView.setOnClickListener(view -> toggleFilter(filter, holder, view));

        boolean isCategory = filter.getCategory();
        holder.categoryIcon.setImageResource(isCategory ? R.drawable.ic_category : R.drawable.ic_brands);

    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * uncheckOthers runs first but spares the tapped row, so its old state is still there to flip:
     * a checked row becomes unchecked and an unchecked row becomes checked. The listener is called
     * in both cases, including when the tap unchecks the row.
     */
    private void toggleFilter(ProductsFilterModel filter, ProductFilterViewHolder holder, View view) {
        uncheckOthers(filter.getFilterId(),filter.getBrandId());
        if (filter.getChecked()) {
            filter.setChecked(false);
            holder.iconView.setImageResource(R.drawable.bg_circle_white);
        } else {
            filter.setChecked(true);
            holder.iconView.setImageResource(R.drawable.ic_checked1);
        }

        // Rebinds every row so that rows cleared by uncheckOthers redraw their icons.
        this.notifyDataSetChanged();

        if (filter.getCategory())
            listener.onCategorySelected(filter);
        else
            listener.onBrandSelected(filter);
    }

    /**
     * Decides per row. A category row is spared when its filter id equals categoryId. A brand row
     * is spared only when both its filter id and its brand id match. For example, tapping brand
     * (filter 4, brand 9) clears brand (4, 7) and every category whose id is not 4.
     */
    private void uncheckOthers(int categoryId, int brandId) {
        for (ProductsFilterModel f : filters) {
            if (!f.getCategory() ? (f.getFilterId() != categoryId || f.getBrandId() != brandId) : f.getFilterId() != categoryId) {
                f.setChecked(false);
            }
        }
    }

    /**
     * Implemented by the host. Each tap calls exactly one of these two methods, chosen by the
     * row's getCategory().
     */
    public interface ProductsFilterListener {
        void onBrandSelected(ProductsFilterModel filter);

        void onCategorySelected(ProductsFilterModel filter);
    }

}
