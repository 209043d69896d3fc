/*
 * Reads and writes SourceEvent.SubtitleTrackRemoved as a structure with one required element,
 * subtitle. Its SubtitleTrack value is handled by whatever serializer the format registers
 * contextually. Decoding marks the element in a one-bit mask and throws a MissingFieldException if
 * the input ended without it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SubtitleTrackRemovedSerializer : KSerializer<SourceEvent.SubtitleTrackRemoved> {
    /**
     * The SubtitleTrack serializer is looked up in the format's serializers module at runtime;
     * without a contextual registration, encoding or decoding fails with a SerializationException.
     */
    private val subtitle = ContextualSerializer(SubtitleTrack::class)

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.SubtitleTrackRemoved",
            null,
            1,
        ).apply {
            addElement("subtitle")
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackRemoved) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, subtitle, value.subtitle)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackRemoved {
        return decoder.decodeStructure(descriptor) {
            var subtitleTrack: SubtitleTrack? = null
            // one bit per element that was read
            var seen = 0

            // Sequential decoders always supply the element, so the bit is set directly.
            if (decodeSequentially()) {
                subtitleTrack = decodeSerializableElement(descriptor, 0, subtitle, null)
                seen = 1
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        0 -> {
                            // A repeated key passes the track read so far as the previous value.
                            subtitleTrack = decodeSerializableElement(descriptor, index, subtitle, subtitleTrack)
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Example: {} leaves seen at 0, and 0 and 1 is 0, so the exception names subtitle.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }

            // Bit 1 is set only after a non-null track was assigned, so the assertion cannot fail
            // once the check has passed.
            SourceEvent.SubtitleTrackRemoved(
                subtitle = subtitleTrack!!,
            )
        }
    }
}
