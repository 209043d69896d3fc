/*
 * Converts SourceEvent.AudioQualityRemoved to and from a serialized structure with one required
 * element, audioQuality, whose serializer is looked up through the format's serializers module.
 * The descriptor, deserialize and serialize all refer to that element as index 0, so they must
 * agree. Decoding follows whichever path the decoder chooses, then checks the read mask before
 * building the event. The file-level suppressions allow calls to internal kotlinx.serialization
 * members such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AudioQualityRemovedSerializer : KSerializer<SourceEvent.AudioQualityRemoved> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityRemoved", null, 1).apply {
            // The false flag makes the element required, so if it is absent the missing-field
            // check after decoding fails.
            addElement("audioQuality", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityRemoved {
        val structure = decoder.beginStructure(descriptor)
        var audioQuality: AudioQuality? = null
        // One bit per element that was read
        var mask = 0
        if (structure.decodeSequentially()) {
            // On the sequential path the decoder supplies elements in descriptor order, so index 0
            // is read directly with no previous value.
            audioQuality = structure.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), null)
            mask = 1
        } else {
            while (true) {
                when (val index = structure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        audioQuality = structure.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), audioQuality)
                        mask = mask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structure.endStructure(descriptor)
        // For input such as an empty object, mask stays 0 and this throws before the cast below
        // can meet a null.
        if (mask and 1 != 1) throwMissingFieldException(mask, 1, descriptor)
        return SourceEvent.AudioQualityRemoved(
            audioQuality = audioQuality as AudioQuality,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityRemoved) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), value.audioQuality)
        }
    }
}
