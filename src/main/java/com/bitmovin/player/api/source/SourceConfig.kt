package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.vr.VrConfig

/**
 * Where a source's media is and how to show it.
 */
open class SourceConfig(
    val url: String,
    val type: SourceType,
) {
    /** Image shown before playback starts; null for none. */
    var posterSource: String? = null
        private set

    /** Whether the poster stays on screen during playback. */
    var isPosterPersistent: Boolean = false
        private set

    /** How VR content in this source is shown. */
    var vrConfig: VrConfig = VrConfig()

    var drmConfig: DrmConfig? = null

    /** Where playback of this source starts. */
    var options: SourceOptions = SourceOptions()

    /** Labels for this source's tracks and qualities in place of the player's own. */
    var labelingConfig: LabelingConfig = LabelingConfig()

    /** Roles of the audio and text tracks to prefer in this source; empty for the player's defaults. */
    var audioRoles: List<String> = emptyList()

    var textRoles: List<String> = emptyList()

    /** The source's WebVTT thumbnail track; null for none. */
    var thumbnailTrack: ThumbnailTrack? = null

    var title: String? = null

    var description: String? = null

    /** Subtitle tracks added to those of the manifest. */
    var subtitleTracks: List<SubtitleTrack> = emptyList()

    /** Codecs to prefer, in order; empty for the player's defaults. */
    var videoCodecPriority: List<String> = emptyList()

    var audioCodecPriority: List<String> = emptyList()

    var metadata: Map<String, String>? = null

    constructor(
        url: String,
        type: SourceType,
        title: String?,
        description: String?,
        posterSource: String?,
        isPosterPersistent: Boolean,
        subtitleTracks: List<SubtitleTrack>,
        thumbnailTrack: ThumbnailTrack?,
        drmConfig: DrmConfig?,
        labelingConfig: LabelingConfig,
        vrConfig: VrConfig,
        videoCodecPriority: List<String>,
        audioCodecPriority: List<String>,
        options: SourceOptions,
        metadata: Map<String, String>?,
    ) : this(url, type) {
        this.title = title
        this.description = description
        u(posterSource, isPosterPersistent)
        this.subtitleTracks = subtitleTracks
        this.thumbnailTrack = thumbnailTrack
        this.drmConfig = drmConfig
        this.labelingConfig = labelingConfig
        this.vrConfig = vrConfig
        this.videoCodecPriority = videoCodecPriority
        this.audioCodecPriority = audioCodecPriority
        this.options = options
        this.metadata = metadata
    }

    /** Sets the poster image and whether it stays during playback. */
    fun u(posterSource: String?, isPosterPersistent: Boolean) {
        this.posterSource = posterSource
        this.isPosterPersistent = isPosterPersistent
    }

    companion object {
        /**
         * A config for [url], its type told by the path's ending: .mpd DASH, .m3u8 HLS, .ism or
         * /manifest Smooth Streaming, anything else progressive.
         */
        @JvmStatic
        fun b(url: String): SourceConfig {
            val path = url.substringBefore('?').substringBefore('#').lowercase()
            val type = when {
                path.endsWith(".mpd") -> SourceType.Dash
                path.endsWith(".m3u8") -> SourceType.Hls
                path.endsWith(".ism") || path.endsWith("/manifest") -> SourceType.Smooth
                else -> SourceType.Progressive
            }
            return SourceConfig(url, type)
        }
    }
}
