package com.bitmovin.player.api.media

/** A role of a media track as its manifest names it: a scheme and a value in it. */
data class MediaTrackRole(
    val schemeIdUri: String,
    val value: String?,
    val id: String? = null,
)
