/*
 * Converts PlayerEvent.Impression to and from a structure with one required element, data, of type
 * ImpressionData. Decoding reads data either sequentially or by index and sets a bit once it is
 * seen. It then closes the structure and throws a MissingFieldException if the bit is not set.
 * ImpressionData is looked up in the serializers module with no fallback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.ImpressionData
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ImpressionSerializer : KSerializer<PlayerEvent.Impression> {
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Impression") {
        element("data", impressionDataSerializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Impression {
        val composite = decoder.beginStructure(descriptor)
        // This local is nullable only until decoding finishes, because the required-field check
        // guarantees it has been assigned before use.
        var data: ImpressionData? = null
        var seen = 0

        if (composite.decodeSequentially()) {
            data = composite.decodeSerializableElement(descriptor, 0, impressionDataSerializer())
            // Sequential decoding always reads element 0, so the element counts as seen.
            seen = 1
        } else {
            while (true) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current value is passed as the previous value, so a repeated key is
                        // given the earlier result.
                        data = composite.decodeSerializableElement(descriptor, 0, impressionDataSerializer(), data)
                        seen = seen or 1
                    }
                    else -> throw SerializationException("Unknown index $i")
                }
            }
        }
        composite.endStructure(descriptor)

        // The data element is required.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // Reaching this line means bit 0 is set, so data was assigned and the cast only narrows
        // the nullable local to ImpressionData.
        return PlayerEvent.Impression(data as ImpressionData)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Impression) =
        encoder.encodeStructure(descriptor) {
            // data is always written, matching the required element that deserialize checks for.
            encodeSerializableElement(descriptor, 0, impressionDataSerializer(), value.data)
        }

    private fun impressionDataSerializer(): KSerializer<ImpressionData> =
        ContextualSerializer(ImpressionData::class, null, emptyArray<KSerializer<*>>())
}
