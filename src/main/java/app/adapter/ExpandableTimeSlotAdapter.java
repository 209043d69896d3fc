/*
 * Backs an expandable list in which each group is a comma-separated title string and each child is
 * a time slot found in timeSlotsByGroup under that exact string. Group rows show the first token
 * as a name, a circular image chosen from the third token, and a plus or minus icon for the
 * collapsed or expanded state. Child rows show a radio icon taken from the slot's checked flag,
 * plus a formatted start-to-end time. Every title in groups must be a key in the map, because
 * children are reached through groups.get(position) and then the map.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.services.PackageTimeSlots;
import com.zentadex.motivationgym.R;

import app.util.ApiConfig;
import app.util.CircleTransformation;
import app.util.DateTimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ExpandableTimeSlotAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> groups;
    /**
     * Public and mutable, and keyed by the full group title string. A title missing from the map
     * makes getChild and getChildrenCount throw a NullPointerException.
     */
    public HashMap<String, List<PackageTimeSlots>> timeSlotsByGroup;


    public ExpandableTimeSlotAdapter(Context context, List<String> groupList, HashMap<String, List<PackageTimeSlots>> timeSlotsByGroup) {
        this.context = context;
        this.groups = groupList;
        this.timeSlotsByGroup = timeSlotsByGroup;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Two-step lookup: the group index gives a title, the title gives the slot list, and the
        // child index picks from that list.
        return this.timeSlotsByGroup.get(this.groups.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // A child id is just the child index, so it is unique only within its group.
        return expandedListPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The cast relies on the map holding lists of PackageTimeSlots.
        final PackageTimeSlots expandedListTextView = (PackageTimeSlots) getChild(listPosition, expandedListPosition);

        // Reuses a recycled row when one is given. Otherwise it inflates with a null parent, which
        // the InflateParams suppression covers.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                convertView = layoutInflater.inflate(R.layout.expnd_item_row, null);
            }
        }
        // Throws a NullPointerException straight away if no inflater service was available and no
        // row could be made.
        Objects.requireNonNull(convertView);


        ImageView imageBtn = convertView.findViewById(R.id.radio_image);

        // The two branches differ only in the icon. Both apply the same white tint when the
        // application's isLoaded flag is set.
        if (!expandedListTextView.isChecked()) {
            imageBtn.setImageResource(R.drawable.ic_radio_button_unchecked_blue_24dp);
            if (ZentadexApplication.isLoaded()) {
                ImageViewCompat.setImageTintList(imageBtn, ColorStateList.valueOf(ContextCompat.getColor(imageBtn.getContext(), R.color.white)));
            }
        } else {
            imageBtn.setImageResource(R.drawable.ic_radio_button_checked_blue_24dp);
            if (ZentadexApplication.isLoaded()) {
                ImageViewCompat.setImageTintList(imageBtn, ColorStateList.valueOf(ContextCompat.getColor(imageBtn.getContext(), R.color.white)));
            }
        }


        TextView expandedListTextView1 = convertView.findViewById(R.id.expandedListItem);
        // The format string takes two arguments: the start time and the end time, each passed
        // through formatTimeWithAmPm with the image view's context.
        expandedListTextView1.setText(context.getString(R.string.start_end_time_format_placer, DateTimeUtils.formatTimeWithAmPm(expandedListTextView.getStartTime(), imageBtn.getContext()), DateTimeUtils.formatTimeWithAmPm(expandedListTextView.getEndTime(), imageBtn.getContext())));

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Uses the same lookup as getChild, so it also throws if the title is not a map key.
        return this.timeSlotsByGroup.get(this.groups.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.groups.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String listTitle = (String) getGroup(listPosition);
        // A limit of -1 keeps trailing empty tokens. For example, "A,B," splits into ["A","B",""],
        // three tokens with an empty third, which leads to the placeholder branch below. With the
        // default limit it would give only two tokens.
        String[] tokens = listTitle.split(",", -1);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                convertView = layoutInflater.inflate(R.layout.expnd_group_row, null);
            }
        }
        Objects.requireNonNull(convertView);

        ImageView imageBtn = convertView.findViewById(R.id.staffImage);


        TextView listTitleTextView = convertView.findViewById(R.id.listTitle);
        if (tokens.length > 0) {
            listTitleTextView.setText(tokens[0]);
        }

        ImageView btnImage = convertView.findViewById(R.id.btnExpand);
        // Shows the minus icon while expanded and the plus icon while collapsed. Both get the
        // white tint under the same flag used for child rows.
        if (isExpanded) {
            btnImage.setImageResource(R.drawable.expand_group_minus);
            if (ZentadexApplication.isLoaded()) {
                ImageViewCompat.setImageTintList(btnImage, ColorStateList.valueOf(ContextCompat.getColor(btnImage.getContext(), R.color.white)));
            }
        } else {
            btnImage.setImageResource(R.drawable.expand_group_plus);
            if (ZentadexApplication.isLoaded()) {
                ImageViewCompat.setImageTintList(btnImage, ColorStateList.valueOf(ContextCompat.getColor(btnImage.getContext(), R.color.white)));
            }
        }

        // Group title format: "name,...,imagePath"; the image path is the third token
        RequestCreator req;
        // A remote image is used only when there are exactly three tokens, so titles with two or
        // four tokens fall through to the last branch. A non-empty third token is appended to
        // ApiConfig.imageCdnUrl, so "a.jpg" loads imageCdnUrl + "a.jpg".
        if (tokens.length == 3) {
            if (tokens[2].isEmpty()) {
                // When the path is empty, the placeholder drawable itself is loaded and cropped to
                // a circle.
                req = Picasso.get().load(R.drawable.ic_place_holder_adapter).transform(new CircleTransformation()).placeholder(R.drawable.ic_place_holder_adapter);
            } else {
                // Shows the placeholder while the remote image loads, then crops the loaded image
                // to a circle.
                req = Picasso.get().load(ApiConfig.imageCdnUrl + tokens[2]).placeholder(R.drawable.ic_place_holder_adapter).transform(new CircleTransformation());
            }
        } else {
            req = Picasso.get().load(R.drawable.ic_place_holder_adapter).transform(new CircleTransformation());
        }
        // Picasso loads asynchronously into the view and cancels any earlier request on the same
        // view, so a recycled row shows its new group's image.
        req.into(imageBtn);


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not stay stable when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every slot is selectable, so child clicks reach the list's child click listener.
        return true;
    }
}
