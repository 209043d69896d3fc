/*
 * Converts SourceConfig through a SourceConfigSurrogate in both directions. Fields are mapped by
 * hand because the names differ: the surrogate's poster, drm and vr correspond to posterSource,
 * drmConfig and vrConfig. Decoding reads the surrogate, takes url and type from createSource, and
 * builds the remaining arguments from the surrogate's fields.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SourceConfigSerializer : KSerializer<SourceConfig> {
    override val descriptor: SerialDescriptor = SourceConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SourceConfig {
        val sourceConfigSurrogate = decoder.decodeSerializableValue(SourceConfigSurrogate.serializer())
        // Inside run below, these locals take precedence over any surrogate properties with the
        // same names, so SourceConfig receives the values from createSource.
        val (url, type) = createSource(sourceConfigSurrogate)
        return sourceConfigSurrogate.run {
            // Poster persistence comes from the decoded options, with null treated as false.
            // Labeling is not carried in the surrogate, so every decoded SourceConfig gets a new
            // LabelingConfig.
            SourceConfig(
                url,
                type,
                title,
                description,
                poster,
                options.persistentPoster ?: false,
                subtitleTracks,
                thumbnailTrack,
                drm,
                LabelingConfig(),
                vr,
                videoCodecPriority,
                audioCodecPriority,
                SourceOptions(options.startOffset, options.startOffsetTimelineReference),
                metadata
            )
        }
    }

    /**
     * Options are written whole, but decoding rebuilds SourceOptions from startOffset and
     * startOffsetTimelineReference only, so other option values are not restored.
     */
    override fun serialize(encoder: Encoder, value: SourceConfig) {
        val sourceConfigSurrogate = value.run {
            // Arguments are passed by position, so their order must follow the
            // SourceConfigSurrogate constructor.
            SourceConfigSurrogate(
                url,
                type,
                title,
                description,
                posterSource,
                isPosterPersistent,
                options,
                subtitleTracks,
                thumbnailTrack,
                drmConfig,
                vrConfig,
                videoCodecPriority,
                audioCodecPriority,
                metadata
            )
        }
        encoder.encodeSerializableValue(SourceConfigSurrogate.serializer(), sourceConfigSurrogate)
    }
}
