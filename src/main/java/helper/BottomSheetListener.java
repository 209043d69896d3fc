package helper;

import com.zentadex.model.bottomsheet.BottomSheetModel;

/**
 * Told which row of a bottom sheet was picked.
 */
public interface BottomSheetListener {
    void onItemSelected(int position, BottomSheetModel item);
}
