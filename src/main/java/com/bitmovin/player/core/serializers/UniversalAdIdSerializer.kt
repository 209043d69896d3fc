/*
 * Converts UniversalAdId to and from a two-element structure of "idRegistry" and "value", each a
 * nullable string. Both elements are marked non-optional, so decoding throws when either one is
 * absent from the input. An element that is present but holds null is still accepted and passed on
 * to the constructor. Encoding always writes both elements, including explicit nulls, so its
 * output passes this serializer's own required-element check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UniversalAdIdSerializer : KSerializer<UniversalAdId> {
    /**
     * The element order fixes index 0 for idRegistry and index 1 for value, in both deserialize
     * and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.UniversalAdId", null, 2).apply {
            addElement("idRegistry", isOptional = false)
            addElement("value", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): UniversalAdId {
        var idRegistry: String? = null
        var value: String? = null
        // Bit mask of the elements that were decoded: 1 for idRegistry, 2 for value.
        var obj: Int
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) { // sequential decoding protocol
                idRegistry = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                value = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                // Sequential mode reads both elements, so obj = 3.
                obj = 3
            } else {
                var done = false
                obj = 0
                while (!done) {
                    // Elements may arrive in any order, and an index other than 0 or 1 throws
                    // UnknownFieldException.
                    val i = decodeElementIndex(descriptor)
                    when (i) {
                        0 -> {
                            idRegistry = decodeNullableSerializableElement(descriptor, 0, String.serializer(), idRegistry); obj = obj or 1
                        }
                        1 -> {
                            value = decodeNullableSerializableElement(descriptor, 1, String.serializer(), value); obj = obj or 2
                        }
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Fields Assignment
        if (3 != obj and 3) throwMissingFieldException(obj, 3, descriptor)
        // Reaching here means both bits were set, but null values still pass through; for example,
        // an explicit null idRegistry together with a read value gives obj = 3 and a UniversalAdId
        // whose idRegistry is null.
        return UniversalAdId(
            idRegistry,
            value
        )
    }

    override fun serialize(encoder: Encoder, value: UniversalAdId) {
        encoder.beginStructure(descriptor).run {
            // Both elements are written even when null, so the decoder's required-element check
            // finds them.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.idRegistry)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
            endStructure(descriptor)
        }
    }
}
