/*
 * Converts SourceEvent.SubtitleTrackChanged to and from a two-element structure by hand, with both
 * subtitle tracks resolved through contextual serializers. Encoding always writes both elements,
 * even when a track is null, and decoding requires both to have appeared, so a null value and a
 * missing element are treated differently. Presence is tracked in a bit mask during decoding and
 * checked only after the structure has been fully read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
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

@OptIn(InternalSerializationApi::class)
internal object SubtitleTrackChangedSerializer : KSerializer<SourceEvent.SubtitleTrackChanged> {

    /**
     * Both elements are required; index 0 is the source track and index 1 the target, matching the
     * indices used in both methods.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackChanged", null, 2).apply {
            addElement("sourceSubtitle", isOptional = false)
            addElement("targetSubtitle", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackChanged {
        // Declared outside decodeStructure so the presence check and the constructor call can use
        // them after the structure is closed.
        var sourceSubtitle: SubtitleTrack? = null
        var targetSubtitle: SubtitleTrack? = null
        // Bit 1 marks index 0 as seen and bit 2 marks index 1, so 3 means both were read.
        var seenMask = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) { // sequential decoding protocol
                sourceSubtitle = decodeNullableSerializableElement(
                    descriptor,
                    index = 0,
                    ContextualSerializer(SubtitleTrack::class),
                )
                targetSubtitle = decodeNullableSerializableElement(
                    descriptor,
                    index = 1,
                    ContextualSerializer(SubtitleTrack::class),
                )
                // Sequential decoding reads every element, so both bits are set at once.
                seenMask = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // previousValue hands a repeated element's earlier result to the
                            // format for merging.
                            sourceSubtitle = decodeNullableSerializableElement(
                                descriptor,
                                index = 0,
                                ContextualSerializer(SubtitleTrack::class),
                                previousValue = sourceSubtitle,
                            )
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            targetSubtitle = decodeNullableSerializableElement(
                                descriptor,
                                index = 1,
                                ContextualSerializer(SubtitleTrack::class),
                                previousValue = targetSubtitle,
                            )
                            seenMask = seenMask or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // both elements must be present, although their values may be null
        if ((seenMask and 3) != 3) {
            // Example: input holding only targetSubtitle leaves seenMask at 2, and 2 and 3 gives
            // 2, so the missing sourceSubtitle is reported here.
            throwMissingFieldException(seenMask, 3, descriptor)
        }

        return SourceEvent.SubtitleTrackChanged(
            sourceSubtitle = sourceSubtitle,
            targetSubtitle = targetSubtitle,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackChanged) {
        // Both elements are always written, null or not, because the decoder treats either one
        // being absent as an error.
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(
                descriptor,
                index = 0,
                ContextualSerializer(SubtitleTrack::class),
                value = value.sourceSubtitle,
            )
            encodeNullableSerializableElement(
                descriptor,
                index = 1,
                serializer = ContextualSerializer(SubtitleTrack::class),
                value = value.targetSubtitle,
            )
        }
    }
}
