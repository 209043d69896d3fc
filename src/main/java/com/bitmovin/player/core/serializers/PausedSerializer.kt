/*
 * Serializes the Paused player event as a structure with one required double element named time at
 * index 0. Decoding either reads that element directly, when the format decodes sequentially, or
 * loops over reported indexes. A bit mask records whether time was seen. If it is absent, a
 * missing-field exception is raised after the structure is closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PausedSerializer : KSerializer<PlayerEvent.Paused> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Paused") {
        // Index 0 in the descriptor must stay aligned with the index used by encodeDoubleElement
        // and by the decode branches below.
        element("time", Double.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Paused) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeDoubleElement(descriptor, 0, value.time)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Paused {
        val compositeInput = decoder.beginStructure(descriptor)
        // The 0.0 default is never returned, because the mask check rejects input that lacks time.
        var time: Double = 0.0
        var bitMask0 = 0
        if (compositeInput.decodeSequentially()) {
            time = compositeInput.decodeDoubleElement(descriptor, 0)
            // Sequential formats always supply every element, so the mask is set to the full value
            // at once.
            bitMask0 = 0b1
        } else {
            loop@while (true) {
                when (val it = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        time = compositeInput.decodeDoubleElement(descriptor, it)
                        // A repeated time element overwrites the earlier value, and the bit stays
                        // set.
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(it)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // For example, input {} leaves the mask at 0, and 0 differs from 0b1, so decoding fails
        // and names time as missing.
        if (bitMask0 != 0b1) {
            throwMissingFieldException(bitMask0, 0b1, descriptor)
        }
        return PlayerEvent.Paused(time)
    }
}
