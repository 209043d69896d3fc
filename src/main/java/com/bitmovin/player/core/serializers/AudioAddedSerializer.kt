/*
 * Converts SourceEvent.AudioAdded to and from a two-element structure: track at index 0, then time
 * at index 1. AudioTrack goes through a contextual serializer, so the format's serializers module
 * must provide one. serialize writes both elements in index order. deserialize reads them either
 * in that fixed order or by the index the format reports, records each element it sees in a
 * bitmask, and fails if either element is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Custom serializer for [SourceEvent.AudioAdded].
 */
internal object AudioAddedSerializer : KSerializer<SourceEvent.AudioAdded> {
    /**
     * Both elements are marked as not optional, so the missing-field check treats each as
     * required. These indices must match the ones used by the encode and decode calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioAdded", null, 2).apply {
            addElement("track", false)
            addElement("time", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioAdded {
        var audioTrack: AudioTrack? = null
        var time: Double = 0.0
        // Bit value 1 marks track and bit value 2 marks time, so 3 means both were read.
        var seenFields: Int = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        if (decoder.decodeSequentially()) {
            audioTrack = decoder.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioTrack::class, null, emptyArray())
            )
            time = decoder.decodeDoubleElement(descriptor, 1)
            // Sequential decoding reads every element, so both bits are set together.
            seenFields = 3
        } else {
            var decoding: Boolean = true
            while (decoding) {
                val index: Int = decoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }

                    0 -> {
                        // If a track key appears again, the earlier value is passed in as the
                        // previous value.
                        audioTrack = decoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioTrack::class, null, emptyArray()),
                            audioTrack
                        )
                        seenFields = seenFields or 1
                    }

                    1 -> {
                        time = decoder.decodeDoubleElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        decoder.endStructure(descriptor)
        // For example, input with only time gives seenFields 2. Since 3 and 2 is 2, which is not
        // 3, the missing track is reported here and never reaches the cast below.
        if (3 != (3 and seenFields)) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Reaching this line means bit 1 was set, so track was decoded and time holds a decoded
        // value.
        return SourceEvent.AudioAdded(audioTrack as AudioTrack, time)
    }

    /**
     * Elements are written in descriptor order, with track through the same contextual serializer
     * that deserialize uses.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioAdded) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value.track
        )
        beginStructure.encodeDoubleElement(descriptor, 1, value.time)
        beginStructure.endStructure(descriptor)
    }
}
