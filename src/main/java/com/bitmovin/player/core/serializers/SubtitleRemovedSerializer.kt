/*
 * Serializes SourceEvent.SubtitleRemoved as a one-element structure. Its subtitle goes through a
 * ContextualSerializer for SubtitleTrack, so the actual serializer is looked up at runtime in the
 * encoder's or decoder's serializers module. The contextual serializer is given no fallback and no
 * type arguments. Decoding tracks the single element in a bit mask and fails if it never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SubtitleRemovedSerializer : KSerializer<SourceEvent.SubtitleRemoved> {
    /**
     * The element's descriptor comes from the same contextual serializer that serialize and
     * deserialize use, so all three agree on the subtitle's shape.
     */
    override val descriptor = buildClassSerialDescriptor(SourceEvent.SubtitleRemoved::class.qualifiedName!!) {
        element(
            SourceEvent.SubtitleRemoved::subtitle.name,
            ContextualSerializer(SubtitleTrack::class, null, emptyArray()).descriptor,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleRemoved) {
        encoder.encodeStructure(descriptor) {
            // A new ContextualSerializer is created on each call, with the same class, null
            // fallback and empty type-argument array as in the descriptor.
            encodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.subtitle)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleRemoved {
        var ySubtitle: SubtitleTrack? = null
        // Only bit 1 is used, and it is set once the subtitle element has been decoded.
        var seen = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The earlier value is passed in, so a duplicate subtitle element replaces
                        // the first one.
                        ySubtitle = decodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), ySubtitle)
                        seen = seen or 1
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        // The subtitle element is required
        if ((seen and 1) != 1) {
            // Mask 1 tells the library that index 0, subtitle, is the required element to report
            // as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The bit check guarantees that ySubtitle was assigned, and the non-null assertion depends
        // on the contextual serializer having produced a non-null track.
        return SourceEvent.SubtitleRemoved(ySubtitle!!)
    }
}
