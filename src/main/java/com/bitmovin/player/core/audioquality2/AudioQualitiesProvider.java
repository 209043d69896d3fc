package com.bitmovin.player.core.audioquality2;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import trackselection.TrackSelectionSource;

import source.TrackGroup;

import java.util.List;

/**
 * Builds the selectable audio qualities for one track group from the mapped track info.
 */
public interface AudioQualitiesProvider {
    List<AudioQuality> getAudioQualities(TrackGroup trackGroup, TrackSelectionSource.MappedTrackInfo mappedTrackInfo);
}
