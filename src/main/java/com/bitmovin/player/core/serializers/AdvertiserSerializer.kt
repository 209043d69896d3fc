/*
 * Converts an Advertiser to and from a two-element structure holding a nullable name and a
 * nullable id. Decoding opens a structure and reads it in one of two ways: in fixed order when the
 * decoder allows sequential decoding, or otherwise by element index in a loop. It records which
 * elements arrived in a bit mask, closes the structure and then rejects input that lacks either
 * element. Encoding writes the same two elements in the same index order the descriptor declares.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.Advertiser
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdvertiserSerializer : KSerializer<Advertiser> {
    /**
     * Element indices 0 (name) and 1 (id) are used by both methods, so they must follow this
     * addElement order, and the false flag makes each element required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Advertiser", null, 2).apply {
            addElement("name", false)
            addElement("id", false)
        }

    override fun deserialize(decoder: Decoder): Advertiser {
        val composite = decoder.beginStructure(descriptor)
        var name: String? = null
        var id: String? = null
        // Bit 1 marks name and bit 2 marks id, so 3 means both were read.
        var seenMask = 0

        // Sequential mode reads every element in declared order, so both bits are set at once.
        if (composite.decodeSequentially()) {
            name = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            id = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            seenMask = 3
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // An element sent with a null value still sets its bit, so a null name is
                        // accepted, while an absent name is not.
                        name = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        id = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), id)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // For example, input with only an id leaves the mask at 2, and 2 and 3 gives 2, not 3, so
        // the check below throws after the structure is closed.
        composite.endStructure(descriptor)

        // Both elements are required
        if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, descriptor)
        return Advertiser(name, id)
    }

    override fun serialize(encoder: Encoder, value: Advertiser) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.id)
        composite.endStructure(descriptor)
    }
}
