package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.loading.CombinedPeriodId;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Callback receiving a period id, that period's track groups and a Timeline on track selection.
 */
public interface TrackSelectionListener {
    void onTrackSelected(CombinedPeriodId periodId, TrackGroupArray trackGroups, Timeline trackSelections);
}
