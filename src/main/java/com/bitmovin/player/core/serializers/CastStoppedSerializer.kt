/*
 * Encodes PlayerEvent.CastStopped as a structure with no elements. On decoding, the loop accepts
 * only an immediate end of structure, and any reported element causes a SerializationException. A
 * fresh CastStopped is then built with no data taken from the input.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object CastStoppedSerializer : KSerializer<PlayerEvent.CastStopped> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastStopped") {
            // no properties for this event
        }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Because the descriptor has no elements, DECODE_DONE is the only index that ends the loop
        // normally.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        PlayerEvent.CastStopped()
    }

    /**
     * The empty block still opens and closes a structure, so an empty object is written rather
     * than nothing.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.CastStopped) = encoder.encodeStructure(descriptor) {
    }
}
