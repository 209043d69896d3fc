/*
 * Converts PlayerEvent.SourceAdded to and from a structure with two required elements: source at
 * index 0 and index at index 1. Decoding reads them sequentially or by index, setting bit 0 for
 * source and bit 1 for index. It then closes the structure and throws a MissingFieldException
 * unless both bits are set. Source is resolved from the serializers module first and otherwise
 * handled polymorphically.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SourceAddedSerializer : KSerializer<PlayerEvent.SourceAdded> {
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.SourceAdded") {
        element("source", sourceSerializer().descriptor)
        element<Int>("index")
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceAdded {
        val composite = decoder.beginStructure(descriptor)
        var source: Source? = null
        // This is only a placeholder, because the required-field check ensures a decoded value
        // replaces it.
        var index = 0
        var seen = 0

        if (composite.decodeSequentially()) {
            source = composite.decodeSerializableElement(descriptor, 0, sourceSerializer())
            index = composite.decodeIntElement(descriptor, 1)
            // Sequential decoding reads both elements, so both bits are set together.
            seen = 3
        } else {
            while (true) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        source = composite.decodeSerializableElement(descriptor, 0, sourceSerializer(), source)
                        seen = seen or 1
                    }
                    1 -> {
                        index = composite.decodeIntElement(descriptor, 1)
                        // For example, input with index but no source leaves seen at 2. Since 2
                        // and 3 is 2, the check below throws naming source.
                        seen = seen or 2
                    }
                    else -> throw SerializationException("Unknown index $i")
                }
            }
        }
        composite.endStructure(descriptor)

        // Both elements are required.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Both bits being set means source was assigned, so the cast only narrows the nullable
        // local to Source.
        return PlayerEvent.SourceAdded(source as Source, index)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.SourceAdded) =
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, sourceSerializer(), value.source)
            encodeIntElement(descriptor, 1, value.index)
        }

    /**
     * If no contextual Source serializer is registered, PolymorphicSerializer is used instead,
     * which needs the concrete Source subclasses registered for polymorphic use in the module.
     */
    private fun sourceSerializer(): KSerializer<Source> =
        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray<KSerializer<*>>())
}
