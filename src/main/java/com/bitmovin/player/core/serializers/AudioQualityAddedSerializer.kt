/*
 * Reads and writes SourceEvent.AudioQualityAdded as a structure with one required element,
 * audioQuality. Its serializer is looked up contextually in the format's serializers module at run
 * time, and no fallback serializer is given. As a result, encoding and decoding fail if that
 * module has no entry for AudioQuality.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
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

@OptIn(InternalSerializationApi::class)
internal object AudioQualityAddedSerializer : KSerializer<SourceEvent.AudioQualityAdded> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityAdded", null, 1).apply {
            addElement("audioQuality", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityAdded {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: AudioQuality? = null
        // Sequential formats deliver the single element directly, so the mask is set without a
        // loop.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), null)
            bitMask0 = 0b1
        } else {
            // Other formats are read until DECODE_DONE. Any index other than 0 raises
            // UnknownFieldException, and a repeated element replaces the earlier value.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = (dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), local0) as AudioQuality?)
                        bitMask0 = bitMask0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // If audioQuality never appeared, the mask stays 0 and decoding fails here. This check is
        // what makes the non-null assertion on the next line hold.
        if (bitMask0 and 0b1 != 0b1) throwMissingFieldException(bitMask0, 1, descriptor)
        return SourceEvent.AudioQualityAdded(local0!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityAdded) {
        val enc = encoder.beginStructure(descriptor)
        // The same contextual lookup is used as in deserialize, so both directions depend on one
        // registered AudioQuality serializer.
        enc.encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), value.audioQuality)
        enc.endStructure(descriptor)
    }
}
