/*
 * Reports whether a track is excluded from selection. An accessibility-flagged format is excluded
 * at once. Otherwise the track's index within its renderer mapping is checked against the player
 * config's media filter for its type.
 */
package com.bitmovin.player.core.quality2

import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.core.media.includes
import com.bitmovin.player.core.media.isAccessibilityFlagged
import com.bitmovin.player.core.playback.ConfigService
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo

internal fun isTrackFiltered(
    configService: ConfigService,
    mappedTrackInfo: MappedTrackInfo,
    trackGroup: TrackGroup,
    trackIndex: Int
): Boolean {
    val format = trackGroup.getFormat(trackIndex)
    if (format.isAccessibilityFlagged()) return true

    // Track types other than audio and video use MediaFilter.None.
    val mediaFilter = when (trackGroup.type) {
        C.TRACK_TYPE_AUDIO -> configService.playerConfig.mediaFilters.audio
        C.TRACK_TYPE_VIDEO -> configService.playerConfig.mediaFilters.video
        else -> MediaFilter.None
    }

    val mappedIndex = mappedTrackInfo.getMappedTrackIndex(trackGroup, trackIndex)
    return !mediaFilter.includes(mappedIndex)
}
