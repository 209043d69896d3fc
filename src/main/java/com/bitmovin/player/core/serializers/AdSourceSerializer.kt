/*
 * Converts AdSource to and from a structure with three elements: type, tag and an optional
 * vastLoadTimeout. The descriptor fixes each element's index, and both deserialize and serialize
 * address elements by those indexes. So the element() calls, the when branches and the encode
 * calls must keep the same order. Decoding fills nullable locals and then builds the AdSource;
 * encoding leaves out the timeout when it holds 8.0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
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

internal object AdSourceSerializer : KSerializer<AdSource> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.advertising.AdSource") {
        element<AdSourceType>("type")
        element<String>("tag")
        // Marked optional so a missing key is not an error; deserialize then falls back to 8.0.
        element<Double>("vastLoadTimeout", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): AdSource {
        return decoder.decodeStructure(descriptor) {
            var type: AdSourceType? = null
            var tag: String? = null
            var vastLoadTimeout: Double? = null

            // Elements may arrive in any order, and a repeated tag or timeout overwrites the
            // earlier value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> type = decodeSerializableElement(descriptor, 0, AdSourceType.serializer(), type)
                    1 -> tag = decodeStringElement(descriptor, 1)
                    2 -> vastLoadTimeout = decodeDoubleElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // A missing type or tag throws MissingFieldException, which names the key and this
            // descriptor's serial name.
            AdSource(
                type ?: throw MissingFieldException("type", descriptor.serialName),
                tag ?: throw MissingFieldException("tag", descriptor.serialName),
                vastLoadTimeout ?: 8.0,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: AdSource) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, AdSourceType.serializer(), value.type)
            encodeStringElement(descriptor, 1, value.tag)
            // With 8.0 and a format that does not ask for defaults, the key is left out, and
            // reading it back gives 8.0 again; a value such as 5.0 is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.vastLoadTimeout != 8.0) {
                encodeDoubleElement(descriptor, 2, value.vastLoadTimeout)
            }
        }
    }
}
