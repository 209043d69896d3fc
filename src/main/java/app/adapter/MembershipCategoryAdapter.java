/*
 * Lists membership categories in a RecyclerView and shows which one is selected by coloring its
 * name. The adapter holds the selected index, which starts at the value given to the constructor.
 * When a row is tapped, its holder passes its last bound category and adapter position to the
 * MembershipCategoryClickListener, makes that position the selection, and rebinds the whole list
 * so the highlight moves.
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
import com.zentadex.model.memberMembership.MembershipCategoryModel;
import com.zentadex.motivationgym.R;

import java.util.List;

public class MembershipCategoryAdapter extends RecyclerView.Adapter<MembershipCategoryAdapter.CategoryViewHolder> {

    protected MembershipCategoryClickListener listener;
    private List<MembershipCategoryModel> categories;
    /**
     * The row drawn with the selected colors. The field's 0 is replaced by the constructor
     * argument.
     */
    private int selectedPosition = 0;

    public MembershipCategoryAdapter(List<MembershipCategoryModel> categories, MembershipCategoryClickListener listener, int selectedPosition) {
        this.categories = categories;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        MembershipCategoryModel categoryModel = categories.get(position);
        // The holder stores the model here because onClick has no other way to reach the bound
        // category.
        holder.setCategory(categoryModel);
        // An empty name is left empty because substring(0, 1) needs at least one character. The result
        // is never shown; the text below uses the raw name.
        String capitalizedText = categoryModel.getMembershipCategoryName().isEmpty() ? "" :
                categoryModel.getMembershipCategoryName().substring(0, 1).toUpperCase() +
                categoryModel.getMembershipCategoryName().substring(1);

        holder.categoryName.setText(categoryModel.getMembershipCategoryName());
        // For example, with selectedPosition 2 and isLoaded() false, row 2 turns
        // color_orange_price and every other row turns black. When isLoaded() is true, the pair is
        // darkModeTextColor and category_color_dark. Every path sets a color, so reused holders
        // are recolored each time.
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
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface MembershipCategoryClickListener {
        void onCategorySelected(MembershipCategoryModel categoryModel, int position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MembershipCategoryModel category;
        TextView categoryName;
        ImageView categoryIcon;
        RelativeLayout parentLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The holder listens for taps on the entire row view.
            itemView.setOnClickListener(this);

            categoryName = itemView.findViewById(R.id.categoryName);
            categoryIcon = itemView.findViewById(R.id.imgCategory);
            parentLayout = itemView.findViewById(R.id.parentCategories);

        }

        public void setCategory(MembershipCategoryModel category) {
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            // A null listener makes taps a no-op, including the highlight. The callback runs
            // before the new position is stored. The full rebind is needed so the row that lost
            // the selection is also redrawn.
            if (listener != null) {
                listener.onCategorySelected(category, getAdapterPosition());
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }
}
