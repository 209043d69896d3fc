package com.bitmovin.player.api.media.audio

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Track

/** An audio track of a source. */
data class AudioTrack @JvmOverloads constructor(
    val url: String? = null,
    override val label: String? = null,
    val id: String,
    val isDefault: Boolean = false,
    val lang: String? = null,
    val roles: List<MediaTrackRole> = emptyList(),
) : Track
