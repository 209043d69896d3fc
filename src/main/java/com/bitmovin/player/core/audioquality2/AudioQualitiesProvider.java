/*
 * Declares the lookup that turns an ExoPlayer track group, together with the track selector's
 * mapped track info, into a list of AudioQuality entries.
 */
package com.bitmovin.player.core.audioquality2;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.List;

public interface AudioQualitiesProvider {
    List<AudioQuality> getAudioQualities(TrackGroup trackGroup, MappingTrackSelector.MappedTrackInfo mappedTrackInfo);
}
