/*
 * Shows time slots as chips with a single selection tracked by selectedPosition, which starts at
 * 0. A tap reports the holder's slot and position to the listener, moves the selection and rebinds
 * every row so the old chip loses its highlight. On the first bind of position 0 the listener is
 * also told slot 0 is selected, giving it an initial choice without a tap.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.services.serviceTimeSlots.ResourcesTimeSlot;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {
    public List<ResourcesTimeSlot> slots;
    public OnTimeSlotSelectedListener listener;
    /**
     * Read by onBindViewHolder to pick the highlighted row; a caller changing it must rebind the
     * rows to see the change.
     */
    public int selectedPosition = 0;
    private Context context;
    /**
     * Cleared after the first automatic report and never set again here, so later rebinds or new
     * slot lists do not report again.
     */
    private boolean firstSelectionPending = true;

    public TimeSlotAdapter(List<ResourcesTimeSlot> slots, OnTimeSlotSelectedListener listener, Context context) {
        this.slots = slots;
        this.listener = listener;
        this.context = context;
    }

    public interface OnTimeSlotSelectedListener {
        void onTimeSlotSelected(ResourcesTimeSlot slot, int position);
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView timeText;
        RelativeLayout parentLayout;
        LinearLayout backgroundLayout;
        /**
         * Set on each bind so a click reports the slot this holder currently shows.
         */
        ResourcesTimeSlot slot;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            timeText = itemView.findViewById(R.id.tvTimeSlot);
            parentLayout = itemView.findViewById(R.id.parentCategories);
            backgroundLayout = itemView.findViewById(R.id.tvBackground);
        }

        public void setSlot(ResourcesTimeSlot slot){
            this.slot = slot;
        }


        @Override
        public void onClick(View v) {
            // Without a listener a tap does nothing, not even move the selection. During a pending
            // update getAdapterPosition returns NO_POSITION (-1), which would leave no row
            // highlighted.
            if(listener != null){
                listener.onTimeSlotSelected(this.slot,getAdapterPosition());
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.time_slot_item, parent, false);
        return new TimeSlotViewHolder(view);

    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        ResourcesTimeSlot slot = slots.get(position);
        holder.setSlot(slot);
        String txt = DateTimeUtils.formatTimeWithAmPm(slot.getStartTime(),context);
        holder.timeText.setText(txt);

        // Both branches set typeface, text colour and background, so a recycled holder never keeps
        // the previous row's style.
        if (selectedPosition == position) {
            holder.timeText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.backgroundLayout.setBackground(ContextCompat.getDrawable(holder.backgroundLayout.getContext(), R.drawable.round_btn_orange));
            holder.timeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_orange_price));
        } else {
            holder.timeText.setTypeface(Typeface.DEFAULT);
            holder.timeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), DateTimeUtils.getThemeAttributeResourceId(context, R.attr.textColor)));
            holder.backgroundLayout.setBackground(ContextCompat.getDrawable(holder.backgroundLayout.getContext(), R.drawable.round_btn_white_thck));
        }

        // Report the first slot as selected once
        if (position == 0 && firstSelectionPending && listener != null) {
            listener.onTimeSlotSelected(slot, 0);
            firstSelectionPending = false;
        }
    }


    @Override
    public int getItemCount() {
        return slots.size();
    }
}
