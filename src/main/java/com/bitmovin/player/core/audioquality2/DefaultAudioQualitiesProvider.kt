/*
 * Maps the formats of one track group to AudioQuality entries, asking the track filter about each
 * format by its index and reporting dropped formats as source warnings. The source config used for
 * labels is fetched once, when the provider is built.
 */
package com.bitmovin.player.core.audioquality2

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.loading.toMediaSourceList
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quality2.TrackFilter
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

internal class DefaultAudioQualitiesProvider(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val mediaFormatFilter: TrackFilter,
    private val deficiencyService: SourceEventListener,
) : AudioQualitiesProvider {

    private val sourceConfig = sourceProvider.getSource(sourceId).sourceConfig

    override fun getAudioQualities(
        trackGroup: TrackGroup,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    ): List<AudioQuality> {
        return trackGroup.toMediaSourceList().mapIndexedNotNull { index, format ->
            if (mediaFormatFilter.isSupported(mappedTrackInfo, trackGroup, index)) {
                reportFilteredAudioQuality(deficiencyService, format)
                return@mapIndexedNotNull null
            }

            audioQualityOf(format, sourceConfig)
        }
    }
}
