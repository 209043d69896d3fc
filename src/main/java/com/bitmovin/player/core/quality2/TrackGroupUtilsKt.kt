package com.bitmovin.player.core.quality2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo

/**
 * Finds the renderer that maps [trackGroup] and converts the format support of the track at [trackIndex]
 * with [toTrackIndex].
 */
fun MappedTrackInfo.getMappedTrackIndex(
    trackGroup: TrackGroup,
    trackIndex: Int
): Int {
    // Only the first renderer of the same type that contains the group is used.
    for (rendererIndex in 0 until rendererCount) {
        val rendererType = getRendererType(rendererIndex)
        if (rendererType != trackGroup.type) continue

        val currentTrackGroup = getTrackGroups(rendererIndex)
        val groupIndex = currentTrackGroup.indexOf(trackGroup)
        if (groupIndex == C.INDEX_UNSET) continue

        val trackSupport = getTrackSupport(rendererIndex, groupIndex, trackIndex)
        return trackSupport.toTrackIndex()
    }

    // Used when no renderer maps the group.
    return 0.toTrackIndex()
}
