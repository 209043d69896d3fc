package helper;

import com.zentadex.model.BookingTypeModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;

/**
 * A waitlist status row: the status name, ticked when it is the chosen status.
 */
public class BottomSheetItemFactory implements SheetItemMapper<BookingTypeModel> {
    @Override
    public BottomSheetModel toSheetItem(BookingTypeModel item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item.getName());
        row.setChecked(item.isChecked());
        return row;
    }
}
