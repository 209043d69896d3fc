/*
 * Builds a map from each non-empty audio track group to its audio qualities, creating one
 * AudioTrack per group with an id taken from the track id mapper and a default flag. Groups whose
 * quality list comes back empty are reported through the source event listener and left out of the
 * map.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.audioquality2.AudioQualitiesProvider
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.audio.FilteredAudioTracks.createAudioTrack
import com.bitmovin.player.core.audio.FilteredAudioTracks.reportFiltered
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo

internal class AudioTrackMapper(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val audioQualityTranslator: AudioQualitiesProvider,
    private val deficiencyService: SourceEventListener,
    private val audioTrackIdStorage: TrackIdMapper,
) : AudioQualityMapper {
    /**
     * Looked up once at construction and reused for every track built.
     */
    private val sourceConfig = sourceProvider.getSource(sourceId).sourceConfig

    override fun qualitiesByTrack(
        trackGroupInfos: List<Tracks.Group>,
        mappedTrackInfo: MappedTrackInfo,
        selectedAudioTrackId: String?,
    ): Map<AudioTrack, List<AudioQuality>> {
        // Only audio groups holding at least one track are kept, so empty groups never reach the
        // id or quality lookups.
        val audioTracks = trackGroupInfos
            .filter { it.type == C.TRACK_TYPE_AUDIO && it.mediaTrackGroup.length > 0 }
            .map {
                val id = audioTrackIdStorage.nameOf(it.mediaTrackGroup)
                // When a selected id is given, only the track with that id is default; otherwise
                // the group's own selection flag decides.
                val isDefault = if (selectedAudioTrackId != null) id == selectedAudioTrackId else it.isSelected
                val track = createAudioTrack(it.mediaTrackGroup, sourceConfig, id, isDefault)
                track to audioQualityTranslator.getAudioQualities(it.mediaTrackGroup, mappedTrackInfo)
            }

        // Tracks without any quality are reported and left out of the result
        val (filteredTracks, populatedTracks) = audioTracks.partition { (_, qualities) -> qualities.isEmpty() }

        filteredTracks.forEach { (track, _) -> reportFiltered(deficiencyService, track) }

        return populatedTracks.toMap()
    }
}
