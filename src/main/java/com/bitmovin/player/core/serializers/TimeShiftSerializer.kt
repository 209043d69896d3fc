/*
 * Converts PlayerEvent.TimeShift to and from a serialized structure of two required double
 * elements, position at index 0 and target at index 1. Deserialize records each element it reads
 * as a bit in a mask. It refuses to build the event unless both bits are set, so the 0.0 starting
 * values never reach the event silently. Serialize always writes both elements in index order.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TimeShiftSerializer : KSerializer<PlayerEvent.TimeShift> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.TimeShift", null, 2).apply {
            addElement("position", false)
            addElement("target", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeShift {
        val structure = decoder.beginStructure(descriptor)
        // These are placeholders only; the mask check below rejects any input that leaves either
        // value unread.
        var position = 0.0
        var target = 0.0
        // One bit per element that was read
        var mask = 0
        if (structure.decodeSequentially()) {
            position = structure.decodeDoubleElement(descriptor, 0)
            target = structure.decodeDoubleElement(descriptor, 1)
            // 3 is bits 1 and 2 together, since the sequential path always reads both elements.
            mask = 3
        } else {
            while (true) {
                when (val index = structure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        position = structure.decodeDoubleElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        target = structure.decodeDoubleElement(descriptor, 1)
                        // Bit value 2 marks target, so input holding only target ends with mask 2.
                        mask = mask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structure.endStructure(descriptor)
        // For mask 2, 2 and 3 is 2, not 3, so the exception names position as missing; only mask 3
        // passes.
        if (mask and 3 != 3) throwMissingFieldException(mask, 3, descriptor)
        return PlayerEvent.TimeShift(
            position = position,
            target = target,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeShift) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.position)
            encodeDoubleElement(descriptor, 1, value.target)
        }
    }
}
