/*
 * Serializes AudioTrack by copying url, label, id, isDefault, lang and roles into an
 * AudioTrackSurrogate. That surrogate is then encoded with its own generated serializer, so the
 * output takes the surrogate's shape.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AudioTrackSerializer : KSerializer<AudioTrack> {
    /**
     * Reusing the surrogate's descriptor keeps the declared schema the same as what serialize
     * actually writes.
     */
    override val descriptor: SerialDescriptor = AudioTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): AudioTrack {
        throw NotImplementedError("Deserializing AudioTrack is not implemented")
    }

    override fun serialize(encoder: Encoder, value: AudioTrack) {
        // isDefault is renamed to default here; the other field names carry over unchanged.
        return encoder.encodeSerializableValue(
            AudioTrackSurrogate.serializer(),
            AudioTrackSurrogate(
                url = value.url,
                label = value.label,
                id = value.id,
                default = value.isDefault,
                lang = value.lang,
                roles = value.roles,
            ),
        )
    }
}
