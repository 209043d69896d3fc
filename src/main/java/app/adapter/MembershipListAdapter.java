/*
 * Lists the memberships a user can log into. It marks the membership whose customer membership ID
 * equals the "membership_id" value stored in AppPreferences. Tapping a row calls
 * ActivityMembershipList.proceedWithLogin with that row's customer membership ID, and with whether
 * any membership in the whole list allows playlists. The click listener is attached once per view
 * when the view is created, and it reads the holder's current position at click time.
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

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityMembershipList;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;

import java.util.ArrayList;

public class MembershipListAdapter extends RecyclerView.Adapter<MembershipListAdapter.MembershipViewHolder> {
    private ArrayList<MembershipListResult> memberships;
    private Context context;

    public MembershipListAdapter(Context context, ArrayList<MembershipListResult> memberships) {
        this.memberships = memberships;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
         // When isLoaded() is false, no color is set here, so the layout's colors, or those from a
         // previous binding of a recycled row, remain.
         if (ZentadexApplication.isLoaded()) {
            holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.darkModeTextColor));
            holder.currentLoginView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.darkModeTextColor));
        }
        MembershipViewHolder holder1 = holder;
        int i = position;
       ImageView iconView = holder1.imageView;

        holder1.nameView.setText(memberships.get(i).getMembershipName());
        // Marks the membership that is stored as the current login
        if(AppPreferences.getInstance(iconView.getContext()).getInt("membership_id",0) == memberships.get(i).getCustomerMembershipID()){
            holder1.currentLoginView.setVisibility(View.VISIBLE);

        }else{
            holder1.currentLoginView.setVisibility(View.GONE);

        }

    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_membership_list, viewGroup, false);
        MembershipViewHolder holder=new MembershipViewHolder(view);
        // The listener is set once per view, not per bind. It looks the position up when clicked,
        // so it stays correct after items move.
        view.setOnClickListener((View n)->onMembershipClicked(holder, view,n));
        return holder;
    }

    @Override
    public int getItemCount() {
        return memberships.size();
    }


    /**
     * The hosting context must be an ActivityMembershipList, or the cast throws. The playlist flag
     * is true if any membership in the list allows playlists, not only the tapped one.
     */
    private void onMembershipClicked(MembershipViewHolder holder, View view, View n) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer bound to an item, for example during removal,
        // and the click is ignored.
        if (position != RecyclerView.NO_POSITION) {
            ((ActivityMembershipList) view.getContext()).proceedWithLogin(memberships.get(position).getCustomerMembershipID(),memberships.stream().anyMatch(MembershipListResult::isPlayListAllowed));
        }
    }

    static class MembershipViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView currentLoginView;
        ImageView imageView;

        MembershipViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.textViewName);
            currentLoginView = v.findViewById(R.id.textViewCurrentLogin);
            imageView=v.findViewById(R.id.imageView);
        }
    }

}
