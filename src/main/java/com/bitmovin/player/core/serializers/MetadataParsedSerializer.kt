/*
 * Encodes and decodes SourceEvent.MetadataParsed as two required elements. Index 0 is metadata,
 * handled through a contextual Metadata serializer with no fallback; index 1 is the String type.
 * deserialize reads them either sequentially in descriptor order or in whatever order the decoder
 * reports indices, setting one mask bit per element. It requires both bits before casting the
 * locals to non-null and building the event. serialize writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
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
internal object MetadataParsedSerializer : KSerializer<SourceEvent.MetadataParsed> {
    /**
     * Index order here must match the indices used in deserialize and serialize: 0 is metadata and
     * 1 is type.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.MetadataParsed", null, 2).apply {
            addElement("metadata", isOptional = false)
            addElement("type", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.MetadataParsed {
        var metadata: Metadata? = null
        var type: String? = null
        // bit mask of the elements read so far
        var seen = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // Sequential mode reads metadata before type because it follows descriptor order.
                metadata = decodeSerializableElement(
                    descriptor,
                    index = 0,
                    ContextualSerializer(Metadata::class, null, emptyArray()),
                    null,
                )
                type = decodeStringElement(descriptor, index = 1)
                // 3 is binary 11, meaning both elements were seen.
                seen = 3
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            metadata = decodeSerializableElement(
                                descriptor,
                                index = 0,
                                ContextualSerializer(Metadata::class, null, emptyArray()),
                                metadata,
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            // type is read as a plain string element, with no contextual lookup.
                            type = decodeStringElement(descriptor, index = 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // For example, input with only type sets seen to 2. Since 2 and 3 is 2, not 3, the
        // exception names metadata and the casts below are never reached.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SourceEvent.MetadataParsed(
            metadata = metadata as Metadata,
            type = type as String,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.MetadataParsed) {
        encoder.encodeStructure(descriptor) {
            // Encoding also needs a Metadata serializer registered in the format's module, because
            // this contextual serializer has no fallback.
            encodeSerializableElement(
                descriptor,
                index = 0,
                ContextualSerializer(Metadata::class, null, emptyArray()),
                value.metadata,
            )
            encodeStringElement(descriptor, index = 1, value.type)
        }
    }
}
