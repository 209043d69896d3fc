/*
 * Encodes ScteMessage by copying its key, value and type into an ScteMessageSurrogate and writing
 * that with the surrogate's serializer, whose descriptor this serializer also reports.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.scte.ScteMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ScteMessageSerializer : KSerializer<ScteMessage> {
    override val descriptor: SerialDescriptor = ScteMessageSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ScteMessageSurrogate not implemented")
    }

    override fun serialize(encoder: Encoder, value: ScteMessage) {
        val surrogate = value.let {
            ScteMessageSurrogate(
                key = it.key,
                value = it.value,
                type = it.type,
            )
        }
        // The written shape is therefore entirely the surrogate's, element names included.
        encoder.encodeSerializableValue(ScteMessageSurrogate.serializer(), surrogate)
    }
}
