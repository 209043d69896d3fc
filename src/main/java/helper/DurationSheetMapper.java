package helper;

import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.services.ServicePackageList;

/**
 * A service package row: the package's name (its duration), id, price and tax.
 */
public class DurationSheetMapper implements SheetItemMapper<ServicePackageList> {
    @Override
    public BottomSheetModel toSheetItem(ServicePackageList item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item.getServicePackageName());
        row.setId(item.getServicePackageID());
        row.setPrice(item.getPrice());
        row.setTotalTaxPercentage(item.getTotalTaxPercentage());
        return row;
    }
}
