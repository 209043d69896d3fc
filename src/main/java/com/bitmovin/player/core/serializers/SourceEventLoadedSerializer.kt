/*
 * Converts SourceEvent.Loaded to and from a structure whose only element, source at index 0, is
 * handled by a ContextualSerializer for Source. That serializer asks the format's serializers
 * module for a contextual Source serializer and otherwise falls back to PolymorphicSerializer,
 * which needs the concrete Source subclasses registered for polymorphic use. The same serializer
 * construction appears in the descriptor, both decode paths and the encoder, so all four must stay
 * in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object SourceEventLoadedSerializer : KSerializer<SourceEvent.Loaded> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Loaded") {
        // The element descriptor is taken from the same contextual serializer used for reading and
        // writing, so formats see a consistent shape for source.
        element(
            "source",
            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()).descriptor,
        )
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Loaded {
        return decoder.decodeStructure(descriptor) {
            var source: Source? = null
            if (decodeSequentially()) {
                source = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                )
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // The current source is passed as the previous value. Indices other than 0
                        // or DECODE_DONE throw UnknownFieldException.
                        0 -> source = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                            source,
                        )
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // A payload without a source element leaves source null and throws
            // MissingFieldException rather than creating an event.
            SourceEvent.Loaded(source ?: throw MissingFieldException("source", descriptor.serialName))
        }
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Loaded): Unit = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
            value.source,
        )
    }
}
