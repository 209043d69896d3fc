/*
 * Adapts isTrackFiltered, fed with the config service, to the TrackFilter interface, so a track
 * counts as supported exactly when that function returns true.
 */
package com.bitmovin.player.core.quality2

import com.bitmovin.player.core.playback.ConfigService
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo

internal class TrackOverrideFilter(
    private val configService: ConfigService,
) : TrackFilter {

    override fun isSupported(mappedTrackInfo: MappedTrackInfo, trackGroup: TrackGroup, trackIndex: Int): Boolean {
        return isTrackFiltered(configService, mappedTrackInfo, trackGroup, trackIndex)
    }
}
