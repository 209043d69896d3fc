/*
 * Converts a MediaTrackRole to and from a three-element structure of schemeIdUri, value and id.
 * Only schemeIdUri is required. The value and id elements are nullable strings marked optional in
 * the descriptor, so encoding leaves them out when null and decoding accepts their absence.
 * Decoding collects elements into locals and records each index in a bit mask, then checks the
 * required bit before building the role.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object MediaTrackRoleSerializer : KSerializer<MediaTrackRole> {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): MediaTrackRole {
        var schemeIdUri: String? = null
        var value: String? = null
        var id: String? = null
        // Bit mask of the elements read so far
        var seen = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // schemeIdUri is read with decodeStringElement and so cannot be null, while the
                // other two go through the nullable String serializer.
                schemeIdUri = decodeStringElement(descriptor, 0)
                value = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                id = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                seen = 7
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            schemeIdUri = decodeStringElement(descriptor, index)
                            seen = seen or 1
                        }
                        1 -> {
                            value = decodeNullableSerializableElement(descriptor, index, String.serializer(), value)
                            seen = seen or 2
                        }
                        2 -> {
                            id = decodeNullableSerializableElement(descriptor, index, String.serializer(), id)
                            seen = seen or 4
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Mask 1 checks only schemeIdUri. For example, input with value and id but no schemeIdUri
        // gives seen = 6, 6 and 1 = 0, and the exception reports schemeIdUri.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return MediaTrackRole(schemeIdUri!!, value, id)
    }

    override fun serialize(encoder: Encoder, value: MediaTrackRole) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.schemeIdUri)
            // A null value or id is skipped unless the format asks to encode defaults, so a role
            // with only a scheme is written as a single element.
            if (shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
            }
        }
    }

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.media.MediaTrackRole",
        null,
        3,
    ) {
        // Indices follow this order; isOptional on value and id matches the skip during encoding
        // and the mask of 1.
        init {
            addElement("schemeIdUri")
            addElement("value", isOptional = true)
            addElement("id", isOptional = true)
        }
    }
}
