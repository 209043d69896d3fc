/*
 * Builds the VideoQuality list for one track group, using the config of the given source, which is
 * looked up once at construction. Each format is checked against the filter by its index within
 * the group. Formats for which isSupported returns true are reported to the listener and left out
 * of the result.
 */
package com.bitmovin.player.core.quality

import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.loading.toMediaSourceList
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quality2.TrackFilter
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * Maps the formats of a track group to [VideoQuality] instances, reporting and skipping
 * the formats caught by the media format filter.
 */
internal class TrackVideoQualityMapper(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val mediaFormatFilter: TrackFilter,
    private val deficiencyService: SourceEventListener,
) : VideoQualityLister {

    /**
     * Because this is resolved once, every listQualities call uses the same config.
     */
    private val sourceConfig = sourceProvider.getSource(sourceId).sourceConfig

    override fun listQualities(
        trackGroup: TrackGroup,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    ): List<VideoQuality> = trackGroup.toMediaSourceList().mapIndexedNotNull { index, format ->
        if (mediaFormatFilter.isSupported(mappedTrackInfo, trackGroup, index)) {
            deficiencyService.reportFilteredQuality(format)
            // Returning null drops the format, while the index keeps counting original group
            // positions.
            return@mapIndexedNotNull null
        }

        format.toVideoQuality(sourceConfig)
    }
}
