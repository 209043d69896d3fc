package helper;

import com.zentadex.model.bottomsheet.BottomSheetModel;

/**
 * A plain text row (a gender, a title, an account type).
 */
public class CountryItemBuilder implements SheetItemMapper<String> {
    @Override
    public BottomSheetModel toSheetItem(String item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item);
        return row;
    }
}
