package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.loading.CombinedPeriodId;
import com.google.android.exoplayer2.a4_2;

import i6.g1_2;

public interface TrackSelectionListener {
    /**
     * Reports the track groups and selections for a single period.
     */
    void onTrackSelected(CombinedPeriodId periodId, g1_2 trackGroups, a4_2 trackSelections);
}
