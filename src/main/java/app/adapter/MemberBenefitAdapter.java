/*
 * Displays a member's membership benefits, one card per MemberBenefit, with type label and icon,
 * allowed, remaining and consumed counts, status, interval and next reset date. The benefit type
 * ID decides the icon and label: types 2, 3 and 4 get their own icon and a label from
 * AppConstants, while any other type hides the icon and keeps the benefit's own name. A row shows
 * an arrow and calls OnBenefitClickListener only when the benefit has at least one branch entry.
 * Each bind also plays a slide-up animation on the row.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.membershipBenefitModel.MemberBenefit;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.DateTimeUtils;

import java.util.List;

public class MemberBenefitAdapter extends RecyclerView.Adapter<MemberBenefitAdapter.BenefitViewHolder> {

    /**
     * The list is public and held by reference, and getItemCount reads its current size.
     */
    public List<MemberBenefit> benefits;
    protected OnBenefitClickListener listener;

    public interface OnBenefitClickListener {
        void onBenefitClick(MemberBenefit benefit, int position);
    }

    public MemberBenefitAdapter(Context ctx, List<MemberBenefit> list, OnBenefitClickListener listener) {
        this.benefits = list;
        this.listener = listener;
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView typeView;
        TextView statusView;
        TextView intervalView;
        TextView remainingView;
        TextView consumedView;
        TextView allowedView;
        TextView resetView;
        MemberBenefit benefit;
        ImageView icon;
        ImageView arrowView;
        LinearLayout resetDateLayout;
        LinearLayout statusLayout;

        public BenefitViewHolder(View v) {
            super(v);
            // The holder is its own click listener, so one listener serves the row for every
            // benefit it is later bound to, reading the benefit stored by setBenefit.
            v.setOnClickListener(this);
            icon = v.findViewById(R.id.imgLeft);
            statusLayout = v.findViewById(R.id.status_layout);
            arrowView = v.findViewById(R.id.next_arrow_imageview);
            statusView = (TextView) v.findViewById(R.id.session_status_textview);
            allowedView = (TextView) v.findViewById(R.id.session_allowed_textview);
            consumedView = (TextView) v.findViewById(R.id.session_consumed_textview);
            intervalView = (TextView) v.findViewById(R.id.session_interval_textview);
            remainingView = (TextView) v.findViewById(R.id.session_remaining_textview);
            typeView = (TextView) v.findViewById(R.id.membership_benefit_type_textview);
            resetView = (TextView) v.findViewById(R.id.next_reset_textview);
            resetDateLayout = (LinearLayout) v.findViewById(R.id.reset_date_layout);
        }

        /**
         * Must be called on each bind before a tap, since onClick reads the stored benefit.
         */
        public void setBenefit(MemberBenefit benefit) {
            this.benefit = benefit;
        }

        @Override
        public void onClick(View v) {
            // The same non-empty branch-list test drives the arrow's visibility in
            // onBindViewHolder, so a tap reaches the listener only on rows that show the arrow.
            // getAdapterPosition gives the row's current position rather than the one at bind
            // time.
            if (listener != null && benefit.getMemberBenefitsBranch() != null && benefit.getMemberBenefitsBranch().size() > 0) {
                listener.onBenefitClick(benefit, getAdapterPosition());
            }
        }
    }

    /**
     * Loads the up_from_bottom animation from resources and starts it on the given view.
     */
    private void slideUp(View view) {
        Animation slideUp = AnimationUtils.loadAnimation(view.getContext(), R.anim.up_from_bottom);
        view.startAnimation(slideUp);
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        MemberBenefit benefit = benefits.get(position);
        holder.setBenefit(benefit);

        // Null and empty branch lists both hide the arrow.
        if (benefit.getMemberBenefitsBranch() == null || benefit.getMemberBenefitsBranch().size() <= 0) {
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        // When the application flag is set, the benefit name and the icon tint are drawn in white.
        if (ZentadexApplication.isLoaded()) {
            int color = ContextCompat.getColor(holder.icon.getContext(), R.color.white);
            holder.typeView.setTextColor(color);
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(ContextCompat.getColor(holder.icon.getContext(), R.color.white)));
        }

        // getBenefitName must not return null, since isEmpty is called on it directly.
        if (!benefit.getBenefitName().isEmpty()) {
            holder.typeView.setText(benefit.getBenefitName());
        }else {
            holder.typeView.setText("");
        }

        // Types 2, 3 and 4 override the name set above with a fixed label, and the counters are
        // filled the same way in every branch.
        switch (benefit.getMembershipBenefitsTypeID()) {
            case 2:
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_switch_account);
                // The label comes from AppConstants.navClasses, so every type 2 row reads the same
                // whatever the benefit is called.
                holder.typeView.setText(AppConstants.navClasses);

                // An unlimited benefit shows No Limits for allowed and remaining; otherwise each
                // shows its number, or 0 when it is null. For example, noLimits false, 10 total
                // sessions and a null remaining count give allowed 10 and remaining 0.
                if (benefit.getNoLimits()) {
                    holder.allowedView.setText("No Limits");
                } else if (benefit.getTotalSessions() != null) {
                    holder.allowedView.setText(String.valueOf(benefit.getTotalSessions()));
                } else {
                    holder.allowedView.setText("0");
                }
                // Remaining follows the same rule as allowed, so unlimited wins over any stored
                // count, even a non-null one.
                if (!benefit.getNoLimits()) {
                    if (benefit.getSessionRemaining() != null) {
                        holder.remainingView.setText(String.valueOf(benefit.getSessionRemaining()));
                    } else {
                        holder.remainingView.setText("0");
                    }
                } else {
                    holder.remainingView.setText("No Limits");
                }
                break;
            case 3:
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_service_flower);
                holder.typeView.setText(AppConstants.navServices);

                if (benefit.getNoLimits()) {
                    holder.allowedView.setText("No Limits");
                } else if (benefit.getTotalSessions() != null) {
                    holder.allowedView.setText(String.valueOf(benefit.getTotalSessions()));
                } else {
                    holder.allowedView.setText("0");
                }

                if (!benefit.getNoLimits()) {
                    if (benefit.getSessionRemaining() != null) {
                        holder.remainingView.setText(String.valueOf(benefit.getSessionRemaining()));
                    } else {
                        holder.remainingView.setText("0");
                    }
                } else {
                    holder.remainingView.setText("No Limits");
                }
                break;
            case 4:
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_product_benefits);
                holder.typeView.setText(AppConstants.navProducts);

                if (benefit.getNoLimits()) {
                    holder.allowedView.setText("No Limits");
                } else if (benefit.getTotalSessions() != null) {
                    holder.allowedView.setText(String.valueOf(benefit.getTotalSessions()));
                } else {
                    holder.allowedView.setText("0");
                }

                if (!benefit.getNoLimits()) {
                    if (benefit.getSessionRemaining() != null) {
                        holder.remainingView.setText(String.valueOf(benefit.getSessionRemaining()));
                    } else {
                        holder.remainingView.setText("0");
                    }
                } else {
                    holder.remainingView.setText("No Limits");
                }
                break;
            // Any other type ID, including 1, hides the icon and keeps the benefit name as the
            // label.
            default:
                holder.icon.setVisibility(View.GONE);
                if (benefit.getNoLimits()) {
                    holder.allowedView.setText("No Limits");
                } else if (benefit.getTotalSessions() != null) {
                    holder.allowedView.setText(String.valueOf(benefit.getTotalSessions()));
                } else {
                    holder.allowedView.setText("0");
                }

                if (!benefit.getNoLimits()) {
                    if (benefit.getSessionRemaining() != null) {
                        holder.remainingView.setText(String.valueOf(benefit.getSessionRemaining()));
                    } else {
                        holder.remainingView.setText("0");
                    }
                } else {
                    holder.remainingView.setText("No Limits");
                }
                break;
        }

        // Only type 1 shows the status section.
        if (benefit.getMembershipBenefitsTypeID() == 1) {
            holder.statusLayout.setVisibility(View.VISIBLE);
        } else {
            holder.statusLayout.setVisibility(View.GONE);
        }

        // A present reset date makes its layout visible and is formatted with the pattern MMM dd,
        // yyyy, while a null date shows N/A.
        if (benefit.getBenefitResetDate() != null) {
            holder.resetDateLayout.setVisibility(View.VISIBLE);
            holder.resetView.setText(DateTimeUtils.formatDateWithPattern(benefit.getBenefitResetDate(), "MMM dd, yyyy"));
        } else {
            holder.resetView.setText("N/A");
        }
        // A null consumed count shows as 0.
        if (benefit.getSessionConsumed() != null) {
            holder.consumedView.setText(String.valueOf(benefit.getSessionConsumed()));
        } else {
            holder.consumedView.setText("0");
        }
        // getSessionStatus and getDurationTypeName must be non-null, and an empty string shows
        // N/A.
        if (!benefit.getSessionStatus().isEmpty()) {
            holder.statusView.setText(String.valueOf(benefit.getSessionStatus()));
        } else {
            holder.statusView.setText("N/A");
        }
        if (!benefit.getDurationTypeName().isEmpty()) {
            holder.intervalView.setText(String.valueOf(benefit.getDurationTypeName()));
        } else {
            holder.intervalView.setText("N/A");
        }

        // The animation runs on every bind, so rows replay it whenever they are rebound while
        // scrolling.
        slideUp(holder.itemView);
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_benifit_item, parent, false);
        return new BenefitViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.benefits.size();
    }
}
