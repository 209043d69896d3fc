/*
 * Converts AdSystem to and from a two-element structure with kotlinx.serialization: name is at
 * index 0 and version at index 1. deserialize handles two decoder modes. In sequential mode the
 * format hands over elements in declared order; otherwise a loop reads each index the decoder
 * reports. A bitmask records what arrived, and the missing-field check runs after endStructure.
 * serialize writes the same two indices in order, so descriptor, deserialize and serialize must
 * agree on each index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.AdSystem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * decodeSequentially is experimental API and throwMissingFieldException is internal; the opt-ins
 * and file-level suppressions make both callable.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AdSystemSerializer : KSerializer<AdSystem> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.advertising.vast.AdSystem") {
        element<String>("name")
        element<String>("version")
    }

    override fun deserialize(decoder: Decoder): AdSystem {
        return decoder.beginStructure(descriptor).run {
            var name: String? = null
            var version: String? = null
            // One bit per element that has been read
            var seen = 0

            // In sequential mode both elements come in declared order, so they are read by fixed
            // index and both bits are set at once.
            if (decodeSequentially()) {
                name = decodeStringElement(descriptor, 0)
                version = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seen = 3
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            name = decodeStringElement(descriptor, index)
                            seen = seen or 1
                        }
                        1 -> {
                            // The String serializer ignores the previous value, so a repeated key
                            // keeps the last one read.
                            version = decodeNullableSerializableElement(descriptor, index, String.serializer(), version)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)

            // Example: input with only name gives seen = 1, and 1 and 3 is 1, not 3, so version is
            // reported missing. Version may be null, but its key must be present.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            AdSystem(
                name = name ?: error("Expected non-null property"),
                version = version
            )
        }
    }

    override fun serialize(encoder: Encoder, value: AdSystem) {
        with(encoder.beginStructure(descriptor)) {
            encodeStringElement(descriptor, 0, value.name)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.version)
            endStructure(descriptor)
        }
    }
}
