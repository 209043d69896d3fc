package helper;

import com.zentadex.model.CountryListModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;

/**
 * A country row: the country's name, its id and its ISO code.
 */
public class AccountTypeItemBuilder implements SheetItemMapper<CountryListModel> {
    @Override
    public BottomSheetModel toSheetItem(CountryListModel item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item.getCountryName());
        row.setId(item.getCountryID());
        row.setIsoCode(item.getISOCode());
        return row;
    }
}
