/*
 * Converts SourceEvent.AudioTrackAdded, whose single track element is required, to and from
 * kotlinx.serialization formats. deserialize reads the track either sequentially or by index,
 * marks it in seen0 and throws a missing-field exception if it never arrived. serialize writes the
 * track on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Force-disable linters for this code.
@Suppress("warnings", "all", "ktlint", "detekt")
@OptIn(InternalSerializationApi::class)
object AudioTrackAddedEventSerializer : KSerializer<SourceEvent.AudioTrackAdded> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded", null, 1).apply {
        addElement("track", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackAdded {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var localtrack: AudioTrack? = null

        if (dec.decodeSequentially()) {
            // ContextualSerializer with a null fallback has no serializer of its own for
            // AudioTrack. The format's SerializersModule must register one, otherwise reading or
            // writing the track throws.
            localtrack = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), null)
            seen0 = seen0 or 0x1
        } else {
            loop@ while (true) {
                // Input with no elements, such as an empty object, returns DECODE_DONE at once and
                // leaves seen0 at 0, so the check below throws.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        localtrack = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), localtrack)
                        seen0 = seen0 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        dec.endStructure(descriptor)
        // seen0 is 0 or 1 here, and 0 means the track was never decoded.
        if (0b1 != seen0 and 0b1) throwMissingFieldException(seen0, 0b1, descriptor)

        // The bit check above guarantees the track was decoded before this non-null assertion.
        return SourceEvent.AudioTrackAdded(localtrack!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackAdded) {
        val enc = encoder.beginStructure(descriptor)
        // track is required, so it is written whatever the encoder's policy on defaults.
        enc.encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), value.track)
        enc.endStructure(descriptor)
    }
}
