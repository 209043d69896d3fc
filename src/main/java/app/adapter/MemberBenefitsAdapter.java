/*
 * Shows membership benefits in a RecyclerView, one inflated row per MemberBenefitsItemDetail in
 * the benefits list. onBindViewHolder fills each row's text views from its item. Empty names show
 * "N/A", null session counts show "0", and the allowed and remaining columns show "No Limits" when
 * the benefit has no limits. The branch name given to the constructor appears on every row. Each
 * bind also plays a slide-up animation on the row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.membershipBenefitModel.MemberBenefitsItemDetail;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class MemberBenefitsAdapter extends RecyclerView.Adapter<MemberBenefitsAdapter.MemberBenefitsViewHolder> {

    /**
     * The constructor stores the caller's list itself, so getItemCount and onBindViewHolder read
     * it directly. A null list fails in getItemCount.
     */
    public List<MemberBenefitsItemDetail> benefits;
    /**
     * Shown in every row's branch field. An empty string shows "N/A", and a null value would fail
     * at isEmpty() while binding.
     */
    String branchName;


    public MemberBenefitsAdapter(List<MemberBenefitsItemDetail> benefits, String branchName){
        this.benefits = benefits;
        this.branchName = branchName;
    }

    @Override
    public MemberBenefitsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_benifit_detail_item, parent, false);
        return new MemberBenefitsViewHolder(v);
    }

    /**
     * The up_from_bottom animation is loaded fresh on each call, so every bind replays it,
     * including a recycled row being rebound during scrolling.
     */
    private void startSlideUpAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.up_from_bottom));
    }

    @Override
    public void onBindViewHolder(MemberBenefitsViewHolder holder, int position) {
        // position indexes straight into benefits, so the list must still hold the size last
        // reported by getItemCount.
        MemberBenefitsItemDetail memberBenefit = benefits.get(position);
        holder.setItem(memberBenefit);

        // getItemName() must not be null here. Only the empty string falls back to "N/A".
        if (!memberBenefit.getItemName().isEmpty()){
            holder.typeText.setText(memberBenefit.getItemName());
        }else {
            holder.typeText.setText("N/A");
        }
        // getNoLimits() is tested first, so an unlimited benefit shows "No Limits" even when it
        // also carries a session total.
        if (memberBenefit.getNoLimits()) {
            holder.allowedText.setText("No Limits");
        } else {
            // A null total is shown as "0", so null gives "0" and 12 gives "12".
            if (memberBenefit.getTotalSessions() != null) {
                holder.allowedText.setText(String.valueOf(memberBenefit.getTotalSessions()));
            } else {
                holder.allowedText.setText("0");
            }
        }
        // The reset date is formatted with the pattern "MMM dd, yyyy" and its layout is made
        // visible only when a date exists.
        if (memberBenefit.getBenefitResetDate() != null) {
            holder.nextResetLayout.setVisibility(View.VISIBLE);
            holder.nextResetText.setText(DateTimeUtils.formatDateWithPattern(memberBenefit.getBenefitResetDate(), "MMM dd, yyyy"));
        } else {
            holder.nextResetText.setText("N/A");
        }
        // The same no-limits rule as the allowed column: the remaining count is shown only for
        // limited benefits, and a null count shows "0".
        if (memberBenefit.getNoLimits()) {
            holder.remainingText.setText("No Limits");
        } else {
            if (memberBenefit.getSessionRemaining() == null) {
                holder.remainingText.setText("0");
            } else {
                holder.remainingText.setText(String.valueOf(memberBenefit.getSessionRemaining()));
            }
        }
        // The consumed count is shown whether or not the benefit has limits, with null shown as
        // "0".
        if (memberBenefit.getSessionConsumed() != null) {
            holder.consumedText.setText(String.valueOf(memberBenefit.getSessionConsumed()));
        } else {
            holder.consumedText.setText("0");
        }
        if (!memberBenefit.getItemName().isEmpty()){
            holder.statusText.setText(memberBenefit.getSessionStatus());
        }else {
            holder.statusText.setText("N/A");
        }
        // The duration type name fills the interval column, and getDurationTypeName() must not be
        // null.
        if (!memberBenefit.getDurationTypeName().isEmpty()){
            holder.intervalText.setText(memberBenefit.getDurationTypeName());
        }else {
            holder.intervalText.setText("N/A");
        }
        if (!branchName.isEmpty()){
            holder.branchNameText.setText(branchName);
        }else {
            holder.branchNameText.setText("N/A");
        }

        // Runs after all texts are set, so the row animates with its final content.
        startSlideUpAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    /**
     * Finds the row's views once at creation and keeps the item bound by setItem. It registers
     * itself as the row's click listener.
     */
    static class MemberBenefitsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * The last item bound to this row, replaced on every bind.
         */
        MemberBenefitsItemDetail item;

        TextView typeText, allowedText, consumedText, remainingText, intervalText,statusText,branchNameText,nextResetText;
        LinearLayout nextResetLayout;



        public MemberBenefitsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            typeText = itemView.findViewById(R.id.membership_benefit_type_textview);
            allowedText = itemView.findViewById(R.id.session_allowed_textview);
            consumedText = itemView.findViewById(R.id.session_consumed_textview);
            remainingText = itemView.findViewById(R.id.session_remaining_textview);
            intervalText = itemView.findViewById(R.id.session_interval_textview);
            statusText = itemView.findViewById(R.id.session_status_textview);
            branchNameText = itemView.findViewById(R.id.branch_name_textview);
            nextResetText = itemView.findViewById(R.id.next_reset_textview);
            nextResetLayout = itemView.findViewById(R.id.next_reset_layout);

        }

        public void setItem(MemberBenefitsItemDetail item){
            this.item=item;
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Callback shape for reporting a tapped benefit together with the tapped view.
     */
    public interface MemberBenefitsCallback{
        void onBenefitClicked(View view, MemberBenefitsItemDetail membershipDetailItem);
    }
}
