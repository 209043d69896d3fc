/*
 * Lists branches as sections, each with a header showing the branch name and a nested vertical
 * list of that branch's benefit items. There is one view type and one layout, so every row is a
 * BranchSectionViewHolder. When a branch's item list is null or empty, its header is hidden and no
 * nested adapter is set for it during that bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.membershipBenefitModel.MemberBenefitsBranch;
import com.zentadex.motivationgym.R;

import java.util.List;

public class MemberBenefitsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MemberBenefitsBranch> benefits;
    Context context;

    public MemberBenefitsAdapter2(Context context, List<MemberBenefitsBranch> benefits) {
        this.benefits = benefits;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a single view type. onCreateViewHolder ignores viewType in any case.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberBenefitsBranch branch = benefits.get(position);
        // This check holds for every row, since onCreateViewHolder only ever builds
        // BranchSectionViewHolder.
        if (holder instanceof  BranchSectionViewHolder) {
            if (branch.getMemberBenefitsItemDetail() != null && branch.getMemberBenefitsItemDetail().size() >0) {
                ((BranchSectionViewHolder) holder).headerText.setText(branch.getBranchName());
                ((BranchSectionViewHolder) holder).headerLayout.setVisibility(View.VISIBLE);
            } else {
                ((BranchSectionViewHolder) holder).headerLayout.setVisibility(View.GONE);
            }

            if(branch.getMemberBenefitsItemDetail() != null && branch.getMemberBenefitsItemDetail().size() > 0) {
                // Creates a new layout manager and a new child adapter on each bind. The child
                // adapter receives the branch's item list and the branch name.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                BranchSectionViewHolder viewHolder = (BranchSectionViewHolder) holder;
                viewHolder.itemRecyclerView.setLayoutManager(layoutManager);
                MemberBenefitsAdapter childAdapter = new MemberBenefitsAdapter(branch.getMemberBenefitsItemDetail(), branch.getBranchName());
                viewHolder.itemRecyclerView.setAdapter(childAdapter);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.membership_header, parent, false);
        return new BranchSectionViewHolder(itemView);
    }
}
