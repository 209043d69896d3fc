/*
 * Converts SourceEvent.Warning to and from a structure of code at index 0 and message at index 1.
 * Code is handed to SourceWarningCodeSerializer in both directions and message is handled as a
 * string. Decoding supports the sequential path and the index loop, marks each element in a
 * two-bit mask, and throws MissingFieldException for whatever was not seen. Both elements are
 * therefore required, even though the loop may meet them in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object SourceEventWarningSerializer : KSerializer<SourceEvent.Warning> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Warning") {
        // The code element borrows SourceWarningCodeSerializer's descriptor so the described shape
        // matches what that serializer reads and writes.
        element("code", SourceWarningCodeSerializer.descriptor)
        element<String>("message")
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Warning {
        return decoder.decodeStructure(descriptor) {
            var code: SourceWarningCode? = null
            var message: String? = null
            // Bit 0 stands for code and bit 1 for message.
            var seen = 0
            if (decodeSequentially()) {
                code = decodeSerializableElement(descriptor, 0, SourceWarningCodeSerializer)
                message = decodeStringElement(descriptor, 1)
                // Sequential mode reads both elements in order, so the mask is filled directly.
                seen = 0b11
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            code = decodeSerializableElement(descriptor, 0, SourceWarningCodeSerializer, code)
                            seen = seen or 0b01
                        }
                        1 -> {
                            message = decodeStringElement(descriptor, 1)
                            seen = seen or 0b10
                        }
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Every field is required; report all of the ones that were not decoded.
            if (seen != 0b11) {
                // For input holding only code, seen is 0b01, bit 1 is clear, and message is
                // reported.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }
            // The mask check guarantees both values were decoded before the assertions.
            SourceEvent.Warning(code!!, message!!)
        }
    }

    /**
     * Elements are written in descriptor order, code before message.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.Warning): Unit = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, SourceWarningCodeSerializer, value.code)
        encodeStringElement(descriptor, 1, value.message)
    }
}
