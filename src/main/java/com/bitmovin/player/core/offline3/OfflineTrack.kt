package com.bitmovin.player.core.offline3

/**
 * A track of an offline content by its period, group and track index; the key under which its
 * option state is kept.
 */
internal data class OfflineTrack(
    val periodIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
)
