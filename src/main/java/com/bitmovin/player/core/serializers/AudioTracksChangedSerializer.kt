/*
 * Converts an AudioTracksChanged event to and from a structure with two list elements: old tracks
 * at index 0 and new tracks at index 1. Both lists share one list serializer whose items are
 * resolved contextually, so the serializers module in use must supply a serializer for AudioTrack.
 * Decoding collects each list into a nullable local and builds the event only after both have
 * arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object AudioTracksChangedSerializer : KSerializer<SourceEvent.AudioTracksChanged> {
    /**
     * ContextualSerializer looks up the AudioTrack serializer in the serializers module of the
     * encoder or decoder at run time, and throws a SerializationException when none is registered.
     */
    private val audioTracksSerializer = ListSerializer(ContextualSerializer(AudioTrack::class))

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTracksChanged") {
        element("oldAudioTracks", audioTracksSerializer.descriptor)
        element("newAudioTracks", audioTracksSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTracksChanged {
        return decoder.decodeStructure(descriptor) {
            var oldAudioTracks: List<AudioTrack>? = null
            var newAudioTracks: List<AudioTrack>? = null

            while (true) {
                // Any index other than 0, 1 or DECODE_DONE is rejected with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> oldAudioTracks = decodeSerializableElement(descriptor, 0, audioTracksSerializer, oldAudioTracks)
                    1 -> newAudioTracks = decodeSerializableElement(descriptor, 1, audioTracksSerializer, newAudioTracks)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // A list that never appeared raises MissingFieldException, which names the key and
            // this descriptor's serial name; an empty list is accepted.
            SourceEvent.AudioTracksChanged(
                oldAudioTracks ?: throw MissingFieldException("oldAudioTracks", descriptor.serialName),
                newAudioTracks ?: throw MissingFieldException("newAudioTracks", descriptor.serialName),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTracksChanged) {
        encoder.encodeStructure(descriptor) {
            // Both lists are always written, even when empty.
            encodeSerializableElement(descriptor, 0, audioTracksSerializer, value.oldAudioTracks)
            encodeSerializableElement(descriptor, 1, audioTracksSerializer, value.newAudioTracks)
        }
    }
}
