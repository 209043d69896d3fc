package helper;

import com.zentadex.model.bottomsheet.BottomSheetModel;

/**
 * Turns one item of a list into the row a bottom sheet shows for it.
 */
public interface SheetItemMapper<T> {
    BottomSheetModel toSheetItem(T item);
}
