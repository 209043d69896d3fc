/*
 * Converts CafSourceOptions to and from a structure with two required boolean elements,
 * withCredentials and manifestWithCredentials. Decoding reads both elements in order when the
 * decoder supports sequential decoding, and otherwise loops over element indices until
 * DECODE_DONE. A bit mask records which elements were seen, and after the structure is closed any
 * missing element raises a missing-field exception. Encoding writes both booleans at the same
 * indices 0 and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.casting.data.caf.CafSourceOptions
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CafSourceOptionsSerializer : KSerializer<CafSourceOptions> {
    /**
     * The false flags make both elements required, so input that omits one is rejected even though
     * the local variables start as false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.casting.data.caf.CafSourceOptions", null, 2).apply {
            addElement("withCredentials", false)
            addElement("manifestWithCredentials", false)
        }

    override fun deserialize(decoder: Decoder): CafSourceOptions {
        val composite = decoder.beginStructure(descriptor)
        var withCredentials = false
        var manifestWithCredentials = false
        // Bit 1 stands for withCredentials and bit 2 for manifestWithCredentials.
        var seenMask = 0

        if (composite.decodeSequentially()) {
            withCredentials = composite.decodeBooleanElement(descriptor, 0)
            manifestWithCredentials = composite.decodeBooleanElement(descriptor, 1)
            seenMask = 3
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    // A repeated index simply overwrites the earlier value, so the last occurrence
                    // wins.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        withCredentials = composite.decodeBooleanElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        manifestWithCredentials = composite.decodeBooleanElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // For example, input carrying only manifestWithCredentials ends with a mask of 2, and the
        // check below throws.
        composite.endStructure(descriptor)

        // Both elements are required
        if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, descriptor)
        return CafSourceOptions(withCredentials, manifestWithCredentials)
    }

    override fun serialize(encoder: Encoder, value: CafSourceOptions) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.withCredentials)
        composite.encodeBooleanElement(descriptor, 1, value.manifestWithCredentials)
        composite.endStructure(descriptor)
    }
}
