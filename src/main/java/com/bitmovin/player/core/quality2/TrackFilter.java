package com.bitmovin.player.core.quality2;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Decides per track, given ExoPlayer's mapped track info, the track group and the index within it,
 * whether the track is supported.
 */
public interface TrackFilter {
    boolean isSupported(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackGroup trackGroup, int trackIndex);
}
