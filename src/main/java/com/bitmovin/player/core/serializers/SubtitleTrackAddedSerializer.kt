/*
 * Reads and writes the SubtitleTrackAdded event as a structure with one element, subtitle. Its
 * SubtitleTrack is handled by a ContextualSerializer, which is looked up at run time in the
 * format's serializers module, so that module must register one for SubtitleTrack. deserialize
 * reads the element by fixed index in sequential mode or through the index loop, and records it in
 * a one-bit mask. It fails after endStructure if the element never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SubtitleTrackAddedSerializer : KSerializer<SubtitleTrackAdded> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded") {
        // The contextual descriptor stands in for whatever SubtitleTrack serializer the module
        // provides at run time.
        element("subtitle", ContextualSerializer(SubtitleTrack::class).descriptor)
    }

    override fun deserialize(decoder: Decoder): SubtitleTrackAdded {
        decoder.beginStructure(descriptor).run {
            var subtitle: SubtitleTrack? = null
            // One bit per element that has been read
            var seen = 0
            if (decodeSequentially()) {
                subtitle = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(SubtitleTrack::class),
                    null
                )
                seen = 1
            } else {
                loop@ while (true) {
                    // DECODE_DONE ends the loop; any index other than 0 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@loop
                        }
                        0 -> {
                            // A repeated subtitle key is decoded again with the earlier track
                            // passed in as the previous value.
                            subtitle = decodeSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(SubtitleTrack::class),
                                subtitle
                            )
                            seen = seen or 1
                        }
                        else -> {
                            throw UnknownFieldException(index)
                        }
                    }
                }
            }

            endStructure(descriptor)

            // Example: an empty structure leaves seen = 0, so subtitle is reported missing.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }

            // The bit check guarantees the element was decoded, and its non-null element type
            // means the value is set.
            return SubtitleTrackAdded(subtitle!!)
        }
    }

    override fun serialize(encoder: Encoder, value: SubtitleTrackAdded) {
        with(encoder.beginStructure(descriptor)) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class),
                value.subtitle
            )
            endStructure(descriptor)
        }
    }
}
