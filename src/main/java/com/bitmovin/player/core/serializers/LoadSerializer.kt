/*
 * Converts SourceEvent.Load to and from a serialized structure with one required element, source.
 * The Source value goes through a ContextualSerializer with a PolymorphicSerializer as fallback. A
 * serializer registered for Source in the format's module is therefore used first; otherwise the
 * concrete Source subtype is resolved polymorphically. Decoding follows the decoder's chosen path,
 * then checks the read mask before building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object LoadSerializer : KSerializer<SourceEvent.Load> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Load", null, 1).apply {
            addElement("source", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.Load {
        val structure = decoder.beginStructure(descriptor)
        var source: Source? = null
        // One bit per element that was read
        var mask = 0
        if (structure.decodeSequentially()) {
            // The serializer set up here is repeated in the loop and in serialize; all three must
            // match, or encoded output will not decode back.
            source = structure.decodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), null)
            mask = 1
        } else {
            while (true) {
                when (val index = structure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // If source appears twice, the later read wins, and the earlier value is
                        // passed to the serializer as the previous value.
                        source = structure.decodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), source)
                        mask = mask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structure.endStructure(descriptor)
        // When source is absent, mask is 0 and 0 and 1 gives 0, so this throws rather than letting
        // the cast below fail on null.
        if (mask and 1 != 1) throwMissingFieldException(mask, 1, descriptor)
        return SourceEvent.Load(
            source = source as Source,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Load) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), value.source)
        }
    }
}
