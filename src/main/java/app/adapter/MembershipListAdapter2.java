/*
 * Shows memberships as rows with an image, the membership name and, for memberships of another
 * branch, that branch's name, and hands a tapped row to the hosting activity. onCreateViewHolder
 * inflates each row and attaches one click handler, onBindViewHolder fills the row from the shared
 * list, and onItemClicked passes the chosen membership to
 * ActivityMembershipListUpdated.proceedWithLogin. The row views must sit inside that activity,
 * because the click path casts their context to it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityMembershipListUpdated;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.ArrayList;

public class MembershipListAdapter2 extends RecyclerView.Adapter<MembershipListAdapter2.MembershipListViewHolder> {

    /**
     * Compared with each membership's branch to decide whether its branch name is shown, and used
     * with accountId to build the image URL prefix.
     */
    private int branchId;
    private int accountId;
    /**
     * Held by reference and must be non-null, since getItemCount, every bind and every click read
     * it directly.
     */
    private ArrayList<MembershipListResult> memberships;
    private Context context;

    public MembershipListAdapter2(Context context, ArrayList<MembershipListResult> memberships, int branchId, int accountId) {

        this.memberships = memberships;
        this.context = context;
        this.branchId = branchId;
        this.accountId = accountId;
    }

    private void onItemClicked(MembershipListViewHolder viewHolder, View parentView, View view) {
        // The position is read at tap time, so a recycled row reports the item it shows now;
        // NO_POSITION means the row is being removed or the layout is pending, and the tap is
        // ignored.
        int currentPosition = viewHolder.getAdapterPosition();
        // The third argument is true when any membership in the whole list allows a playlist: with
        // three rows where only the second allows it, tapping the first still passes true.
        if (currentPosition != RecyclerView.NO_POSITION) {
            ((ActivityMembershipListUpdated) parentView.getContext()).proceedWithLogin(memberships.get(currentPosition).getCustomerMembershipID(),
                    memberships.get(currentPosition).getMembershipName(), memberships.stream().anyMatch(MembershipListResult::isPlayListAllowed));
        }
    }

    @Override
    public void onBindViewHolder(MembershipListViewHolder holder, int position) {
        if (ZentadexApplication.isLoaded()) {
            holder.nameText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(), R.color.darkModeTextColor));
        }
        // The URL is the prefix from DateTimeUtils.getBranchUrl for this account and branch
        // followed by the image path; Picasso shows ic_menu_membership while loading and on
        // failure.
        String url = DateTimeUtils.getBranchUrl(context, true, accountId, branchId) + memberships.get(position).getImagePath();
        if (url.equalsIgnoreCase("")) {
            holder.imageView.setImageResource(R.drawable.ic_menu_membership);
        } else {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_menu_membership)
                    .error(R.drawable.ic_menu_membership)
                    .into(holder.imageView);
        }

        // The same membership name fills both nameText and versionText.
        holder.nameText.setText(memberships.get(position).getMembershipName());
        holder.versionText.setText(memberships.get(position).getMembershipName());
        // The branch name appears only when the membership's branch differs from this adapter's
        // branch; otherwise emailText is left empty.
        holder.emailText.setText("");
        if (memberships.get(position).getBranchName() != null) {
            if (memberships.get(position).getBranchId() != branchId)
                holder.emailText.setText(memberships.get(position).getBranchName());
        }
    }

    @Override
    public MembershipListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_list_updated, parent, false);
        MembershipListViewHolder viewHolder = new MembershipListViewHolder(view);
        // The lambda's parameter is the clicked View, not a holder; one listener per inflated row
        // is reused across rebinds.
        view.setOnClickListener(viewHolder1 -> MembershipListAdapter2.this.onItemClicked(viewHolder, view, viewHolder1));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return memberships.size();
    }

    static class MembershipListViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, versionText, emailText;
        ImageView imageView;

        MembershipListViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.textViewName);
            versionText = (TextView) itemView.findViewById(R.id.textViewVersion);
            emailText = (TextView) itemView.findViewById(R.id.textViewEmail);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
