/*
 * Points at one track by its group plus its index inside that group.
 */
package com.bitmovin.player.core.selection

import com.google.android.exoplayer2.source.TrackGroup

internal data class TrackIdentifier(
    val trackGroup: TrackGroup,
    val trackIndex: Int,
)
