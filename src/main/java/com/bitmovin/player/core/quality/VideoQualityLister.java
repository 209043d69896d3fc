/*
 * Declares one way to turn an ExoPlayer track group, together with the selector's mapped track
 * info, into a list of video qualities.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.List;

public interface VideoQualityLister {
    List<VideoQuality> listQualities(TrackGroup trackGroup, MappingTrackSelector.MappedTrackInfo mappedTrackInfo);
}
