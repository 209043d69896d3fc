/*
 * Lists the customer's memberships, showing name, image, an optional branch name, a current-login
 * label and a tick whose tint marks the selected membership. Tapping a row for a membership other
 * than selectedMembershipId calls onMembershipSelected on the hosting SwitchMembershipActivity.
 * selectedMembershipId changes only through setSelectedMembershipId or the public field, and it is
 * read on both click and bind. The login label and branch name compare each row with the
 * "membership_id" and "branch_id" values stored in AppPreferences.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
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
import com.zentadex.activity.SwitchMembershipActivity;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;

import java.util.ArrayList;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.MembershipViewHolder> {
    /**
     * -1 means nothing is selected yet; a new value reaches the screen only after the rows are
     * rebound.
     */
    public int selectedMembershipId=-1;
    private Context context;
    private ArrayList<MembershipListResult> memberships;
    private String baseImageUrl;
    /**
     * When true, the current-login label is hidden on every row whatever membership_id is stored.
     */
    private boolean hideActive;

    public MembershipAdapter(Context context, ArrayList<MembershipListResult> memberships, boolean hideActive) {
        this.memberships = memberships;
        this.context = context;
        // Computed once here with getCompanyUrl(context, true) and prefixed to every image path at
        // bind time.
        baseImageUrl = DateTimeUtils.getCompanyUrl(context, true);
        this.hideActive = hideActive;
    }

    static class MembershipViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView branchNameText;
        TextView currentLoginText;
        ImageView imageView, tickIcon;

        MembershipViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textViewName);
            branchNameText = itemView.findViewById(R.id.textViewBranchName);
            currentLoginText = itemView.findViewById(R.id.textViewCurrentLogin);
            imageView = itemView.findViewById(R.id.imageView);
            tickIcon = itemView.findViewById(R.id.iv_tick);
        }

    }

    @NonNull
    @Override
    public MembershipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_list, parent, false);
        MembershipViewHolder holder = new MembershipViewHolder(view);
        view.setOnClickListener(v -> {
            onMembershipClick(holder, view, v);
        });
        return holder;
    }

    private void onMembershipClick(MembershipViewHolder holder, View view, View v) {
        int i = holder.getAdapterPosition();
        // Tapping the membership that is already selected does nothing. Otherwise the host
        // receives the ID, the name, whether any membership in the whole list allows playlists
        // (not just the tapped one) and the list size. The cast requires the row's context to be a
        // SwitchMembershipActivity.
        if (i != RecyclerView.NO_POSITION)
            if(memberships.get(i).getCustomerMembershipID()!=selectedMembershipId){
                ((SwitchMembershipActivity) view.getContext()).onMembershipSelected(memberships.get(i).getCustomerMembershipID(), memberships.get(i).getMembershipName(), memberships.stream().anyMatch(MembershipListResult::isPlayListAllowed), memberships.size());
            }
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipViewHolder holder, int position) {
        // When the application's isLoaded() flag is true, all three texts turn white; otherwise
        // the layout colors stay.
        if (ZentadexApplication.isLoaded()) {
            holder.nameText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(), R.color.white));
            holder.branchNameText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(), R.color.white));
            holder.currentLoginText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(), R.color.white));
        }
        ImageView imageView = holder.imageView;
        holder.nameText.setText(memberships.get(position).getMembershipName());


        int placeholderResource = ZentadexApplication.isLoaded() ?
                R.drawable.place_holder_feature_dark :
                R.drawable.place_holder_feature;

        // A null or empty path shows the placeholder directly instead of requesting the bare base
        // URL.
        if (memberships.get(position).getImagePath() == null || memberships.get(position).getImagePath().isEmpty()) {
            holder.imageView.setImageResource(placeholderResource);
        } else {
            Picasso.get().load(baseImageUrl + memberships.get(position).getImagePath()).into(holder.imageView);
        }

        // Example: with a stored membership_id of 12, a row with ID 12 and hideActive false shows
        // the label; the same row with hideActive true hides it.
        if (AppPreferences.getInstance(imageView.getContext()).getInt("membership_id", 0) == memberships.get(position).getCustomerMembershipID() && !hideActive){
            holder.currentLoginText.setVisibility(View.VISIBLE);
        } else {
            holder.currentLoginText.setVisibility(View.GONE);
        }

        // The tick stays visible on every row; selection only switches its tint between
        // membership_selected and membership_unselected.
        if(selectedMembershipId==memberships.get(position).getCustomerMembershipID()){
            holder.tickIcon.setColorFilter(ContextCompat.getColor(context, R.color.membership_selected), PorterDuff.Mode.SRC_IN);
        }
        else{
            holder.tickIcon.setColorFilter(ContextCompat.getColor(context, R.color.membership_unselected), PorterDuff.Mode.SRC_IN);
        }

        // When the branch name is null, the branch text's visibility is not set here and keeps its
        // layout or earlier state. Example: the row's branch 4 against a stored branch_id of 7
        // shows the name, while branch 7 hides it.
        if(memberships.get(position).getBranchName() != null){
            int branchID = memberships.get(position).getBranchId();
            int currentBranchId = AppPreferences.getInstance(imageView.getContext()).getInt("branch_id", 0);

            if (branchID != currentBranchId){ // Show the branch name only if it differs from the current branch.
                holder.branchNameText.setText(memberships.get(position).getBranchName());
                holder.branchNameText.setVisibility(View.VISIBLE);
            }else{
                holder.branchNameText.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return memberships.size();
    }
    /**
     * Only stores the ID; the ticks change once the adapter's rows are rebound.
     */
    public void setSelectedMembershipId(int membershipId) {
        this.selectedMembershipId = membershipId;
    }
}
