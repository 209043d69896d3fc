/*
 * Maps a ServiceList to a BottomSheetModel through SheetItemMapper, setting only the title and the
 * id and leaving the other row fields unset.
 */
package helper;

import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.services.ServiceList;

/**
 * A service row: the service's name and id.
 */
public class ServiceSheetMapper implements SheetItemMapper<ServiceList> {
    @Override
    public BottomSheetModel toSheetItem(ServiceList item) {
        BottomSheetModel row = new BottomSheetModel();
        row.setTitle(item.getName());
        row.setId(item.getServiceID());
        return row;
    }
}
