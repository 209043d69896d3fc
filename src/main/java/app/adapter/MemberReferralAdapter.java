/*
 * Lists referred members in a RecyclerView, one referral_row per MemberReferralResult, showing
 * each member's name and email.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.memberMembership.MemberReferralResult;
import com.zentadex.motivationgym.R;

import java.util.List;

public class MemberReferralAdapter extends RecyclerView.Adapter<MemberReferralAdapter.MemberReferralViewHolder> {

    private List<MemberReferralResult> referrals;

    /**
     * Keeps the caller's list rather than a copy, so later edits to it are seen by the next count
     * or bind.
     */
    public MemberReferralAdapter(List<MemberReferralResult> referrals) {

        this.referrals = referrals;
    }

    @Override
    public void onBindViewHolder(MemberReferralViewHolder holder, int position) {

        MemberReferralResult memberReferralResult = referrals.get(position);
        // The holder keeps the bound result, which is replaced whenever the row is rebound.
        holder.setReferral(memberReferralResult);

        holder.nameText.setText(memberReferralResult.getMemberName());
        // The email is placed in datesText, which is bound to the membershipDates view of the row.
        holder.datesText.setText(memberReferralResult.getEmail());

    }

    @Override
    public MemberReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_row, parent, false);
        return new MemberReferralViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return referrals.size();
    }



    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MemberReferralViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView datesText;

        MemberReferralResult referral;

        public MemberReferralViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.membershipName);
            datesText = itemView.findViewById(R.id.membershipDates);

        }


        public void setReferral(MemberReferralResult referral){
            this.referral=referral;
        }
    }
}
