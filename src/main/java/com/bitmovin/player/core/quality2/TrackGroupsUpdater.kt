/*
 * Forwards the media track groups of a Tracks snapshot, packed into a TrackGroupArray, to a
 * TrackSelectionListener together with the period id and the timeline.
 */
package com.bitmovin.player.core.quality2

import com.bitmovin.player.core.loading.CombinedPeriodId
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray

internal fun applyTracks(
    trackSelectionListener: TrackSelectionListener,
    source: CombinedPeriodId,
    tracksInfo: Tracks,
    timeline: Timeline,
) {
    collectAndApplyTracks(trackSelectionListener, source, tracksInfo, timeline)
}

private fun collectAndApplyTracks(
    trackSelectionListener: TrackSelectionListener,
    source: CombinedPeriodId,
    tracksInfo: Tracks,
    timeline: Timeline,
) {
    // Group order is kept, so indices here match those in tracksInfo.groups.
    val trackGroups = tracksInfo.groups.map { it.mediaTrackGroup }.toTypedArray()

    trackSelectionListener.onTrackSelected(source, TrackGroupArray(*trackGroups), timeline)
}
