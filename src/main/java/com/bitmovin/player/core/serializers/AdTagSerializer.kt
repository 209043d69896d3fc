/*
 * Reads and writes AdTag as a structure of url (index 0, a String) and type (index 1, an AdTagType
 * handled by its own serializer). deserialize reads by fixed index in sequential mode and
 * otherwise loops over the indices the decoder reports. It sets one bit per element, checks after
 * endStructure that both were read, and rejects null for either. serialize emits the elements in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AdTagSerializer : KSerializer<AdTag> {

    /**
     * The serial name and element order fix the schema; the indices 0 and 1 used below refer to
     * this order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.advertising.AdTag") {
        element<String>("url")
        element<AdTagType>("type")
    }

    override fun deserialize(decoder: Decoder): AdTag {
        decoder.beginStructure(descriptor).run {
            var url: String? = null
            var type: AdTagType? = null
            // One bit per element that has been read
            var seen = 0
            if (decodeSequentially()) {
                url = decodeStringElement(descriptor, 0)
                // serializer<AdTagType>() looks up the serializer from the reified type at each
                // call.
                type = decodeSerializableElement(
                    descriptor,
                    1,
                    serializer<AdTagType>(),
                    null
                )
                seen = 3
            } else {
                // In the indexed loop, elements may arrive in any order; an index other than 0 or
                // 1 throws UnknownFieldException.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            url = decodeStringElement(descriptor, index)
                            seen = seen or 1
                        }
                        1 -> {
                            type = decodeSerializableElement(
                                descriptor,
                                index,
                                serializer<AdTagType>(),
                                type
                            )
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)

            // Example: reading only type gives seen = 2, and 2 and 3 is 2, so url is reported
            // missing before any AdTag is built.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            // The error calls only cover the null case for the compiler; once the bit check
            // passes, both values have been decoded.
            return AdTag(
                url = url ?: error("Expected non-null property"),
                type = type ?: error("Expected non-null property")
            )
        }
    }

    override fun serialize(encoder: Encoder, value: AdTag) {
        with(encoder.beginStructure(descriptor)) {
            encodeStringElement(descriptor, 0, value.url)
            encodeSerializableElement(
                descriptor,
                1,
                serializer<AdTagType>(),
                value.type
            )
            endStructure(descriptor)
        }
    }
}
