/*
 * Lists a branch's doors in a RecyclerView, showing each door's name and reporting a tap to the
 * DoorSelectListener given at construction. Only the tapped row's index is reported. The caller
 * maps it back to a door through the public doors list, which getItemCount and every bind read
 * directly.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.nfc.BranchDoorsModel;
import com.zentadex.motivationgym.R;

import java.util.List;

public class BranchDoorAdapter extends RecyclerView.Adapter<BranchDoorAdapter.DoorViewHolder> {

    public List<BranchDoorsModel> doors;
    private Context context;

    private DoorSelectListener listener;

    private int selectedPosition = -1;

    /**
     * Receives the index into doors of the tapped row; the adapter itself does nothing else on a
     * click.
     */
    public interface DoorSelectListener {
        void onDoorSelected(int position);
    }

    public BranchDoorAdapter(Context context, List<BranchDoorsModel> doors, DoorSelectListener listener) {
        this.doors = doors;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BranchDoorAdapter.DoorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.access_control_item_view, parent, false);
        return new BranchDoorAdapter.DoorViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BranchDoorAdapter.DoorViewHolder holder, int position) {
        holder.doorNameText.setText(doors.get(position).getDoorName());

        // The click listener is replaced on every bind and captures this position, so a tap
        // reports the index the row had when it was last bound, not a position looked up at click
        // time.
        int pos = position;

        holder.itemView.setOnClickListener(v -> onDoorClick(pos, v));
    }

    private void onDoorClick(int pos, View v) {
        listener.onDoorSelected(pos);
    }

    @Override
    public int getItemCount() {
        return doors.size();
    }

    public class DoorViewHolder extends RecyclerView.ViewHolder {
        TextView doorNameText;

        public DoorViewHolder(@NonNull View itemView) {
            super(itemView);
            doorNameText = itemView.findViewById(R.id.tvDoorName);
        }
    }
}
