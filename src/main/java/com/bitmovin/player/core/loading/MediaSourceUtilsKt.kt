/*
 * Maps a period uid to its CombinedPeriodId within a timeline window, and appends subtitle formats
 * as one extra track group. Both internal functions delegate to private implementations.
 */
package com.bitmovin.player.core.loading

import android.util.Pair
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray

internal fun Timeline.findPeriodState(periodUid: Any, window: Timeline.Window): CombinedPeriodId? =
    findPeriodStateInWindow(periodUid, window)

internal fun overrideTrackGroups(trackGroups: TrackGroupArray, subtitleFormats: List<Format>) =
    addSubtitleTracks(trackGroups, subtitleFormats)

private fun Timeline.findPeriodStateInWindow(periodUid: Any, window: Timeline.Window): CombinedPeriodId? {
    // A single-period window pairs its only period uid with periodUid without comparing the two.
    if (window.firstPeriodIndex == window.lastPeriodIndex) {
        val playlistId = getUidOfPeriod(window.firstPeriodIndex)
        return CombinedPeriodId.create(playlistId, periodUid)
    }

    for (i in window.firstPeriodIndex..window.lastPeriodIndex) {
        val playlistId = getUidOfPeriod(i)
        // In a multi-period window, only Pair uids whose second element equals periodUid match,
        // and the first match wins.
        if (playlistId is Pair<*, *> && playlistId.second == periodUid) {
            return CombinedPeriodId.create(playlistId, periodUid)
        }
    }

    return null
}

private fun addSubtitleTracks(trackGroups: TrackGroupArray, subtitleFormats: List<Format>): TrackGroupArray {
    if (subtitleFormats.isEmpty()) return trackGroups

    // For example, three existing groups and two subtitle formats give four groups, with the last
    // one holding both formats.
    return List(trackGroups.length) { trackGroups[it] } // existing
        .plus(TrackGroup(*subtitleFormats.toTypedArray())) // subtitles
        .toTypedArray()
        .let { TrackGroupArray(*it) }
}
