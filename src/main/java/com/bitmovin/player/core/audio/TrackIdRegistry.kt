/*
 * Hands out sequential string ids ("0", "1", …) to each track group on first request and reuses
 * them afterwards, and finds a group from its id by a linear search.
 */
package com.bitmovin.player.core.audio

import com.google.android.exoplayer2.source.TrackGroup

internal class TrackIdRegistry : TrackIdMapper {
    private var nextId = 0
    private val idFactory = {
        nextId++.toString()
    }
    private val idsByTrackGroup = linkedMapOf<TrackGroup, String>()

    override fun nameOf(trackGroup: TrackGroup) = idsByTrackGroup.getOrPut(trackGroup, idFactory)

    override fun trackOf(trackId: String) = idsByTrackGroup.entries.firstOrNull { it.value == trackId }?.key
}
