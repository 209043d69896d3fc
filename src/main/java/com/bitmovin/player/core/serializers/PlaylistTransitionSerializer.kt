/*
 * Converts PlayerEvent.PlaylistTransition to and from a structure of two required Source elements,
 * "from" and "to". Each Source goes through PolymorphicSerializer, so the format's serializers
 * module must register the concrete Source subclasses. "to" is also wrapped in
 * ContextualSerializer, which first looks up a contextual Source serializer in the module and
 * otherwise uses the polymorphic one. Decoding records both elements in a bit mask and throws when
 * either is missing, so construction only ever receives non-null sources.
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

@OptIn(InternalSerializationApi::class)
object PlaylistTransitionSerializer : KSerializer<PlayerEvent.PlaylistTransition> {

    /**
     * Both elements are required, and indices 0 and 1 are shared by deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition", null, 2).apply {
            addElement("from", isOptional = false)
            addElement("to", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaylistTransition {
        var from: Source? = null
        var to: Source? = null
        // Bit mask of the elements that were decoded: 1 for from, 2 for to.
        var obj: Int
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) { // sequential decoding protocol
                from = decodeSerializableElement(descriptor, 0, PolymorphicSerializer(Source::class), null)
                to = decodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), arrayOf()),
                    null
                )
                // Sequential mode reads both elements, so obj = 1 or 2 = 3.
                obj = 3
            } else {
                var done = false
                obj = 0
                while (!done) {
                    // Elements may arrive in any order, and an index other than 0 or 1 throws
                    // UnknownFieldException.
                    val i = decodeElementIndex(descriptor)
                    when (i) {
                        0 -> {
                            from = decodeSerializableElement(descriptor, 0, PolymorphicSerializer(Source::class), from); obj = obj or 1
                        }
                        1 -> {
                            to = decodeSerializableElement(
                                descriptor,
                                1,
                                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), arrayOf()),
                                to
                            ); obj = obj or 2
                        }
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Fields Assignment
        if (3 != obj and 3) throwMissingFieldException(obj, 3, descriptor)
        // Only obj = 3 passes the check above; for example, obj = 1 (to missing) throws before
        // reaching here, so neither !! can hit null.
        return PlayerEvent.PlaylistTransition(
            from!!,
            to!!
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaylistTransition) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, PolymorphicSerializer(Source::class), value.from)
            // to is written through the same contextual wrapper used when reading it, so both
            // directions resolve the same serializer for that element.
            encodeSerializableElement(
                descriptor,
                1,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), arrayOf()),
                value.to
            )
            endStructure(descriptor)
        }
    }
}
