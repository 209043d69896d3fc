/*
 * Converts DeviceDescription.ModelName to and from kotlinx.serialization formats as a structure
 * with one required string element, name, at index 0. Decoding reads it directly or through the
 * index loop and sets bit 1 in a mask when it is read. It throws if that bit is missing, so input
 * without name never builds a ModelName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.DeviceDescription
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
internal object ModelNameSerializer : KSerializer<DeviceDescription.ModelName> {

    override fun deserialize(decoder: Decoder): DeviceDescription.ModelName {
        return decoder.decodeStructure(descriptor) {
            var name: String? = null
            // Bit mask of the elements that have been read
            var seen = 0

            // In sequential mode element 0 is present, so the mask is set to 1 without a loop.
            if (decodeSequentially()) {
                name = decodeStringElement(descriptor, 0)
                seen = 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            name = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // For an empty structure seen stays 0, and 0 and 1 is 0, so the missing-field error
            // reports name.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, descriptor)
            }

            // name is non-null here because reaching this line needs bit 1, which is set only
            // after decodeStringElement returned a String.
            DeviceDescription.ModelName(
                name = name!!,
            )
        }
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.DeviceDescription.ModelName",
        null,
        1
    ).apply {
        addElement("name", false)
    }

    override fun serialize(encoder: Encoder, value: DeviceDescription.ModelName) {
        return encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.name)
        }
    }
}
