package helper;

import android.graphics.Color;

import com.zentadex.model.BenefitItem;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.motivationgym.R;

import java.util.HashMap;

/**
 * The colours of a membership's status badge, and the plan rows of the benefits sheet. "textColor"
 * is a colour, "bgColor" a colour resource for the badge tint: active (1) is green, frozen or
 * pending (2) orange, any other status red.
 */
public class StatusColorHelper implements SheetItemMapper<BenefitItem> {

    public HashMap<String, Integer> getStatusColors(int membershipStatusTypeId) {
        HashMap<String, Integer> colors = new HashMap<>();
        switch (membershipStatusTypeId) {
            case 1:
                colors.put("textColor", Color.parseColor("#5CB85C"));
                colors.put("bgColor", R.color.green_background);
                break;
            case 2:
                colors.put("textColor", Color.parseColor("#F0AD4E"));
                colors.put("bgColor", R.color.yellow_background);
                break;
            default:
                colors.put("textColor", Color.parseColor("#D9534F"));
                colors.put("bgColor", R.color.red_background);
                break;
        }
        return colors;
    }

    @Override
    public BottomSheetModel toSheetItem(BenefitItem item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item.getMembershipName());
        row.setMembershipStatus(item.getMembershipStatus());
        row.setStatusColor(getStatusColors(item.getMembershipStatusTypeID()));
        return row;
    }
}
