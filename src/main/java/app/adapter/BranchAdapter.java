/*
 * Shows branches in a RecyclerView, each row giving the branch name and a label shown only on the
 * row whose branch ID equals the "branch_id" stored in AppPreferences. Tapping a row passes that
 * branch's code, ID and name to switchBranch on the hosting SwitchBranchActivity. The adapter
 * reads the list it was given on every bind, count and click.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.SwitchBranchActivity;
import com.zentadex.model.settings.BranchList;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;

import java.util.ArrayList;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> {
    /**
     * Kept as the reference passed to the constructor, not a copy, so changes the caller makes to
     * the list show only once the adapter is notified.
     */
    private ArrayList<BranchList> branches;

    public BranchAdapter(ArrayList<BranchList> branches) {
        this.branches = branches;
    }

    static class BranchViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView currentLoginText;

        BranchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textViewName);
            currentLoginText = itemView.findViewById(R.id.textViewCurrentLogin);
        }
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_list_item, parent, false);
        BranchViewHolder holder = new BranchViewHolder(view);

        // The listener is set once per created view rather than per bind, so it looks up the row's
        // current position at click time instead of capturing one.
        view.setOnClickListener(v -> {
           onBranchClick(holder, view, v);
        });

        return holder;
    }

    /**
     * The cast requires the row's context to be a SwitchBranchActivity; inflated under any other
     * host, a click throws ClassCastException.
     */
    private void onBranchClick(BranchViewHolder holder, View view, View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while a row is being removed or awaiting layout;
        // such clicks are dropped rather than used as a list index.
        if (position != RecyclerView.NO_POSITION)
            ((SwitchBranchActivity) view.getContext()).switchBranch(branches.get(position).getBranchCode(), branches.get(position).getBranchID(), branches.get(position).getBranchName());
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        // When the application's isLoaded() flag is true, both texts take darkModeTextColor;
        // otherwise the layout's colors are left as they are.
        if (ZentadexApplication.isLoaded()) {
            holder.nameText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(), R.color.darkModeTextColor));
            holder.currentLoginText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(), R.color.darkModeTextColor));
        }
        holder.nameText.setText(branches.get(position).getBranchName());
        // When no "branch_id" is stored the default 0 is compared, so only a branch with ID 0
        // would be marked. Visibility is set in both branches because recycled rows keep their
        // earlier state.
        if (AppPreferences.getInstance(holder.nameText.getContext()).getInt("branch_id", 0) == branches.get(position).getBranchID()){
            holder.currentLoginText.setVisibility(View.VISIBLE);
        } else {
            holder.currentLoginText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }
}
