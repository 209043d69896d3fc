/*
 * Holds the views of one branch section row: a card header, its title text and a nested
 * RecyclerView for that section's items. All three are looked up once, when the row's view is
 * created.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;

public class BranchSectionViewHolder extends RecyclerView.ViewHolder {
    public CardView headerLayout;
    public TextView headerText;
    public RecyclerView itemRecyclerView;

    public BranchSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        headerLayout = itemView.findViewById(R.id.branchNameLayout);
        headerText = itemView.findViewById(R.id.txtHeader);
        itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
    }
}
