package helper;

import com.zentadex.model.bottomsheet.BottomSheetModel;

import java.util.ArrayList;
import java.util.List;

import app.util.BottomSheetType;

/**
 * Builds the rows of a bottom sheet from a list, one row per item in the list's order, each
 * marked with the sheet's type.
 */
public class BottomSheetBuilder {

    @SuppressWarnings("unchecked")
    public List<BottomSheetModel> build(BottomSheetType type, List<?> items, SheetItemMapper<?> mapper) {
        List<BottomSheetModel> rows = new ArrayList<>();
        if (items == null) {
            return rows;
        }
        for (Object item : items) {
            BottomSheetModel row = ((SheetItemMapper<Object>) mapper).toSheetItem(item);
            row.setBottomSheetType(type);
            rows.add(row);
        }
        return rows;
    }
}
