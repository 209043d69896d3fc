package com.bitmovin.player.api.media.subtitle

/** A subtitle track of a source, from its manifest or side-loaded. */
data class SubtitleTrack @JvmOverloads constructor(
    val url: String? = null,
    val mimeType: String? = null,
    val label: String? = null,
    val id: String,
    val isDefault: Boolean = false,
    val language: String? = null,
    val isForced: Boolean = false,
)
