/*
 * Converts PlayerEvent.AudioPlaybackQualityChanged to and from a structure with two AudioQuality
 * elements, source first and target second. Either value may be null, but both keys must appear in
 * the input. Decoding loops over the element indices the decoder reports, stores each value, and
 * sets one bit per element in a mask. After the loop, the mask is checked before the event is
 * built. Encoding writes both elements in descriptor order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AudioPlaybackQualityChangedSerializer :
    KSerializer<PlayerEvent.AudioPlaybackQualityChanged> {
    /**
     * Both elements use ContextualSerializer, so how AudioQuality is encoded comes from the
     * serializers module of the format in use, not from this object. Index 0 is sourceQuality and
     * index 1 is targetQuality, matching the branches below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AudioPlaybackQualityChanged") {
            element("sourceQuality", ContextualSerializer(AudioQuality::class).descriptor)
            element("targetQuality", ContextualSerializer(AudioQuality::class).descriptor)
        }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Bit 1 marks sourceQuality and bit 2 marks targetQuality, so a complete input ends with
        // seen equal to 3.
        var seen = 0
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null

        loop@ while (true) {
            when (val index = this.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    sourceQuality = this.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ContextualSerializer(AudioQuality::class),
                    )
                    seen = seen or 1
                }
                1 -> {
                    targetQuality = this.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ContextualSerializer(AudioQuality::class),
                    )
                    // An input with only sourceQuality leaves seen at 1. Since 1 and 3 is 1, not
                    // 3, the check below reports targetQuality as missing.
                    seen = seen or 2
                }
                else -> throw SerializationException("Unexpected index $index")
            }
        }

        // Both elements are required, even when their values are null
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        PlayerEvent.AudioPlaybackQualityChanged(sourceQuality, targetQuality)
    }

    /**
     * Both elements are always written, even when null, so encoded output always carries both keys
     * the decoder requires.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.AudioPlaybackQualityChanged) =
        encoder.encodeStructure(descriptor) {
            this.encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioQuality::class),
                value.sourceQuality,
            )
            this.encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(AudioQuality::class),
                value.targetQuality,
            )
        }
}
