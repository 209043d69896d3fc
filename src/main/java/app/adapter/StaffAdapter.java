/*
 * Shows staff members as rows with an avatar and a name, with one highlighted selection. The
 * public selectedPosition is set at construction and on each tap. onClick reports the tapped
 * StaffModel and adapter position to OnStaffClickListener, stores the new position and rebinds
 * every row so onBindViewHolder can move the highlight. Each bind also stores the model in the
 * holder through bind, and that model is what the next tap reports.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.services.StaffModel;
import com.zentadex.motivationgym.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DateTimeUtils;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffViewHolder> {

    private List<StaffModel> staffList;
    protected OnStaffClickListener listener;
    public int selectedPosition;
    private String imageBaseUrl;

    public StaffAdapter(Context context, List<StaffModel> staffList, OnStaffClickListener listener, int selectedPosition) {
        this.staffList = staffList;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        // The context is used only to resolve the image base URL and is not kept.
        this.imageBaseUrl = DateTimeUtils.getCompanyUrl(context, false);
    }

    public StaffModel getStaff(int position){
        return this.staffList.get(position);
    }

    public interface OnStaffClickListener {
        void onStaffClick(StaffModel staff, int position);
    }

    public class StaffViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;
        CircleImageView avatar;
        StaffModel staff;
        RelativeLayout container;
        public StaffViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameText = (TextView) itemView.findViewById(R.id.staffName);
            avatar =  itemView.findViewById(R.id.imgStaff);
            container = itemView.findViewById(R.id.parentCategories);
        }

        public void bind(StaffModel staff) {
            this.staff = staff;
        }

        @Override
        public void onClick(View view) {
            // Without a listener a tap changes nothing, not even the highlight. The listener is
            // called before selectedPosition changes, so at that point the field still holds the
            // old value.
            if (listener != null) {
               listener.onStaffClick(this.staff, getAdapterPosition());
                selectedPosition = getAdapterPosition();
                // A full refresh is needed because both the old and the new selected rows change
                // appearance.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(StaffViewHolder holder, int position) {
        StaffModel staff = this.staffList.get(position);
        holder.bind(staff);

        holder.nameText.setText(staff.getStaffFullName());

        // When isLoaded() is false, the selected row gets orange text and a 5 px orange avatar
        // border; when it is true, the text gets the dark-mode colour and the border is removed.
        if (this.selectedPosition == position) {
            if(!ZentadexApplication.isLoaded()){
                holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_orange_price));
                holder.avatar.setBorderWidth(5);
                holder.avatar.setBorderColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_orange_price));
            }else{
                holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.darkModeTextColor));
                holder.avatar.setBorderWidth(0);
            }
        } else {
            // Unselected rows reset the border to 0 because a recycled holder may still have the
            // selection border.
            int colorId = ZentadexApplication.isLoaded()?R.color.category_color_dark:R.color.black;
            holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), colorId));
            holder.avatar.setBorderWidth(0);
        }

        int placeHolderImage = ZentadexApplication.isLoaded()?R.drawable.ic_place_holder_adapter_dark:R.drawable.ic_place_holder_adapter;
        // A staff ID of 0 always shows the any-employee icon, whatever its image path. Otherwise a
        // null or empty path shows the placeholder, and only a non-empty path is fetched from the
        // base URL.
        if( staff.getStaffID() == 0) {
            Picasso.get()
                    .load(R.drawable.ic_any_employee)
                    .placeholder(R.drawable.ic_any_employee)
                    .into(holder.avatar);
        }else if (staff.getStaffImagePath() == null) {
            Picasso.get()
                    .load(placeHolderImage)
                    .into(holder.avatar);
        } else if (!staff.getStaffImagePath().isEmpty()) {
            Picasso.get()
                    .load(imageBaseUrl + staff.getStaffImagePath())
                    .placeholder(placeHolderImage)
                    .into(holder.avatar);
        } else {
            Picasso.get()
                    .load(placeHolderImage)
                    .placeholder(placeHolderImage)
                    .into(holder.avatar);
        }
    }

    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.staff_list_item, parent, false);
        return new StaffViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }
}
