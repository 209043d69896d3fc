/*
 * Shows membership benefits in an ArrayAdapter-backed list, one row per BenefitItem. Each row
 * shows the benefit name and its status text, colored by status type, plus the branch name when it
 * differs from the saved branch. getView inflates a row once and keeps its child views in a
 * BenefitViewHolder stored as the row's tag, so recycled rows skip the lookups. Every bind
 * attaches a click handler to the cell layout that passes the bound item and position to the
 * BenefitClickListener given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.model.BenefitItem;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;

import java.util.List;

/**
 * Adapter for membership benefits
 *
 */
public class BenefitAdapter extends ArrayAdapter<BenefitItem> {

    /**
     * The same list object handed to the superclass; getItem and getCount read it directly instead
     * of going through ArrayAdapter.
     */
    private List<BenefitItem> benefits;
    Context context;
    BenefitClickListener listener;

    public BenefitAdapter(Context context, List<BenefitItem> list,
                          BenefitClickListener listener) {
        // Resource 0 is passed because getView inflates its own row layout and does not use the
        // superclass's default view.
        super(context, 0, list);
        this.context = context;
        this.benefits = list;
        this.listener = listener;
    }


    @Override
    public BenefitItem getItem(int position) {
        return benefits.get(position);
    }

    @Override
    public int getCount() {
        return benefits.size();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BenefitViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // views are cached in a new holder. Otherwise the holder saved as the row's tag is reused.
        if(convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.membership_benefit_item, parent, false);
            holder = new BenefitViewHolder();
            holder.cellLayout = convertView.findViewById(R.id.cell_layout);
            holder.benefitName = convertView.findViewById(R.id.membership_benefit_name);
            holder.branchName = convertView.findViewById(R.id.membership_branch_name);
            holder.statusText = convertView.findViewById(R.id.membership_benefit_status);
            convertView.setTag(holder);
        } else {
            holder = (BenefitViewHolder) convertView.getTag();
        }
        BenefitItem item = getItem(position);
        holder.benefitName.setText(item.getMembershipName());
        holder.statusText.setText(item.getMembershipStatus());
        // The branch is shown only for a branch other than the saved "branch_id" (default 0). A
        // null name changes nothing, so a recycled row can keep the previous item's text or
        // visibility.
        if (item.getBranchName() != null) {
            if (item.getBranchID() != AppPreferences.getInstance(context).getInt("branch_id", 0)) {
                holder.branchName.setText(item.getBranchName());
                holder.branchName.setVisibility(View.VISIBLE);
            } else {
                holder.branchName.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on every bind so that a recycled row reports its current item
        // and position rather than those of an earlier bind.
        holder.cellLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                listener.onBenefitClick(item, position);
            }
        });

        // IDs 1 to 5 each set a status color. Any other ID leaves the color untouched, so a
        // recycled row keeps the color of the item it showed before.
        switch (item.getMembershipStatusTypeID()) {
            case 1: //Active
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.active));
                break;
            case 2:
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_orange_price));
                break;
            case 3: //Terminated
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.terminated));
                break;
            case 4: //Cancelled
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.cancel));
                break;
            case 5: //Renewed
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.renew));
                break;
        }
        return convertView;
    }

    /**
     * Keeps a row's child views so that findViewById runs only when a row is first inflated.
     */
    static class BenefitViewHolder {
        LinearLayout cellLayout;
        TextView benefitName;
        TextView branchName;
        TextView statusText;
    }

    /**
     * Called with the bound BenefitItem and its position when a row's cell layout is tapped.
     */
    public interface BenefitClickListener {
        public void onBenefitClick(BenefitItem item, int position);
    }
}
