/*
 * Serializes PlayerEvent.Ready as an empty structure and rebuilds a fresh Ready when decoding. The
 * descriptor declares zero elements, so serialize only opens and closes the structure. deserialize
 * consumes the structure and rejects any element index the decoder reports. The event carries no
 * state, so each decode returns a new instance without reading any values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ReadySerializer : KSerializer<PlayerEvent.Ready> {
    /**
     * With zero elements declared, any index a decoder reports lies outside the descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Ready", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.Ready =
        decoder.decodeStructure(descriptor) {
            // A sequential decoder has nothing to read when there are no elements. Other decoders
            // still need the index loop to reach DECODE_DONE before the structure is closed.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The new instance is the result of the decodeStructure block, produced after the loop
            // finishes.
            PlayerEvent.Ready()
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Ready) {
        // The empty block still writes the start and end of the structure, for example {} in JSON.
        encoder.encodeStructure(descriptor) {
        }
    }
}
