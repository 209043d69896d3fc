/*
 * Converts SourceEvent.DrmDataParsed to and from a structure with one required element, data, of
 * type DrmData. DrmData is resolved only through a contextual serializer without a fallback, so
 * the format's serializers module has to register one for both directions. deserialize reads the
 * element either sequentially or by index and tracks it in a one-bit mask. It refuses input
 * without the element before building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.SourceEvent
import kotlinx.serialization.ContextualSerializer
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DrmDataParsedSerializer : KSerializer<SourceEvent.DrmDataParsed> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DrmDataParsed", null, 1).apply {
            addElement("data", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.DrmDataParsed {
        // The variable is nullable only while decoding; after the mask check it is cast to
        // DrmData.
        var data: DrmData? = null
        // bit mask of the elements read so far
        var seen = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // This uses the non-null decodeSerializableElement, unlike the nullable variant
                // used for optional or nullable elements elsewhere.
                data = decodeSerializableElement(
                    descriptor,
                    index = 0,
                    ContextualSerializer(DrmData::class, null, emptyArray()),
                    null,
                )
                seen = 1
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            data = decodeSerializableElement(
                                descriptor,
                                index = 0,
                                ContextualSerializer(DrmData::class, null, emptyArray()),
                                data,
                            )
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // If data was never read, seen stays 0 and the exception is thrown. The cast below
        // therefore only runs once data has been assigned.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return SourceEvent.DrmDataParsed(
            data = data as DrmData,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.DrmDataParsed) {
        encoder.encodeStructure(descriptor) {
            // The element is written unconditionally because data is required on both sides.
            encodeSerializableElement(
                descriptor,
                index = 0,
                ContextualSerializer(DrmData::class, null, emptyArray()),
                value.data,
            )
        }
    }
}
