/*
 * A serializable base for source config surrogates. The transient constructor inputs only feed the
 * init block. It copies the URL into the one format-specific URL property and fills the nested
 * options surrogate. Subclasses supply the abstract properties, and properties left at their
 * defaults are left out of the output.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.bitmovin.player.json.serializers.SourceConfigSurrogateBase")
internal sealed class BaseSourceConfigSurrogate(
    @Transient private val url: String? = null,
    @Transient private val type: SourceType? = null,
    @Transient private val label: String? = null,
    @Transient private val enabled: Boolean = false,
    @Transient private val sourceOptions: SourceOptions? = null,
) {
    /**
     * NEVER drops the field from the output while it is still null, so an HLS source emits only
     * hlsUrl. The private setter limits writes to this class.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var dashUrl: String? = null
        private set

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var hlsUrl: String? = null
        private set

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var smoothUrl: String? = null
        private set

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var progressiveUrl: String? = null
        private set

    /**
     * This must be declared before the init block, because Kotlin runs initializers in order and
     * init writes into this instance.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    private var config: SourceOptionsSurrogate = SourceOptionsSurrogate()

    /**
     * A read-only public view of config, so callers cannot replace the instance.
     */
    val options: SourceOptionsSurrogate
        get() = config

    abstract val title: String?
    abstract val description: String?
    abstract val subtitleTracks: List<SubtitleTrack>
    abstract val thumbnailTrack: ThumbnailTrack?
    abstract val drm: DrmConfig?
    abstract val vr: VrConfig
    abstract val videoCodecPriority: List<String>
    abstract val audioCodecPriority: List<String>
    abstract val metadata: Map<String, String>?

    init {
        // Only the URL field matching the source type gets set
        when (type) {
            // For example, type Dash with url u sets only dashUrl = u. A null type, or one not
            // listed here, leaves all four URLs null.
            SourceType.Progressive -> progressiveUrl = url
            SourceType.Smooth -> smoothUrl = url
            SourceType.Hls -> hlsUrl = url
            SourceType.Dash -> dashUrl = url
            else -> {}
        }

        // persistentPoster takes the enabled flag only when a label was given. With a null label,
        // it keeps its default.
        if (label != null) {
            config.persistentPoster = enabled
        }
        // Only the start offset and its timeline reference are copied from the options.
        if (sourceOptions != null) {
            config.startOffset = sourceOptions.startOffset
            config.startOffsetTimelineReference = sourceOptions.startOffsetTimelineReference
        }
    }
}
