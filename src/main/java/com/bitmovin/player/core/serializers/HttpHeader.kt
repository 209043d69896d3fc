/*
 * Holds an HTTP header as a nullable name and a nullable value and serializes it as a two-element
 * structure. The nested Serializer decodes both elements either in order or by the index the
 * format reports, and tracks them in a two-bit mask. Both keys must be present even though either
 * may hold null. serialize hands the writing to the companion's writeSelf between beginStructure
 * and endStructure. equals and hashCode take both fields into account, with null hashing as 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
internal class HttpHeader(
    val name: String?,
    val value: String?
) {
    object Serializer : GeneratedSerializer<HttpHeader> {
        /**
         * Both elements are marked as not optional, so a key that is missing fails the decode,
         * while an explicit null is accepted.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.HttpHeader", this, 2).apply {
                addElement("name", false)
                addElement("value", false)
            }

        /**
         * Both elements use nullable String serializers, matching the String? fields and the
         * nullable encode and decode calls.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )

        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

        override fun deserialize(decoder: Decoder): HttpHeader {
            var name: String? = null
            var value: String? = null
            // Bit value 1 marks name and bit value 2 marks value, so 3 means both keys were read.
            var mask = 0
            val desc = descriptor
            val compositeDecoder = decoder.beginStructure(desc)

            if (compositeDecoder.decodeSequentially()) {
                // In sequential mode both elements are read in order and the mask is set to 3
                // directly.
                name = compositeDecoder.decodeNullableSerializableElement(desc,
                    0, String.serializer())
                value = compositeDecoder.decodeNullableSerializableElement(desc,
                    1, String.serializer())
                mask = 3
            } else {
                var cont = true

                while (cont) {
                    // DECODE_DONE (-1) ends the loop, and indices other than 0 or 1 throw
                    // UnknownFieldException.
                    when (val index = compositeDecoder.decodeElementIndex(desc)) {
                        CompositeDecoder.DECODE_DONE -> cont = false
                        0 -> {
                            name = compositeDecoder.decodeNullableSerializableElement(desc,
                                0, String.serializer(), name)
                            mask = mask or 1
                        }
                        1 -> {
                            value = compositeDecoder.decodeNullableSerializableElement(desc,
                                1, String.serializer(), value)
                            mask = mask or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            compositeDecoder.endStructure(desc)
            // For example, an input object with "name": null but no value key gives a mask of 1.
            // Since 1 and 3 is 1, which is not 3, value is reported as missing. A null that is
            // present still sets its bit.
            if (3 != (mask and 3)) {
                throwMissingFieldException(mask, 3, desc)
            }
            // Either argument may still be null here, because the mask only shows that the key was
            // present.
            return HttpHeader(name, value)
        }

        override fun serialize(encoder: Encoder, value: HttpHeader) {
            val descriptor = descriptor
            val beginStructure = encoder.beginStructure(descriptor)
            HttpHeader.writeSelf(value, beginStructure, descriptor)
            beginStructure.endStructure(descriptor)
        }
    }

    companion object {
        /**
         * Writes name at index 0 and value at index 1, including nulls, into an encoder that the
         * caller has already opened and will close.
         */
        @JvmStatic
        internal fun writeSelf(self: HttpHeader, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.name)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpHeader) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the two fields with the multiplier 31, using 0 for a null field, so equal headers
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HttpHeader(name=$name, value=$value)"
    }
}
