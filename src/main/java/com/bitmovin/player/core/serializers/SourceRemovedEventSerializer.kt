/*
 * Converts PlayerEvent.SourceRemoved, made of a required source and a required Int index, to and
 * from kotlinx.serialization formats. deserialize records the two elements as seen0 bits 0x1 and
 * 0x2 and rejects input lacking either. serialize writes both on every call. The source goes
 * through ContextualSerializer, which uses a serializer registered in the SerializersModule if
 * there is one and PolymorphicSerializer for Source otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Force-disable linters for this code.
@Suppress("warnings", "all", "ktlint", "detekt")
@OptIn(InternalSerializationApi::class)
object SourceRemovedEventSerializer : KSerializer<PlayerEvent.SourceRemoved> {
    /**
     * Both elements are required, with source at index 0 and index at index 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.SourceRemoved", null, 2).apply {
        addElement("source", false)
        addElement("index", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceRemoved {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var localsource: Source? = null
        // 0 is a placeholder. The check below ensures the event only receives an index that was
        // actually read.
        var localindex = 0

        if (dec.decodeSequentially()) {
            localsource = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), null)
            localindex = dec.decodeIntElement(descriptor, 1)
            // 0x3 marks both elements as read.
            seen0 = seen0 or 0x3
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        localsource = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), localsource)
                        seen0 = seen0 or 0x1
                    }
                    1 -> {
                        localindex = dec.decodeIntElement(descriptor, 1)
                        seen0 = seen0 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        dec.endStructure(descriptor)
        // Both bits must be set. Input with only index gives seen0 0x2, and 0x2 and 0b11 is 0x2
        // rather than 0b11, so a missing-field exception for source is thrown.
        if (0b11 != seen0 and 0b11) throwMissingFieldException(seen0, 0b11, descriptor)

        return PlayerEvent.SourceRemoved(localsource!!, localindex)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.SourceRemoved) {
        val enc = encoder.beginStructure(descriptor)
        // When no contextual serializer is registered, PolymorphicSerializer resolves the source's
        // runtime class through the module's polymorphic registrations.
        enc.encodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), value.source)
        enc.encodeIntElement(descriptor, 1, value.index)
        enc.endStructure(descriptor)
    }
}
