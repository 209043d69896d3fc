/*
 * Converts a SourceEvent.AudioTrackRemoved to and from a one-element structure holding the removed
 * track. The track is handled by a ContextualSerializer for AudioTrack, so the format's
 * serializers module must provide it. Decoding reads the element sequentially or by index and sets
 * bit 1 when it arrives. It throws a missing-field exception if the element did not arrive, before
 * unwrapping it with !!.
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
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AudioTrackRemovedSerializer : KSerializer<SourceEvent.AudioTrackRemoved> {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackRemoved {
        var track: AudioTrack? = null
        // Bit mask of the elements read so far
        var seen = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // The track is read with decodeSerializableElement rather than the nullable
                // variant used for AudioTrackChanged, so this element has to hold a value.
                track = decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class))
                seen = 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            track = decodeSerializableElement(descriptor, index, ContextualSerializer(AudioTrack::class), track)
                            seen = seen or 1
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Mask 1 makes track required. An empty object leaves seen at 0 and throws here, so the !!
        // below does not fail with a bare NullPointerException.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return SourceEvent.AudioTrackRemoved(track!!)
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackRemoved) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class), value.track)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioTrackRemoved",
        null,
        1,
    ) {
        init {
            addElement("track")
        }
    }
}
