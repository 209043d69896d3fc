/*
 * Converts SourceEvent.DurationChanged to and from kotlinx.serialization formats as a structure of
 * two required doubles, from at index 0 and to at index 1. Decoding reads both in order when the
 * decoder allows it, and otherwise loops over the reported indices, recording each in a bit mask.
 * It throws if either is missing before building the event, and encoding writes both every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DurationChangedSerializer : KSerializer<SourceEvent.DurationChanged> {

    override fun deserialize(decoder: Decoder): SourceEvent.DurationChanged {
        return decoder.decodeStructure(descriptor) {
            var from = 0.0
            var to = 0.0
            // Bit mask of the elements that have been read
            var seen = 0

            // A sequential decoder hands over both elements in order, so the mask is set to 3
            // directly.
            if (decodeSequentially()) {
                from = decodeDoubleElement(descriptor, 0)
                to = decodeDoubleElement(descriptor, 1)
                seen = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            from = decodeDoubleElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            to = decodeDoubleElement(descriptor, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Mask 3 holds the bits for from and to. For input holding only to, seen is 2 and 2
            // and 3 is 2, so the check throws and reports from as missing.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            SourceEvent.DurationChanged(
                from = from,
                to = to,
            )
        }
    }

    /**
     * The order of these names fixes indices 0 and 1 used in both methods; false marks neither as
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.DurationChanged",
        null,
        2
    ).apply {
        addElement("from", false)
        addElement("to", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.DurationChanged) {
        return encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.from)
            encodeDoubleElement(descriptor, 1, value.to)
        }
    }
}
