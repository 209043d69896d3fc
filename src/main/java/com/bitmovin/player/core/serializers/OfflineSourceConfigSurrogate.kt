/*
 * Describes the encoded form of an offline source config. Properties marked @Transient are left
 * out of the encoded form and take their defaults when decoded. They are still passed to the
 * BaseSourceConfigSurrogate constructor. Cache directory and state file locations are stored as
 * absolute path strings instead of File objects.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.io.File

/**
 * title, thumbnailTrack, drm_key and restrict_to_offline have no defaults, so decoding fails
 * without them, and vr is left out of the output whenever it equals VrConfig(). After decoding,
 * cacheDirFile and stateFileFile are null, while cacheDir and stateFile hold any paths that were
 * read.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.OfflineSourceConfigSurrogate")
internal class OfflineSourceConfigSurrogate(
    @Transient val url: String = "",
    @Transient val type: SourceType = SourceType.Progressive,
    override val title: String?,
    override val description: String? = null,
    val poster: String? = null,
    val isPersistentPoster: Boolean = false,
    @Transient val sourceOptions: SourceOptions? = null,
    override val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
    @Contextual override val thumbnailTrack: ThumbnailTrack?,
    @Serializable(with = DrmConfigSerializer::class) override val drm: DrmConfig? = null,
    @Contextual @EncodeDefault(EncodeDefault.Mode.NEVER) override val vr: VrConfig = VrConfig(),
    override val videoCodecPriority: List<String> = emptyList(),
    override val audioCodecPriority: List<String> = emptyList(),
    override val metadata: Map<String, String>? = null,
    @SerialName("drm_key") val drmKey: ByteArray?,
    @Transient val cacheDirFile: File? = null,
    @Transient val stateFileFile: File? = null,
    @SerialName("restrict_to_offline") val restrictToOffline: Boolean,
) : BaseSourceConfigSurrogate(url, type, poster, isPersistentPoster, sourceOptions) {
    // The files are serialized by their absolute paths
    @SerialName("cache_dir")
    val cacheDir: String? = cacheDirFile?.absolutePath

    /**
     * A null stateFileFile yields a null state_file.
     */
    @SerialName("state_file")
    val stateFile: String? = stateFileFile?.absolutePath

    internal companion object
}
