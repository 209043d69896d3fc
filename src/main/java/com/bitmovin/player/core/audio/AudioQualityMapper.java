/*
 * Declares one step that turns ExoPlayer track groups, mapped track info and a string into a map
 * from each audio track to its list of qualities.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.List;
import java.util.Map;

public interface AudioQualityMapper {
    Map<AudioTrack, List<AudioQuality>> qualitiesByTrack(List<Tracks.Group> list, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, String str);
}
