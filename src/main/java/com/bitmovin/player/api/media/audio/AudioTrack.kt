package com.bitmovin.player.api.media.audio

/** An audio track of a source. */
data class AudioTrack @JvmOverloads constructor(
    val url: String? = null,
    val label: String? = null,
    val id: String,
    val isDefault: Boolean = false,
    val language: String? = null,
)
