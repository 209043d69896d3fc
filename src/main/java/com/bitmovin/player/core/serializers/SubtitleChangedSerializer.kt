/*
 * Converts SourceEvent.SubtitleChanged to and from kotlinx.serialization formats as a structure of
 * two nullable SubtitleTrack elements, sourceSubtitle at index 0 and targetSubtitle at index 1.
 * Both tracks go through a ContextualSerializer with no fallback, so the format's serializers
 * module must supply a SubtitleTrack serializer in both directions. Decoding records each element
 * read in a bit mask and throws unless both keys appeared, even if their values are null. Encoding
 * writes both elements, nulls included.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SubtitleChangedSerializer : KSerializer<SourceEvent.SubtitleChanged> {

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleChanged {
        return decoder.decodeStructure(descriptor) {
            var sourceSubtitle: SubtitleTrack? = null
            var targetSubtitle: SubtitleTrack? = null
            // Bit mask of the elements that have been read
            var seen = 0

            // In sequential mode both elements arrive in order, so null is passed as the earlier
            // value because nothing was read yet, and the mask becomes 3.
            if (decodeSequentially()) {
                // With a null fallback, this element fails with a SerializationException when the
                // module has no serializer registered for SubtitleTrack.
                sourceSubtitle = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                    null
                )
                targetSubtitle = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                    null
                )
                seen = 3
            } else {
                while (true) {
                    // Out-of-order input picks a branch for each reported index, passing the
                    // current value in as the earlier value. An index other than 0 or 1 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            sourceSubtitle = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                                sourceSubtitle
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            targetSubtitle = decodeNullableSerializableElement(
                                descriptor,
                                1,
                                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                                targetSubtitle
                            )
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Both elements are required keys even though they are nullable. Input with only
            // sourceSubtitle gives seen 1, and 1 and 3 is 1, so the check throws and reports
            // targetSubtitle.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            SourceEvent.SubtitleChanged(
                sourceSubtitle = sourceSubtitle,
                targetSubtitle = targetSubtitle,
            )
        }
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.SubtitleChanged",
        null,
        2
    ).apply {
        // False for both elements marks them required, which is why an absent key fails instead of
        // defaulting to null.
        addElement("sourceSubtitle", false)
        addElement("targetSubtitle", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleChanged) {
        return encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                value.sourceSubtitle
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                value.targetSubtitle
            )
        }
    }
}
