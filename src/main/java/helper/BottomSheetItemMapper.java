package helper;

import com.zentadex.model.ClassData;
import com.zentadex.model.bottomsheet.BottomSheetModel;

/**
 * A class row of the reschedule sheet: the class's name, and its id, which the screen reads back.
 */
public class BottomSheetItemMapper implements SheetItemMapper<ClassData> {
    @Override
    public BottomSheetModel toSheetItem(ClassData item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item.getName());
        row.setId(item.getClassID());
        return row;
    }
}
