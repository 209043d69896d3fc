/*
 * Encodes a SeekPosition as a two-element structure, with source at index 0 and time at index 1,
 * and decodes it back using bit-mask bookkeeping. The source element goes through a contextual
 * serializer, so the serializers module in use decides how a Source is written. Both elements are
 * required: decoding fails unless each one was seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SeekPositionSerializer : KSerializer<SeekPosition> {
    // Contextual lookup, falling back to polymorphic serialization of the source
    private val sourceSerializer = ContextualSerializer(serializableClass = Source::class,
        fallbackSerializer = PolymorphicSerializer(Source::class), typeArgumentsSerializers = arrayOf())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.bitmovin.player.api.event.data.SeekPosition",
        generatedSerializer = null, elementsCount = 2).apply {
        addElement("source", false)
        addElement("time", false)
    }

    override fun deserialize(decoder: Decoder): SeekPosition {
        val composite = decoder.beginStructure(descriptor)
        var source: Source? = null
        // Placeholder only; the mask check below guarantees that time has been overwritten before
        // it is used.
        var time: Double = 0.0
        var seen1 = 0
        var index: Int
        if (composite.decodeSequentially()) {
            source = composite.decodeSerializableElement(descriptor, 0, sourceSerializer, null)
            time = composite.decodeDoubleElement(descriptor, 1)
            // Sequential decoding reads both elements, so both mask bits (1 and 2) are set at
            // once.
            seen1 = 3
        }
        else {
            var forever = true
            while (forever) {
                index = composite.decodeElementIndex(descriptor)
                when {
                    index == CompositeDecoder.DECODE_DONE -> {
                        forever = false
                    }
                    index == 0 -> {
                        source = composite.decodeSerializableElement(descriptor, 0, sourceSerializer, source)
                        seen1 = 1 or seen1
                    }
                    index == 1 -> {
                        time = composite.decodeDoubleElement(descriptor, 1)
                        seen1 = 2 or seen1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // For example, input with only time gives seen1 = 2, and 2 and 3 = 2, so a missing-field
        // error names source. With both elements, seen1 = 3 and decoding continues.
        if (3 != (seen1 and 3)) {
            throwMissingFieldException(seen1, 3, descriptor)
        }
        // source is non-null here because bit 1 is set only after decodeSerializableElement has
        // returned a Source.
        return SeekPosition(
            source!!,
            time
        )
    }

    override fun serialize(encoder: Encoder, value: SeekPosition) {
        val composite = encoder.beginStructure(descriptor)

        // Written in descriptor index order, so sequential decoders read source first and time
        // second.
        composite.encodeSerializableElement(descriptor, 0, sourceSerializer, value.source)
        composite.encodeDoubleElement(descriptor, 1, value.time)
        composite.endStructure(descriptor)
    }
}
