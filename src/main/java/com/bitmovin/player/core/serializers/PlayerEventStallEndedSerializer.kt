/*
 * Maps the stall-ended event, which carries no fields, to an empty structure. Writing opens and
 * immediately closes the structure. Reading opens it and, unless the decoder uses the sequential
 * protocol, asks once for an element index and accepts only the end marker. Any reported element
 * throws SerializationException, and otherwise a new event is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object PlayerEventStallEndedSerializer : KSerializer<PlayerEvent.StallEnded> {
    /**
     * With zero elements declared, any element index the decoder reports is unexpected.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.StallEnded",
        null,
        0,
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.StallEnded {
        val input = decoder.beginStructure(descriptor)
        // One call is enough, because an empty structure must report DECODE_DONE first.
        if (!input.decodeSequentially()) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> Unit
                else -> throw SerializationException("Unexpected index: $i")
            }
        }

        input.endStructure(descriptor)
        return PlayerEvent.StallEnded()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.StallEnded) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
