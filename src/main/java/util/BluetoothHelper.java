package util;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * View helpers of the country picker sheet.
 */
public final class BluetoothHelper {

    private BluetoothHelper() {
    }

    /**
     * Shows the sheet's search field only when searching is enabled.
     */
    public static void setSearchEnabled(SearchView searchView, boolean enabled) {
        searchView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        searchView.setEnabled(enabled);
    }
}
