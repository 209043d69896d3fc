/*
 * Turns the source event for a removed audio track into a two-element structure, with track at
 * index 0 and time at index 1, and back again. The track has no fixed serializer here: every read
 * and write goes through a ContextualSerializer. The serializers module of the format in use must
 * therefore supply one for AudioTrack at runtime. Both elements are required, and deserialize
 * tracks them in a bit mask, building the event only once both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AudioRemovedSerializer : KSerializer<SourceEvent.AudioRemoved> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.AudioRemoved",
            null,
            2,
        ).apply {
            addElement("track", false)
            addElement("time", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioRemoved {
        var local0: AudioTrack? = null
        var local1: Double? = null
        var seen0: Int = 0

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        if (input.decodeSequentially()) {
            // Sequential mode reads the elements in index order without asking the decoder for
            // indices, so these two reads must stay in the descriptor's order.
            local0 = input.decodeSerializableElement(
                desc,
                0,
                ContextualSerializer(AudioTrack::class, null, emptyArray()),
                null,
            ) as AudioTrack

            seen0 = seen0 or 0b1

            local1 = input.decodeDoubleElement(desc, 1)

            seen0 = seen0 or 0b10
        } else {
            while (true) {
                when (val idx = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The earlier local0 is passed as the previous value so the decoder can
                        // merge a repeated track element with the one already read.
                        local0 = input.decodeSerializableElement(
                            desc,
                            0,
                            ContextualSerializer(AudioTrack::class, null, emptyArray()),
                            local0,
                        ) as AudioTrack

                        seen0 = seen0 or 0b1
                    }

                    1 -> {
                        local1 = input.decodeDoubleElement(desc, 1)

                        seen0 = seen0 or 0b10
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        input.endStructure(desc)
        // Example: a payload with only time gives seen0 = 0b10, which masks to 0b10, not 0b11, so
        // a missing-field error for track is raised.
        if (0b11 != seen0 and 0b11) {
            throwMissingFieldException(seen0, 0b11, desc)
        }

        return SourceEvent.AudioRemoved(local0!!, local1!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioRemoved) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeSerializableElement(
            desc,
            0,
            ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value.track,
        )

        output.encodeDoubleElement(desc, 1, value.time)

        output.endStructure(desc)
    }
}
