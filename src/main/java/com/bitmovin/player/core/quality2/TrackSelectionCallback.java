package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.loading.CombinedPeriodId;

/**
 * Called with the chosen track selections for one period.
 */
public interface TrackSelectionCallback {
    void onTracksSelected(e7.s_2[] trackSelections, CombinedPeriodId periodId);
}
