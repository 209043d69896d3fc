/*
 * Lists branches by name and, when a row is tapped, passes that branch's code, ID and name to the
 * hosting LoginSelectBranch activity through startLogin. onCreateViewHolder attaches one click
 * listener to each inflated row, and onBranchClicked looks the branch up at tap time from the
 * holder's current adapter position. The item view's context is cast to LoginSelectBranch, so the
 * list must be shown inside that activity.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.LoginSelectBranch;
import com.zentadex.model.settings.BranchList;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;

public class BranchListAdapter extends RecyclerView.Adapter<BranchListAdapter.BranchViewHolder> {

    private ArrayList<BranchList> branches;

    public BranchListAdapter(ArrayList<BranchList> branches) {
        this.branches = branches;
    }

    private void onBranchClicked(BranchViewHolder holder, View parent, View view) {
        // The position is read when the tap happens rather than captured at bind time, so a row
        // that has moved still maps to its current branch; NO_POSITION during a pending layout
        // update makes the tap do nothing.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            LoginSelectBranch activity = (LoginSelectBranch) parent.getContext();
            activity.startLogin(branches.get(position).getBranchCode(), branches.get(position).getBranchID(),branches.get(position).getBranchName());
        }
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        if(ZentadexApplication.isLoaded()){
            holder.nameText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(),R.color.white));
        }
        holder.nameText.setText(branches.get(position).getBranchName());
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_branch_list_item, parent, false);
        BranchViewHolder holder = new BranchViewHolder(view);
        view.setOnClickListener(v -> onBranchClicked(holder, view, v));
        return holder;
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    static class BranchViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        BranchViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textViewName);
        }
    }
}
