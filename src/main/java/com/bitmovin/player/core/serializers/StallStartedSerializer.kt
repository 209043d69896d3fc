/*
 * Maps PlayerEvent.StallStarted to an empty structure and back. No elements are declared, so
 * encoding produces only the structure's delimiters. Decoding yields a new StallStarted once the
 * decoder signals the end of the structure. Any element index the decoder reports raises
 * UnknownFieldException instead of being skipped.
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
internal object StallStartedSerializer : KSerializer<PlayerEvent.StallStarted> {
    /**
     * The element count is 0, so the descriptor describes a structure with no fields at all.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.StallStarted", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.StallStarted =
        decoder.decodeStructure(descriptor) {
            // Only non-sequential decoders are polled for indices; they must report DECODE_DONE
            // before the structure can end.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // No values are read, so every successful decode builds the same default event.
            PlayerEvent.StallStarted()
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.StallStarted) {
        // Encoding emits only the empty structure, matching the zero-element descriptor that
        // deserialize expects.
        encoder.encodeStructure(descriptor) {
        }
    }
}
