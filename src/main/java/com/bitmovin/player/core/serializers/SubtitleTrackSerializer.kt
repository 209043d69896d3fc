package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Delegates to the surrogate so the public track type needs no serialization annotations; the
 * descriptor is the surrogate's, keeping both directions consistent.
 */
internal object SubtitleTrackSerializer : KSerializer<SubtitleTrack> {

    override val descriptor: SerialDescriptor = SubtitleTrackSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SubtitleTrack) {
        // The track's id is written under trackId; deserialize maps it back positionally, so the
        // constructor argument order must stay aligned with this.
        val converted = SubtitleTrackSurrogate(
            key = value.key,
            format = value.format,
            label = value.label,
            language = value.language,
            isForced = value.isForced,
            trackId = value.id,
            isLabeled = value.isLabeled,
            roles = value.roles
        )
        encoder.encodeSerializableValue(SubtitleTrackSurrogate.serializer(), converted)
    }

    override fun deserialize(decoder: Decoder): SubtitleTrack {
        val converted = decoder.decodeSerializableValue(SubtitleTrackSurrogate.serializer())
        // Arguments are positional and must follow SubtitleTrack's constructor order.
        return SubtitleTrack(
            converted.key,
            converted.format,
            converted.label,
            converted.language,
            converted.isForced,
            converted.trackId,
            converted.isLabeled,
            converted.roles
        )
    }
}
