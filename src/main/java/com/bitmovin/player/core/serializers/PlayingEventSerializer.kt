/*
 * Converts PlayerEvent.Playing, whose only element is the required Double time, to and from
 * kotlinx.serialization formats. deserialize reads time sequentially or by index, tracks it in
 * seen0 and rejects input that lacks it. serialize writes time on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Force-disable linters for this code.
@Suppress("warnings", "all", "ktlint", "detekt")
@OptIn(InternalSerializationApi::class)
object PlayingEventSerializer : KSerializer<PlayerEvent.Playing> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Playing", null, 1).apply {
        addElement("time", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Playing {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        // 0.0 only initialises the variable. It never reaches the event, because input without
        // time fails the check below.
        var localtime = 0.0

        if (dec.decodeSequentially()) {
            localtime = dec.decodeDoubleElement(descriptor, 0)
            seen0 = seen0 or 0x1
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    // Empty input ends the loop immediately with seen0 still 0.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        localtime = dec.decodeDoubleElement(descriptor, 0)
                        seen0 = seen0 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        dec.endStructure(descriptor)
        // This reads as 0b1 != (seen0 and 0b1), because the infix and binds tighter than !=. seen0
        // of 0 throws and 1 passes.
        if (0b1 != seen0 and 0b1) throwMissingFieldException(seen0, 0b1, descriptor)

        return PlayerEvent.Playing(localtime)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Playing) {
        val enc = encoder.beginStructure(descriptor)
        // time has no default, so it is written on every call.
        enc.encodeDoubleElement(descriptor, 0, value.time)
        enc.endStructure(descriptor)
    }
}
