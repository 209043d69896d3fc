/*
 * Lists waitlist time brackets in a RecyclerView as selectable rows. Each row is titled with the
 * bracket name and, when both times exist, its start and end time. The tick icon is filled when
 * selectedPosition is 0, which marks every row, or when a bracket past index 0 reports
 * isSelected(). A row tap sets selectedPosition to -1 and hands the bracket and its adapter
 * position to OnTimeSelectedListener. The adapter does not rebind rows itself after a tap.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.DateTimeUtils;

import java.util.List;

public class WaitlistTimeAdapter extends RecyclerView.Adapter<WaitlistTimeAdapter.TimeViewHolder> {

    public List<BranchWorkTimeBrackets> brackets;
    private OnTimeSelectedListener listener;

    /**
     * The starting selection given by the caller. A value of 0 ticks every row; after any tap it
     * is -1, and ticks then follow each bracket's isSelected().
     */
    public int selectedPosition;

    private Context context;

    public interface OnTimeSelectedListener {
        void onTimeSelected(BranchWorkTimeBrackets selectedTime, int index);
    }

    public WaitlistTimeAdapter(Context context,List<BranchWorkTimeBrackets> brackets,int selectedPosition,OnTimeSelectedListener listener) {
        this.brackets = brackets;
        this.context=context;
        this.listener = listener;
        this.selectedPosition=selectedPosition;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_waitlist_time_item, parent, false);
        return new TimeViewHolder(view);
    }

    @SuppressLint("SetTextI18n") @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        BranchWorkTimeBrackets time = brackets.get(position);

       // With both times present the title reads "Name (start - end)", in AM/PM form when
       // AppConstants.isPromoApplied is set and HH:mm form otherwise. If either time is empty only
       // the name shows. getStartTime() and getEndTime() must not be null.
       holder.titleText.setText((time.getStartTime().isEmpty()||time.getEndTime().isEmpty()?time.getBracketName():time.getBracketName()+" ("+(AppConstants.isPromoApplied? DateTimeUtils.formatTimeWithAmPm(time.getStartTime(),context): DateTimeUtils.formatTimeHHmm(time.getStartTime(),context))+" - "
                        +(AppConstants.isPromoApplied? DateTimeUtils.formatTimeWithAmPm(time.getEndTime(),context): DateTimeUtils.formatTimeHHmm(time.getEndTime(),context))+")"));
        // isSelected() is ignored at position 0, so row 0 is ticked only when selectedPosition is
        // 0.
        if (selectedPosition == 0 || (time.isSelected() && position > 0))
            holder.tickIcon.setBackgroundResource(R.drawable.ic_baseline_check_circle_24);
        else
            holder.tickIcon.setBackgroundResource(R.drawable.ic_outline_circle_24);


        // When isLoaded() is true, the row gets the night background and the dark-mode text
        // colour.
        if (ZentadexApplication.isLoaded()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context,R.drawable.view_bg_night_mode));
            holder.titleText.setTextColor(ContextCompat.getColor(context,R.color.darkModeTextColor));
        }

        // The bracket is read at the position captured when the row was bound, while the index
        // comes from getBindingAdapterPosition() at tap time. listener must not be null.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition=-1;
            listener.onTimeSelected(brackets.get(position), holder.getBindingAdapterPosition());
        });
    }


    @Override
    public int getItemCount() {
        return brackets.size();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView tickIcon;
        public TimeViewHolder(View itemView) {
            super(itemView);

            titleText=itemView.findViewById(R.id.tv_title);
            tickIcon=itemView.findViewById(R.id.iv_tick);
        }

    }
}
