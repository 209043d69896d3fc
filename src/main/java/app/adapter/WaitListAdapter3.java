/*
 * Shows wait-list entries with a formatted request date, the staff name, the variant name, the
 * desired time bracket and a comma-joined list of resource names. Binding also rewrites the
 * models: a staff id of 0 becomes null, and resource entries named "Any" get a name based on their
 * type. Tapping the delete icon removes the entry from the shared waitList, refreshes every row,
 * and then tells the listener which entry was removed and from which position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.services.serviceSegment.ResourceGroupPostModel;
import com.zentadex.model.waitlistmodel.WaitListDetail;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitListAdapter3 extends RecyclerView.Adapter<WaitListAdapter3.WaitListViewHolder> {

    public interface OnWaitListRemoveListener {
        void onBracketRemoved(WaitListDetail waitList, int position);
    }

    private Context context;
    private OnWaitListRemoveListener listener;

    public class WaitListViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, staffText, timeText, desireTimeText, resourcesText;
        ImageView deleteIcon, timeIcon;

        public WaitListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            staffText = itemView.findViewById(R.id.tv_staff);
            timeText = itemView.findViewById(R.id.tv_time);
            desireTimeText = itemView.findViewById(R.id.tv_desire_time);
            resourcesText = itemView.findViewById(R.id.tv_resources);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            timeIcon = itemView.findViewById(R.id.iv_time);
        }
    }

    /**
     * Public, and the caller's list is kept by reference, so removals made here also change the
     * caller's list.
     */
    public List<WaitListDetail> waitList;

    public WaitListAdapter3(Context context, List<WaitListDetail> waitList, OnWaitListRemoveListener listener) {
        this.waitList = waitList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public WaitListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.waitlist_brackets_item, parent, false);
        return new WaitListViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(WaitListViewHolder holder, int position) {
        WaitListDetail waitListDetail = waitList.get(position);
        holder.staffText.setText(waitListDetail.getStaffName());

        // Rewrites a zero staff id to null on the model itself. The null check comes first, so a
        // null id is never unboxed for the comparison.
        if (waitList.get(position).getStaffID() != null && waitList.get(position).getStaffID() == 0)
            waitList.get(position).setStaffID(null);

        // Request dates arrive as month/day/year and are shown as weekday, short month name, day
        // and year.
        String date = DateTimeUtils.reformatDate(waitListDetail.getRequestDate(), "MM/dd/yyyy", "EEE, MMM dd, yyyy");

        holder.titleText.setText(date);
        holder.timeText.setText(waitListDetail.getVariantName());

        // Shows the bracket name alone by default. When the start time is non-empty, the text
        // becomes "Name (start - end) ", with both times formatted and a trailing space.
        holder.desireTimeText.setText(waitListDetail.getBracketName());
        if (!waitListDetail.getStartTime().isEmpty())
            holder.desireTimeText.setText(waitListDetail.getBracketName() + " (" + DateTimeUtils.formatTimeWithAmPm(waitListDetail.getStartTime(), context) + " - " + DateTimeUtils.formatTimeWithAmPm(waitListDetail.getEndTime(), context) + ") ");


        holder.resourcesText.setText(joinResourceNames(waitListDetail));
        // The title text turns white when the application's isLoaded flag is set.
        if (ZentadexApplication.isLoaded()) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }


        // The lambda captures the position and entry from this bind, and onRemoveClicked uses them
        // for both the removal and the callback.
        holder.deleteIcon.setOnClickListener((view) -> onRemoveClicked(position, waitListDetail, view));
    }

    @Override
    public int getItemCount() {
        return this.waitList.size();
    }

    /**
     * Removes by index, rebinds every row, and then notifies the listener. The listener sees a
     * list that is already shortened, along with the removed entry and its former index.
     */
    private void onRemoveClicked(int position, WaitListDetail waitListDetail, View view) {
        waitList.remove(position);
        notifyDataSetChanged();
        listener.onBracketRemoved(waitListDetail, position);
    }

    /**
     * Makes two passes over the resource groups. The first rewrites "Any" names on the models; the
     * second collects each entity name in order and joins them with ", ". For example, groups
     * named "Room A" and "Any" with type 2 give "Room A, Any Facility".
     */
    private String joinResourceNames(WaitListDetail waitListDetail) {

        List<String> list = new ArrayList<>();
        waitListDetail.getResourceGroupDetails().stream().forEach(
                WaitListAdapter3::normalizeAnyName
        );
        waitListDetail.getResourceGroupDetails().stream()
                .map(ResourceGroupPostModel::getEntityName).forEach(list::add);
        return String.join(", ", list);
    }

    /**
     * The match ignores case, so "ANY" also counts. Type 1 becomes "Any Staff", type 2 becomes
     * "Any Facility", and every other type becomes "Any Asset". Once renamed, the name no longer
     * equals "Any", so later binds leave it alone.
     */
    private static void normalizeAnyName(ResourceGroupPostModel model) {
        if (model.getEntityName().equalsIgnoreCase("Any")) {
            final int groupTypeID = model.ResourceGroupTypeID;
            model.setEntityName(
                    groupTypeID == 1 ? "Any Staff" : groupTypeID == 2 ? "Any Facility" : "Any Asset");
        }
    }
}
