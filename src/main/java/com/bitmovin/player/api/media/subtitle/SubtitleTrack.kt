package com.bitmovin.player.api.media.subtitle

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.TrackType

/** A subtitle track of a source, from its manifest or side-loaded. */
data class SubtitleTrack @JvmOverloads constructor(
    val url: String? = null,
    val mimeType: String? = null,
    override val label: String? = null,
    val id: String,
    val isDefault: Boolean = false,
    val language: String? = null,
    val isForced: Boolean = false,
    val roles: List<MediaTrackRole> = emptyList(),
    /** Takes over showing this track's cues when set; null when the player shows them. */
    val controller: SubtitleTrackController? = null,
    /** The kind of content the track carries; only text tracks become subtitle sources. */
    val type: TrackType = TrackType.Text,
) : Track
