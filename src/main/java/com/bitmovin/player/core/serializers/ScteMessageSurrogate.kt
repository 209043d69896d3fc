/*
 * Holds a SCTE message as key, value and type strings, of which only value may be null. It is
 * serialized with a hand-written counterpart of a plugin-generated serializer. Encoding delegates
 * the three elements to the companion's writeSelf in index order 0, 1, 2. Decoding fills local
 * variables, sequentially or by element index, and tracks each read in a bit mask. The data class
 * is built only once all three bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal data class ScteMessageSurrogate(
    val key: String,
    val value: String?,
    val type: String
) {

    companion object {
        @Suppress("unused")
        fun serializer(): KSerializer<ScteMessageSurrogate> = Serializer

        @Suppress("unused")
        fun writeSelf(self: ScteMessageSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.key)
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.value)
            output.encodeStringElement(serialDesc, 2, self.type)
        }
    }

    internal object Serializer : GeneratedSerializer<ScteMessageSurrogate> {

        @Suppress("unused")
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.ScteMessageSurrogate",
                this,
                3
            ).apply {
                // All three elements are required, including the nullable value. An absent value
                // fails decoding, while an explicit null is accepted.
                addElement("key", false)
                addElement("value", false)
                addElement("type", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Same order as the descriptor elements: key, nullable value, type.
            return arrayOf(StringSerializer, StringSerializer.nullable, StringSerializer)
        }

        override fun serialize(encoder: Encoder, value: ScteMessageSurrogate) {
            val output = encoder.beginStructure(descriptor)

            ScteMessageSurrogate.writeSelf(value, output, descriptor)

            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): ScteMessageSurrogate {
            val input = decoder.beginStructure(descriptor)

            var key: String? = null
            var value: String? = null
            var type: String? = null
            // One bit per element that has been read
            var bitMask0 = 0

            // In sequential mode every element arrives in descriptor order, so each is read once
            // with no prior value.
            if (input.decodeSequentially()) {
                key = input.decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 1
                value = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
                bitMask0 = bitMask0 or 2
                type = input.decodeStringElement(descriptor, 2)
                bitMask0 = bitMask0 or 4
            } else {
                var done = false
                while (!done) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            done = true
                        }
                        0 -> {
                            key = input.decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            // Passing the current value as the previous one lets a repeated value
                            // element be decoded against the earlier one.
                            value = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, value)
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            type = input.decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(descriptor)

            // For example, key and type present but value absent gives 1 or 4 = 0b101, not 0b111,
            // so throwMissingFieldException reports value as missing.
            if (bitMask0 != 0b111) {
                throwMissingFieldException(bitMask0, 0b111, descriptor)
            }

            // The non-null assertions cannot fail here, because bits 1 and 4 are set only right
            // after decodeStringElement has assigned a String.
            return ScteMessageSurrogate(
                key = key!!,
                value = value,
                type = type!!
            )
        }
    }
}
