/*
 * Converts OfflineSourceConfig through OfflineSourceConfigSurrogate. Encoding copies the config's
 * properties into a surrogate and writes it with the surrogate's generated serializer. Decoding
 * reads a surrogate, derives the source and its type from it with createSource, and builds the
 * config with the file paths wrapped in File.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.offline.OfflineSourceConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.io.File

internal object OfflineSourceConfigSerializer : KSerializer<OfflineSourceConfig> {

    /**
     * Reusing the surrogate's descriptor makes the reported schema identical to what is actually
     * written and read.
     */
    override val descriptor: SerialDescriptor = OfflineSourceConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): OfflineSourceConfig {
        val surrogate = decoder.decodeSerializableValue(OfflineSourceConfigSurrogate.serializer())
        val (source, type) = createSource(surrogate)

        // A surrogate without cacheDir or stateFile makes the non-null assertion throw
        // NullPointerException.
        return OfflineSourceConfig(
            source = source,
            type = type,
            drmKey = surrogate.drmKey,
            cacheDir = File(surrogate.cacheDir!!),
            stateFile = File(surrogate.stateFile!!),
            isRestrictToOffline = surrogate.restrictToOffline,
        )
    }

    override fun serialize(encoder: Encoder, value: OfflineSourceConfig) {
        // The File properties go into cacheDirFile and stateFileFile, while decoding reads
        // cacheDir and stateFile from the surrogate.
        val surrogate = OfflineSourceConfigSurrogate(
            url = value.url,
            type = value.type,
            sourceOptions = value.options,
            title = value.title,
            poster = value.posterSource,
            description = value.description,
            isPersistentPoster = value.isPosterPersistent,
            subtitleTracks = value.subtitleTracks,
            thumbnailTrack = value.thumbnailTrack,
            drm = value.drmConfig,
            drmKey = value.drmKey,
            restrictToOffline = value.isRestrictToOffline,
            vr = value.vrConfig,
            videoCodecPriority = value.videoCodecPriority,
            audioCodecPriority = value.audioCodecPriority,
            metadata = value.metadata,
            cacheDirFile = value.cacheDir,
            stateFileFile = value.stateFile,
        )
        encoder.encodeSerializableValue(OfflineSourceConfigSurrogate.serializer(), surrogate)
    }
}
