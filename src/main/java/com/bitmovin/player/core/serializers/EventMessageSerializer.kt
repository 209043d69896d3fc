/*
 * Writes EventMessage through EventMessageSurrogate: the fields are copied into the surrogate, its
 * generated serializer does the encoding, and decoding throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.emsg.EventMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EventMessageSerializer : KSerializer<EventMessage> {
    /**
     * The surrogate's descriptor is reused so the declared schema matches the encoded output.
     */
    override val descriptor: SerialDescriptor = EventMessageSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing EventMessage not implemented")
    }

    override fun serialize(encoder: Encoder, value: EventMessage) {
        serializeEvent(encoder, value)
    }

    private fun serializeEvent(encoder: Encoder, value: EventMessage) {
        // Only the six fields copied here reach the output; anything else on EventMessage is left
        // out.
        encoder.encodeSerializableValue(
            EventMessageSurrogate.serializer(),
            EventMessageSurrogate(
                schemeIdUri = value.schemeIdUri,
                value = value.value,
                durationMs = value.durationMs,
                id = value.id,
                messageData = value.messageData,
                type = value.type
            )
        )
    }
}
