/*
 * Converts between SubtitleTrack and SubtitleTrackSurrogate, so that both directions use the
 * surrogate's serializer and descriptor. The track's fields are copied one to one into the
 * surrogate and back.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubtitleTrackSerializer : KSerializer<SubtitleTrack> {

    override val descriptor: SerialDescriptor = SubtitleTrackSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SubtitleTrack) {
        // Each field is written under the surrogate's name for it (the language under lang).
        val converted = SubtitleTrackSurrogate(
            lang = value.language,
            mimeType = value.mimeType,
            isForced = value.isForced,
            url = value.url,
            label = value.label,
            id = value.id,
            isDefault = value.isDefault,
            roles = value.roles
        )
        encoder.encodeSerializableValue(SubtitleTrackSurrogate.serializer(), converted)
    }

    override fun deserialize(decoder: Decoder): SubtitleTrack {
        val converted = decoder.decodeSerializableValue(SubtitleTrackSurrogate.serializer())
        // The arguments are positional, so their order must follow SubtitleTrack's constructor
        // parameters. Swapping two arguments of the same type, such as url and label, would still
        // compile but would mix up the fields.
        return SubtitleTrack(
            converted.url,
            converted.mimeType,
            converted.label,
            converted.id,
            converted.isDefault,
            converted.lang,
            converted.isForced,
            converted.roles
        )
    }
}
