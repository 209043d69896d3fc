package helper;

import com.zentadex.model.BookingTypeModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;

/**
 * A booking type row: its name, ticked when it is the chosen type.
 */
public class BookingTypeMapper implements SheetItemMapper<BookingTypeModel> {
    @Override
    public BottomSheetModel toSheetItem(BookingTypeModel item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item.getName());
        row.setChecked(item.isChecked());
        return row;
    }
}
