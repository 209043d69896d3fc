package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.loading.CombinedPeriodId;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * Receives ExoPlayer's chosen track selections together with the combined id of the period they
 * apply to.
 */
public interface TrackSelectionCallback {
    void onTracksSelected(ExoTrackSelection[] trackSelections, CombinedPeriodId periodId);
}
