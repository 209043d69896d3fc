/*
 * Hand-written serializer that maps DrmData to a two-element structure: the byte array "data" at
 * index 0 and the type at index 1. Decoding handles both sequential formats, which deliver
 * elements in descriptor order, and indexed formats, where a bit mask records which elements
 * arrived. After decoding, both elements must be present or a missing-field exception is raised.
 * Encoding writes both elements in index order. The file-level suppressions and opt-in let the
 * code call library members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

object DrmDataSerializer : KSerializer<DrmData> {
    /**
     * Looked up once and reused for element 1 in both encoding and decoding.
     */
    private val typeSerializer = serializer<DrmData.Type>()

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.drm.DrmData") {
            element("data", ByteArraySerializer().descriptor)
            element("type", typeSerializer.descriptor)
        }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): DrmData {
        val dec = decoder.beginStructure(descriptor)
        var data: ByteArray? = null
        var type: DrmData.Type? = null
        // Bit mask of the elements that were read
        var seen = 0
        // Formats that decode sequentially deliver every element in index order, so both are read
        // directly and the mask is set to 3 (both bits).
        if (dec.decodeSequentially()) {
            data = dec.decodeSerializableElement(descriptor, 0, ByteArraySerializer(), null)
            type = dec.decodeSerializableElement(descriptor, 1, typeSerializer, null)
            seen = 3
        } else {
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The current value is passed as the previous one, so a repeated "data"
                        // key goes through the element serializer again instead of being lost.
                        data = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ByteArraySerializer(),
                            data
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        type = dec.decodeSerializableElement(
                            descriptor,
                            1,
                            typeSerializer,
                            type
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only "type" leaves seen at 2, and 2 and 3 is 2, not 3, so the
        // missing-field exception is raised for element 0.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check above ensures both were decoded, so the non-null assertions hold here.
        return DrmData(data!!, type!!)
    }

    override fun serialize(encoder: Encoder, value: DrmData) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0,
                ByteArraySerializer(), value.data)
            encodeSerializableElement(descriptor, 1,
                typeSerializer, value.type)
            endStructure(descriptor)
        }
    }
}
