/*
 * Converts a SourceEvent.AudioTrackChanged to and from a two-element structure of the previous and
 * the new audio track. Each track is handled by a ContextualSerializer for AudioTrack, so the
 * serializers module given to the format must supply one. Both elements are nullable, yet both are
 * required. Decoding records each index in a bit mask and throws if either key is absent, and
 * encoding always writes both, null included.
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
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

internal object AudioTrackChangedSerializer : KSerializer<SourceEvent.AudioTrackChanged> {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackChanged {
        var sourceAudio: AudioTrack? = null
        var targetAudio: AudioTrack? = null
        // Bit mask of the elements read so far
        var seen = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // Sequential decoding reads index 0 and then index 1, and marks both seen (mask
                // 3); either may be null.
                sourceAudio = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class))
                targetAudio = decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioTrack::class))
                seen = 3
            } else {
                // Keyed decoding accepts either order; an explicit null still sets that element's
                // bit.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            sourceAudio = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                deserializer = ContextualSerializer(AudioTrack::class),
                                previousValue = sourceAudio,
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            targetAudio = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                deserializer = ContextualSerializer(AudioTrack::class),
                                previousValue = targetAudio,
                            )
                            seen = seen or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Mask 3 needs both bits, so a null track must be written explicitly. For example, an
        // input with only targetAudio gives seen = 2, 2 and 3 = 2, and the exception reports
        // sourceAudio.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both constructor parameters accept null, so no !! is needed here, unlike the
        // single-track events.
        return SourceEvent.AudioTrackChanged(sourceAudio, targetAudio)
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackChanged) {
        encoder.encodeStructure(descriptor) {
            // Nulls are written rather than skipped, which the required mask in deserialize
            // depends on.
            encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class), value.sourceAudio)
            encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioTrack::class), value.targetAudio)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioTrackChanged",
        null,
        2,
    ) {
        // Neither element is marked optional, which matches the mask of 3.
        init {
            addElement("sourceAudio")
            addElement("targetAudio")
        }
    }
}
