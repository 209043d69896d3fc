/*
 * Converts SourceEvent.AudioChanged to and from a structure of two nullable AudioTrack elements:
 * sourceAudio at index 0 and targetAudio at index 1. Decoding opens the structure by hand and
 * records each element it reads as a bit in a mask. It then closes the structure and requires both
 * bits, so a key may carry null but may not be missing. AudioTrack is resolved only through the
 * serializers module, with no fallback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioChangedSerializer : KSerializer<SourceEvent.AudioChanged> {
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioChanged") {
        // The element is not marked optional, so the nullable descriptor allows a null value but
        // not an absent key.
        element("sourceAudio", audioTrackSerializer().nullable.descriptor)
        element("targetAudio", audioTrackSerializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioChanged {
        val composite = decoder.beginStructure(descriptor)
        var sourceAudio: AudioTrack? = null
        var targetAudio: AudioTrack? = null
        // Bit 0 marks that sourceAudio was read, and bit 1 marks targetAudio.
        var seen = 0

        if (composite.decodeSequentially()) {
            sourceAudio = composite.decodeNullableSerializableElement(descriptor, 0, audioTrackSerializer())
            targetAudio = composite.decodeNullableSerializableElement(descriptor, 1, audioTrackSerializer())
            // Sequential decoding reads every element, so both bits are set at once.
            seen = 3
        } else {
            while (true) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        sourceAudio = composite.decodeNullableSerializableElement(
                            descriptor, 0, audioTrackSerializer(), sourceAudio
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        targetAudio = composite.decodeNullableSerializableElement(
                            descriptor, 1, audioTrackSerializer(), targetAudio
                        )
                        seen = seen or 2
                    }
                    else -> throw SerializationException("Unknown index $i")
                }
            }
        }
        // The structure is closed before the required-field check, so the check runs only after
        // the input has been fully consumed.
        composite.endStructure(descriptor)

        // Both elements are required, although their values may be null.
        if ((seen and 3) != 3) {
            // For example, input with only sourceAudio leaves seen at 1. Since 1 and 3 is 1, not
            // 3, this throws a MissingFieldException naming targetAudio.
            throwMissingFieldException(seen, 3, descriptor)
        }

        return SourceEvent.AudioChanged(sourceAudio, targetAudio)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioChanged) {
        encoder.encodeStructure(descriptor) {
            // Both elements are always written, nulls included, which matches the two required
            // elements that deserialize checks for.
            encodeNullableSerializableElement(descriptor, 0, audioTrackSerializer(), value.sourceAudio)
            encodeNullableSerializableElement(descriptor, 1, audioTrackSerializer(), value.targetAudio)
        }
    }

    /**
     * With a null fallback, resolving this serializer fails with a SerializationException if the
     * serializers module registers no contextual serializer for AudioTrack.
     */
    private fun audioTrackSerializer(): KSerializer<AudioTrack> =
        ContextualSerializer(AudioTrack::class, null, emptyArray<KSerializer<*>>())
}
