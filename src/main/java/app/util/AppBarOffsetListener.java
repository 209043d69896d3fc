/*
 * Turns an AppBarLayout's continuous scroll offset into three states and reports only transitions.
 * Subclasses implement onStateChanged, which fires when the bar becomes fully expanded, fully
 * collapsed, or lands anywhere between.
 */
package app.util;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting as IDLE means a first offset in the middle range reports nothing, while a first
     * offset of 0 reports EXPANDED.
     */
    private AppBarState state = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != AppBarState.EXPANDED) onStateChanged(appBarLayout, AppBarState.EXPANDED);
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarState.COLLAPSED) onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            state = AppBarState.COLLAPSED;
        } else {
            if (state != AppBarState.IDLE) onStateChanged(appBarLayout, AppBarState.IDLE);
            state = AppBarState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

}
