/*
 * Converts a SubtitleAdded event to and from a structure with one element, the subtitle track at
 * index 0. The track's serializer is resolved contextually, so the serializers module in use must
 * register one for SubtitleTrack. Decoding loops until DECODE_DONE and then builds the event. It
 * throws MissingFieldException if the track never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object SubtitleAddedSerializer : KSerializer<SourceEvent.SubtitleAdded> {
    /**
     * Built once and shared by the descriptor, deserialize and serialize, so all three use the
     * same contextual lookup.
     */
    private val subtitleSerializer = ContextualSerializer(SubtitleTrack::class)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleAdded") {
        element("subtitle", subtitleSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleAdded {
        return decoder.decodeStructure(descriptor) {
            var subtitle: SubtitleTrack? = null

            while (true) {
                // Any index but 0 is rejected with UnknownFieldException, and a repeated subtitle
                // key overwrites the earlier track.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> subtitle = decodeSerializableElement(descriptor, 0, subtitleSerializer, subtitle)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            SourceEvent.SubtitleAdded(
                subtitle ?: throw MissingFieldException("subtitle", descriptor.serialName),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleAdded) {
        encoder.encodeStructure(descriptor) {
            // The track is always written, because this structure has no optional element to skip.
            encodeSerializableElement(descriptor, 0, subtitleSerializer, value.subtitle)
        }
    }
}
