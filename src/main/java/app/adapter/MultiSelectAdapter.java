/*
 * Shows filter options as rows that each flip their option's isChecked flag when tapped. The flag
 * lives on the option objects themselves, so whoever holds the same list can read the choices
 * afterwards. After each toggle every row is rebound, and each row shows a round checked or
 * unchecked icon loaded through Picasso.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.model.videos.CustomFilterOptionsModel;
import com.zentadex.motivationgym.R;

import app.util.CircleTransformation;

import java.util.List;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder> {
    List<CustomFilterOptionsModel> filterOptions;
    Context context;

    public MultiSelectAdapter(List<CustomFilterOptionsModel> filterOptions, Context context) {
        this.filterOptions = filterOptions;
        this.context = context;
    }

    private void toggleOption(CustomFilterOptionsModel option, View v) {
        // The state is stored on the model rather than the view, so a recycled row shows the right
        // icon once rebound.
        option.isChecked = !option.isChecked;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MultiSelectViewHolder holder, int position) {
        // The item is looked up by the holder's absolute adapter position rather than by the
        // position argument.
        CustomFilterOptionsModel option = this.filterOptions.get(holder.getAbsoluteAdapterPosition());

        holder.titleView.setText(option.getCustomFilterOptionValue());
        // The listener is replaced on every bind, so a recycled row toggles the option it
        // currently shows.
        holder.itemView.setOnClickListener(v -> toggleOption(option, v));

        if (option.isChecked) {
            // The same drawable serves as the placeholder, so the icon does not flash empty while
            // Picasso loads it. CircleTransformation crops it round.
            Picasso.get().load(R.drawable.ic_checked1).transform(new CircleTransformation()).placeholder(R.drawable.ic_checked1).into(holder.checkIcon);
        } else {
            Picasso.get().load(R.drawable.ic_un_check).transform(new CircleTransformation()).placeholder(R.drawable.ic_un_check).into(holder.checkIcon);
        }
    }

    @Override
    public MultiSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_select_item_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.filterOptions.size();
    }

    class MultiSelectViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView checkIcon;

        public MultiSelectViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.checkIcon = itemView.findViewById(R.id.icCheck);
        }
    }
}
