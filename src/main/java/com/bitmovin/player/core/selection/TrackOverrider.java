/*
 * Adjusts track selection parameters for one period, given its source id, period id and mapped
 * tracks, and returns the parameters to use.
 */
package com.bitmovin.player.core.selection;

import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public interface TrackOverrider {
    DefaultTrackSelector.Parameters adjust(DefaultTrackSelector.Parameters parameters, String sourceId, MediaPeriodId period, MappingTrackSelector.MappedTrackInfo mappingInfo);
}
